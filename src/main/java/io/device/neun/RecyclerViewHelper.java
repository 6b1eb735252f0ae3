/*
 * Static helpers that load images into ImageViews and set up RecyclerView and leanback grid
 * layouts, dialog sizes and D-pad key handling. Most image loads go through Glide, often with a
 * center-crop plus rounded-corner transform. loadImage sends URLs whose last dot-separated piece
 * is svg to Coil with an SVG decoder, and loadImageWithFallback uses Picasso. Each $default
 * variant replaces the arguments flagged in its mask with fixed values and then calls its main
 * method. The delayed range notification posts to the main looper, and setDpadKeyListener routes
 * key events through onDpadKey.
 */
package io.device.neun;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import coil.Coil;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.request.Options;

import java.io.File;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no fields; the helpers act only on their arguments and on library singletons, and
 * configureVerticalGrid also reads a stored preference.
 */
@SourceDebugExtension({"SMAP\nViewExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewExt.kt\ncom/video/tv/player/extensions/ViewExtKt\n+ 2 Extensions.kt\ncoil/-SingletonExtensions\n+ 3 View.kt\nandroidx/core/view/ViewKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,248:1\n54#2,3:249\n24#2:252\n59#2,6:253\n256#3,2:259\n1#4:261\n*S KotlinDebug\n*F\n+ 1 ViewExt.kt\ncom/video/tv/player/extensions/ViewExtKt\n*L\n77#1:249,3\n77#1:252\n77#1:253,6\n162#1:259,2\n*E\n"})
public final class RecyclerViewHelper {

    // CenterCrop runs before RoundedCorners in the MultiTransformation, so the corners are cut
    // from the already cropped image; placeholder and error take resource ids.
    public static final void loadThumbnail(@NotNull ImageView imageView, @Nullable String url, int placeholderResId, int errorResId, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(url).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    // Bit 2 of mask restores the default placeholder, bit 4 sets errorResId to 0 and bit 8 sets
    // cornerRadius to 1; mask 12, for example, keeps the caller's placeholder but uses error 0 and
    // radius 1.
    public static /* synthetic */ void loadThumbnail$default(ImageView imageView, String url, int placeholderResId, int errorResId, int cornerRadius, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderResId = AppResources.drawable.DEFAULT_PLACEHOLDER;
        }
        if ((mask & 4) != 0) {
            errorResId = 0;
        }
        if ((mask & 8) != 0) {
            cornerRadius = 1;
        }
        loadThumbnail(imageView, url, placeholderResId, errorResId, cornerRadius);
    }

