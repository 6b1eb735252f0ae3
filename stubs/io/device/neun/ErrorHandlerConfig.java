package io.device.neun;

/** Stand-in: the handler config of an unidentified library that NeverRetryHandler takes (and DeferredValue names its parent by); no member is called. */
public interface ErrorHandlerConfig {}
