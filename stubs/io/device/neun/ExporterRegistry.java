package io.device.neun;

import java.util.List;

/** Stand-in: the device-discovery SDK's registry of the data exporters on this device, with the explorers each one uses; nothing here reads it back, so it keeps none. */
public final class ExporterRegistry {
    private static final ExporterRegistry INSTANCE = new ExporterRegistry();

    private ExporterRegistry() {}

    public static ExporterRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Description exporter, List<String> explorerIds) {
    }

    public void deregister(Description exporter) {
    }
}
