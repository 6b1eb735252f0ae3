package io.device.neun;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in: the device-discovery SDK's registry of the devices that its explorers found and of
 * their services, kept in memory by uuid with the explorers that see each device; the cache of a
 * device's services from its last exchange is shared by all registries.
 */
public class DeviceRegistry {
    private static final Map<String, List<Description>> SERVICE_CACHE = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Set<String>> explorersByDevice = new HashMap<>();
    private final Map<String, Map<String, Description>> servicesByDevice = new HashMap<>();

    public static void cacheServices(String uuid, List<Description> services) {
        synchronized (SERVICE_CACHE) {
            SERVICE_CACHE.put(uuid, services == null ? new ArrayList<>() : new ArrayList<>(services));
        }
    }

    /** Services in a stable order, by service id. */
    public static void sortServices(List<Description> services) {
        services.sort(Comparator.comparing(description -> description.sid == null ? "" : description.sid));
    }

    public List<Description> getCachedServices(String uuid) {
        synchronized (SERVICE_CACHE) {
            List<Description> cached = SERVICE_CACHE.get(uuid);
            return cached == null ? new ArrayList<>() : new ArrayList<>(cached);
        }
    }

    /** The services announced under a service hash; the announcements of this build carry none. */
    public List<Description> getServicesByHash(String hash) {
        return new ArrayList<>();
    }

    public synchronized boolean addDevice(DiscoveryConfig explorer, Device device) {
        Device known = devices.get(device.getUuid());
        boolean newExplorer = explorersByDevice.computeIfAbsent(device.getUuid(), uuid -> new HashSet<>()).add(explorer.getId());
        devices.put(device.getUuid(), device);
        return known == null || newExplorer || !known.equals(device);
    }

    /** Forgets the device once no explorer sees it any more. */
    public synchronized boolean removeDevice(DiscoveryConfig explorer, Device device) {
        Set<String> explorers = explorersByDevice.get(device.getUuid());
        if (explorers == null || !explorers.remove(explorer.getId())) {
            return false;
        }
        if (explorers.isEmpty()) {
            explorersByDevice.remove(device.getUuid());
            devices.remove(device.getUuid());
            servicesByDevice.remove(device.getUuid());
        }
        return true;
    }

    public synchronized Device getDevice(String uuid, boolean copy) {
        Device device = devices.get(uuid);
        return device == null || !copy ? device : new Device(device);
    }

    public synchronized Device findDevice(String id) {
        return devices.get(id);
    }

    public synchronized List<Device> getDevices(boolean copy) {
        List<Device> result = new ArrayList<>();
        for (Device device : devices.values()) {
            result.add(copy ? new Device(device) : device);
        }
        return result;
    }

    public synchronized void addService(Description description, Device device) {
        servicesByDevice.computeIfAbsent(device.getUuid(), uuid -> new HashMap<>()).put(description.getSid(), description);
    }

    public synchronized boolean removeService(String uuid, String sid) {
        Map<String, Description> services = servicesByDevice.get(uuid);
        return services != null && services.remove(sid) != null;
    }

    public synchronized List<Description> getServices(String uuid) {
        Map<String, Description> services = servicesByDevice.get(uuid);
        return services == null ? null : new ArrayList<>(services.values());
    }

    /** Forgets every device but this one. */
    public synchronized void clearExternalDevices() {
        for (String uuid : new ArrayList<>(devices.keySet())) {
            if (!WhisperLinkUtil.isLocalUuid(uuid)) {
                devices.remove(uuid);
                explorersByDevice.remove(uuid);
                servicesByDevice.remove(uuid);
            }
        }
    }

    public synchronized void putService(Description description, Device device) {
        devices.putIfAbsent(device.getUuid(), device);
        addService(description, device);
    }

    public synchronized Description getService(String uuid, String sid) {
        Map<String, Description> services = servicesByDevice.get(uuid);
        return services == null ? null : services.get(sid);
    }

    /** A new list of the device's services, empty when it has none. */
    public synchronized List<Description> getServicesForDevice(String uuid) {
        List<Description> services = getServices(uuid);
        return services == null ? new ArrayList<>() : services;
    }

    public synchronized List<Description> getAllDescriptions() {
        List<Description> result = new ArrayList<>();
        for (Map<String, Description> services : servicesByDevice.values()) {
            result.addAll(services.values());
        }
        return result;
    }

    /** Each device with its services. */
    public synchronized List<DeviceRecord> getAllRecords() {
        List<DeviceRecord> records = new ArrayList<>();
        for (Device device : devices.values()) {
            records.add(new DeviceRecord(new Device(device), getServicesForDevice(device.getUuid())));
        }
        return records;
    }

    public List<DeviceRecord> getDeviceRecords() {
        return getAllRecords();
    }

    public List<DeviceRecord> getRecordsCopy() {
        return getAllRecords();
    }

    /** The devices that host the service (every device for no service id), without those reached only through the cloud unless asked. */
    public synchronized List<Device> getDevicesFor(String sid, boolean includeCloud) {
        List<Device> result = new ArrayList<>();
        for (Device device : devices.values()) {
            boolean cloudOnly = device.getRouteCount() == 1 && device.getRoutes().containsKey("cloud");
            if ((sid == null || getService(device.getUuid(), sid) != null) && (includeCloud || !cloudOnly)) {
                result.add(new Device(device));
            }
        }
        return result;
    }

    /** A hash of this device's services (their ids and versions), which tells another device whether its copy is current. */
    public synchronized String getSourceHash() {
        List<String> keys = new ArrayList<>();
        for (Description service : getServicesForDevice(WhisperLinkUtil.getLocalDeviceUuid())) {
            keys.add(service.sid + ":" + service.version);
        }
        keys.sort(null);
        return WhisperLinkUtil.sha256Hex(String.join(",", keys));
    }

    /** The services that a remote device may see: all but the local-only ones. */
    public static List<Description> filterForDevice(List<Description> services, Device device) {
        List<Description> result = new ArrayList<>();
        for (Description service : services) {
            if (!BitMask.hasFlag(service.accessLevel, AccessLevel.LOCAL)) {
                result.add(service);
            }
        }
        return result;
    }

    /** The obfuscated name of getSourceHash: the id of the services' snapshot that is announced. */
    public String A() {
        return getSourceHash();
    }

    /** The obfuscated mark that the snapshot was announced; this registry keeps no announcement state. */
    public void e() {
    }
}
