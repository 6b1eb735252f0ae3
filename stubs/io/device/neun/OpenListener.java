package io.device.neun;

/** Stand-in: the device-discovery SDK's listener that hears when a connection's transport has opened. */
public interface OpenListener {
    void onOpen(Transport transport);
}
