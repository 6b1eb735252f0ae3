/*
 * A function interface that maps a possibly null input to an output, and redeclares equals so
 * functions can be compared.
 */
package io.device.neun;

import javax.annotation.CheckForNull;
import androidx.annotation.Nullable;
import com.google.common.annotations.GwtCompatible;

@GwtCompatible
@NonNullByDefault
public interface ValueFunction<F, T> {
    @Nullable
    @ParametricNullness
    T apply(@Nullable F f);

    @Override
    boolean equals(@CheckForNull Object obj);
}
