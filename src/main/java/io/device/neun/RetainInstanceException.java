package io.device.neun;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentViolation {
    /**
     * The message includes the fragment through its string form.
     */
    public RetainInstanceException(@NonNull2 Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
