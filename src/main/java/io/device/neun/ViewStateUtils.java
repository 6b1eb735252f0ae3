/*
 * Static helper whose one method forwards to ViewTreeSavedStateRegistryOwner.get. That lookup
 * checks the view and then its ancestors, and returns null when none has an owner set.
 */
package io.device.neun;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up the SavedStateRegistryOwner of a View.
 */
public final class ViewStateUtils {


    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
            replaceWith = @ReplaceWith(
                    expression = "findViewTreeSavedStateRegistryOwner()",
                    imports = "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
            )
    )
    public static final SavedStateRegistryOwner findSavedStateOwner(View $this$savedState) {
        // A null view is rejected here before the lookup runs.
        Intrinsics.checkNotNullParameter($this$savedState, "<this>");

        return ViewTreeSavedStateRegistryOwner.get($this$savedState);
    }

}
