/*
 * Shows seasons in a RecyclerView, one row per Seasons entry, and reports the selected one through
 * a callback. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the season at
 * the position to the holder's bind. bind sets the row name and installs focus and click
 * listeners. Focus gain and click both call the same onFocus callback with the holder's current
 * adapter position and the season at it. Binds that carry payloads only move focus and leave the
 * row content unchanged.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.Seasons;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nSeasonAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SeasonAdapter.kt\ncom/video/tv/player/details/adapters/SeasonAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,66:1\n1855#2,2:67\n*S KotlinDebug\n*F\n+ 1 SeasonAdapter.kt\ncom/video/tv/player/details/adapters/SeasonAdapter\n*L\n27#1:67,2\n*E\n"})
public final class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {
   @NotNull
   public final List<Seasons> seasons;
   @NotNull
   public final Function2<Integer, Seasons, Unit> onFocus;

   public SeasonAdapter(@NotNull List<Seasons> seasonList, @NotNull Function2<? super Integer, ? super Seasons, Unit> onFocus) {
      super();
      Intrinsics.checkNotNullParameter(seasonList, "seasonList");
      Intrinsics.checkNotNullParameter(onFocus, "onFocus");
      this.seasons = seasonList;
      this.onFocus = (Function2<Integer, Seasons, Unit>)onFocus;
   }

   @Override
   public void onBindViewHolder(@NotNull SeasonAdapter.SeasonViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Seasons season = this.seasons.get(position);
      holder.bind(season);
   }

   @Override
   public void onBindViewHolder(@NotNull SeasonAdapter.SeasonViewHolder holder, int position, @NotNull List<Object> payloads) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // An empty payload list means a full rebind. Otherwise the row text and listeners stay as
      // they are, and only payloads equal to 10 or 20 act, both by focusing the row; any other
      // payload is ignored.
      if (payloads.isEmpty()) {
         this.onBindViewHolder(holder, position);
      } else {
         for(Object payload : payloads) {
            if (Intrinsics.areEqual(payload, 10)) {
               holder.requestFocus();
            } else if (Intrinsics.areEqual(payload, 20)) {
               holder.requestFocus();
            }
         }
      }
   }

   @Override
   @NotNull
   public SeasonAdapter.SeasonViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView adds the row view to the parent itself.
      SeasonItemBinding binding = SeasonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new SeasonAdapter.SeasonViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.seasons.size();
   }

   public final class SeasonViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final SeasonItemBinding binding;

      public SeasonViewHolder(SeasonItemBinding binding) {
         super(binding.root);
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void notifyFocus(int position) {
         // Uses the given position directly, so the caller must pass an index inside seasons.
         SeasonAdapter.this.onFocus.invoke(position, SeasonAdapter.this.seasons.get(position));
      }

      public final void requestFocus() {
         this.binding.seasonItem.requestFocus();
      }

      public final void bind(@NotNull Seasons season) {
         Intrinsics.checkNotNullParameter(season, "season");
         TextView seasonName = this.binding.seasonName;
         String name = season.getName();
         // A season without a name shows the translated text for the key season-0 instead.
         if (name == null) {
            name = Translations.get("season-0");
         }

         seasonName.setText(name);
         final SeasonViewHolder holder = this;
         // The listeners read the holder's position when the event fires rather than when bind
         // runs, so they stay correct after items move or the holder is recycled.
         this.binding.seasonItem.setOnFocusChangeListener((v,hasFocus)-> onFocusChanged(holder, SeasonAdapter.this,v,hasFocus));
         View seasonItem = this.binding.seasonItem;
         seasonItem.setOnClickListener((v)-> onClick(holder, SeasonAdapter.this, v));
      }

      private static final void onFocusChanged(SeasonViewHolder holder, SeasonAdapter adapter, View v, boolean hasFocus) {
         // The holder's adapter position is NO_POSITION (-1) while it is not tied to an item, for
         // example during removal. Without this check, seasons.get would receive -1.
         if (hasFocus && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            int position = holder.getBindingAdapterPosition();
            adapter.onFocus.invoke(position, adapter.seasons.get(position));
         }

      }

      private static final void onClick(SeasonViewHolder holder, SeasonAdapter adapter, View it) {
         // A click is reported through onFocus as well, so callers handle clicks and focus gains
         // the same way.
         int position = holder.getBindingAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         adapter.onFocus.invoke(position, adapter.seasons.get(position));
      }
   }
}
