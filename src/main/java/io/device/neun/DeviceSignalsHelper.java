/*
 * Loads device ID signals off the calling thread and hands them to a listener. fetchSignals builds
 * a DeviceIdSignalsProvider over a ContentResolverReader for the context's ContentResolver, then
 * queues a task on one shared single-thread executor. That task calls deliverSignals, which loads
 * the signals and passes them, wrapped in a new DeviceIdSignals, to the listener. Because the
 * executor has a single thread, queued fetches run one at a time in submission order. The listener
 * is called on that worker thread, not on the caller's.
 */
package io.device.neun;

import android.content.ContentResolver;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import androidx.annotation.NonNull;

public final class DeviceSignalsHelper {

    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Created once in the static block and shared by every fetchSignals call in the process.
     */
    @NonNull
    public static final ExecutorService executor;


    public static final class Companion {
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public static void notifyListener(UnaryFunction listener, DeviceIdSignalsProvider deviceIdSignalsProvider) {
            deliverSignals(listener, deviceIdSignalsProvider);
        }

        public static final void deliverSignals(UnaryFunction listener, DeviceIdSignalsProvider deviceIdSignalsProvider) {
            NullChecks.checkParameter(listener, "$listener");
            NullChecks.checkParameter(deviceIdSignalsProvider, "$deviceIdSignalsProvider");
            listener.invoke(new DeviceIdSignals(deviceIdSignalsProvider.loadSignals().signals));
        }

        public Companion() {
        }

        public final DeviceIdSignalsProvider createProvider(Context context) {
            return new DeviceIdSignalsProvider(createReader(context));
        }

        public final ContentResolverReader createReader(Context context) {
            ContentResolver contentResolver = context.getContentResolver();
            NullChecks.checkNotNull(contentResolver);
            return new ContentResolverReader(contentResolver);
        }

        public final void fetchSignals(@NonNull Context context, @NonNull final UnaryFunction<? super DeviceIdSignals, UnitResult> listener) {
            NullChecks.checkParameter(context, "context");
            NullChecks.checkParameter(listener, "listener");
            // The provider and its reader are built here on the caller's thread, so the context is
            // only read before queuing; only loading the signals and calling the listener run on
            // the executor.
            final DeviceIdSignalsProvider provider = createProvider(context);
            DeviceSignalsHelper.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    deliverSignals(listener, provider);
                }
            });
        }
    }

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        NullChecks.checkExpression(newSingleThreadExecutor, "newSingleThreadExecutor()");
        executor = newSingleThreadExecutor;
    }

    public static final ExecutorService getExecutor() {
        return executor;
    }
}
