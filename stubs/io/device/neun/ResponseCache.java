package io.device.neun;

/** Stand-in: an unidentified HTTP library's response cache, which ResponseCacheFactory's handlers share; no member is called. */
public class ResponseCache {}
