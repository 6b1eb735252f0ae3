package io.device.neun;

/** Stand-in: the device-discovery SDK's discovery router of the registrar, which passes explorer events on to the registrar's callbacks; no explorer runs in this build, so it routes nothing. */
public class Config {
    public Config(DiscoveryRpc.ServiceInterface registrar, CallbackRegistry listeners) {
    }

    public void setExplorerDiscoverable(String explorerId) {
    }
}
