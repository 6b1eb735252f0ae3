package io.device.neun;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Stand-in: the name under which the code calls androidx's ContextCompat.checkSelfPermission; it hands on. */
public final class PermissionCompat {
    private PermissionCompat() {}

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
