package io.device.neun;

/** Stand-in: the device-discovery SDK's mark of a server transport that serves in-process clients from the object cache, so nothing listens on it; the SDK's files call none of its members. */
public interface CacheTransport {
}
