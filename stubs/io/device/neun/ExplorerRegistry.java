package io.device.neun;

import java.util.Collection;
import java.util.Collections;

/** Stand-in: the device-discovery SDK's registry of its explorers by id; this build has no explorer, so discovery finds no device. */
public final class ExplorerRegistry {
    private static final ExplorerRegistry INSTANCE = new ExplorerRegistry();

    private ExplorerRegistry() {}

    public static ExplorerRegistry getInstance() {
        return INSTANCE;
    }

    public DiscoveryConfig getExplorer(String id) {
        return null;
    }

    public Collection<DiscoveryConfig> getExplorers() {
        return Collections.emptyList();
    }

    public void removeExplorer(String id) {
    }
}
