package io.device.neun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.RetainInstanceUsageViolation;

public final class RetainInstanceException extends RetainInstanceUsageViolation {
    /**
     * The message includes the fragment through its string form.
     */
    public RetainInstanceException(@NonNull2 Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