    // The url request and the fallback-resource request get the same MultiTransformation with the same
    // cornerRadius, so whichever one ends up shown is transformed the same way.
    public static final void loadWithThumbnail(@NotNull ImageView imageView, @Nullable String url, int fallbackResId, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // DATA keeps only the fetched source on disk, so a disk hit still reruns the
        // crop-and-round transform; the nested request passed to error starts only if the url load
        // fails.
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius)))
                .error(Glide.with(imageView.getContext()).load(fallbackResId).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))))
                .into(imageView);
    }

    public static final void loadAsBitmap(@NotNull ImageView imageView, @Nullable String url, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Loads through Glide's default Drawable request and crops the result to a circle.
        Glide.with(imageView.getContext()).load(url).error(errorResId).circleCrop().into(imageView);
    }

    // Only bit 2 is read, setting errorResId to 0.
    public static /* synthetic */ void loadAsBitmap$default(ImageView imageView, String url, int errorResId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            errorResId = 0;
        }
        loadAsBitmap(imageView, url, errorResId);
    }

    public static final void loadUrlWithError(@NotNull ImageView imageView, @NotNull String icon, @NotNull String error) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(error, "error");
        // Here error takes a second model rather than a resource id: if icon fails, Glide loads
        // the error string as its own request.
        Glide.with(imageView.getContext()).load(icon).error(error).into(imageView);
    }

    // Bit 2 replaces error with an empty string.
    public static /* synthetic */ void loadUrlWithError$default(ImageView imageView, String icon, String error, int mask, Object marker) {
        if ((mask & 2) != 0) {
            error = "";
        }
        loadUrlWithError(imageView, icon, error);
    }

    // The callback is required (checked non-null) and runs only from onLoadFailed, never from
    // onResourceReady.
    public static final void loadUrlHideOnError(@NotNull final ImageView imageView, @Nullable String url, @NotNull final Function0<Unit> onCallback) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(onCallback, "onCallback");
        Glide.with(imageView.getContext()).load(url).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, @Nullable Object model, @NotNull Target<Drawable> target, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(target, "target");
                // The callback runs before the view is hidden, so it still sees the view in its
                // former state.
                onCallback.invoke();
                imageView.setVisibility(View.GONE);
                // Returning false leaves Glide to finish its own failure handling on the target
                // after the view is hidden.
                return false;
            }

            @Override
            public boolean onResourceReady(@NotNull Drawable resource, @NotNull Object model, @Nullable Target<Drawable> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(resource, "resource");
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // False lets Glide set the resource on the view as usual; nothing here sets the
                // view back to VISIBLE, so a view hidden by an earlier failure stays GONE.
                return false;
            }
        }).into(imageView);
    }

    // Same request as loadUrlTransformed without the transform, so Glide picks its transform from
    // the view's scale type.
    public static final void loadUrl(@NotNull ImageView imageView, @Nullable String url, int placeholderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    // Bit 2 restores the default placeholder and bit 4 sets errorResId to 0.
    public static /* synthetic */ void loadUrl$default(ImageView imageView, String url, int placeholderResId, int errorResId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderResId = AppResources.drawable.DEFAULT_PLACEHOLDER;
        }
        if ((mask & 4) != 0) {
            errorResId = 0;
        }
        loadUrl(imageView, url, placeholderResId, errorResId);
    }

    // Builds the same request as loadThumbnail, step for step.
    public static final void loadUrlTransformed(@NotNull ImageView imageView, @Nullable String url, int placeholderResId, int errorResId, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(url).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    // Same bits as loadThumbnail$default: 2 for the placeholder, 4 for the error id, 8 for a
    // radius of 1.
    public static /* synthetic */ void loadUrlTransformed$default(ImageView imageView, String url, int placeholderResId, int errorResId, int cornerRadius, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderResId = AppResources.drawable.DEFAULT_PLACEHOLDER;
        }
        if ((mask & 4) != 0) {
            errorResId = 0;
        }
        if ((mask & 8) != 0) {
            cornerRadius = 1;
        }
        loadUrlTransformed(imageView, url, placeholderResId, errorResId, cornerRadius);
    }

    // The id is boxed, so a null id reaches Glide as a null model; placeholder is a Drawable
    // object rather than a resource id.
    public static final void loadResourceWithPlaceholder(@NotNull ImageView imageView, @Nullable Integer id, @Nullable Drawable placeholder, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(id).placeholder(placeholder).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))).into(imageView);
    }

    // Bit 2 sets placeholder to null and bit 4 sets cornerRadius to 1; there is no default
    // placeholder resource here.
    public static /* synthetic */ void loadResourceWithPlaceholder$default(ImageView imageView, Integer id, Drawable placeholder, int cornerRadius, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = null;
        }
        if ((mask & 4) != 0) {
            cornerRadius = 1;
        }
        loadResourceWithPlaceholder(imageView, id, placeholder, cornerRadius);
    }

    // No placeholder or transform: only the resource and an error id are set.
    public static final void loadResource(@NotNull ImageView imageView, @Nullable Integer id, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(id).error(errorResId).into(imageView);
    }

    // Bit 2 alone matters here and zeroes errorResId.
    public static /* synthetic */ void loadResource$default(ImageView imageView, Integer id, int errorResId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            errorResId = 0;
        }
        loadResource(imageView, id, errorResId);
    }

    // Loads from a File with the same crop, corner, placeholder and error handling as
    // loadThumbnail.
    public static final void loadFile(@NotNull ImageView imageView, @Nullable File file, int placeholderResId, int errorResId, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(file).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    // Bits 2, 4 and 8 reset the placeholder, error id and radius as in loadThumbnail$default.
    public static /* synthetic */ void loadFile$default(ImageView imageView, File file, int placeholderResId, int errorResId, int cornerRadius, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderResId = AppResources.drawable.DEFAULT_PLACEHOLDER;
        }
        if ((mask & 4) != 0) {
            errorResId = 0;
        }
        if ((mask & 8) != 0) {
            cornerRadius = 1;
        }
        loadFile(imageView, file, placeholderResId, errorResId, cornerRadius);
    }

    public static final void loadImage(@NotNull ImageView imageView, @Nullable String url, int placeholderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // SVG files go through the SVG-capable loader, everything else through the regular one
        if (StringsKt.equals(url != null ? CollectionsKt.last(StringsKt.split(url, new String[]{"."}, false, 0)) : null, "svg", true)) {
            // Coil.imageLoader gives the app-wide loader, which runs the request asynchronously
            // after enqueue.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(url);
            ImageRequest.Builder request = builder.target(imageView);
            // The factory makes every response decode through SvgDecoder, whatever its content
            // type.
            request.decoderFactory(RecyclerViewHelper::loadImage$lambda$1);
            // With both caches disabled, each call fetches and decodes the SVG again.
            request.memoryCachePolicy(CachePolicy.DISABLED).diskCachePolicy(CachePolicy.DISABLED);
            request.placeholder(placeholderResId);
            request.error(errorResId);
            imageLoader.enqueue(request.build());
            // Returning here keeps the Glide request below from also targeting the view.
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public static /* synthetic */ void loadImage$default(ImageView imageView, String url, int placeholderResId, int errorResId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderResId = AppResources.drawable.DEFAULT_PLACEHOLDER;
        }
        if ((mask & 4) != 0) {
            errorResId = 0;
        }
        loadImage(imageView, url, placeholderResId, errorResId);
    }

    // The third argument is required non-null but is otherwise ignored; only result.getSource() and options
    // are used.
    public static final Decoder loadImage$lambda$1(SourceResult result, Options options, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(imageLoader, "<anonymous parameter 2>");
        // A new SvgDecoder is built per fetch from that fetch's source.
        return new SvgDecoder(result.getSource(), options);
    }

    // Uses Picasso instead of Glide; 0 for errorResId means no error image in both branches.
    public static final void loadImageWithFallback(@NotNull ImageView imageView, @Nullable String url, int placeholderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // A null or empty url makes no url request: it shows the error resource, or clears the view when there is none.
        if (ListSelector.isEmpty(url)) {
            if (errorResId != 0) {
                Picasso.get().load(errorResId).into(imageView);
            } else {
                // Cancelling first keeps an earlier pending load for this view from landing after
                // the view has been cleared.
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
        } else {
            // The placeholder is always set; the error image is added only when an id is given.
            RequestCreator request = Picasso.get().load(url).placeholder(placeholderResId);
            if (errorResId != 0) {
                request = request.error(errorResId);
            }
            request.into(imageView);
        }
    }

    // Bit 2 restores the default placeholder and bit 4 zeroes errorResId, which selects the
    // no-error-image paths above.
    public static /* synthetic */ void loadImageWithFallback$default(ImageView imageView, String url, int placeholderResId, int errorResId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderResId = AppResources.drawable.DEFAULT_PLACEHOLDER;
        }
        if ((mask & 4) != 0) {
            errorResId = 0;
        }
        loadImageWithFallback(imageView, url, placeholderResId, errorResId);
    }

    // Both the image and the error are Drawable objects; the crop-and-round transform is applied
    // to the loaded image.
    public static final void loadDrawable(@NotNull ImageView imageView, @Nullable Drawable drawable, @Nullable Drawable errorDrawable, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Glide.with(imageView.getContext()).load(drawable).error(errorDrawable).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius))).into(imageView);
    }

    // Only bit 4 is read, setting cornerRadius to 1; errorDrawable has no default and stays as
    // passed.
    public static /* synthetic */ void loadDrawable$default(ImageView imageView, Drawable drawable, Drawable errorDrawable, int cornerRadius, int mask, Object marker) {
        if ((mask & 4) != 0) {
            cornerRadius = 1;
        }
        loadDrawable(imageView, drawable, errorDrawable, cornerRadius);
    }

    public static final void setBackgroundRes(@NotNull View view, int bg) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The drawable is resolved through the view's own context, so that context's theme
        // applies.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), bg));
    }

    // A null adapter makes this a no-op, which the delayed variant relies on since its adapter
    // parameter is nullable.
    public static final void notifyRangeChanged(final RecyclerView.Adapter adapter, final int start, final int count) {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(start, count);
        }
    }

    public static final void notifyItemRangeChangedDelayed(@Nullable final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, final int start, final int count, long delay) {
        // The Runnable runs on the main thread after delay milliseconds, whichever thread calls
        // this; the Handler isn't kept, so the post can't be removed through this helper.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // start and count are the values captured at posting time, applied to whatever the
                // adapter holds when the Runnable runs.
                notifyRangeChanged(adapter, start, count);
            }
        }, delay);
    }

    // Bit 4 sets delay to 500 milliseconds.
    public static /* synthetic */ void notifyItemRangeChangedDelayed$default(RecyclerView.Adapter adapter, int start, int count, long delay, int mask, Object marker) {
        if ((mask & 4) != 0) {
            delay = 500;
        }
        notifyItemRangeChangedDelayed(adapter, start, count, delay);
    }

    public static final void setHorizontalLayout(@NotNull RecyclerView view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Orientation 0 is horizontal and false means not reversed.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
    }

    public static final void configureHorizontalGrid(@NotNull HorizontalGridView view, boolean useLinearLayout, int numRows) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // With a linear layout manager numRows is ignored; otherwise the grid keeps its own layout
        // and only the row count changes.
        if (useLinearLayout) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        } else {
            view.setNumRows(numRows);
        }
    }

    // Bit 2 sets numRows to 1.
    public static /* synthetic */ void configureHorizontalGrid$default(HorizontalGridView view, boolean useLinearLayout, int numRows, int mask, Object marker) {
        if ((mask & 2) != 0) {
            numRows = 1;
        }
        configureHorizontalGrid(view, useLinearLayout, numRows);
    }

    public static final void configureVerticalGrid(@NotNull VerticalGridView view, int columns) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Only a stored value exactly equal to "MOBILE" replaces the leanback layout; for example
        // columns 3 gives a vertical GridLayoutManager with 3 spans on mobile and setNumColumns(3)
        // elsewhere.
        if (Intrinsics.areEqual(PrefsStore.INSTANCE.getString(PrefKeys.KEY_DEVICE_TYPE, ""), "MOBILE")) {
            if (columns == 1) {
                // Orientation 1 is vertical; a single column uses a plain list.
                view.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                return;
            } else {
                view.setLayoutManager(new GridLayoutManager(view.getContext(), columns, 1, false));
                return;
            }
        }
        view.setNumColumns(columns);
    }

    // Bit 1 sets columns to 1.
    public static /* synthetic */ void configureVerticalGrid$default(VerticalGridView view, int columns, int mask, Object marker) {
        if ((mask & 1) != 0) {
            columns = 1;
        }
        configureVerticalGrid(view, columns);
    }

    public static final void hideIfEmpty(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        // Trimming first means text of only spaces hides the view; any other text makes it VISIBLE
        // again, undoing an earlier GONE.
        textView.setVisibility(!ListSelector.isEmpty(StringsKt.trim(text).toString()) ? View.VISIBLE : View.GONE);
    }

    public static final void setSpanCount(@NotNull RecyclerView view, int spanCount) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // One span gets a vertical LinearLayoutManager; any other count gets a vertical
        // GridLayoutManager with that many spans.
        if (spanCount == 1) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
        } else {
            view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount, 1, false));
        }
    }

    // Bit 1 sets spanCount to 1.
    public static /* synthetic */ void setSpanCount$default(RecyclerView view, int spanCount, int mask, Object marker) {
        if ((mask & 1) != 0) {
            spanCount = 1;
        }
        setSpanCount(view, spanCount);
    }

    // Height comes before width in the arguments; on a 1920 by 1080 display, heightPercent 80 and
    // widthPercent 50 give setLayout(960, 864) after truncation to int.
    public static final void setDialogSizePercent(@NotNull DialogFragment dialogFragment, int heightPercent, int widthPercent) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        // Resources.getSystem() gives the whole display's metrics, not the size of the app's
        // window or the dialog's parent.
        Rect rect = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        float height = (heightPercent / 100f) * rect.height();
        float width = (widthPercent / 100f) * rect.width();
        Dialog dialog = dialogFragment.getDialog();
        // Without a created dialog or its window the call does nothing, so sizing needs the dialog
        // to exist first.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setLayout((int) width, (int) height);
    }

    public static final void setDpadKeyListener(@NotNull View view, @Nullable final Function0<Boolean> onUp, @Nullable final Function0<Boolean> onDown, @Nullable final Function0<Boolean> onLeft) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // setOnKeyListener keeps a single listener, so this replaces any listener set before.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view2, int keyCode, KeyEvent event) {
                boolean handled;
                handled = onDpadKey(onUp, onDown, onLeft, view2, keyCode, event);
                return handled;
            }
        });
    }

    // Bits 1, 2 and 4 set onUp, onDown and onLeft to null.
    public static /* synthetic */ void setDpadKeyListener$default(View view, Function0 onUp, Function0 onDown, Function0 onLeft, int mask, Object marker) {
        if ((mask & 1) != 0) {
            onUp = null;
        }
        if ((mask & 2) != 0) {
            onDown = null;
        }
        if ((mask & 4) != 0) {
            onLeft = null;
        }
        setDpadKeyListener(view, onUp, onDown, onLeft);
    }

    public static final boolean onDpadKey(Function0 onUp, Function0 onDown, Function0 onLeft, View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is routed; key-up and repeat-free handling of other actions always
        // return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A missing callback returns false so the view's default focus handling still runs.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (onUp != null) {
                    // The callback's boolean becomes the listener's result: true consumes the key
                    // and false passes it on.
                    return ((Boolean) onUp.invoke()).booleanValue();
                }
                return false;
            }
            // DPAD_RIGHT and every other key fall through unhandled.
            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                // LEFT with a null onLeft returns false, the same as an unhandled key.
                return (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && onLeft != null) ? ((Boolean) onLeft.invoke()).booleanValue() : false;
            }
            if (onDown != null) {
                return ((Boolean) onDown.invoke()).booleanValue();
            }
        }
        // Reached for every non-ACTION_DOWN event and for DPAD_DOWN when onDown is null; ACTION_UP
        // of DPAD_UP, for example, returns false without calling onUp.
        return false;
    }

    // Sets alignment mode 1, then zeroes the window offset and both offset percentages, so no
    // earlier offset stays in effect.
    public static final void resetGridAlignment(@NotNull VerticalGridView view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setWindowAlignment(1);
        view.setWindowAlignmentOffset(0);
        view.setWindowAlignmentOffsetPercent(0.0f);
        view.setItemAlignmentOffsetPercent(0.0f);
    }
}
