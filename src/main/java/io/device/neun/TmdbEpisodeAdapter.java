/*
 * Shows episodes in a RecyclerView, each row with a still image, a season/episode title, an
 * overview and a request button whose text reflects a download status. onCreateViewHolder inflates
 * a row binding, onBindViewHolder fetches the episode at a position and hands it to the holder,
 * and a button click reports the current position and episode to onTmdbClick. The episode list is
 * held by reference and changed in place by markPending, which then asks for a partial rebind with
 * payload 10 so only the button text is redrawn.
 */
package io.device.neun;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.models.TmdbEpisode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

public final class TmdbEpisodeAdapter extends RecyclerView.Adapter<TmdbEpisodeAdapter.TmdbEpisodeHolder> {
    @NotNull
    public final List<TmdbEpisode> episodes;
    @NotNull
    public final Function2<Integer, TmdbEpisode, Unit> onTmdbClick;
    /**
     * Image resource handed to the image loader, next to the poster fallback, for every row.
     */
    public final int placeholderRes;
    /**
     * Adapter-wide status that bind checks before each episode's own status.
     */
    @Nullable
    public final String downloadStatus;
    /**
     * A non-null tint tints every request button and keeps every title selected; null switches to
     * focus-driven title selection.
     */
    @Nullable
    public final ColorStateList tintList;



    /**
     * Holds one row's binding; bind redraws the whole row and bindStatus only the request button
     * text.
     */
    @SourceDebugExtension({"SMAP\nTmdbEpisodeAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TmdbEpisodeAdapter.kt\ncom/video/tv/player/dashboard/home/tmdb/details/TmdbEpisodeAdapter$TmdbEpisodeHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,130:1\n256#2,2:131\n256#2,2:133\n*S KotlinDebug\n*F\n+ 1 TmdbEpisodeAdapter.kt\ncom/video/tv/player/dashboard/home/tmdb/details/TmdbEpisodeAdapter$TmdbEpisodeHolder\n*L\n67#1:131,2\n68#1:133,2\n*E\n"})
    public final class TmdbEpisodeHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TmdbEpisodeBinding binding;

        public TmdbEpisodeHolder(TmdbEpisodeBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull TmdbEpisode episode) {
            Intrinsics.checkNotNullParameter(episode, "episode");
            // Holders are recycled, so visibility is reset on every bind: download area hidden,
            // request button shown, whatever an earlier episode left behind.
            View llDownload = binding.llDownload;
            Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
            llDownload.setVisibility(View.GONE);
            View button = binding.btnSendRequest;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnSendRequest");
            button.setVisibility(View.VISIBLE);

            ImageView imageView = binding.imgEpisodePoster;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgEpisodePoster");
            // The still path is appended to a fixed image prefix; stringPlus turns a null path
            // into the text null rather than throwing.
            RecyclerViewHelper.loadUrlTransformed$default(imageView, Intrinsics.stringPlus("https://www.themoviedb.org/t/p/w227_and_h127_bestv2", episode.getStill_path()), 0, AppResources.Drawable2.poster_fallback, TmdbEpisodeAdapter.this.placeholderRes, 2, null);

            binding.txtEpisodeNumber.setText(String.valueOf(episode.getEpisode_number()));
            TextView textView = binding.txtEpisodeTitle;
            // Season 2, episode 5 and name Pilot give S2E5 - Pilot; a null name prints as null.
            String format = String.format(Locale.ENGLISH, "S%sE%s - %s", episode.getSeason_number(), episode.getEpisode_number(), episode.getName());
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);

            binding.txtOverview.setText(ListSelector.clean(episode.getOverview()));


            TextView textView1 = binding.btnSendRequest;

