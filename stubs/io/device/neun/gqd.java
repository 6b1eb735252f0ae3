package io.device.neun;

/** Stand-in: the shrunk name of the Cast framework's message-received callback (not served); no member is called. */
public interface gqd {}
