package io.device.neun;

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
