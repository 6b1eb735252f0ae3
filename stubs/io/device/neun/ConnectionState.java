package io.device.neun;

/** Stand-in: the device-discovery SDK's state of one served connection under the name that its thread-pool server uses. */
public interface ConnectionState extends ServerContext {
}
