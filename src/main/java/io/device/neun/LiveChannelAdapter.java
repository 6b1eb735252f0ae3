/*
 * RecyclerView ListAdapter that shows a list of live channel models, one holder per row. DiffUtil
 * treats rows as the same item when their uid matches and as unchanged when the models are equal.
 * Binding a row shows a lock view for parental-controlled channels, loads the stream icon (SVG
 * through Coil, anything else through a shared helper) and labels it "num | name". Focus and click
 * listeners on each row look up the model at the holder's current adapter position and pass it to
 * the onFocus or onClick function given to the constructor. Partial binds with payload 20 or 30
 * report focus or move focus without rebinding, and recycling cancels any pending SVG load.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.CachePolicy;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.request.Options;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@SourceDebugExtension("SMAP\nLiveTVHomeAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LiveTVHomeAdapter.kt\ncom/video/tv/player/dashboard/home/adapters/LiveTVHomeAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,99:1\n1855#2,2:100\n*S KotlinDebug\n*F\n+ 1 LiveTVHomeAdapter.kt\ncom/video/tv/player/dashboard/home/adapters/LiveTVHomeAdapter\n*L\n43#1:100,2\n*E\n")
public final class LiveChannelAdapter extends ListAdapter<LiveChannelModel,LiveChannelAdapter.LiveChannelHolder> {
    /**
     * Called with the model of a row whose container gains focus, and also for a payload-20
     * partial bind.
     */
    @NonNull
    public final Function1<Object, Unit> onFocus;
    /**
     * Called with the model of a row whose container is clicked, as long as the holder still has
     * an adapter position.
     */
    @NonNull
    public final Function1<Object, Unit> onClick;

    public LiveChannelAdapter(@NonNull Function1<Object, Unit> onFocus, @NonNull Function1<Object, Unit> onClick) {
        // The list is diffed on a background thread by ListAdapter; these two checks decide which
        // rows move, change or stay.
        super(new DiffUtil.ItemCallback<LiveChannelModel>() {
            @Override
            public boolean areContentsTheSame(@NonNull LiveChannelModel oldItem, @NonNull LiveChannelModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull LiveChannelModel oldItem, @NonNull LiveChannelModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity is the uid alone, so the same channel with edited fields counts as a
                // change to one row rather than a remove plus insert.
                return oldItem.getUid() == newItem.getUid();
            }
        });
        Intrinsics.checkNotNullParameter(onFocus, "onFocus");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onFocus = onFocus;
        this.onClick = onClick;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveChannelHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the list most recently submitted to the adapter, so position must be within
        // its bounds.
        Object item = this.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
        holder.bind(position, (LiveChannelModel)item);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveChannelHolder holder, int position, @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // No payload means a full rebind; with payloads only the focus actions below run, and the
        // icon, lock and label keep what was last bound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Iterator<Object> iterator = payloads.iterator();

            while(iterator.hasNext()) {
                Object it = iterator.next();

                // areEqual uses equals on the boxed value, so only an Integer 20 or 30 triggers an
                // action; any other payload, including a Long 20, is skipped.
                if (Intrinsics.areEqual(it, 20)) {
                    holder.focusPosition(position);
                }else if (Intrinsics.areEqual(it, 30)) {
                    holder.requestItemFocus();

                }
            }
        }
    }

    @Override
    @NonNull
    public LiveChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        var viewBinding = LiveChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new LiveChannelHolder(viewBinding);
    }

    @Override
    public void onViewRecycled(@NonNull LiveChannelHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Cancels an SVG load still in flight so it cannot write an old channel's icon into a view
        // that is about to show a different row.
        Disposable request = holder.disposable;
        if (request != null) {
            request.dispose();
        }

    }

    @SourceDebugExtension("SMAP\nLiveTVHomeAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LiveTVHomeAdapter.kt\ncom/video/tv/player/dashboard/home/adapters/LiveTVHomeAdapter$LiveTvHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 Extensions.kt\ncoil/-SingletonExtensions\n*L\n1#1,99:1\n256#2,2:100\n54#3,3:102\n24#3:105\n59#3,6:106\n*S KotlinDebug\n*F\n+ 1 LiveTVHomeAdapter.kt\ncom/video/tv/player/dashboard/home/adapters/LiveTVHomeAdapter$LiveTvHolder\n*L\n66#1:100,2\n69#1:102,3\n69#1:105\n69#1:106,6\n*E\n")
    public final class LiveChannelHolder extends RecyclerView.ViewHolder{
        @NonNull
        public final LiveChannelItemBinding binding;
        /**
         * Assigned only by the SVG branch of bind; the non-SVG branch leaves whatever handle an
         * earlier bind stored.
         */
        @Nullable
        public Disposable disposable;

        public LiveChannelHolder(LiveChannelItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NonNull
        public final LiveChannelItemBinding getBinding() {
            return this.binding;
        }

        @Nullable
        public final Disposable getDisposable(){
            return this.disposable;
        }

        public final void setDisposable(@Nullable Disposable handle) {
            this.disposable = handle;
        }

        public final void bind(int position, @NonNull LiveChannelModel liveTV) {
            Intrinsics.checkNotNullParameter(liveTV, "liveTV");
            final View lockView = this.binding.llLock;
            Intrinsics.checkNotNullExpressionValue(lockView, "binding.llLock");
            // Shown only when the channel has parental control; GONE otherwise so it takes no
            // layout space.
            lockView.setVisibility(liveTV.getParental_control() ? View.VISIBLE : View.GONE);
            var streamIcon = liveTV.getStream_icon();
            List parts;
            String extension = null;
            // Extension is the text after the last dot: "logo.SVG" gives "SVG", which matches
            // below since the check ignores case. An icon with no dot yields the whole string, an
            // icon ending in "logo.svg?v=2" yields "svg?v=2" and takes the non-SVG path, and a
            // null icon leaves extension null.
            if (streamIcon != null && (parts = StringsKt.split(streamIcon, new String[]{"."}, false, 0)) != null) {
                extension = (String) CollectionsKt.lastOrNull(parts);
            }

            if (StringsKt.equals(extension, "svg", true)) {
                ImageView imageView = this.binding.imgBg;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgBg");
                ImageLoader loader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(liveTV.getStream_icon());
                ImageRequest.Builder requestBuilder = builder.target(imageView);
                // Forces every result of this request through an SvgDecoder, whatever the response
                // declares.
                requestBuilder.decoderFactory((result, options, extra) -> {return createSvgDecoder(result, options, extra);});
                // Both caches are off, so each bind of an SVG row fetches and decodes the icon
                // again.
                requestBuilder.diskCachePolicy(CachePolicy.DISABLED).memoryCachePolicy(CachePolicy.DISABLED);
                // The placeholder shows while loading and the error drawable replaces it if the
                // load fails.
                requestBuilder.placeholder(AppResources.Drawable2.img_placeholder);
                requestBuilder.error(AppResources.Drawable2.img_error);
                // enqueue starts the load asynchronously; its handle is kept so onViewRecycled can
                // dispose it.
                this.disposable = loader.enqueue(requestBuilder.build());
            } else {
                ImageView imageView = this.binding.imgBg;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgBg");
                // Non-SVG icons go to a shared image helper together with a fallback drawable.
                RecyclerViewHelper.loadImageWithFallback$default(imageView, liveTV.getStream_icon(), 0, AppResources.Drawable2.img_fallback, 2, null);
            }
            // For num 7 and name "News" the label reads "7 | News".
            this.binding.tvName.setText(String.valueOf(liveTV.getNum()) + " | " + liveTV.getName());

            // Listeners are replaced on each bind and look up the position when the event fires
            // rather than using the bound position, so they stay correct after rows move.
            binding.itemContainer.setOnFocusChangeListener((view, hasFocus)->{
                onFocusChanged(LiveChannelHolder.this, LiveChannelAdapter.this, view, hasFocus);});
            binding.itemContainer.setOnClickListener(view -> {
                onItemClicked(LiveChannelAdapter.this, LiveChannelHolder.this, view);
            });

        }

        /**
         * Looks up the model at the given position in the current list and reports it through
         * onFocus without touching the view's focus.
         */
        public final void focusPosition(int position){
            Object item = getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
            onFocus.invoke(item);
        }
        /**
         * Moves actual view focus to the row container, which in turn fires the focus listener set
         * in bind.
         */
        public final void requestItemFocus(){
            binding.itemContainer.requestFocus();
        }

        /**
         * Only the source and options are used; the ImageLoader argument is checked for null but
         * otherwise ignored.
         */
        public static final Decoder createSvgDecoder(SourceResult result, Options options, ImageLoader extra) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(extra, "<anonymous parameter 2>");
            return new SvgDecoder(result.getSource(), options, false);
        }
        public static final void onFocusChanged(LiveChannelHolder holder, LiveChannelAdapter adapter, View view, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            // Name selection mirrors focus, both on gaining and losing it, while the callback
            // below runs only on gaining focus.
            holder.binding.tvName.setSelected(hasFocus);
            if (hasFocus && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                Function1<Object, Unit> focusCallback = adapter.onFocus;
                // The position is read at event time; a holder with no list position reports
                // nothing.
                Object item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "currentList[absoluteAdapterPosition]");
                focusCallback.invoke(item);
            }
        }
        /**
         * A holder that is being removed reports NO_POSITION (-1), and the guard drops the click
         * instead of indexing the list with it.
         */
        public static final void onItemClicked(LiveChannelAdapter adapter, LiveChannelHolder holder, View view){
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Function1<Object, Unit> clickCallback = adapter.onClick;
            Object item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "currentList[absoluteAdapterPosition]");
            clickCallback.invoke(item);
        }
    }
}
