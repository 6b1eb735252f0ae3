package io.device.neun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Stand-in: the device-discovery SDK's discovered service: the device, the service's description and its attributes, built by its builder; its type is DeviceCallback for a callback, else Service. */
public class DiscoveredServiceImpl implements DiscoveredServiceInfo {
    /** Collects a discovered service. */
    public static class DiscoveredServiceBuilder {
        public Device device;
        public Description service;
        public final Map<String, Object> attributes = new HashMap<>();

        public void setDevice(Device device) {
            this.device = device;
        }

        public void setService(Description service) {
            this.service = service;
        }

        public void putAttribute(String key, String value) {
            attributes.put(key, value);
        }

        public void putListAttribute(String key, List<String> values) {
            attributes.put(key, values);
        }
    }

    public final Device device;
    public final Description service;
    public final Map<String, Object> attributes;

    public DiscoveredServiceImpl(DiscoveredServiceBuilder builder) {
        this.device = builder.device;
        this.service = builder.service;
        this.attributes = new HashMap<>(builder.attributes);
    }

    @Override
    public String c() {
        return service == null ? null : service.sid;
    }

    @Override
    public String g() {
        return WhisperLinkUtil.isCallbackService(service) ? "DeviceCallback" : "Service";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DiscoveredServiceImpl && Objects.equals(device == null ? null : device.uuid, ((DiscoveredServiceImpl) other).device == null ? null : ((DiscoveredServiceImpl) other).device.uuid)
                && Objects.equals(c(), ((DiscoveredServiceImpl) other).c());
    }

    @Override
    public int hashCode() {
        return Objects.hash(device == null ? null : device.uuid, c());
    }
}