            // StringsKt.equals below is null-safe and case-sensitive, so a null or differently
            // cased adapter status falls through to the episode's own status.
            String strDownloadStatus = null;
            // A pending or running download request shows every episode as requested
            if (StringsKt.equals(downloadStatus, ReportStatus.PENDING.getTitle(), false)
                    || StringsKt.equals(downloadStatus, ReportStatus.IN_PROGRESS.getTitle(), false)
            ) {
                strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_pending);
            } else {
                // The episode's own status decides here: pending or in progress read as pending,
                // complete and can't-complete get their own text, and anything else, null
                // included, offers to send a request.
                String status_ = episode.getStatus();
                if (Intrinsics.areEqual(status_, ReportStatus.PENDING.getTitle()) || Intrinsics.areEqual(status_, ReportStatus.IN_PROGRESS.getTitle())) {
                    strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_pending);
                } else if (Intrinsics.areEqual(status_, ReportStatus.COMPLETE.getTitle())) {
                    strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_complete);
                } else if (Intrinsics.areEqual(status_, ReportStatus.CANT_COMPLETE.getTitle())) {
                    strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_cant_complete);
                } else {
                    strDownloadStatus = textView1.getResources().getString(AppResources.Str.send_request);
                }
            }

            textView1.setText(strDownloadStatus);

            // The position is read when the click happens rather than at bind time, since the
            // holder may have moved; NO_POSITION, seen while the row is being removed or laid out,
            // drops the click.
            textView1.setOnClickListener(v -> {
                int bindingAdapterPosition = getBindingAdapterPosition();
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The episode is fetched again so the callback gets the item now at that position.
                TmdbEpisode episodea = episodes.get(bindingAdapterPosition);
                onTmdbClick.invoke(bindingAdapterPosition, episodea);
            });

            // setOnFocusChangeListener replaces any earlier listener, so rebinding a holder
            // doesn't stack them.
            if (TmdbEpisodeAdapter.this.tintList != null) {
                binding.btnSendRequest.setBackgroundTintList(TmdbEpisodeAdapter.this.tintList);
                binding.txtEpisodeTitle.setSelected(true);
            } else {
                // Each focus change of the row or the button sets the title's selected state to
                // that view's focus.
                binding.layoutEpisode.setOnFocusChangeListener((view, hasFocus) -> binding.txtEpisodeTitle.setSelected(hasFocus));

                binding.btnSendRequest.setOnFocusChangeListener((view, hasFocus) -> binding.txtEpisodeTitle.setSelected(hasFocus));
            }

        }

        // Same status-to-text mapping as the per-episode branch of bind, used for payload
        // refreshes; image, title and listeners are left untouched.
        public final void bindStatus(@Nullable String status) {
            TextView textView1 = binding.btnSendRequest;

            String strDownloadStatus = null;
            if (Intrinsics.areEqual(status, ReportStatus.PENDING.getTitle()) || Intrinsics.areEqual(status, ReportStatus.IN_PROGRESS.getTitle())) {
                strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_pending);
            } else if (Intrinsics.areEqual(status, ReportStatus.COMPLETE.getTitle())) {
                strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_complete);
            } else if (Intrinsics.areEqual(status, ReportStatus.CANT_COMPLETE.getTitle())) {
                strDownloadStatus = textView1.getResources().getString(AppResources.Str.status_cant_complete);
            } else {
                strDownloadStatus = textView1.getResources().getString(AppResources.Str.send_request);
            }

            textView1.setText(strDownloadStatus);
        }
    }

    /**
     * The list is kept by reference, not copied, so markPending's status change lands on the
     * caller's episode objects.
     */
    public TmdbEpisodeAdapter(@Nullable ColorStateList colorStateList, int placeholderRes, @NotNull List<TmdbEpisode> episodeList, @Nullable String downloadStatus, @NotNull Function2<? super Integer, ? super TmdbEpisode, Unit> onTmdbClick) {
        Intrinsics.checkNotNullParameter(episodeList, "episodeList");
        Intrinsics.checkNotNullParameter(onTmdbClick, "onTmdbClick");
        this.tintList = colorStateList;
        this.placeholderRes = placeholderRes;
        this.episodes = episodeList;
        this.downloadStatus = downloadStatus;
        this.onTmdbClick = (Function2<Integer, TmdbEpisode, Unit>) onTmdbClick;
    }

    /**
     * Bit 1 of the mask replaces the tint with null: mask 1 gives an untinted adapter, mask 0
     * keeps the passed tint; the marker argument is unused.
     */
    public TmdbEpisodeAdapter(
         ColorStateList colorStateList, int i, List list, String str, Function2<? super Integer, ? super TmdbEpisode, Unit> function2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : colorStateList,  i,  list,  str,  function2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull TmdbEpisodeHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes the list directly and must be below getItemCount.
        TmdbEpisode episode = episodes.get(position);
        holder.bind(episode);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull TmdbEpisodeHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // No payloads means a full rebind; otherwise only the first payload is looked at, and a
        // first payload other than 10 leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Payload 10 refreshes only the request status
        if (Intrinsics.areEqual(payloads.get(0), 10)) {
            TmdbEpisode episode = episodes.get(position);
            holder.bindStatus(episode.getStatus());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public TmdbEpisodeHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        TmdbEpisodeBinding binding = TmdbEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new TmdbEpisodeHolder(binding);
    }

    public final void markPending(int position) {
        // Out-of-range positions, including -1, are ignored.
        if (position >= 0 && position < episodes.size()) {
            TmdbEpisode episode = episodes.get(position);
            episode.setStatus(ReportStatus.PENDING.getTitle());
            // Boxed 10 matches the payload check in onBindViewHolder, so markPending(3) sets
            // episode 3 to pending and redraws only its button text, without reloading the image.
            Object obj = Integer.valueOf(10);
            notifyItemChanged(position, obj);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Read from the shared list on each call, so it follows any change made to that list.
        return episodes.size();
    }
}
