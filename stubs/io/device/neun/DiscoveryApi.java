package io.device.neun;

import java.util.List;

/** Stand-in: the device-discovery SDK's public discovery API, as DiscoveryManagerImpl implements it, with the listener of the services that a filter finds. */
public interface DiscoveryApi {
    /** Hears the services that match its filter, and the end of a refresh. */
    interface DiscoveryListener {
        void servicesUpdated(List<DiscoveredServiceInfo> services);

        void refreshComplete();
    }

    void addListener(DiscoveryListener listener, ServiceFilter filter) throws ListenerException;

    void removeListener(DiscoveryListener listener);

    void refresh(DiscoveryListener listener) throws ListenerException;

    List<DeviceInfo> getDiscoveredDevices();

    List<DiscoveredServiceInfo> subtractServices(List<DiscoveredServiceInfo> services1, List<DiscoveredServiceInfo> services2);

    List<DiscoveredServiceInfo> intersectServices(List<DiscoveredServiceInfo> services1, List<DiscoveredServiceInfo> services2);

    List<DiscoveredServiceInfo> filterServicesByTypes(List<DiscoveredServiceInfo> services, List<DiscoveredServiceInfo> filterBy, String... types);
}
