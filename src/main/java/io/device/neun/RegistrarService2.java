/*
 * Acts as the local registrar: it records which services run on this device, which installed
 * services can be launched on demand, and how to reach each one, and it answers the discovery RPC
 * calls. Registrations from apps, from the system and from callback consumers all end in
 * serviceRoutes, keyed by service id; presence there is what later lookups and launches test for.
 * Installed-service lists arrive through announceServices or refreshServices, which fill
 * startableServices and discoveredServices and queue announcer changes. Discovery events from
 * explorers are turned into added, removed and completion notifications for the listeners in the
 * CallbackRegistry. Discovery control and device lookups are delegated to DiscoveryManager2 and
 * DeviceRegistry.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.nn.neun.ConnectionInfo;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class RegistrarService2 extends BaseService
        implements DiscoveryRpc.ServiceInterface {
    public static final String TAG = "RegistrarService";

    public Announcer announcer;
    public DeviceRegistry registry;
    /**
     * Service id to launchable entry. Filled by addStartableServices and pruned by
     * removeUninstalledServices; registerService uses it to force the parsed description, and
     * getAppId checks it before the routes.
     */
    public Map<String, StartableEntry> startableServices;
    /**
     * Service id to discovered entry. Each entry object is also the monitor that
     * startServiceAndWait waits on and that registerService notifies once the service registers.
     */
    public Map<String, DiscoveredEntry> discoveredServices;

    /**
     * Ids claimed through registerSystemService. validateRegistration rejects app registrations
     * under these ids, and deregisterService refuses to remove them.
     */
    public Map<String, Description> systemServices;
    /**
     * Descriptions registered by apps through the ordinary registerService path;
     * getServicesByDevice appends them when the local device is asked for.
     */
    public Map<String, Description> registeredServices;
    /**
     * Ids whose launch has already been requested. It is a plain HashSet, so every read and write
     * synchronizes on the set itself.
     */
    public Set<String> servicesBeingStarted;
    public CallbackRegistry listeners;
    /**
     * Service id to route. A key here means the service has registered: startServiceAndWait polls
     * it, and openInternalChannel and getAppId depend on it.
     */
    public Map<String, RouteEntry> serviceRoutes;

    public Config discoveryRouter;
    public DiscoveryManager2 discoveryManager;
    /**
     * Set by start and cleared by stopService; announceDiscoveryRecords does nothing while it is
     * false.
     */
    public boolean started;
    /**
     * Counter placed into each ConnectionInfo; createRequestContext raises it when the local
     * device changes between calls.
     */
    public int deviceVersion;
    /**
     * Local device seen by the previous createRequestContext call, compared against the current
     * one.
     */
    public Device lastDevice;

    /**
     * Route ids which, when present on a device, suppress callbacks for
     * amzn.aiv services from that device.
     */
    public static final Set<String> reservedNames = new HashSet<String>();

    public static final String AMAZON_ID_PREFIX = "amzn.aiv";
    /**
     * Built once at class load and returned by getServiceDescription.
     */
    public static Description localDescription;
    /**
     * Base for callback descriptions, with DEFAULT access and version 1.
     * createWlinkCallbackService deep-copies it, so the template itself stays unchanged.
     */
    public static Description template;
    /**
     * Static, so it is shared by every instance. It serves as the client factory passed to
     * notifyCallbacks and as the lock that guards callbackIdCounter.
     */
    public static RegistrarCallback.Holder.Key callbackKey = new RegistrarCallback.Holder.Key();
    /**
     * Source of the numeric part of callback service ids; only nextCallbackServiceId advances it,
     * under the callbackKey lock.
     */
    public static volatile long callbackIdCounter = 0;

    public static void initReservedNames() {
        reservedNames.add("inet");
        reservedNames.add("cloud");
    }

    public static void initLocalDescription() {
        localDescription = WhisperLinkUtil.createRegistrarServiceDescription();
        template = new Description();
        template.accessLevel = AccessLevel.DEFAULT.getValue();
        template.version = 1;
    }

    static {
        // Runs once when the class loads: the descriptions are built first, then the reserved
        // route names are filled in.
        initLocalDescription();
        initReservedNames();
    }

    /**
     * Routing record for one registered service: its description, the explorer or channel ids it
     * was registered with, whether that list names this app, and the owning package.
     */
    public static class RouteEntry {
        public Description description;
        public List<String> explorers;
        /**
         * True when the id list contains this app's own package name; openInternalChannel then
         * tries this app's internal factory first.
         */
        public boolean local;
        /**
         * Package that registered the service; getAppId returns it when the id is not a startable
         * service.
         */
        public String appId;

        public RouteEntry(Description description, List<String> explorers, boolean local, String appId) {
            super();
            this.description = description;
            this.explorers = explorers;
            this.local = local;
            this.appId = appId;
        }
    }

    @Override
    public Class<?>[] getServiceClasses() {
        // The constructor also passes this array to the CallbackRegistry, so these are the
        // callback classes its listeners are grouped under.
        return new Class<?>[]{RegistrarCallback.class, EndpointServiceRpc.class};
    }

    public RegistrarService2() {
        announcer = new Announcer();
        registry = new DeviceRegistry();
        startableServices = new ConcurrentHashMap<String, StartableEntry>();
        discoveredServices = new ConcurrentHashMap<String, DiscoveredEntry>();
        systemServices = new ConcurrentHashMap<String, Description>();
        registeredServices = new ConcurrentHashMap<String, Description>();
        serviceRoutes = new ConcurrentHashMap<String, RouteEntry>();
        servicesBeingStarted = new HashSet<String>();
        // The listener registry is created before discoveryRouter, and the router before
        // discoveryManager, because each one is built from the previous. Nothing is started here;
        // start does that.
        listeners = new CallbackRegistry(getServiceClasses());
        discoveryRouter = new Config(this, listeners);
        discoveryManager = new DiscoveryManager2(this, discoveryRouter);
        started = false;
        deviceVersion = 0;
        lastDevice = null;
    }

    public void restartDiscovery() {
        startDiscovery();
    }

    @Override
    public void addRegistrarListener(DataExporter callback) throws TException {
        addListener(RegistrarCallback.class, callback);
    }

    @Override
    public void removeRegistrarListener(DataExporter callback) throws TException {
        removeListener(RegistrarCallback.class, callback);
    }

    @Override
    public void verifyConnectivity(List<Device> devices) throws TException {
        // Failures in the manager are logged and swallowed, so callers never receive a TException
        // from this method.
        try {
            discoveryManager.addDevices(devices);
        } catch (Exception ex) {
            Logger2.error(TAG, "Exception in Connectivity Verifier", ex);
        }
    }

    @Override
    public void clearDiscoveredCache() throws TException {
        discoveryManager.clearExternalDevices2();
    }

    @Override
    public List<Description> getLocalRegisteredServices() throws TException {
        return registry.getAllDescriptions();
    }

    @Override
    public List<DeviceRecord> getDevicesAndAllExplorerRoutes() {
        return registry.getAllRecords();
    }

    @Override
    public List<DeviceRecord> getAllServices() throws TException {
        return registry.getDeviceRecords();
    }

    @Override
    public DataExporter registerCallback(String consumerId, String commChannelId, int accessLevel, short version,
            int security) throws TException {
        // Gives a consumer a callback endpoint: a fresh callback description is routed under the
        // caller's package with the channel id as its single route, stored under the local device,
        // and returned wrapped with that channel id set.
        List<String> explorers = new ArrayList<String>();
        explorers.add(commChannelId);

        Description desc = createWlinkCallbackService(consumerId, accessLevel, version, security);

        addRegisteredService(explorers, desc, getCallerPackage());

        storeService(desc);
        DataExporter talker = new DataExporter(WhisperLinkUtil.getLocalDevice(true),
                desc);
        talker.commChannelId = commChannelId;
        return talker;
    }

    @Override
    public void deregisterCallback(DataExporter callback) throws TException {
        // Removes the route and the stored entry for the callback's sid; unlike deregisterService,
        // no removal callbacks are fired.
        removeCallback(callback.callbackService.sid);
    }

    @Override
    public List<Device> getKnownDevices(DeviceFilter df) throws TException {
        // A null filter is replaced by a default request. includeCloud is false only when the
        // filter is both local and include-all; for example, local=true with includeAll=false
        // still includes cloud devices.
        if (df == null) {
            df = new DeviceFilterBuilder.Request(null);
        }
        boolean includeCloud = !(df.isLocal() && df.isIncludeAll());
        List<Device> devices = registry.getDevicesFor(df.sid, includeCloud);
        return devices;
    }

    public List<DeviceRecord> getRegistryRecords() {
        return registry.getRecordsCopy();
    }

    public boolean isAmazonServiceId(@NonNull String serviceId) {
        return serviceId.startsWith(AMAZON_ID_PREFIX);
    }

    @Override
    public List<Description> getServicesByDevice(Device device) {
        // Remote devices have the registry list narrowed by filterForDevice. The local device
        // instead gets the app-registered descriptions appended, which the registry list may not
        // hold because registerService does not store them there.
        List<Description> result = registry.getServicesForDevice(device.getUuid());

        if (!WhisperLinkUtil.isLocalDevice(device)) {
            result = DeviceRegistry.filterForDevice(result, device);
        } else {
            result.addAll(registeredServices.values());
        }

        return result;
    }

    @Override
    public List<Description> getFilteredServices(DeviceFilter df) throws TException {
        Device d = df.getDevice();
        if (d == null) {
            throw new TException("Device cannot be null");
        }

        // Result holds at most one description, the exact match of device uuid and service id. A
        // miss is logged and returns an empty list rather than throwing.
        ArrayList<Description> rv = new ArrayList<Description>(1);
        String deviceId = d.getUuid();
        Description desc = this.registry.getService(deviceId, df.getServiceId());
        if (desc != null) {
          rv.add(desc);
        }
        else {
            Logger2.debug(TAG, "service can't be found on device=" + deviceId + ", sid="
                    + df.getServiceId());
        }

        return rv;
    }

    @Override
    public synchronized void start() {
        // Marks the registrar as started before the explorers run, so announcements triggered by
        // explorer activity are not dropped by announceDiscoveryRecords.
        started = true;
        discoveryManager.startExplorers();
    }

    @Override
    public synchronized void stopService() {

        Logger2.info(TAG, "Stopping Register Service");

        // Clears routes, announcer state and listeners. startableServices and discoveredServices
        // are kept, so a later start can still launch installed services, which then register
        // again.
        started = false;
        serviceRoutes.clear();
        announcer.reset();
        listeners.clear();
    }

    @Override
    public synchronized void reset() {
    }

    @Override
    public ConnectionInfo getConnectionInfo(String clientId) throws TException {
        // Both variants build the same context; only the API level decides how the destination
        // device is looked up in createRequestContext.
        return createRequestContext(clientId, TransportManager.ApiLevel.API_LEVEL1);
    }

    @Override
    public ConnectionInfo getConnectionInfo2(String clientId) throws TException {
        return createRequestContext(clientId, TransportManager.ApiLevel.API_LEVEL2);
    }

    @Override
    public void deregisterDataExporter(Description desc) {
        ExporterRegistry.getInstance().deregister(desc);
    }

    @Override
    public Description getServiceDescription() {
        return localDescription;
    }

    @Override
    public Device getDevice(String uuid) throws TException {
        Device device = registry.getDevice(uuid, true);
        if (device == null) {
            throw new TException(Messages.format("No device found with the input uuid=", uuid));
        }
        return device;
    }

    @Override
    public String getAppId(String sid) throws TException {
        // Startable services answer with their package first. Otherwise the route's owning package
        // is used, and an id with neither raises a TException.
        StartableEntry installableService = startableServices.get(sid);

        if (installableService != null) {
            return installableService.getPackageName();
        }

        RouteEntry route = serviceRoutes.get(sid);
        if (route == null) {
            throw new TException(Messages.format("Unable to get AppId for service: ", sid));
        }

        return route.appId;
    }

    @Override
    public void registerDataExporter(Description desc, List<String> explorerIds) {
        ExporterRegistry.getInstance().register(desc, explorerIds);
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public DiscoveryManager2 getDiscoveryManager() {
        return discoveryManager;
    }

    public DeviceRegistry getRegistry() {
        return registry;
    }

    public Config getRouter() {
        return discoveryRouter;
    }

    @NonNull
    public synchronized DiscoveredEntry getDiscoveredService(@Nullable String id) {
        // Empty or null ids return null before the lookup, since a ConcurrentHashMap rejects a
        // null key with NullPointerException.
        if (StringUtils4.isEmpty(id)) {
            return null;
        }

        return discoveredServices.get(id);
    }

    @NonNull
    public synchronized Map<String, String> getDiscoveredServiceAppIds() {
        // Copies a snapshot of service id to package name, so callers can iterate it while
        // discoveredServices keeps changing.
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, DiscoveredEntry> entry : discoveredServices.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getPackageName());
        }
        return map;
    }

    @Override
    public Object getTarget() {
        return this;
    }

    @Override
    public TProcessor getProcessor() {
        return new DiscoveryRpc.ServiceProcessor<RegistrarService2>(this);
    }

    @Override
    public void searchAll(Description srcDesc, List<String> drecIds, boolean ignorePath)
            throws TException {
        // An IllegalStateException from the manager becomes a TException when specific explorers
        // were named. When drecIds is null, meaning a full search, it is only logged and the call
        // returns normally.
        try {
            discoveryManager.startSearch(srcDesc, drecIds, ignorePath);
        } catch (IllegalStateException e) {
            if (drecIds != null) {
                throw new TException("Search for all devices on explorers failed", e);
            } else {
                Logger2.info(TAG, "Full search on SearchAll that ran into a problem on an "
                        + "individual explorer: " + e.getMessage());
                return;
            }
        }

    }

    @Override
    public void search(Description srcDesc, List<String> drecIds) throws TException {
        // Starts one end-to-end perf timer per explorer id, then searches with ignorePath set.
        // Because explorer ids are always given here, a failure surfaces as a TException from
        // searchAll.
        for (String explorerId : drecIds) {
            Logger2.perf(
                    TAG,
                    Messages.format("End2EndDiscovery_", explorerId),
                    "Perf Logging",
                    Logger2.Metrics.TimerKey.START);
        }

        searchAll(srcDesc, drecIds, true);
    }

    @Override
    public void cancelSearch(List<String> drecIds) throws TException {
        try {
            discoveryManager.stopSearch(drecIds);
        } catch (IllegalStateException e) {
            throw new TException("Fail to cancel search on explorers", e);
        }

    }

    @Override
    public void setDiscoverable(boolean isDiscoverable, int interval, List<String> drecIds)
            throws TException {
        // The ids are copied into a HashSet only so the log line prints them as a set.
        Logger2.debug(TAG, "set discoverable=" + isDiscoverable + ", explorers="
                + new HashSet<String>(drecIds));
        try {
            if (isDiscoverable) {
                discoveryManager.startDiscoverableExplorers(interval, drecIds);
            } else {
                discoveryManager.stopDiscoverableExplorers(drecIds);
            }
        } catch (IllegalStateException e) {
            throw new TException("Fail to change discoverability of the explorers", e);
        }

    }

    @Override
    public List<String> getAvailableExplorers() throws TException {
        return discoveryManager.getExplorerIds();
    }

    public final void validateRegistration(@Nullable Description desc) throws TException {
        // Checks run in order: a null description, an id already taken by a system service, then a
        // callback-style id, each rejected with a TException. Last comes the security check.
        if (desc == null) {
            throw new TException("Cannot register null service description");
        }

        if (isSystemService(desc)) {
            throw new TException("Cannot register taken system service names. "
                    + "Service name :" + desc.getSid());
        }

        if (WhisperLinkUtil.isCallbackService(desc)) {
            throw new TException("Cannot register service with callback name. "
                    + "Service name :" + desc.getSid());
        }

        // Any security other than NONE, or an access level outside ANY, DEFAULT and LOCAL,
        // requires an AuthTokenService component. For example, NONE with LOCAL passes without the
        // check, while NONE with SYSTEM access fails when no such component is present.
        if (desc.getSecurity() != Security.NONE.getValue()
                || (desc.getAccessLevel() != AccessLevel.ANY.getValue()
                && desc.getAccessLevel() != AccessLevel.DEFAULT.getValue()
                && desc.getAccessLevel() != AccessLevel.LOCAL.getValue())) {
            if (!AppContext.getInstance().hasComponent(AuthTokenService.class)) {
                throw new TException("Security not supported, cannot register service requiring "
                        + "Security");
            }
        }
    }

    public final void storeService(Description desc) {
        this.registry.putService(desc, WhisperLinkUtil.getLocalDevice(false));
    }

    public final void removeServiceFromStore(String sid) {
        registry.removeService(WhisperLinkUtil.getLocalDeviceUuid(), sid);
    }

    @Override
    public Description registerService(Description desc, List<String> drecIds) throws TException {

        // Validation runs first. A startable id then takes the startable path; any other id is
        // tagged, recorded in registeredServices and routed under the caller's package.
        validateRegistration(desc);

        if (hasStartableService(desc)) {
            StartableEntry startable = startableServices.get(desc.getSid());

            // Only the package that owns the startable entry may register it. A mismatch, or no
            // identifiable caller, throws.
            if (!isSameAppAsCaller(startable)) {
                throw new TException("Can't register service, caller registering the "
                        + "service is different from the service parsed from whisperplay.xml");
            }

            // Use the description from whisperplay.xml instead of registering new description
            Description old = startable.getDescription();
            // The route is written before the waiters are woken, so a thread in
            // startServiceAndWait sees the id in serviceRoutes when it re-checks after waking. The
            // returned description is the stored one, not the caller's.
            addRegisteredService(drecIds, old, startable.getPackageName());

            // Notify any thread waiting for this service to start
            DiscoveredEntry discovered = discoveredServices.get(desc.getSid());
            // notifyAll needs the entry's monitor; the waiter in startServiceAndWait holds that
            // same monitor until it calls wait, so this notification cannot slip in between its
            // route check and its wait.
            if (discovered != null) {
                synchronized (discovered) {
                    discovered.notifyAll();
                }
            }
            synchronized (startable) {
                startable.notifyAll();
                return old;
            }
        }

        // The caller's description is tagged in place before it is recorded, so the returned
        // object carries the added tag.
        tagAppData(desc);
        registeredServices.put(desc.getSid(), desc);
        addRegisteredService(drecIds, desc, getCallerPackage());

        return desc;

    }

    @Nullable
    public final String getCallerPackage() {
        // Inside an RPC the package comes from the current server transport; with no current
        // transport, this app's own package is used.
        Transport transport = WPServer.getCurrentTransport();
        String result = transport != null ?
                transport.getPackageName() : AppContext.getInstance().getPackageName();
        return result;
    }

    public boolean hasNoConflictingDevice(String serviceId, Set<String> deviceConflict) {
        // Returns false only when the device for the id has services and at least one of its route
        // keys is in deviceConflict. A lookup failure, a missing device or a device with zero
        // services counts as no conflict.
        Device device = null;
        try {
            device = discoveryManager.getDevice(serviceId);
        } catch (TException ex) {
            Logger2.caution(TAG, "Exception when attempting to get the "
                    + "latest device and invoke hacked callback :" + ex.getMessage());
        }

        if (device == null || device.getServiceCount() == 0) {
            return true;
        }

        // Any route of the device that is a reserved name is a conflict
        for (String routeSuffix : device.getRoutes().keySet()) {
            if (deviceConflict.contains(routeSuffix)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts a non-system service and blocks until it registers or the timeout
     * (in milliseconds) runs out.
     */
    public void startServiceAndWait(String sid, long timeout) throws InterruptedException,
            TransportException {
        // Ids without a discovered entry return at once, with a warning only when the id is
        // neither a system id nor a reserved id. System and reserved ids are never launched here.
        DiscoveredEntry discovered = this.discoveredServices.get(sid);
        boolean isSystemService = systemServices.containsKey(sid);
        if (discovered == null) {
            if (!isSystemService && !WhisperLinkUtil.isReservedServiceId(sid)) {
                Logger2.warn(TAG, "Expected startAndWait to launch a service, "
                        + "service not found for: " + sid);
            }
            return;
        }

        if (!isSystemService && !WhisperLinkUtil.isReservedServiceId(sid)) {

            // The discovered entry's monitor is held across the route check, the start request and
            // the wait. registerService must take the same monitor to notify, so a registration
            // cannot be missed between check and wait.
            synchronized (discovered) {

                // Service is already started
                if (this.serviceRoutes.containsKey(sid)) {
                    Logger2.debug(TAG, sid + " is already running. Not starting it again.");
                    return;
                }

                synchronized (this.servicesBeingStarted) {
                    // Ensure only one caller starts this service
                    if (this.servicesBeingStarted.add(sid)) {
                        discovered.start();
                    } else {
                        Logger2.debug(TAG, sid + " is already being started. Waiting for it to start.");
                    }
                }

                // Wait for the service to register
                Logger2.Metrics.MetricsSpan timerSpan = Logger2.startSpan();
                try {
                    long lastTime = System.currentTimeMillis();
                    Logger2.recordMetric(timerSpan, "SERVICE_LAUNCH_TIME_" + sid,
                            Logger2.Metrics.CounterKey.START_TIMER, 0.0);

                    long timeoutLeft = timeout;
                    // The wait repeats until the route appears or the budget is spent, because
                    // wakeups can come from other notifications. Example: timeout 5000, woken
                    // after 1200 ms, leaves 3800. If the clock steps back, timeDiff is negative,
                    // timeoutLeft exceeds timeout, and the loop exits to the final route check.
                    while (timeoutLeft > 0 && timeoutLeft <= timeout
                            && !this.serviceRoutes.containsKey(sid)) {
                        Logger2.verbose(TAG, "Waiting on service " + sid + " to launch", null);
                        discovered.wait(timeoutLeft);

                        long currentTime = System.currentTimeMillis();
                        long timeDiff = currentTime - lastTime;
                        timeoutLeft -= timeDiff;
                        Logger2.verbose(TAG, "diff=" + timeDiff + ", remaining timeout=" + timeoutLeft, null);
                        lastTime = currentTime;
                    }
                    // No route after the wait counts as a failed launch: the timer is dropped, a
                    // timeout counter is recorded and the caller gets a TransportException.
                    if (!this.serviceRoutes.containsKey(sid)) {
                        Logger2.recordMetric(timerSpan, "SERVICE_LAUNCH_TIME_" + sid,
                                Logger2.Metrics.CounterKey.REMOVE_TIMER, 0.0);
                        Logger2.recordMetric(timerSpan, "SERVICE_LAUNCH_TIMED_OUT_" + sid,
                                Logger2.Metrics.CounterKey.COUNTER, 1.0);
                        Logger2.error(TAG, sid + " timed out trying to launch.", null);
                        throw new TransportException(sid + " timed out trying to launch.");
                    } else {
                        Logger2.recordMetric(timerSpan, "SERVICE_LAUNCH_TIME_" + sid,
                                Logger2.Metrics.CounterKey.STOP_TIMER, 0.0);
                        Logger2.verbose(TAG, sid + " successfully launched, continuing", null);
                    }
                } finally {
                    Logger2.recordMetric(timerSpan, null, Logger2.Metrics.CounterKey.RECORD, 0.0);
                    // Runs on success and on timeout, so the in-progress mark is always cleared
                    // and a later call can request the launch again.
                    synchronized (this.servicesBeingStarted) {
                        this.servicesBeingStarted.remove(sid);
                    }
                }
            }
        } else {
            Logger2.warn(TAG, "Bad SID found attempting to start system service: " + sid);
            return;
        }

        Logger2.verbose(TAG, "Service " + sid + " has launched, continuing to process connection", null);
    }

    public void registerSystemService(Description desc, List<String> drecIds) {
        // A description still queued for announcement is logged and a reannounce is scheduled. The
        // service is then stored, claimed as a system id and routed under this app's own package.
        if (announcer.needsReannounce(desc)) {
            Logger2.warn(TAG, "The code should never reach here, please file a bug");
            scheduleReannounce(false);
        }

        storeService(desc);
        systemServices.put(desc.getSid(), desc);
        addRegisteredService(drecIds, desc, AppContext.getInstance().getPackageName());
    }

    public final void addRegisteredService(@NonNull List<String> drecIds, @NonNull Description desc,
            @NonNull String packageName) {

        Logger2.info(TAG, String.format("Registering service %s from package %s", desc.getSid(), packageName));
        // put replaces any existing route for the same sid, so registering again overwrites the
        // explorer list, the local flag and the package.
        serviceRoutes.put(desc.getSid(), new RouteEntry(desc, drecIds,
                containsLocalApp(drecIds), packageName));

    }

    @Override
    public void deregisterService(Description desc) throws TException {

        // Needs both a local device and a description, otherwise it only logs. System ids are left
        // untouched. Other ids lose their in-progress mark, app registration and route.
        Device localDevice = WhisperLinkUtil.getLocalDevice(true);
        if (localDevice != null && desc != null) {
            final String sid = desc.sid;

            Logger2.info(TAG, "Trying to deRegister " + sid);
            if (systemServices.containsKey(sid)) {
                Logger2.verbose(TAG, "Don't deregister system service=" + sid, null);
                return;
            }
            synchronized (servicesBeingStarted) {
                servicesBeingStarted.remove(sid);
            }

            registeredServices.remove(sid);

            final RouteEntry routingEntry = serviceRoutes.remove(sid);

            Logger2.verbose(TAG, "remove service from discovery manager, sid=" + sid, null);
            // Removal callbacks fire only when a route actually existed, and they report the local
            // device with the removed route's description.
            if (routingEntry != null) {
                ServiceConnector.ConnectionHandler<RegistrarCallback.Callback> handler =
                         new ServiceConnector.ConnectionHandler<RegistrarCallback.Callback>() {
                    @Override
                    public void onError(int errType) throws TException {
                        Logger2.warn(TAG, "Failed to connect to callback: " + errType);

                    }

                    @Override
                    public void onSuccess(RegistrarCallback.Callback cb) throws TException {
                        cb.onServiceRemoved(localDevice, routingEntry.description, null);
                    }

                };

                notifyCallbacks(RegistrarCallback.class, callbackKey, handler);
            }

        } else {
            Logger2.warn(TAG, "Invalid service input for registerServiceInternal. localDevice: "
                    + (localDevice == null ? "nullDevice" : localDevice.uuid) + ", description : "
                    + (desc == null ? "nullDescription" : desc.sid));
        }
    }

    @Override
    public void addListener(@Nullable Class<?> callbackClass, @Nullable DataExporter callback) {
        // Invalid listener arguments are logged as cautions and never reach the RPC caller.
        try {
            listeners.addListener(callback, callbackKey, callbackClass);
        } catch (IllegalArgumentException ex) {
            Logger2.caution(TAG, "Illegal add listener argument: "
                    + WhisperLinkUtil.toDeviceCallbackString(callback)
                    + " Reason:" + ex.getMessage());
        }
    }

    @Override
    public void removeListener(@Nullable Class<?> callbackClass, @Nullable DataExporter callback) {
        try {
            // Removal goes by callback alone; callbackClass is not passed to the registry.
            listeners.removeListener(callback);
        } catch (IllegalArgumentException ex) {
            Logger2.caution(TAG, "Illegal remove listener argument: "
                    + WhisperLinkUtil.toDeviceCallbackString(callback)
                    + " Reason:" + ex.getMessage());
        }
    }

    public final boolean isValidStartableService(StartableEntry serv) {

        // Services asking for SYSTEM access need their package allowed by the feature gate. Any
        // other access level is accepted, e.g. DEFAULT access passes without a gate lookup.
        if (hasSystemAccess(serv.getDescription())) {
            return isPolicyAllowed(serv.getPackageName());
        }

        return true;
    }

    public final boolean hasSystemAccess(@NonNull final Description desc) {
        return ObjectUtils.isEqual(desc.getAccessLevel(), AccessLevel.SYSTEM);
    }

    public final boolean isPolicyAllowed(@NonNull String appId) {

        // Defaults to false, so without a FeatureGate component no package is allowed SYSTEM
        // access.
        boolean result = false;

        FeatureGate gate =
                AppContext.getInstance().getComponent(FeatureGate.class);

        if (gate != null) {
            result = gate.isEnabled(appId);
        }

        return result;
    }

    public final boolean isSystemService(@NonNull final Description desc) {
        return systemServices.containsKey(desc.getSid());
    }

    public final boolean hasStartableService(@NonNull final Description desc) {
        return startableServices.containsKey(desc.getSid());
    }

    public final boolean isSameAppAsCaller(@NonNull StartableEntry startable) {
        String callerPackage = getCallerPackage();
        // A null caller package never matches, so registration of a startable service from an
        // unknown caller is refused.
        return callerPackage != null && callerPackage.equals(startable.getPackageName());
    }

    public boolean isLocalAccessAllowed(String serviceId) {

        // An unknown id, or a route without a description, counts as not locally accessible.
        // Otherwise the answer depends only on whether the route's access level equals LOCAL.
        RouteEntry route = serviceRoutes.get(serviceId);

        if (route == null || route.description == null) {
            Logger2.warn(TAG, "Route information null while comparing local access level.");
            return false;
        }

        return ObjectUtils.isEqual(route.description.accessLevel,
                AccessLevel.LOCAL);
    }

    public final boolean containsLocalApp(List<String> clientsIds) {
        // Compares each id against this app's package name; the result is stored as
        // RouteEntry.local by addRegisteredService.
        String pkgName = AppContext.getInstance().getPackageName();
        for (String clientId : clientsIds) {
            if (clientId.equals(pkgName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Return a service description
     */
    public Description getServiceOrDefault(String serviceId) throws TException {
        // Looks only at services stored under the local device; a miss returns a fresh description
        // whose sid is SERVICE_UNKNOWN instead of null.
        Description service = registry.getService(WhisperLinkUtil.getLocalDeviceUuid(), serviceId);
        if (service == null) {
            service = new Description();
            service.sid = "SERVICE_UNKNOWN";
        }
        return service;
    }

    @Override
    public void whisperlinkConsumerInit(String consumerId) {
        Logger2.debug(TAG, "whisperlinkConsumerInit: " + consumerId);
        // Routes matching the consumer are dropped first, then every listener registered for that
        // app id.
        cleanupCallbacks(consumerId);
        cleanupAppCallbacks(consumerId);
    }

    public final void cleanupCallbacks(String consumerId) {
        // Matching is by substring, so any routed sid containing the consumer id is removed, not
        // only callback ids; an empty consumer id matches every key. Removing during iteration is
        // allowed on a ConcurrentHashMap.
        for (String callbackServiceId : serviceRoutes.keySet()) {
            if (callbackServiceId.contains(consumerId)) {
                Logger2.debug(TAG, "Cleaning up callback with id :" + callbackServiceId);
                removeCallback(callbackServiceId);
            }
        }
    }

    @Override
    public void cleanupAppCallbacks(String appId) {
        Logger2.info(TAG, "Removing all callbacks for app=" + appId);
        listeners.removeAllFor(appId);
    }

    public Transport openInternalChannel(String serviceId, int apiHashCode) throws TransportException {
        // Unregistered ids return null. For a registered id, a route marked local first tries this
        // app's own internal factory, then each of the route's ids is tried in order until one
        // yields a factory.
        RouteEntry route = serviceRoutes.get(serviceId);
        InternalChannelFactory factory = null;

        if (route == null) {
            Logger2.warn(TAG, "Service Id is not registered :" + serviceId);
            return null;
        }

        if (route.local) {
            String appPackage = AppContext.getInstance().getPackageName();
            factory = TransportManager.Holder.getInstance().getInternalFactory(
                    appPackage);
        }

        if (factory == null) {
            for (String duplicateExplorers : route.explorers) {
                factory = TransportManager.Holder.getInstance()
                        .getInternalFactory(duplicateExplorers);
                if (factory != null) {
                    break;
                }
            }
        }

        Logger2.debug(TAG, "Obtained internal channel :" + factory.getCommunicationChannelId());

        Transport transport;
        // The route's security value chooses between a bridged and a direct transport from the
        // factory.
        if (WhisperLinkUtil.requiresBridge(route.description.getSecurity())) {
            transport = factory.getBridgedTransport(serviceId, 0);
        } else {
            transport = factory.getDirectTransport(serviceId, 0);
        }

        // Transports that are ObjectCacheTransport instances are returned as they are. Others are
        // wrapped by AuthTokenService when the security value needs authentication and that
        // component exists, and otherwise by a WhisperLinkTransport.
        if (transport != null && !(transport instanceof ObjectCacheTransport)) {
            Logger2.verbose(TAG, "Wrapping internal transport for: "
                    + route.description, null);

            boolean hasAuthTokenAggregator = WhisperLinkUtil
                    .requiresAuthentication(route.description.getSecurity());
            boolean supportsAuthTokenService =
                    AppContext.getInstance().hasComponent(AuthTokenService.class);

            if (hasAuthTokenAggregator && supportsAuthTokenService) {
                transport = AppContext.getInstance().getComponent(AuthTokenService.class)
                        .wrap(transport, null, null, null, null, null, null,
                        null, 0, null, null, null);
            } else {
                transport = new WhisperLinkTransport(transport, null, null,
                        true, null, null, null, null, true);
            }
        }

        return transport;
    }

    public final ConnectionInfo createRequestContext(String destCid, TransportManager.ApiLevel level)
            throws TException {
        // Fills a ConnectionInfo with the local device as source, a version, the destination
        // device and the registry's source hash.
        ConnectionInfo context = new ConnectionInfo();

        Device localDevice = WhisperLinkUtil.getLocalDevice(true);
        // The version counts changes of the local device between calls. Example: the first call
        // sees lastDevice null and keeps 0; a later call whose device is not isSameAs the previous
        // one sets it to 1.
        if (lastDevice != null && !lastDevice.isSameAs(localDevice)) {
            deviceVersion++;
        }
        lastDevice = localDevice;

        context.setConnectionInfoVersion(deviceVersion);
        context.source = localDevice;

        Device destDevice = null;
        // Level 1 resolves the destination through the registry and throws when it is unknown.
        // Level 2 asks the discovery manager and throws on null. Any other level leaves the
        // destination null.
        switch (level) {

            case API_LEVEL1:
                destDevice = getDevice(destCid);
                break;
            case API_LEVEL2:
                destDevice = getDiscoveryManager().findDevice(destCid);
                if (destDevice == null) {
                    throw new TException(Messages.format("No device in DM2 with uuid=", destCid));
                }
                break;
            default:
                break;
        }

        context.destination = destDevice;

        context.sourceServicesHash = registry.getSourceHash();

        return context;
    }

    public final long nextCallbackServiceId() {
        // Post-increment under the shared lock hands out each value once per process, starting at
        // 0, even across instances.
        synchronized (callbackKey) {
            long currentId = callbackIdCounter++;
            return currentId;
        }
    }

    public final Description createWlinkCallbackService(@NonNull String consumerId,
            final int accessLevel, short version, final int security) {

        // The sid is wlink_cb_ followed by the counter value, with a formatted consumer suffix
        // only when the consumer id is non-empty; e.g. the first callback with an empty id gets
        // wlink_cb_0. Access level, version and security come from the caller.
        Description callbackDesc = template.deepCopy();
        callbackDesc.setSid("wlink_cb_" + nextCallbackServiceId()
                + (StringUtils4.isEmpty(consumerId) ? "" : Messages.format("_", consumerId)));
        callbackDesc.setAccessLevel(accessLevel);
        callbackDesc.setVersion(version);
        callbackDesc.setSecurity(security);

        return callbackDesc;
    }

    public void onExplorerDeviceEvent(DiscoveryConfig explorer, Device earliestDevice) {
    }

    public void notifyServiceLost(final DiscoveryConfig explorer, final Description description,
            final Device earliestDevice) {
        // Any null argument is named in the warning and no callback fires; otherwise removal
        // listeners are notified with the explorer's id.
        if (explorer == null || description == null || earliestDevice == null) {
            StringBuffer buffer = new StringBuffer();
            if (explorer == null) {
                buffer.append(" Explorer");
            }
            if (description == null) {
                buffer.append(" Description");
            }
            if (earliestDevice == null) {
                buffer.append(" Device");
            }
            Logger2.warn(TAG, "Illegal arguments to serviceLost:" + buffer.toString());
        } else {
            invokeServiceRemovedCallback(earliestDevice, description, /* explorerId= */explorer.getExplorerId());
        }
    }

    public void notifyServiceAddedIfAccessible(DiscoveryConfig explorer,
                                        Description description, Device earliestDevice) {
        // Listeners hear about a service only when its access level falls within the rank of the
        // device it came from; otherwise the event is only logged.
        if (WhisperLinkUtil.isAccessWithin(description,
                WhisperLinkUtil.getLocalDeviceRank(earliestDevice))) {
        invokeServiceAddedCallback(earliestDevice, description,
                /* explorerId= */explorer.getExplorerId());
        } else {
            Logger2.debug(TAG, "Service :" + description + ": from device :"
                    + WhisperLinkUtil.toDeviceString(earliestDevice)
                    + " to be accessed from this device. Skipping serviceAdded callback");
        }
    }

    public void notifyDiscoveryComplete(final DiscoveryConfig explorer) {
        // Every RegistrarCallback listener is told that the explorer finished discovery;
        // connection failures are logged per listener.
        notifyCallbacks(RegistrarCallback.class, callbackKey, new ServiceConnector.ConnectionHandler
                <RegistrarCallback.Callback>() {

            @Override
            public void onSuccess(RegistrarCallback.Callback cb) throws TException {
                cb.onDiscoveryComplete(explorer.getExplorerId());
            }

            @Override
            public void onError(int connerror) throws TException {
                Logger2.warn(TAG, "Failed to connect to discoverable complete callback: "
                        + connerror);
            }

        });
    }

    public boolean isServiceAvailable(DiscoveryConfig explorer, Device earliestDevice) {
        return false;
    }

    public void setDiscoverableNotify(final DiscoveryConfig explorer) {
        // The router records the explorer as discoverable before listeners are told, so a listener
        // reacting to the callback already sees the new state.
        discoveryRouter.setExplorerDiscoverable(explorer.getExplorerId());
        notifyCallbacks(RegistrarCallback.class, callbackKey,
                new ServiceConnector.ConnectionHandler<RegistrarCallback.Callback>() {

                    @Override
                    public void onSuccess(RegistrarCallback.Callback cb) throws TException {
                        cb.onDiscoverableComplete(explorer.getExplorerId());
                    }

                    @Override
                    public void onError(int connerror) throws TException {
                        Logger2.warn(TAG, "Failed to connect to discoverable complete callback: "
                                + connerror);
                    }

                });
    }

    /**
     * Synchronized with start and stopService, so it cannot run while the started flag is being
     * changed; while stopped it is a no-op.
     */
    public synchronized void announceDiscoveryRecords(boolean onlyExternal) {
        Logger2.debug(TAG, "announce discovery records: started=" + started + ",force=" + onlyExternal);
        if (started) {
            discoveryManager.reAnnounceDiscoveryRecords2(onlyExternal);
        }
    }

    public void updateRemovedServices(List<String> totalServiceIds,
            List<String> activeServiceIds) {
        // Discovered entries not in the active list are dropped, and startable services not in the
        // total list are uninstalled. A reannounce is scheduled only when the announcer reports
        // that queueing the removals changed something.
        removeStaleDiscoveryEntries(activeServiceIds);
        List<String> serviceIdToRemove = removeUninstalledServices(totalServiceIds);

        Logger2.debug(TAG, "Adding sid(s) to removal queue=" + serviceIdToRemove.size());
        if (!serviceIdToRemove.isEmpty()) {
            if (this.announcer.queueRemove(serviceIdToRemove)) {
                scheduleReannounce(false);
            }
        }
    }

    public void stopDiscovery() {
        Logger2.debug(TAG, "stop discovery");
        discoveryManager.stopExplorers(false);
    }

    public void enableDiscoveryAnnouncements() {
        discoveryManager.stopExplorers(true);
    }

    public void startDiscovery() {

        Logger2.debug(TAG, "start discovery");

        discoveryManager.startExplorers();

    }

    public void refreshServices(List<? extends StartableEntry> startableServices,
            List<? extends DiscoveredEntry> discoveredServices) {
        // Unlike announceServices, this always queues the new descriptions, then prunes both
        // tables against the lists just given, queueing removals for anything uninstalled. It
        // schedules no reannounce itself.
        storeDiscoveredServices(discoveredServices);
        List<Description> newDescriptions = addStartableServices(startableServices);

        // Refresh announcer
        announcer.queueAdd(newDescriptions);

        // Ids of the lists passed in, not of the fields, which the parameters shadow inside this
        // method.
        ArrayList<String> services = new ArrayList<String>();
        LinkedList<String> videostarts = new LinkedList<String>();

        for (StartableEntry entry : startableServices) {
            services.add(entry.getId());
        }
        for (DiscoveredEntry entry : discoveredServices) {
            videostarts.add(entry.getId());
        }

        removeStaleDiscoveryEntries(videostarts);
        List<String> serviceIdToRemove = removeUninstalledServices(services);

        announcer.queueRemove(serviceIdToRemove);
    }

    public final void removeStaleDiscoveryEntries(List<String> activeServiceIds) {
        // Keeps only entries whose id is in the active list; the iterator's remove deletes from
        // the backing map. An empty list clears every entry.
        Iterator<Map.Entry<String, DiscoveredEntry>> discoveredIterator
                = discoveredServices.entrySet().iterator();

        while (discoveredIterator.hasNext()) {

            Map.Entry<String, DiscoveredEntry> next = discoveredIterator.next();
            final String sid = next.getKey();
            DiscoveredEntry entry = next.getValue();

            if (!activeServiceIds.contains(sid)) {
                discoveredIterator.remove();
            }

        }
    }

    public final void storeDiscoveredServices(List<? extends DiscoveredEntry> entries) {
        // Null entries are skipped, and an entry with an id already present replaces the old one.
        for (DiscoveredEntry entry : entries) {
            if (entry != null) {
                discoveredServices.put(entry.getId(), entry);
            }
        }
    }

    public void announceServices(List<? extends StartableEntry> startableServices,
            List<? extends DiscoveredEntry> discoveredServices) {
        storeDiscoveredServices(discoveredServices);
        List<Description> newDescriptions = addStartableServices(startableServices);
        // Only startable services that are new or changed are queued. A reannounce is scheduled
        // when the announcer reports that the queue changed.
        Logger2.debug(TAG, "services added for announcement=" + newDescriptions.size());

        if (!newDescriptions.isEmpty()) {
            // Queue services to be added for announcement
            if (announcer.queueAdd(newDescriptions)) {
                scheduleReannounce(false);
            }
        }
    }

    public final List<Description> addStartableServices(List<? extends StartableEntry> serviceList) {
        ArrayList<Description> descriptions = new ArrayList<Description>();

        for (StartableEntry serv : serviceList) {
            final Description desc = serv.getDescription();
            final String serviceId = desc.getSid();

            // Invalid entries, such as SYSTEM-access services whose package is not allowed, are
            // skipped and never stored.
            if (!isValidStartableService(serv)) {
                Logger2.caution(TAG,
                        String.format("Ignoring invalid service %s from package %s", serviceId,
                                serv.getPackageName()));
                continue;
            }

            RouteEntry localService = this.serviceRoutes.get(serviceId);

            // An equal description is already registered, nothing changed
            if (localService != null && localService.description.isEqualTo(desc)) {
                Logger2.debug(TAG, "Re-installing with no change, ignore, sid=" + serviceId);
                continue;
            }

            Logger2.info(TAG,
                    String.format("Adding startable service %s from package %s", serviceId, serv.getPackageName()));

            // The entry is recorded as startable and stored under the local device, and its
            // description goes into the returned list for the announcer.
            startableServices.put(serviceId, serv);
            storeService(desc);
            descriptions.add(desc);
        }

        return descriptions;
    }

    public final List<String> removeUninstalledServices(List<String> newServiceIdSet) {
        // Every startable id missing from the new list is dropped from the table and from the
        // store, then deregistered; a deregistration failure is only logged. The dropped ids are
        // returned for the announcer's removal queue.
        List<String> serviceIdToRemove = new ArrayList<String>();

        Iterator<Map.Entry<String, StartableEntry>> iter =
                this.startableServices.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, StartableEntry> entry = iter.next();
            String sid = entry.getKey();
            if (!newServiceIdSet.contains(sid)) {

                // The iterator removes the entry first, so deregisterService below finds it no
                // longer in startableServices.
                iter.remove();

                removeServiceFromStore(sid);
                serviceIdToRemove.add(sid);
                try {
                    deregisterService(entry.getValue().getDescription());
                } catch (TException e) {
                    Logger2.error(TAG, "Fail to deregister the service upon unintallation", e);
                }
            }
        }
        return serviceIdToRemove;
    }

    public void handleNetworkEvent(NetworkEvent diff) {
        discoveryManager.onNetworkEvent(diff);

    }

    public void handleDeviceUpdate(Device device, String explorerId) {
        discoveryManager.onDeviceFromConnection(device, explorerId);
    }

    public final void tagAppData(@NonNull Description desc) {
        final String appDataFormat = "RegistrarService";
        // The description is changed in place, so the caller's object carries the tag after
        // registerService returns.
        String appData = desc.appData;
        desc.appData = WhisperLinkUtil.addAppDataTag(appData, appDataFormat);
    }

    public void removeCallback(String serviceId) {
        // Drops the route and the local stored entry without notifying listeners.
        serviceRoutes.remove(serviceId);
        removeServiceFromStore(serviceId);
    }

    @Override
    public synchronized <N, T extends DualSource> void notifyCallbacks(@NonNull Class<?> callbackClass,
            @NonNull TServiceClientFactory<T> factory,
            @NonNull ServiceConnector.ConnectionHandler<N> invoker) {
        // Holds this instance's lock while calling every listener registered for the class, so
        // notifications do not interleave with other synchronized registrar methods.
        Set<DataExporter> targets = listeners.getListeners(callbackClass);
        Logger2.debug(TAG, "Invoke callback, number of callbacks=" + targets.size());
        for (DataExporter target : targets) {
            listeners.invokeCallback(target, invoker);
        }
    }

    public final synchronized <N, T extends DualSource> void notifyCallbacksFiltered(
            @NonNull Class<?> callbackClass,
            @NonNull TServiceClientFactory<T> factory,
            @NonNull ServiceConnector.ConnectionHandler<N> invoker, String destDeviceId,
            String service) {

        // Same as notifyCallbacks, except that shouldNotifyCallback can skip individual listeners
        // for the given device and service.
        Set<DataExporter> targets = listeners.getListeners(callbackClass);

        for (DataExporter target : targets) {
            if (!shouldNotifyCallback(target, destDeviceId, service)) {
                Logger2.debug(TAG, "Registrar callback skipped, callback="
                        + WhisperLinkUtil.toDeviceCallbackString(target) + " for " +
                        "device :" + destDeviceId);
                continue;
            }

            listeners.invokeCallback(target, invoker);
        }
    }

    public final boolean shouldNotifyCallback(DataExporter target, String destDevice, String service) {

        // Callback listeners should not be called for skipped reserved names
        if (isAmazonServiceId(service)) {
            return hasNoConflictingDevice(destDevice, reservedNames);
        }

        // For other usecases the callbacks are supported always
        return true;
    }

    public final void scheduleReannounce(final boolean forceAnnounce) {
        // The announcement runs on the task executor rather than the caller's thread, and the flag
        // is forwarded unchanged to announceDiscoveryRecords.
        TaskExecutor2.execute("RegistrarService_reAnnounce", new Runnable() {

            @Override
            public void run() {
                announceDiscoveryRecords(forceAnnounce);
            }
        });
    }

    public final void invokeServiceAddedCallback(final Device earliestDevice,
            final Description description,
            final String explorerId) {
        // A missing device or description is logged and no listener is called; otherwise every
        // listener hears of the service, with no reserved-route filtering.
        if (earliestDevice == null || description == null) {
            Logger2.warn(TAG,
                    "Invalid service input for invokeServiceAddedCallback. localDevice: "
                            + (earliestDevice == null ? "nullDevice" : earliestDevice.uuid)
                            + ", description : "
                            + (description == null ? "nullDescription" : description.sid)
            );

            return;
        }

        Logger2.perf(TAG, "RegistrarCallBack_ServiceAdded", "Perf Logging",
                Logger2.Metrics.TimerKey.START);
        notifyCallbacks(RegistrarCallback.class, callbackKey, new ServiceConnector.ConnectionHandler
                <RegistrarCallback.Callback>() {

            @Override
            public void onError(int connerror) throws TException {
                Logger2.warn(TAG,
                        "Failed to connect to service added callback: " + connerror);
            }

            @Override
            public void onSuccess(RegistrarCallback.Callback cb) throws TException {
                cb.onServiceAdded(earliestDevice, description, explorerId);
            }

        });
    }

    public final void invokeServiceRemovedCallback(final Device earliestDevice,
                                              final Description description,
                                              final String explorerId) {
        // The guard checks the device and the explorer id. Notifications then go through the
        // filtered path, keyed by the device uuid and the service id.
        if (earliestDevice == null || explorerId == null) {
            Logger2.warn(TAG,
                    "Invalid service input for invokeServiceRemovedCallback. device: "
                            + (earliestDevice == null ? "nullDevice" : earliestDevice.uuid)
                            + ", description : "
                            + (description == null ? "nullDescription" : description.sid)
            );
            return;
        }


        Logger2.perf(TAG, "RegistrarCallBack_ServiceRemoved", "Perf Logging",
                Logger2.Metrics.TimerKey.START);
        notifyCallbacksFiltered(RegistrarCallback.class,
                callbackKey,
                new ServiceConnector.ConnectionHandler<RegistrarCallback.Callback>() {
                    @Override
                    public void onError(int connerror) throws TException {
                        Logger2.warn(TAG, "Failed to connect to service removed callback: "
                                + connerror);
                    }

                    @Override
                    public void onSuccess(RegistrarCallback.Callback cb) throws TException {
                        cb.onServiceRemoved(earliestDevice, description, explorerId);
                    }
                },
                earliestDevice.getUuid(),
                description.getSid());
    }
}
