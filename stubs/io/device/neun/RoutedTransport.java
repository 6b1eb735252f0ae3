package io.device.neun;

/** Stand-in: the device-discovery SDK's transport to a bridge service on this device, which relays to the given device; it hands each call on to the local transport. */
public class RoutedTransport extends BaseTransport {
    public final Device destination;
    public final boolean secure;

    public RoutedTransport(Transport transport, Device destination, boolean secure) {
        super(transport);
        this.destination = destination;
        this.secure = secure;
    }
}
