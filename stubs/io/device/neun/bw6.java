package io.device.neun;

/** Stand-in: the shrunk name of the Cast framework's MediaQueueItem (not served), one item of a queue load; no member is called. */
public interface bw6 {}
