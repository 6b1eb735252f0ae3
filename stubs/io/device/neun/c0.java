package io.device.neun;

import android.view.View;
import coil.request.ImageResult;
import coil.util.CoilUtils;

/**
 * Stand-in: the shrunk name of Coil's internal utilities (coil.util's view request manager and
 * unsupported()); each member hands on to Coil's public CoilUtils.
 */
public final class c0 {
    private c0() {}

    /** The request manager of a view (t = requestManager). */
    public static RequestManager t(View view) {
        return new RequestManager(view);
    }

    /** Coil's unsupported(): always throws. */
    public static void K() {
        throw new IllegalStateException("Unsupported");
    }

    /** A view's request manager: a = dispose its request, c = its last result (null if none). */
    public static final class RequestManager {
        private final View view;

        RequestManager(View view) {
            this.view = view;
        }

        public void a() {
            CoilUtils.dispose(view);
        }

        public yy4 c() {
            ImageResult result = CoilUtils.result(view);
            return result == null ? null : new yy4(result);
        }
    }
}
