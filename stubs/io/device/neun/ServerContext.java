package io.device.neun;

/** Stand-in: the device-discovery SDK's state of one served connection, which its event handler keeps (its Thrift fork's ServerContext). */
public interface ServerContext {
}
