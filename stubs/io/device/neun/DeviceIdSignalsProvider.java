package io.device.neun;

import android.provider.Settings;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in: an unidentified device-signals library's provider: it reads the device's id signals
 * (the Android id and the advertising id with its opt-out, as the system settings hold them).
 */
public final class DeviceIdSignalsProvider {
    static final String[] NAMES = {Settings.Secure.ANDROID_ID, "advertising_id", "limit_ad_tracking"};

    public final ContentResolverReader reader;

    public DeviceIdSignalsProvider(ContentResolverReader reader) {
        this.reader = reader;
    }

    public DeviceIdSignals loadSignals() {
        Map<String, String> signals = new LinkedHashMap<>();
        for (String name : NAMES) {
            String value = reader.read(name);
            if (value != null) {
                signals.put(name, value);
            }
        }
        return new DeviceIdSignals(signals);
    }
}
