package io.device.neun;

/** Stand-in: the result type of unidentified libraries that ResultProvider returns and TypeAttributesKt collects; no member is called. */
public interface Result {}
