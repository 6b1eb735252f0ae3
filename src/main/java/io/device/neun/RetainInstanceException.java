/*
 * Reports a strict-mode retain-instance violation for a fragment, with a message that names the
 * fragment through its toString.
 */
package io.device.neun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.RetainInstanceUsageViolation;
import androidx.annotation.NonNull;

public final class RetainInstanceException extends RetainInstanceUsageViolation {
    public RetainInstanceException(@NonNull Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
