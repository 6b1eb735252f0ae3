/*
 * Shows a list of integer setting ids as cards, and the title of each card is the string resource
 * found by using the id as an index into AppConstants.SETTING_NAME. Clicking a card, or giving it
 * focus when selectOnFocus is true, passes that card's setting id to onClick. Partial rebinds use
 * payloads: 10 asks the card for focus and 100 applies the text size again. The adapter and its
 * holders share fontSize, which is set by setFontSize or loadFontSizeFromTheme and reaches rows
 * that are already on screen only after a change notification with payload 100.
 */
package io.device.neun;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.utils.AppConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.annotation.NonNull;

@SourceDebugExtension("SMAP\nSettingAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SettingAdapter.kt\ncom/video/tv/player/dashboard/settings/SettingAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,78:1\n1855#2,2:79\n*S KotlinDebug\n*F\n+ 1 SettingAdapter.kt\ncom/video/tv/player/dashboard/settings/SettingAdapter\n*L\n40#1:79,2\n*E\n")
public final class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
    /**
     * When true, a card that gains focus fires onClick with its setting id, so moving focus alone
     * selects a setting.
     */
    public final boolean selectOnFocus;
    @NonNull
    public final ArrayList<Integer> settingList;
    @NonNull
    public final Function1<Integer, Unit> onClick;
    /**
     * Text size in pixels. It stays 0 until setFontSize or loadFontSizeFromTheme runs; then payload
     * 100 applies it, and so does each later bind, so recycled rows take it too.
     */
    public int fontSize;

    public SettingAdapter(boolean selectOnFocus, @NonNull ArrayList<Integer> settingList, @NonNull Function1<? super Integer, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(settingList, "settingList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.selectOnFocus = selectOnFocus;
        this.settingList = settingList;
        this.onClick = (Function1<Integer, Unit>) onClick;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingAdapter.SettingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The element is the setting id, which bind uses as an index into
        // AppConstants.SETTING_NAME.
        Object setting = this.settingList.get(position);
        Intrinsics.checkNotNullExpressionValue(setting, "settingList[position]");
        holder.bind(((Number) setting).intValue());
    }

    @Override
    public void onBindViewHolder(@NonNull SettingAdapter.SettingViewHolder holder, int position, @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind: the title, the text size and both listeners.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            // Each payload is handled on its own and unknown ones are skipped, so a list such as
            // [100, 10] applies the text size and then asks for focus without resetting the title
            // or the listeners.
            Iterator<Object> iterator = payloads.iterator();

            while(true) {
                if (iterator.hasNext()) {
                    Object payload = iterator.next();
                    // The comparison uses equals against a boxed Integer, so only an Integer 10
                    // matches; a Long 10 falls through and is ignored.
                    if (Intrinsics.areEqual(payload, 10)) {
                        holder.requestBindingFocus();
                        continue;
                    }

                    if (!Intrinsics.areEqual(payload, 100)) {
                        continue;
                    }

                    holder.applyFontSize();
                    continue;
                }

                return;
            }
        }
    }

    @Override
    @NonNull
    public SettingAdapter.SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        ItemSettingBinding binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SettingAdapter.SettingViewHolder(binding);
    }

    /**
     * Only stores the value; rows show it on their next bind or after a change notified with
     * payload 100.
     */
    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final void loadFontSizeFromTheme(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty TypedValue has data 0, so the attribute is read from the context's theme.
        TypedArray attributes = context.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.uv_font_size_menu});
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026.attr.uv_font_size_menu))");
        // With the attribute missing this gives -1, and bind's fontSize > 0 check then leaves
        // every title at its layout size.
        this.fontSize = attributes.getDimensionPixelSize(0, -1);
        attributes.recycle();
    }

    @Override
    public int getItemCount() {
        return this.settingList.size();
    }

    public final class SettingViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ItemSettingBinding binding;

        public SettingViewHolder(ItemSettingBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Runs on every focus change: the card's selected state follows focus, and the callback
         * fires only when focus is gained and selectOnFocus is set.
         */
        public static final void bind$lambda$2(SettingAdapter.SettingViewHolder holder, SettingAdapter adapter, View view, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            ItemSettingBinding itemBinding = holder.binding;
            itemBinding.card.setSelected(hasFocus);
            // A holder that is being removed reports NO_POSITION, and settingList.get(-1) would
            // throw, so such events are dropped.
            if (hasFocus && adapter.selectOnFocus && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                Function1 callback = adapter.onClick;
                // The id is looked up by the position at event time, not captured at bind, so a
                // row that has moved since binding still reports its current setting.
                Object setting = adapter.settingList.get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(setting, "settingList[absoluteAdapterPosition]");
                callback.invoke(setting);
            }

        }

        public static final void bind$lambda$3(SettingAdapter adapter, SettingAdapter.SettingViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // The same NO_POSITION guard as for focus keeps a click on a row being removed from
            // indexing the list with -1.
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Function1 callback = adapter.onClick;
            Object setting = adapter.settingList.get(holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(setting, "settingList[absoluteAdapterPosition]");
            callback.invoke(setting);
        }

        /**
         * Focusing the card triggers its focus listener, so when selectOnFocus is true this also
         * fires onClick for the row.
         */
        public final void requestBindingFocus() {
            ItemSettingBinding itemBinding = this.binding;
            itemBinding.card.requestFocus();
        }

        public final void bind(int setting) {
            ItemSettingBinding itemBinding = this.binding;
            // An id outside the bounds of AppConstants.SETTING_NAME throws here.
            itemBinding.title.setText(itemBinding.title.getResources().getString(AppConstants.SETTING_NAME[setting].intValue()));
            // A value of 0 (never set) or -1 (theme attribute missing) leaves the title at the
            // size from its layout.
            if (SettingAdapter.this.fontSize > 0) {
                this.applyFontSize();
            }
            // The listeners are replaced on each bind and read the position and adapter state only
            // when they fire, so reusing the holder needs no cleanup.
            itemBinding.card.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                public final void onFocusChange(View v, boolean hasFocus) {
                    SettingAdapter.SettingViewHolder.bind$lambda$2(SettingAdapter.SettingViewHolder.this, SettingAdapter.this, v, hasFocus);
                }
            }));
            itemBinding.card.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    SettingAdapter.SettingViewHolder.bind$lambda$3(SettingAdapter.this, SettingAdapter.SettingViewHolder.this, v);
                }
            });
        }

        public final void applyFontSize() {
            ItemSettingBinding itemBinding = this.binding;
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so fontSize is taken as raw pixels: 42 gives
            // 42 px text whatever the screen density.
            itemBinding.title.setTextSize(0, (float)SettingAdapter.this.fontSize);
        }
    }
}
