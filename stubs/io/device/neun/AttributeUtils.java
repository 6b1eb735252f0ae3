package io.device.neun;

/** Stand-in: the device-discovery SDK's helper that puts an attribute into a device's capabilities (its extended info's dictionary), making them when missing; a null value is left out. */
public final class AttributeUtils {
    private AttributeUtils() {}

    public static void putAttribute(Device device, String key, String value) {
        if (value == null) {
            return;
        }
        if (device.exInfo == null) {
            device.exInfo = new ExtendedInfo();
        }
        if (device.exInfo.capabilities == null) {
            device.exInfo.capabilities = new Dictionary();
        }
        device.exInfo.capabilities.putEntry(key, value);
    }
}
