package io.device.neun;

import androidx.annotation.Nullable;

/**
 * A provider of a result.
 */
public interface ResultProvider extends BaseProvider {

    /**
     * Returns the result, or null.
     */
    @Nullable
    Result getResult();
}
