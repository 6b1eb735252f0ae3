package io.device.neun;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: the obfuscated helper of the device-discovery SDK's mDNS announcements: g = the first
 * service counter, j = the next one, h = this device's subtype (none without an account), b = the
 * service name from the sid, device id, snapshot id and counter, d = the text properties of a
 * device's service.
 */
public final class ServiceUtil {
    private ServiceUtil() {}

    public static int g() {
        return 0;
    }

    public static int j(int counter) {
        return counter + 1;
    }

    public static String h() {
        return null;
    }

    public static String b(String sid, String deviceId, String snapshotId, int counter) {
        return sid + "_" + deviceId + "_" + snapshotId + "_" + counter;
    }

    public static Map<String, String> d(String transport, int version, Device device, Description description) {
        Map<String, String> properties = new HashMap<>();
        properties.put("tr", transport);
        properties.put("v", String.valueOf(version));
        properties.put("n", device.friendlyName);
        properties.put("t", String.valueOf(device.deviceType));
        properties.put("s", description.sid);
        properties.put("at", device.accountHint);
        return properties;
    }
}
