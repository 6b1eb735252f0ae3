package io.device.neun;

import javax.annotation.CheckForNull;
import androidx.annotation.Nullable;

/**
 * Both the input and the result of apply may be null.
 */
@Keep2
@MarkerAnnotation
public interface ValueFunction<F, T> {
    @Nullable
    @ParametricNullness
    T apply(@Nullable F f);

    @Override
    boolean equals(@CheckForNull Object obj);
}
