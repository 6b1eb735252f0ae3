package io.device.neun;

/** Stand-in: androidx.transition's step that keeps a ghost in step with the view it ghosts: it is redrawn on the next frame. */
public final class GhostUtils {
    private GhostUtils() {}

    public static void updateTransform(GhostView ghost) {
        ghost.postInvalidateOnAnimation();
    }
}
