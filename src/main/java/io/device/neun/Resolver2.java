package io.device.neun;

public interface Resolver2 {

    /**
     * May return null, so callers must handle a missing result.
     */
    @Nullable2
    ResolvedResult resolve(ResolveRequest request);

}
