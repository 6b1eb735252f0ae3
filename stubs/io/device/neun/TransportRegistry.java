package io.device.neun;

/** Stand-in: the device-discovery SDK's registry of in-memory transports, where a transport leaves its peer under its name for the other side to take. */
public interface TransportRegistry {
    void register(String name, MemoryTransport peer) throws TransportException;
}
