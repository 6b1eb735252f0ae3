/*
 * Loads Android resources by integer id through Glide's ModelLoader contract, producing a
 * Drawable, an AssetFileDescriptor or an InputStream depending on the opener supplied. Each nested
 * factory is both the opener and the object whose load builds a ResourceLoader around itself.
 * buildLoadData takes Resources from a Theme in the Glide options when one is set, else from the
 * application context, and returns a ResourceFetcher keyed by the id. The fetcher opens the data
 * in loadData, keeps it in loadedData and passes it to the opener's closeResource in cleanup.
 */
package io.device.neun;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.signature.ObjectKey;
import androidx.annotation.Nullable;

public final class ResourceLoader<DataT> implements ModelLoader<Integer, DataT> {

    /**
     * The application context is stored rather than the context passed in; its Resources serve
     * requests that carry no theme option.
     */
    public final Context appContext;
    /**
     * Shared by every fetcher this loader builds; decides how data is opened and closed and which
     * class is reported.
     */
    public final ResourceOpener<DataT> opener;

    public ResourceLoader(Context context, ResourceOpener<DataT> opener) {
        this.appContext = context.getApplicationContext();
        this.opener = opener;
    }

    public static Fetcher<Integer, Drawable> drawableFactory(Context context) {
        return new DrawableFactory(context);
    }

    public static Fetcher<Integer, AssetFileDescriptor> assetFileDescriptorFactory(Context context) {
        return new FileDescriptorFactory(context);
    }

    public static Fetcher<Integer, InputStream> inputStreamFactory(Context context) {
        return new RawStreamFactory(context);
    }

    /**
     * Accepts every Integer, so an id that does not exist surfaces only later, as
     * Resources.NotFoundException inside the fetcher.
     */
    @Override
    public boolean handles(@NonNull Integer integer) {
        return true;
    }

    @Override
    public ModelLoader.LoadData<DataT> buildLoadData(
            @NonNull Integer resourceId, int width, int height, @NonNull Options options) {
        // A theme in the options wins so its Resources are used; the cache key is built from the
        // resource id alone.
        Resources.Theme theme = options.get(ResourceDrawableDecoder.THEME);
        Resources resources = theme != null ? theme.getResources() : this.appContext.getResources();
        return new ModelLoader.LoadData<>(new ObjectKey(resourceId), new ResourceFetcher<>(theme, resources, this.opener, resourceId));
    }

    /**
     * One strategy per data type: openResource produces the data, closeResource releases it after
     * use, and getDataClass names the type reported to Glide.
     */
    public interface ResourceOpener<DataT> {
        DataT openResource(@Nullable Resources.Theme theme, Resources resources, int resourceId);

        void closeResource(DataT data) throws IOException;

        Class<DataT> getDataClass();
    }

    public static final class FileDescriptorFactory implements Fetcher<Integer, AssetFileDescriptor>, ResourceOpener<AssetFileDescriptor> {
        public final Context context;

        public FileDescriptorFactory(Context context) {
            this.context = context;
        }

        @Override
        public AssetFileDescriptor openResource(@Nullable Resources.Theme theme, Resources resources, int resourceId) {
            // The theme is not used here; only the Resources and the id matter.
            return resources.openRawResourceFd(resourceId);
        }

        @Override
        public void closeResource(AssetFileDescriptor current) throws IOException {
            current.close();
        }

        @Override
        public Class<AssetFileDescriptor> getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, AssetFileDescriptor> load(@NonNull MultiModelLoaderFactory multiFactory) {
            // Builds a loader that uses this same factory as its opener.
            return new ResourceLoader<>(this.context, this);
        }

        @Override
        public void reset() {}
    }

    public static final class RawStreamFactory implements Fetcher<Integer, InputStream>, ResourceOpener<InputStream> {
        public final Context context;

        public RawStreamFactory(Context context) {
            this.context = context;
        }

        @Override
        public InputStream openResource(@Nullable Resources.Theme theme, Resources resources, int resourceId) {
            // As with the file descriptor variant, the theme is ignored; the stream is closed
            // later through closeResource.
            return resources.openRawResource(resourceId);
        }

        @Override
        public void closeResource(InputStream current) throws IOException {
            current.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, InputStream> load(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ResourceLoader<>(this.context, this);
        }

        @Override
        public void reset() {}
    }

    public static final class DrawableFactory implements Fetcher<Integer, Drawable>, ResourceOpener<Drawable> {
        public final Context context;

        public DrawableFactory(Context context) {
            this.context = context;
        }

        @Override
        public Drawable openResource(@Nullable Resources.Theme theme, Resources resources, int resourceId) {
            // Decodes with this factory's own context and the request theme; the Resources
            // argument is not used.
            return DrawableDecoderCompat.getDrawable(this.context, resourceId, theme);
        }

        @Override
        public void closeResource(Drawable current) throws IOException {}

        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public ModelLoader<Integer, Drawable> load(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ResourceLoader<>(this.context, this);
        }

        @Override
        public void reset() {}
    }

    /**
     * Holds one request's theme, Resources, id and opener; loadData fills loadedData and cleanup
     * hands it back to the opener.
     */
    public static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {
        public final ResourceOpener<DataT> opener;
        public final Resources resources;
        @Nullable
        public final Resources.Theme theme;
        public final int resourceId;
        @Nullable
        public DataT loadedData;

        public ResourceFetcher(@Nullable Resources.Theme theme, Resources resources, ResourceOpener<DataT> opener, int resourceId) {
            this.theme = theme;
            this.resources = resources;
            this.opener = opener;
            this.resourceId = resourceId;
        }

        @Override
        public void cleanup() {
            // Nothing is closed when loadData never assigned data; an IOException from closing is
            // swallowed so cleanup itself does not throw it.
            if (this.loadedData != null) {
                try {
                    this.opener.closeResource(this.loadedData);
                } catch (IOException ignored) {
                }
            }

        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<DataT> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Data comes from the app's own packaged resources, reported to Glide as LOCAL.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super DataT> callback) {
            try {
                // Stored before the callback runs so cleanup can still close it. Only
                // Resources.NotFoundException becomes onLoadFailed; other runtime exceptions
                // propagate to the caller of loadData.
                this.loadedData = this.opener.openResource(this.theme, this.resources, this.resourceId);
                callback.onDataReady(this.loadedData);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }

        }
    }
}
