package io.device.neun;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Stand-in: the obfuscated name of the SDK's mDNS client (JmDNS): w = create on an address, Q0/U1 =
 * add/remove a service listener, J3 = register a service, a1 = ask to resolve one, k = clear the
 * cache. Multicast discovery would find and announce devices on the network, so this one
 * announces nothing and hears of no service.
 */
public class JmdnsClient {
    public static JmdnsClient w(InetAddress address) throws IOException {
        return new JmdnsClient();
    }

    public void Q0(String type, ListenerBase listener) {
    }

    public void U1(String type, ListenerBase listener) {
    }

    public void J3(ServiceInfo info) throws IOException {
    }

    public void unregisterAllServices() {
    }

    public void a1(String type, String name, String subtype) {
    }

    public void k() {
    }

    public void close() throws IOException {
    }
}
