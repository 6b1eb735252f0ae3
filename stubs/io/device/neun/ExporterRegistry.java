package io.device.neun;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: the device-discovery SDK's registry of the data exporters on this device, with the explorers each one uses. */
public final class ExporterRegistry {
    private static final ExporterRegistry INSTANCE = new ExporterRegistry();
    private final Map<String, List<String>> exporters = new ConcurrentHashMap<>();

    private ExporterRegistry() {}

    public static ExporterRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Description exporter, List<String> explorerIds) {
        exporters.put(exporter.getSid(), explorerIds == null ? new ArrayList<>() : new ArrayList<>(explorerIds));
    }

    public void deregister(Description exporter) {
        exporters.remove(exporter.getSid());
    }
}
