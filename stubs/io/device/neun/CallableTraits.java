package io.device.neun;

/** Stand-in: kotlin's KCallable under a renamed name, as the callable that TypeTraits describes; no member is called. */
public interface CallableTraits<R> {}
