/*
 * Shows downloaded series as rows in a RecyclerView. ListAdapter diffs each submitted list with
 * the callback built in the constructor, and onCreateViewHolder inflates an ItemMovieSeriesBinding
 * for each row. DownloadSeriesHolder.bind fills in the episode count, size and poster file, and
 * wires the click, long-click and focus listeners. Click handlers look up the row's current item
 * by adapter position at the time of the event. Partial rebinds with payload 10 or 20 skip the
 * full bind and only run clearState or focusItem.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.models.SeriesWithDownload;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 下载剧集的 RecyclerView 适配器。
 * 按 SeriesWithDownload.download.id 判断条目是否相同。
 * - clickListener / longClickListener 分别接收单击与长按事件。
 */
public final class SeriesDownloadAdapter extends ListAdapter<SeriesWithDownload, SeriesDownloadAdapter.DownloadSeriesHolder> {
    // 传给海报图片加载的整型参数
    public final int placeholderRes;
    // 单击回调：传入被选中的 SeriesWithDownload 对象
    @NonNullParam
    public final Function1<Object, Unit> clickListener;
    // 长按回调：传入触发长按的 View 与已绑定的 SeriesWithDownload 对象
    @NonNullParam
    public final Function2<View, Object, Unit> longClickListener;

    public SeriesDownloadAdapter(int placeholderRes, @NonNullParam Function1<Object, Unit> clickListener,
                                 @NonNullParam Function2<? super View, Object, Unit> longClickListener) {
        // Items are matched by download.id. Contents also compare the episode count, size and
        // poster path shown in the row.
        super(new DiffUtil.ItemCallback<SeriesWithDownload>() {
            @Override
            public boolean areItemsTheSame(@NonNullParam SeriesWithDownload oldItem, @NonNullParam SeriesWithDownload newItem) {
                return oldItem.getDownload().getId() == newItem.getDownload().getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNullParam SeriesWithDownload oldItem, @NonNullParam SeriesWithDownload newItem) {
                return oldItem.getDownload().getId() == newItem.getDownload().getId()
                        && Objects.equals(oldItem.getEpisodeCount(), newItem.getEpisodeCount())
                        && Objects.equals(oldItem.getSize(), newItem.getSize())
                        && Objects.equals(oldItem.getDownload().getExtras().getString("STREAM_POSTER_PATH", ""),
                                newItem.getDownload().getExtras().getString("STREAM_POSTER_PATH", ""));
            }
        });
        // Passed to RecyclerViewHelper.loadFile$default as its fifth argument when each poster is
        // loaded.
        this.placeholderRes = placeholderRes;
        this.clickListener = clickListener;
        // The cast only narrows the declared first parameter type; invoke is always given a View
        // here.
        this.longClickListener = (Function2<View, Object, Unit>) longClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNullParam DownloadSeriesHolder holder, int position) {
        // Reads from the list last submitted to ListAdapter.
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
        holder.bind((SeriesWithDownload) item);
    }

    @Override
    public void onBindViewHolder(@NonNullParam DownloadSeriesHolder holder, int position, @NonNullParam List<Object> payloads) {
        // RecyclerView sends an empty payload list when a change carries no payload, so the row is
        // fully rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            // Payloads are compared as boxed Integers: 10 calls clearState(10), 20 calls
            // focusItem, and any other payload is ignored with no rebind. Example: payloads [20,
            // 5] only request focus.
            if (Intrinsics.areEqual(payload, 10)) {
                holder.clearState(10);
            } else if (Intrinsics.areEqual(payload, 20)) {
                holder.focusItem();
            }
        }
    }

    @Override
    @NonNullParam
    public DownloadSeriesHolder onCreateViewHolder(@NonNullParam ViewGroup parent, int viewType) {
        ItemMovieSeriesBinding binding = ItemMovieSeriesBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new DownloadSeriesHolder(binding);
    }

    public final class DownloadSeriesHolder extends RecyclerView.ViewHolder {
        @NonNullParam
        public final ItemMovieSeriesBinding binding;

        public DownloadSeriesHolder(ItemMovieSeriesBinding binding) {
            // The binding's root becomes the holder's itemView.
            super(binding.rootView);
            this.binding = binding;
        }

        @NonNullParam
        public final ItemMovieSeriesBinding getBinding() {
            return binding;
        }

        public final void bind(@NonNullParam SeriesWithDownload seriesWithDownload) {
            Intrinsics.checkNotNullParameter(seriesWithDownload, "seriesWithDownload");
            // The lock, download and info sections are hidden on every bind, so a recycled row
            // keeps no visibility from its previous item; llInfo is shown again only while the row
            // has focus.
            View llLock = binding.llLock;
            Intrinsics.checkNotNullExpressionValue(llLock, "binding.llLock");
            llLock.setVisibility(View.GONE);
            View llDownload = binding.llDownload;
            Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
            llDownload.setVisibility(View.GONE);
            View llInfo = binding.llInfo;
            Intrinsics.checkNotNullExpressionValue(llInfo, "binding.llInfo");
            llInfo.setVisibility(View.GONE);
            // Example: an episode count of 12 gives "12 Episodes"; because of %s, a null count
            // gives "null Episodes".
            binding.txtLeft.setText(String.format("%s Episodes", seriesWithDownload.getEpisodeCount()));
            binding.txtRight.setText(seriesWithDownload.getSize());
            ImageView imgMovie = binding.imgMovie;
            Intrinsics.checkNotNullExpressionValue(imgMovie, "binding.imgMovie");
            // An item without a STREAM_POSTER_PATH extra produces new File("").
            RecyclerViewHelper.loadFile$default(imgMovie,
                    new File(seriesWithDownload.getDownload().getExtras().getString("STREAM_POSTER_PATH", "")),
                    0, AppResources.Drawable2.poster_default, placeholderRes, 2, null);
            // Listeners are set again on each bind, replacing those from the previous item. The
            // position check skips rows that report NO_POSITION, such as rows being removed.
            binding.clRowMovieSeries.setOnClickListener(v -> {
                if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.invoke(getCurrentList().get(getAbsoluteAdapterPosition()));
                }
            });
            binding.clRowMovieSeries.setOnFocusChangeListener((v, hasFocus) -> {
                View infoView = binding.llInfo;
                Intrinsics.checkNotNullExpressionValue(infoView, "binding.llInfo");
                infoView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            });
            binding.clRowMovieSeries.setOnLongClickListener(v -> {
                if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    longClickListener.invoke(v, getCurrentList().get(getAbsoluteAdapterPosition()));
                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            });
        }

        public final void clearState(int position) {

        }

        public final void focusItem() {
            // If focus is granted, the focus listener set in bind makes llInfo visible.
            binding.clRowMovieSeries.requestFocus();
        }
    }
}
