package io.device.neun;

/** Stand-in: the result type of unidentified libraries that ResultProvider returns, TypeAttributesKt collects and CallUtils never has; no member is called. */
public interface Result {}
