package io.device.neun;

/** Stand-in: the obfuscated discovery listener of the device-discovery SDK's mDNS files: h = its device registry, f = where a device found with its services is reported. */
public interface oc2 extends DiscoveryListener {
    /** Hears a device found with its services. */
    interface a {
        void a(ea3 explorer, wg2 record);
    }

    @Override
    mj2 h();

    a f();
}
