package io.device.neun;

/** Stand-in: an unidentified server library's response, which a RequestFilter passes on; no member is called. */
public interface OutboundResponse {}
