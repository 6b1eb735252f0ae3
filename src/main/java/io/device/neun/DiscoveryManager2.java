/*
 * Coordinates the discovery explorers kept in ExplorerRegistry: it starts and stops them, runs
 * searches, toggles discoverability, and passes network events, notifications and discovery
 * records to every one of them. As their DiscoveryListener it receives device and service found
 * and lost callbacks, updates DeviceRegistry, and forwards real changes to the RegistrarService2
 * core. Devices learned over a connection are validated and handed to a background
 * ServiceExchangeTask, which fetches their services and reports them to the StateTracker. Bulk
 * operations collect the ids of explorers that were unknown or threw, and turn any such set into
 * an IllegalStateException. RecordManager and StateTracker are started in startExplorers and
 * stopped in stopExplorers.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DiscoveryManager2 implements DiscoveryListener {
    public static final int DEFAULT_LIMIT = 3;
    public static final String TAG = "DiscoveryManager";
    public final RegistrarService2 core;
    public final DeviceRegistry deviceRegistry;
    /**
     * UUIDs of devices whose service exchange is running; ServiceExchangeTask adds the uuid before
     * its work and removes it after, so a second task for the same device returns at once.
     */
    public final Set<String> exchangingUuids;
    public final RecordManager recordManager;
    public StateTracker stateTracker;

    /**
     * Background job for one device learned from a connection. It tries syncServices first and
     * falls back to exchangeServices only when that yields no record. A non-null record goes to
     * the StateTracker together with the LocalExplorer whose channel matches connectionType, which
     * may be null.
     */
    public class ServiceExchangeTask implements Runnable {
        public final String channel;
        public final String connectionType;
        public final Device device;
        public final DiscoveryConfig explorer;

        public ServiceExchangeTask(Device device, DiscoveryConfig explorer, String channel, String connectionType) {
            this.explorer = explorer;
            this.device = device;
            this.channel = channel;
            this.connectionType = connectionType;
        }

        @Override
        public void run() {
            // Set.add returns false when the uuid is already present, and that is what stops a
            // duplicate exchange for the same device.
            if (!DiscoveryManager2.this.exchangingUuids.add(this.device.getUuid())) {
                Log2.info(DiscoveryManager2.TAG, "Services already being exchanged for :" + this.device.getUuid());
                return;
            }
            try {
                DeviceRecord deviceRecord = DiscoveryUtil.syncServices(this.device, this.channel, DiscoveryManager2.this.deviceRegistry, DiscoveryManager2.this, this.explorer, false);
                if (deviceRecord == null) {
                    deviceRecord = DiscoveryUtil.exchangeServices(this.device, DiscoveryManager2.this, this.connectionType, this.explorer, DiscoveryManager2.this.deviceRegistry);
                }
                if (deviceRecord != null) {
                    DiscoveryManager2.this.getStateTracker().onServicesExchanged(DiscoveryManager2.this.findExplorerForChannel(this.connectionType), deviceRecord);
                }
            } finally {
                // Removal sits in finally so that a throwing sync or exchange does not leave the
                // uuid blocked for later tasks.
                DiscoveryManager2.this.exchangingUuids.remove(this.device.getUuid());
            }
        }
    }

    public DiscoveryManager2(RegistrarService2 core, Config config) {
        this.core = core;
        this.deviceRegistry = core.getRegistry();
        this.recordManager = new RecordManager(this);
        this.exchangingUuids = rd5.a();
        this.stateTracker = new StateTracker(config);
    }

    /**
     * Returns the first LocalExplorer in registry order whose channel equals the argument, or
     * null. Other DiscoveryConfig types are skipped even when their channel matches.
     */
    public final LocalExplorer findExplorerForChannel(String channel) {
        for (DiscoveryConfig discoveryConfig : getExplorers()) {
            if ((discoveryConfig instanceof LocalExplorer) && discoveryConfig.getChannel().equals(channel)) {
                return (LocalExplorer) discoveryConfig;
            }
        }
        return null;
    }

    /**
     * Collects every explorer on the given channel; an empty set means no explorer serves it. A
     * capacity of twice the explorer count keeps the set from resizing at the default load factor.
     */
    public Set<DiscoveryConfig> getExplorersForChannel(String channel) {
        Collection<DiscoveryConfig> explorers = getExplorers();
        HashSet<DiscoveryConfig> hashSet = new HashSet<>(explorers.size() * 2);
        for (DiscoveryConfig discoveryConfig : explorers) {
            if (channel.equals(discoveryConfig.getChannel())) {
                hashSet.add(discoveryConfig);
            }
        }
        return hashSet;
    }

    /**
     * Accepts a device only when it is non-null, has a UUID and has exactly one route; each
     * rejection increments its own counter metric and logs a warning. onDeviceFromConnection
     * depends on the single route, because it takes that route's key as the connection type.
     */
    public final boolean isValidDevice(Device device) {
        if (device == null) {
            Log2.metric(null, "DEVICE_FROM_CONNECTION_NULL", Log2.Metrics.CounterKey.COUNTER, 1.0d);
            Log2.warning(TAG, "Remote device is null", null);
            return false;
        }
        if (device.getUuid() == null) {
            Log2.metric(null, "DEVICE_FROM_CONNECTION_NO_UUID", Log2.Metrics.CounterKey.COUNTER, 1.0d);
            Log2.warning(TAG, "Remote device has no UUID", null);
            return false;
        }
        if (device.getRouteCount() == 0) {
            Log2.metric(null, "DEVICE_FROM_CONNECTION_NO_ROUTES", Log2.Metrics.CounterKey.COUNTER, 1.0d);
            Log2.warning(TAG, "Remote device has no routes :" + device.getUuid(), null);
            return false;
        }
        if (device.getRouteCount() == 1) {
            return true;
        }
        Log2.metric(null, "DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES", Log2.Metrics.CounterKey.COUNTER, 1.0d);
        Log2.warning(TAG, "Remote device has multiple routes :" + WhisperLinkUtil.toDeviceStringWithRoutes(device), null);
        return false;
    }

    /**
     * Arrays.asList returns a fixed-size view of the array, not a copy. A null array stays null,
     * so orAllExplorerIds later expands it to all explorers.
     */
    public final List<String> toList(String[] values) {
        if (values == null) {
            return null;
        }
        return Arrays.asList(values);
    }

    /**
     * Returns quietly for an empty set. Otherwise the message names the operation and the failed
     * ids, for example "Start search failed on explorers, explorers ids=[mdns]".
     */
    public final void throwIfFailed(Set<String> failedIds, String operation) {
        if (failedIds.isEmpty()) {
            return;
        }
        throw new IllegalStateException(operation + " failed on explorers, explorers ids=" + failedIds);
    }

    /**
     * Starts or stops discoverability on each listed explorer and returns the ids that failed. An
     * id fails when getExplorerById finds nothing, which includes empty ids, or when the explorer
     * throws. One failure does not stop the rest of the loop.
     */
    public final Set<String> updateDiscoverable(List<String> explorerIds, boolean discoverable) {
        HashSet<String> hashSet = new HashSet<>();
        for (String explorerId : explorerIds) {
            DiscoveryConfig explorerById = getExplorerById(explorerId);
            if (explorerById != null) {
                try {
                    if (discoverable) {
                        explorerById.startDiscoverable();
                    } else {
                        explorerById.stopDiscoverable();
                    }
                } catch (Throwable throwable) {
                    Log2.debug(TAG, "Failed to mark discoverable for explorer, explore id=" + explorerId, throwable);
                    hashSet.add(explorerId);
                }
            } else {
                hashSet.add(explorerId);
            }
        }
        return hashSet;
    }

    public final Set<String> markDiscoverable(List<String> explorerIds) {
        return updateDiscoverable(explorerIds, true);
    }

    @Deprecated
    public void startDiscoverable(int duration, List<String> explorerIds) {
        startDiscoverableExplorers(duration, explorerIds);
    }

    @Deprecated
    public void stopDiscoverable(List<String> explorerIds) {
        stopDiscoverableExplorers(explorerIds);
    }

    public void addDevices(List<Device> devices) {
        this.recordManager.addDevices(devices);
    }

    /**
     * Null descriptions are ignored. Each explorer gets the record, and a failure in one is logged
     * without keeping the others from receiving it.
     */
    public void addDiscoveryRecord(Description description) {
        if (description == null) {
            return;
        }
        for (DiscoveryConfig discoveryConfig : getExplorers()) {
            Log2.debug(TAG, "adding discovery record=" + description.sid + ", explorer=" + discoveryConfig.getId());
            try {
                discoveryConfig.addDiscoveryRecord(description);
            } catch (Exception e) {
                Log2.error(TAG, "Explorer " + (discoveryConfig != null ? discoveryConfig.getId() : "null") + " failed adding discovery record for " + description, e);
            }
        }
    }

    /**
     * Unlike addDiscoveryRecord, an exception from one explorer is not caught here, so it ends the
     * loop and reaches the caller.
     */
    public void removeDiscoveryRecord(Description description) {
        if (description == null) {
            return;
        }
        for (DiscoveryConfig discoveryConfig : getExplorers()) {
            Log2.info(TAG, "removing discovery record=" + description.sid + ", explorer=" + discoveryConfig.getId());
            discoveryConfig.removeDiscoveryRecord(description);
        }
    }

    /**
     * Goes through cancelSearch(List) to stopSearch; a null array stops search on all registered
     * explorers.
     */
    @Deprecated
    public void cancelSearch(String[] explorerIds) {
        cancelSearch(toList(explorerIds));
    }

    @Override
    public Device getDevice(String uuid) throws c9b {
        return this.deviceRegistry.getDevice(uuid, true);
    }

    @Override
    public void notifyExplorers(String value) {
        this.stateTracker.onNotify(value);
        for (DiscoveryConfig discoveryConfig : getExplorers()) {
            discoveryConfig.onNotify(value);
        }
    }

    @Override
    public void deviceLost(DiscoveryConfig discoveryConfig, Device device) {
        List<Description> services = this.deviceRegistry.getServices(device.getUuid());
        boolean updated = this.deviceRegistry.removeDevice(discoveryConfig, device);
        Log2.debug(TAG, "deviceLost(): uuid=" + WhisperLinkUtil.toDeviceString(device) + " explorer=" + discoveryConfig.getId() + " updated=" + updated);
        if (updated) {
            if (services != null) {
                for (Description description : services) {
                    this.core.notifyServiceLost(discoveryConfig, description, device);
                }
            }
            this.core.onExplorerDeviceEvent(discoveryConfig, device);
        }
    }

    @Override
    public void serviceLost(DiscoveryConfig discoveryConfig, Description description, Device device) {
        Log2.debug(TAG, "serviceLost: device=" + device.getUuid() + ", service=" + description.getSid() + ", explorer=" + discoveryConfig.getId());
        if (this.deviceRegistry.removeService(device.getUuid(), description.getSid())) {
            this.core.notifyServiceLost(discoveryConfig, description, device);
        }
    }

    @Override
    public boolean deviceFound(DiscoveryConfig discoveryConfig, Device device) {
        if (WhisperLinkUtil.isLocalDevice(device)) {
            Log2.error(TAG, "Local device re-discovered again! This should not happen");
            return false;
        }
        Device duplicate = DeviceLookup.findDuplicate(this.deviceRegistry.getDevices(true), device.getIdentity());
        List<Description> transferredServices;
        if (duplicate != null) {
            if (duplicate.getDeviceType() == DeviceType.WHISPER_CAST.getValue()) {
                Log2.info(TAG, "Found duplicate WhisperCast device - removing and transferring services");
                // Services are read under the duplicate's uuid, before deviceLost removes
                // the duplicate.
                transferredServices = this.deviceRegistry.getServices(duplicate.getUuid());
                deviceLost(discoveryConfig, duplicate);
            } else {
                Log2.debug(TAG, "Found CDS Duplicate that is not a WhisperCastDisplay! New Device=" + WhisperLinkUtil.toDeviceString(device) + " duplicate=" + WhisperLinkUtil.toDeviceString(duplicate));
                transferredServices = null;
            }
        } else {
            transferredServices = null;
        }
        boolean updated = this.deviceRegistry.addDevice(discoveryConfig, device);
        Log2.info(TAG, "deviceFound(): uuid=" + WhisperLinkUtil.toDeviceString(device) + " explorer=" + discoveryConfig.getId() + " updated=" + updated);
        if (updated) {
            this.core.onExplorerDeviceEvent(discoveryConfig, device);
            if (transferredServices != null) {
                for (Description description : transferredServices) {
                    Log2.debug(TAG, "service transferred: device=" + WhisperLinkUtil.toDeviceString(device) + ", service=" + description.getSid(), null);
                    serviceFound(discoveryConfig, description, device);
                }
            }
        }
        return updated;
    }

    @Override
    public void serviceFound(DiscoveryConfig discoveryConfig, Description description, Device device) {
        this.deviceRegistry.addService(description, device);
        this.core.notifyServiceAddedIfAccessible(discoveryConfig, description, device);
    }

    @Override
    public void onNetworkEvent(NetworkEvent event) {
        Log2.debug(TAG, "onNetworkEvent " + event.toString());
        HashSet<String> lostChannels = new HashSet<>();
        Collection<DiscoveryConfig> explorers = getExplorers();
        this.stateTracker.onNetworkEvent(event);
        for (DiscoveryConfig discoveryConfig : explorers) {
            discoveryConfig.onNetworkEvent(event);
            if (!event.isConnected(discoveryConfig.getChannel())) {
                lostChannels.add(discoveryConfig.getChannel());
            }
        }
        for (String channel : lostChannels) {
            this.recordManager.onChannelLost(channel);
        }
    }

    @Deprecated
    public void cancelSearch(List<String> explorerIds) {
        stopSearch(explorerIds);
    }

    /**
     * Invalid devices are dropped here, since isValidDevice has already logged them. The key of
     * the device's only route is the connection type and selects the candidate explorers. The
     * channel argument is passed to the task unchanged.
     */
    public void onDeviceFromConnection(Device device, String channel) {
        if (isValidDevice(device)) {
            String connectionType = (String) device.getRoutes().keySet().iterator().next();
            Set<DiscoveryConfig> explorersForChannel = getExplorersForChannel(connectionType);
            if (explorersForChannel.size() == 0) {
                Log2.info(TAG, "Could not process device found from connection as channel :" + connectionType + " is not related to any explorer.");
                return;
            }
            DiscoveryConfig explorer;
            // Several explorers may share the inet channel; prefer the mdns one.
            if (explorersForChannel.size() > 1 && "inet".equals(connectionType)) {
                Iterator<DiscoveryConfig> it = explorersForChannel.iterator();
                // When no candidate has the id mdns, the loop leaves explorer set to the last
                // element iterated, which depends on HashSet order.
                explorer = null;
                while (it.hasNext()) {
                    explorer = it.next();
                    if ("mdns".equals(explorer.getId())) {
                        break;
                    }
                }
            } else {
                // A single candidate, or several on a channel other than inet, uses whichever
                // explorer the set yields first.
                explorer = explorersForChannel.iterator().next();
            }
            // The exchange runs off the calling thread; the uuid guard in ServiceExchangeTask
            // prevents overlapping runs for one device.
            TaskExecutor2.execute("DiscoveryManager_SvcExchng", new ServiceExchangeTask(device, explorer, channel, connectionType));
        }
    }

    @Override
    public void onDiscoverable(DiscoveryConfig discoveryConfig) {
        this.core.setDiscoverableNotify(discoveryConfig);
    }

    @Override
    public void onExplorerUpdated(DiscoveryConfig discoveryConfig) {
        this.core.notifyDiscoveryComplete(discoveryConfig);
    }

    /**
     * Resets the StateTracker, then pushes the announcer's current update to each explorer. An
     * explorer that throws is logged and skipped.
     */
    public void reAnnounceDiscoveryRecords2(boolean force) {
        AnnouncementUpdate update = this.core.getAnnouncer().getUpdate();
        Log2.debug(TAG, "reAnnounceDiscoveryRecords() update=" + update);
        this.stateTracker.reset();
        for (DiscoveryConfig next : getExplorers()) {
            try {
                next.reAnnounce(update, force);
            } catch (Exception e) {
                Log2.error(TAG, "Explorer " + (next != null ? next.getId() : "null") + " failed adding discovery record for " + (update != null ? update.record : null), e);
            }
        }
    }

    /**
     * Same failure rules as updateDiscoverable, except that an explorer that throws is recorded
     * under its own getId rather than the requested id.
     */
    public final Set<String> searchExplorers(List<String> explorerIds, boolean force) {
        HashSet<String> hashSet = new HashSet<>();
        for (String explorerId : explorerIds) {
            DiscoveryConfig explorerById = getExplorerById(explorerId);
            if (explorerById != null) {
                try {
                    explorerById.search(force);
                } catch (Throwable throwable) {
                    Log2.debug(TAG, "Fail to search on explorer, explorer id=" + explorerById.getId());
                    hashSet.add(explorerById.getId());
                }
            } else {
                hashSet.add(explorerId);
            }
        }
        return hashSet;
    }

    @Deprecated
    public void searchForDevices(Description description, String[] explorerIds, boolean force) {
        Log2.debug(TAG, "searching for devices");
        startSearch(description, toList(explorerIds), force);
    }

    /**
     * A one-element list targets only that id; it never widens to all explorers the way a null
     * list does.
     */
    public void searchForService(Description description, String explorerId, boolean force) {
        startSearch(description, Arrays.asList(new String[]{explorerId}), force);
    }

    /**
     * Null ids mean every registered explorer. Any unknown or throwing explorer raises
     * IllegalStateException, but only after all the others have been attempted.
     */
    public void startDiscoverableExplorers(int duration, List<String> explorerIds) throws IllegalStateException {
        throwIfFailed(markDiscoverable(orAllExplorerIds(explorerIds)), "Start discoverable");
    }

    /**
     * Starts RecordManager and StateTracker before the explorers, then starts each explorer with
     * this manager as its listener and the current announcement. Explorers that throw
     * ExplorerException are removed from ExplorerRegistry only after the loop, so the registry is
     * not changed while its collection is being iterated.
     */
    public void startExplorers() {
        Log2.debug(TAG, "starting explorers");
        Log2.perf(TAG, "DiscoveryManager_Start", "Perf Logging", Log2.Metrics.PerfMarker.START);
        this.recordManager.start();
        getStateTracker().start();
        ArrayList arrayList = new ArrayList();
        AnnouncementUpdate update = this.core.getAnnouncer().getUpdate();
        Log2.debug(TAG, "update=" + update, null);
        for (DiscoveryConfig discoveryConfig : getExplorers()) {
            try {
                discoveryConfig.start(this, this.core, update);
            } catch (ExplorerException e) {
                Log2.error(TAG, "Failed to start an explorer: " + discoveryConfig.getId(), e);
                arrayList.add(discoveryConfig);
            }
        }
        ExplorerRegistry registry = ExplorerRegistry.getInstance();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            registry.removeExplorer(((DiscoveryConfig) it.next()).getId());
        }
        Log2.perf(TAG, "DiscoveryManager_Start", "Perf Logging", Log2.Metrics.PerfMarker.END);
    }

    public void startSearch(Description description, List<String> explorerIds, boolean force) throws IllegalStateException {
        throwIfFailed(searchExplorers(orAllExplorerIds(explorerIds), force), "Start search");
    }

    public void stopDiscoverableExplorers(List<String> explorerIds) throws IllegalStateException {
        throwIfFailed(unmarkDiscoverable(orAllExplorerIds(explorerIds)), "Stop discoverable");
    }

    /**
     * Stops the explorers first, then the StateTracker and RecordManager, which is the reverse of
     * startExplorers. stopExplorer swallows each failure, so one failing explorer cannot keep the
     * rest running.
     */
    public void stopExplorers(boolean force) {
        Log2.debug(TAG, "Stopping explorers");
        Iterator<DiscoveryConfig> it = getExplorers().iterator();
        while (it.hasNext()) {
            stopExplorer(it.next(), force);
        }
        getStateTracker().stop();
        this.recordManager.stop();
    }

    public final void stopExplorer(DiscoveryConfig discoveryConfig, boolean force) {
        if (discoveryConfig != null) {
            try {
                discoveryConfig.stop(force);
            } catch (Throwable throwable) {
                Log2.debug(TAG, "Fail to stop the explorer", throwable);
            }
        }
    }

    public void stopSearch(List<String> explorerIds) throws IllegalStateException {
        throwIfFailed(stopSearchExplorers(orAllExplorerIds(explorerIds)), "Stop search");
    }

    /**
     * Failure rules match updateDiscoverable: unknown ids and explorers whose stopSearch throws
     * are both returned.
     */
    public final Set<String> stopSearchExplorers(List<String> explorerIds) {
        HashSet<String> hashSet = new HashSet<>();
        for (String explorerId : explorerIds) {
            DiscoveryConfig explorerById = getExplorerById(explorerId);
            if (explorerById != null) {
                try {
                    explorerById.stopSearch();
                } catch (Throwable throwable) {
                    Log2.debug(TAG, "Failed to mark discoverable for explorer, explore id=" + explorerId, throwable);
                    hashSet.add(explorerId);
                }
            } else {
                hashSet.add(explorerId);
            }
        }
        return hashSet;
    }

    public final Set<String> unmarkDiscoverable(List<String> explorerIds) {
        return updateDiscoverable(explorerIds, false);
    }

    /**
     * Clears the registry's external devices first, then each explorer's. Lookup goes through
     * getExplorerById, so an explorer with an empty id is skipped.
     */
    public void clearExternalDevices2() {
        Log2.debug(TAG, "clearExternalDevices()");
        this.deviceRegistry.clearExternalDevices();
        for (String explorerId : getExplorerIds()) {
            DiscoveryConfig explorerById = getExplorerById(explorerId);
            if (explorerById != null) {
                explorerById.clearExternalDevices();
            }
        }
    }

    @Deprecated
    public DiscoveryConfig getExplorer(String explorerId) {
        return getExplorerById(explorerId);
    }

    public List<String> getExplorerIds() {
        Collection<DiscoveryConfig> explorers = getExplorers();
        ArrayList<String> arrayList = new ArrayList<>(explorers.size());
        Iterator<DiscoveryConfig> it = explorers.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getId());
        }
        return arrayList;
    }

    @Override
    public DeviceRegistry getDeviceRegistry() {
        return this.deviceRegistry;
    }

    /**
     * An empty service id returns the input list itself. Otherwise a new list keeps, in their
     * original order, only the devices whose services from the core contain serviceId.
     */
    public List<Device> filterDevices(List<Device> devices, String serviceId) {
        if (StringUtils4.isEmpty(serviceId)) {
            return devices;
        }
        ArrayList<Device> arrayList = new ArrayList<>(devices.size());
        for (Device device : devices) {
            if (WhisperLinkUtil.containsService(this.core.getServicesByDevice(device), serviceId)) {
                arrayList.add(device);
            }
        }
        return arrayList;
    }

    public Device findDevice(String id) {
        return this.deviceRegistry.findDevice(id);
    }

    /**
     * Empty ids return null before the registry is consulted, so the bulk operations count them as
     * failures.
     */
    public DiscoveryConfig getExplorerById(String explorerId) {
        if (StringUtils4.isEmpty(explorerId)) {
            return null;
        }
        return ExplorerRegistry.getInstance().getExplorer(explorerId);
    }

    /**
     * Null selects every registered explorer id. An empty list is returned unchanged and so
     * selects none.
     */
    public final List<String> orAllExplorerIds(List<String> explorerIds) {
        if (explorerIds == null) {
            return getExplorerIds();
        }
        return explorerIds;
    }

    /**
     * The registry is read on every call, so each operation sees explorers added to or removed
     * from ExplorerRegistry since the last one.
     */
    public Collection<DiscoveryConfig> getExplorers() {
        return ExplorerRegistry.getInstance().getExplorers();
    }

    @Override
    public StateTracker getStateTracker() {
        return this.stateTracker;
    }

    @Override
    public AnnouncerConfig getAnnouncer() {
        return this.core.getAnnouncer();
    }
}
