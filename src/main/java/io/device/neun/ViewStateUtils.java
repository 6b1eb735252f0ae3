package io.device.neun;

import android.view.View;

/**
 * Looks up the SavedStateRegistryOwner of a View.
 */
public final class ViewStateUtils {


    /**
     * Marked as replaced by findViewTreeSavedStateRegistryOwner(); after the receiver check the
     * body only delegates to agc.a.
     */
    @yb2(
            level = dc2.HIDDEN,
            message = "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
            replaceWith = @tf9(
                    expression = "findViewTreeSavedStateRegistryOwner()",
                    imports = "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
            )
    )
    public static final iw9 findSavedStateOwner(View $this$savedState) {
        v75.p($this$savedState, "<this>");

        return agc.a($this$savedState);
    }

}
