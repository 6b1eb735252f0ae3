package io.device.neun;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

/**
 * Stand-in: the obfuscated client of an AirPlay pairing library that no registry serves: j = a new
 * pairing id, b = a socket verified with the stored pairing, k = ask the device to show a PIN,
 * i = pair with that PIN. Pairing commands another device on the network, so this build has none:
 * each attempt fails.
 */
public class qe {
    public final InetSocketAddress address;
    public final String deviceId;

    public qe(InetSocketAddress address, String deviceId) {
        this.address = address;
        this.deviceId = deviceId;
    }

    public static String j() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    public Socket b() throws IOException {
        throw new IOException("Not paired with " + address);
    }

    public void k() throws IOException {
        throw new IOException("AirPlay pairing is not available");
    }

    public void i(String pin) throws IOException {
        throw new IOException("AirPlay pairing is not available");
    }
}
