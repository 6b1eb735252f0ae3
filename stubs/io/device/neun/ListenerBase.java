package io.device.neun;

/** Stand-in: the device-discovery SDK's base of its mDNS service listeners, which keep what they heard in caches: h clears the discovery manager's one, i the discovered services. */
public abstract class ListenerBase {
    public abstract void h();

    public abstract void i();
}
