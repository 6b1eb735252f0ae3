package io.device.neun;

/** Stand-in: the obfuscated name of DiscoveryUtil in the device-discovery SDK's mDNS files (l = update known services, d = exchange services, m = sync services by snapshot); each hands on. */
public final class nj2 {
    private nj2() {}

    public static void l(ze2 device, mj2 registry, oc2 listener, ea3 explorer, boolean checkServiceHash) {
        DiscoveryUtil.updateKnownServices(device, registry, listener, explorer, checkServiceHash);
    }

    public static wg2 d(ze2 device, oc2 listener, String channel, ea3 explorer, mj2 registry) {
        DeviceRecord record = DiscoveryUtil.exchangeServices(device, listener, channel, explorer, registry);
        return record == null ? null : new wg2(record);
    }

    public static wg2 m(ze2 device, String snapshot, mj2 registry, oc2 listener, ea3 explorer, boolean forceSync) {
        DeviceRecord record = DiscoveryUtil.syncServices(device, snapshot, registry, listener, explorer, forceSync);
        return record == null ? null : new wg2(record);
    }
}
