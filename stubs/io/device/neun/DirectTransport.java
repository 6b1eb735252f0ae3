package io.device.neun;

/** Stand-in: the device-discovery SDK's mark of a server transport that needs no connection headers; the SDK's files call none of its members. */
public interface DirectTransport {
}
