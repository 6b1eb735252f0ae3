package io.device.neun;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: the device-discovery SDK's registry of its explorers by id; this build has no explorer, so discovery finds no device. */
public final class ExplorerRegistry {
    private static final ExplorerRegistry INSTANCE = new ExplorerRegistry();
    private final Map<String, DiscoveryConfig> explorers = new ConcurrentHashMap<>();

    private ExplorerRegistry() {}

    public static ExplorerRegistry getInstance() {
        return INSTANCE;
    }

    public DiscoveryConfig getExplorer(String id) {
        return explorers.get(id);
    }

    public Collection<DiscoveryConfig> getExplorers() {
        return new ArrayList<>(explorers.values());
    }

    public void removeExplorer(String id) {
        explorers.remove(id);
    }
}
