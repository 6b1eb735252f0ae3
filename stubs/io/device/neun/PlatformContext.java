package io.device.neun;

import java.util.Collections;
import java.util.List;

/** Stand-in: the device-discovery SDK's access to the platform's service registry, whose local services a service exchange sends; no service is registered in this build. */
public final class PlatformContext {
    private static final PlatformContext INSTANCE = new PlatformContext();
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();

    /** The services that this device hosts. */
    public static final class ServiceRegistry {
        public List<Description> getLocalServices() {
            return Collections.emptyList();
        }
    }

    private PlatformContext() {}

    public static PlatformContext getInstance() {
        return INSTANCE;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }
}
