package io.device.neun;

import java.util.Map;

/** Stand-in: an unidentified device-signals library's set of device id signals, by name (unset ones left out). */
public final class DeviceIdSignals {
    public final Map<String, String> signals;

    public DeviceIdSignals(Map<String, String> signals) {
        this.signals = signals;
    }
}
