package io.device.neun;

/** Stand-in: the callback that a Play services API operation reports to (BaseImplementation.ResultHolder); no member is called. */
public interface Callback {}
