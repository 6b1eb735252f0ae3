/*
 * Null-tolerant type check: Class.isInstance returns false for a null throwable, so callers need
 * no separate null test before calling it.
 */
package io.device.neun;

import javax.annotation.CheckForNull;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
@GwtCompatible(
        emulated = true
)
public final class ThrowableUtils {
  public static boolean isInstanceOf(@CheckForNull Throwable throwable, Class<? extends Throwable> expectedType) {
    return expectedType.isInstance(throwable);
  }
}
