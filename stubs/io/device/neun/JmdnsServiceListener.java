package io.device.neun;

/** Stand-in: the device-discovery SDK's listener of the mDNS services of its explorer, which would hand each one it hears to the discovery manager; the client of this build hears none, so it keeps no cache to clear. */
public class JmdnsServiceListener extends ListenerBase {
    public final DiscoveryConfig explorer;
    public final JmdnsManager manager;
    public final DiscoveryListener listener;

    public JmdnsServiceListener(DiscoveryConfig explorer, JmdnsManager manager, DiscoveryListener listener) {
        this.explorer = explorer;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }
}
