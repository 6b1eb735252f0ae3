package io.device.neun;

import com.amazon.whisperlink.security.service.AuthDaemonInternal;

import io.device.neun.ConcurrencyAnnotations.GuardedBy;
import io.device.neun.DiscoveredServiceImpl.DiscoveredServiceBuilder;
import io.device.neun.RegistrarApi.RegistrarApiClient;
import io.device.neun.RegistrarApi.RegistrarApiIface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import androidx.annotation.NonNull;
import org.apache.thrift.TException;

/**
 * This is the implementation of DiscoveryApi.
 *
 * The logic of the methods varies, based on whether a filter is used for discovery (one time refresh) or
 * for continuous listening (continuous refresh).
 */
public class DiscoveryManagerImpl implements DiscoveryApi {

    public static final String LOG_TAG = "DiscoveryManagerImpl";

    public static final int HANDLER_THREADS = 10;

    // Maximum number of attempts to start the callback handler
    public static final int MAX_RETRIES = 3;

    /**
     * Registrar endpoint used to open discovery connections
     */
    public static Description DISCOVERY_ENDPOINT = new Description("amzn.endpoint", null, 3, 0, 0, (short) 1);

    public final WhisperPlayManager platform;
    public WPServer callbackHandler;
    public CallbackHolder callback;

    // Cached AuthDaemonInternal service description
    public Description authEndpoint = null;

    // Map between a discovery listener and its filter values for quick deregistration,
    // each listener's filter is converted into a map at registration
    public ConcurrentMap<DiscoveryListener, Map<String, String>> listenerFilters =
            new ConcurrentHashMap<>();

    // Listeners whose one time refresh has not been completed yet
    @GuardedBy("refreshList")
    public List<ListenerFilter> pendingFilters = new ArrayList<>();

    // Map between a discovery listener and its state
    @GuardedBy("refreshList")
    public ConcurrentMap<DiscoveryListener, RefreshState> refreshStates
            = new ConcurrentHashMap<>();

    /**
     * A one time listener goes to REFRESH_STARTED at addListener or refresh(), to REFRESH_COMPLETE
     * on completeRefresh(), and back to REFRESH_STARTED on the next refresh(). A continuous
     * listener stays in REFRESH_CONTINUOUSLY.
     */
    public enum RefreshState {
        // A refresh has started but not yet completed
        REFRESH_STARTED,

        // A refresh has completed
        REFRESH_COMPLETE,

        // Continuous discovery state; such listeners are never added to "pendingFilters"
        REFRESH_CONTINUOUSLY
    }

    /**
     * Pairs a listener with the filter map its refresh was started for; completeRefresh() matches
     * it by map equality.
     */
    public static class ListenerFilter {
        public Map<String, String> filter;
        public DiscoveryListener listener;

        public ListenerFilter(Map<String, String> filter, DiscoveryListener listener) {
            this.filter = filter;
            this.listener = listener;
        }
    }

    public DiscoveryManagerImpl(WhisperPlayManager platform) {
        this.platform = platform;
    }

    /**
     * Complete any discoveries started under this service filter and notify all pending listeners
     */
    public void completeRefresh(Map<String, String> filter) throws TException {

        // Listeners are collected under the lock and called only after it is released, so
        // refreshComplete() runs without holding pendingFilters and may call back into this class.
        List<DiscoveryListener> discoveryListeners = new ArrayList<>();
        synchronized (pendingFilters) {
            Iterator<ListenerFilter> pendingFilterListeners = pendingFilters.iterator();
            while (pendingFilterListeners.hasNext()) {
                ListenerFilter pending = pendingFilterListeners.next();
                if (!pending.filter.equals(filter)) continue;
                // Only an entry for this filter whose listener is still in REFRESH_STARTED moves
                // to REFRESH_COMPLETE. From then on onServicesUpdated drops that listener's
                // updates until refresh() sets REFRESH_STARTED again.
                if (pending.filter.equals(filter)
                        && RefreshState.REFRESH_STARTED == refreshStates.get(pending.listener)) {
                    refreshStates.put(pending.listener, RefreshState.REFRESH_COMPLETE);
                }

                discoveryListeners.add(pending.listener);
                pendingFilterListeners.remove();
            }
        }

        for (DiscoveryListener listener : discoveryListeners) {
            listener.refreshComplete();
        }
    }

    /**
     * Remove all discovery listeners (both continuous and pending refresh listeners)
     */
    public final void clearAllListeners() {
        // Clear refresh states and pending refresh listeners
        synchronized (pendingFilters) {
            refreshStates.clear();
            pendingFilters.clear();
        }

        // pendingFilters and listenerFilters are always locked one after the other and never
        // nested, so no lock order between them has to be kept. Where the instance monitor is
        // held, it is taken first.
        synchronized (listenerFilters) {
            if (listenerFilters.isEmpty()) {
                return;
            }

            ServiceConnector<RegistrarApiIface, RegistrarApiClient> connector = null;

            try {
                connector = openRegistrarConnection();

                // A failed removal for one listener is logged and the loop goes on. If the
                // connection itself fails, nothing is removed, but the local map is still cleared
                // below. Listeners sharing an equal map cause one removeFilter call each.
                for (DiscoveryListener l : listenerFilters.keySet()) {
                    try {
                        Map<String, String> filter = listenerFilters.get(l);
                        connector.getClient().removeFilter(filter, callback.getCallbackConnection());
                        Logger2.debug(LOG_TAG, String
                                .format("removeAllDiscoveryListeners: removed listener %s, callback:%s", l,
                                        callback.getCallbackConnection()));
                    } catch (TException e) {
                        Logger2.error(LOG_TAG, "Exception when removing service filter:", e);
                    }
                }
            } catch (TException e) {
                Logger2.error(LOG_TAG, "Exception when getting registrar connection:", e);
            } finally {
                if (connector != null) {
                    connector.close();
                }
            }
            listenerFilters.clear();
        }
    }
    /**
     * For a given service filter, searches for all listeners which were added with that filter
     */
    public final List<DiscoveryListener> findListeners(Map<String, String> serviceFilter) {
        List<DiscoveryListener> listeners = new ArrayList<>();

        for (Map.Entry<DiscoveryListener, Map<String, String>> entry : listenerFilters.entrySet()) {
            // Matching is by map content, so separately built but equal filter maps match. The
            // result is never null; it may be empty.
            if (entry.getValue().equals(serviceFilter)) {
                listeners.add(entry.getKey());
            }
        }

        Logger2.debug(LOG_TAG, String.format("reverseLookUp returning: %s", listeners));
        return listeners;
    }

    /**
     * Notify all listeners that satisfy the filter, since that filter could be tracked
     * by several listeners
     */
    public void onServicesUpdated(Map<String, String> filter, List<RegistrarService> services)
            throws TException {

        List<DiscoveryListener> discoveryListeners = findListeners(filter);
        if (discoveryListeners == null || discoveryListeners.isEmpty()) {
            Logger2.warn(LOG_TAG, String.format("servicesUpdated do not find the discovery "
                    + "listener for the corresponding filter: %s", filter));
            return;
        }

        for (DiscoveryListener listener : discoveryListeners) {
            // If the listener is related to a one time refresh discovery,
            // do not update it twice
            if (RefreshState.REFRESH_COMPLETE == refreshStates.get(listener)) {
                // Already completed
                Logger2.debug(LOG_TAG, String.format(
                        "Skipped servicesUpdate for refresh complete listener: %s", listener));
            } else {
                // buildServices() runs once per listener, so services with the F feature are
                // checked against AuthDaemonInternal again for every listener. A listener with no
                // recorded state is notified like a continuous one.
                notifyListener(listener, buildServices(services));
            }
        }
    }

    public synchronized void reset() {
        // Filters are removed from registrar before the handler is stopped, because each removal
        // passes the callback connection of that handler.
        clearAllListeners();
        stopCallbackHandler();
    }

    public final synchronized void startCallbackHandler2() {
        if (!callbackHandler.isServing()) {
            int attempts = 0;
            boolean started = false;

            // At most MAX_RETRIES (3) start2() attempts are made, and each failure stops the
            // server before the next try. After the third failure the handler stays stopped and
            // nothing is thrown. createCallbackHandler() must have run first, since
            // callbackHandler is used without a null check.
            while (attempts < MAX_RETRIES && !started) {
                try {
                    callbackHandler.start();
                    started = true;
                } catch (TException e) {
                    Logger2.error(LOG_TAG, "startCallbackHandler() failed attempt=" + attempts, e);
                    callbackHandler.stopImmediately();
                    attempts++;
                }
            }
        }
    }

    public final synchronized void stopCallbackHandler() {
        if (callbackHandler != null) {
            callbackHandler.stopImmediately();
        }
    }

    public final void notifyListener(@NonNull DiscoveryListener listener,
                                     @NonNull List<DiscoveredServiceInfo> services) {
        listener.servicesUpdated(services);
    }

    /**
     * Triggers a one time discovery for the filter that was registered with the given listener.
     * Nothing is done while a refresh is ongoing or when the listener uses continuous discovery.
     *
     * @throws IllegalArgumentException if listener is {@code null}.
     */
    @Override
    public void refresh(@NonNull final DiscoveryListener listener) throws ListenerException {

        // checkStarted() runs before the null check, so on a platform that is not started,
        // whatever it throws comes before IllegalArgumentException.
        platform.checkStarted();

        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }

        // Only listeners registered with addListener() can be refreshed; any other listener is
        // logged and ignored.
        final Map<String, String> filter = listenerFilters.get(listener);
        if (filter == null) {
            Logger2.warn(LOG_TAG, String.format("There is no filter set for listener %s", listener));
            return;
        }

        if (!shouldRefresh(listener)) return;

        TaskExecutor2.submit("DiscoveryManagerImpl_refresh", new Runnable() {
            @Override
            public void run() {
                ServiceConnector<RegistrarApiIface, RegistrarApiClient> connector = null;

                Logger2.debug(LOG_TAG, String.format("refresh listener %s, with filter %s", listener, filter));

                try {
                    connector = openRegistrarConnection();

                    // The state becomes REFRESH_STARTED only after registrar accepts the refresh.
                    // If refreshFilter returns false or throws, the listener keeps its previous
                    // state and a later refresh() is allowed.
                    if (connector.getClient().refreshFilter(
                            filter, callback.getCallbackConnection())) {
                        synchronized (pendingFilters) {
                            pendingFilters.add(new ListenerFilter(filter, listener));
                            refreshStates.put(listener, RefreshState.REFRESH_STARTED);
                        }
                    }
                } catch (TException e) {
                    Logger2.error(LOG_TAG, "Exception when adding service filter:", e);
                } finally {
                    if (connector != null) {
                        connector.close();
                    }
                }
            }
        });
    }

    @Override
    public void removeListener(@NonNull DiscoveryListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }

        synchronized (pendingFilters) {
            Iterator<ListenerFilter> pendingIterator = pendingFilters.iterator();
            while (pendingIterator.hasNext()) {
                if (listener.equals(pendingIterator.next().listener)) {
                    pendingIterator.remove();
                }
            }
            refreshStates.remove(listener);
        }

        try {
            synchronized (listenerFilters) {
                Map<String, String> filter = listenerFilters.remove(listener);
                Logger2.debug(LOG_TAG, String.format("removed listener %s for %s", listener, filter));
                // The filter is removed from registrar only once no remaining listener holds an
                // equal map, because removal is by map content and would end updates for those
                // listeners too. The check and the submission both happen under the
                // listenerFilters lock, so an addListener for the same map cannot slip between
                // them.
                if (filter != null && findListeners(filter).isEmpty()) {
                    addOrRemoveServiceFilter(filter, false);
                }
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "Error removing discovery listener", e);
        }
    }

    /**
     * Subtracts the {@link DiscoveredServiceInfo} entities contained in {@code services2} from
     * {@code services1} and returns the result.
     */
    @Override
    public List<DiscoveredServiceInfo> subtractServices(List<DiscoveredServiceInfo> services1,
                                                        List<DiscoveredServiceInfo> services2) {
        return FilterUtil.subtract(services1, services2);
    }

    /**
     * Intersects the lists of supplied discovered services.
     *
     * @param services1 list of services to be intersected
     * @param services2 list of services to be intersected
     */
    @Override
    public List<DiscoveredServiceInfo> intersectServices(List<DiscoveredServiceInfo> services1,
                                                         List<DiscoveredServiceInfo> services2) {
        return FilterUtil.intersect(services1, services2);
    }

    @Override
    public List<DeviceInfo> getDiscoveredDevices() {
        List<DeviceInfo> devices = new ArrayList<>();
        for (DeviceRecord d : getDeviceList()) {
            DeviceDiscovery device = new DeviceDiscovery(d);
            // The serial is fetched only when missing. If the lookup fails, the device is still
            // returned without one. Each such device opens its own AuthDaemonInternal connection.
            if (StringUtils4.isEmpty(device.getSerialNumber())) {
                ServiceConnector<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> authDaemonClient = null;
                try {
                    authDaemonClient = getAuthDaemonConnection();
                    AuthDaemonInternal.Iface interfaceClient = authDaemonClient.connect();
                    String serialNum = interfaceClient.getDeviceSerialNumberWithoutForceUpdateFor(d
                            .getDevice().getUuid());
                    device.setSerialNumber(serialNum);
                } catch (TException e) {
                    Logger2.error(LOG_TAG, "Failure when communicating with AuthDaemonInternal service in core", e);
                } finally {
                    if (authDaemonClient != null) {
                        authDaemonClient.close();
                    }
                }
            }

            devices.add(device);

        }
        return devices;
    }

    /**
     * Registers a listener for service discovery.
     *
     * @param listener the listener to be added
     * @param filter   the service filter to be used (only services matching this filter will be
     *                 discovered)
     *
     * @throws IllegalArgumentException if listener or filter is {@code null}, or the listener is
     *                                  already added.
     */
    @Override
    public void addListener(@NonNull final DiscoveryListener listener, @NonNull final ServiceFilter filter)
            throws ListenerException {
        this.platform.checkStarted();
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }

        if (listenerFilters.containsKey(listener)) {
            throw new IllegalArgumentException("Listener is already added.");
        }
        Map<String, String> serviceFilter = toFilterMap(filter);

        // Determine if this is a continuous discovery
        RefreshState refreshState = determineRefreshState(serviceFilter);
        // The refresh state is recorded before the listener enters listenerFilters. By the time
        // findListeners() can hand it to onServicesUpdated, its state is already set. One time
        // listeners start in REFRESH_STARTED and wait in pendingFilters until completeRefresh()
        // gets an equal filter map.
        synchronized (pendingFilters) {
            refreshStates.put(listener, refreshState);

            // Continuous refresh listeners are never added to the pending list.
            if (RefreshState.REFRESH_CONTINUOUSLY != refreshState) {
                pendingFilters.add(new ListenerFilter(serviceFilter, listener));
            }
        }

        synchronized (listenerFilters) {
            listenerFilters.putIfAbsent(listener, serviceFilter);
            Logger2.debug(LOG_TAG, String.format("added listener %s for %s", listener, serviceFilter));
            addOrRemoveServiceFilter(serviceFilter, true);
        }
    }

    /**
     * Filters the given services by the given {@code types}.
     *
     * @param serviceListToBeFiltered the services to be filtered
     * @param servicesToFilterBy the services to be used for comparison
     * @param types the service types to filter by
     */
    @Override
    public List<DiscoveredServiceInfo> filterServicesByTypes(
            List<DiscoveredServiceInfo> serviceListToBeFiltered,
            List<DiscoveredServiceInfo> servicesToFilterBy,
            String... types) {
        return FilterUtil.filterByTypes(serviceListToBeFiltered, servicesToFilterBy, types);
    }

    /**
     * Asynchronously adds or removes the passed filter with registrar.
     */
    public final void addOrRemoveServiceFilter(final Map<String, String> filter,
                                               final boolean add) {
        if (filter == null) {
            return;
        }

        // The request runs on a background task and failures are only logged, so the caller never
        // learns whether registrar accepted the filter. callback must already exist, since its
        // connection is read inside the task.
        TaskExecutor2.submit("DiscoveryManagerImpl_svcFilt", new Runnable() {

            @Override
            public void run() {
                Logger2.debug(LOG_TAG, String.format("addOrRemoveServiceFilterAsync: %s", filter));

                ServiceConnector<RegistrarApiIface, RegistrarApiClient> connector = null;
                try {
                    connector = openRegistrarConnection();

                    if (add) {
                        Logger2.trace(LOG_TAG, String.format("sdk addFilter for %s", filter), null);
                        connector.getClient().addFilter(filter,
                                callback.getCallbackConnection());
                    } else {
                        Logger2.trace(LOG_TAG, String.format("sdk removeFilter for %s", filter), null);
                        connector.getClient().removeFilter(filter, callback.getCallbackConnection());
                    }
                } catch (TException e) {
                    Logger2.error(LOG_TAG, "Exception when adding service filter:", e);
                } finally {
                    if (connector != null) {
                        connector.close();
                    }
                }
            }

        });
    }

    /**
     * Adds extra map entries from attributes into the DiscoveredServiceBuilder instance
     */
    public final DiscoveredServiceBuilder applyExtraAttributes(@NonNull DiscoveredServiceBuilder builder,
                                                               Map<String, String> attributes) {
        if (attributes == null) {
            return builder;
        }

        // Entries with a null or empty key or a null value are skipped, while an empty value is
        // still stored. A null map leaves the builder unchanged.
        for (String key : attributes.keySet()) {
            // Skip null or empty keys
            if (key == null || key.isEmpty()) {
                continue;
            }

            String value = attributes.get(key);
            if (value == null) {
                continue;
            }

            builder.putAttribute(key, value);
        }

        return builder;
    }

    /**
     * Returns whether a refresh may be started for the given listener
     */
    public final boolean shouldRefresh(DiscoveryApi.DiscoveryListener listener) {
        // A missing state (unknown or removed listener) and REFRESH_COMPLETE both allow a new
        // refresh.
        RefreshState refreshState;
        synchronized (pendingFilters) {
            refreshState = refreshStates.get(listener);
        }

        if (RefreshState.REFRESH_STARTED == refreshState) {
            // An ongoing one time discovery is a noop
            Logger2.warn(LOG_TAG, String.format("Refresh is ongoing, skipping refresh", listener));
            return false;
        } else if (RefreshState.REFRESH_CONTINUOUSLY == refreshState) {
            // An ongoing continuous discovery cannot trigger a refresh
            Logger2.debug(LOG_TAG, String.format("This is an ongoing filter, skipping refresh", listener));
            return false;
        } else {
            return true;
        }
    }

    public final synchronized void createCallbackHandler() {
        // The same CallbackHolder is reused across calls, while a new server is built each time.
        if (callback == null) {
            callback = new CallbackHolder(this);
        }
        callbackHandler = WhisperLinkUtil.createServer(LOG_TAG,
                new CallbackHandlerApi[]{callback}, HANDLER_THREADS, null);
    }

    public final DiscoveredServiceInfo convertService(RegistrarService RegistrarService) {
        return convertServiceWithAttributes(RegistrarService, null);
    }

    public final DiscoveredServiceInfo convertServiceWithAttributes(RegistrarService RegistrarService,
                                                                    Map<String, String> attributes) {
        DiscoveredServiceBuilder builder = new DiscoveredServiceBuilder();
        // Handle Device
        builder.setDevice(RegistrarService.getDevice());

        // Handle Service
        builder.setService(RegistrarService.getService());

        // Handle the channel list
        List<String> channelIds = RegistrarService.getChannelIds();
        builder.putListAttribute("DISCOVERED_CHANNEL_IDS", channelIds);

        // Handle the IP address if required
        if (channelIds.contains("inet")) {
            Map<String, AddressInfo> addressInfo = RegistrarService.getDevice().getAddresses();

            if (addressInfo.containsKey("inet")) {
                builder.putAttribute("IPv4Address",
                    addressInfo.get("inet").getAddress());
            }
        }

        // Apply any additional attributes
        applyExtraAttributes(builder, attributes);

        return new DiscoveredServiceImpl(builder);
    }

    /**
     * Get a client for the local AuthDaemonInternal service
     *
     * @return the service connector
     * @throws TException if the AuthDaemonInternal description cannot be obtained
     */
    public ServiceConnector<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> getAuthDaemonConnection() throws TException {
        // The endpoint is looked up once and cached. A null result is not cached, so the next call
        // asks registrar again. The connector is returned unconnected: callers call connect() and
        // must close() it.
        if (authEndpoint == null) {
            authEndpoint = lookupAuthDaemonEndpoint();
        }
        if (authEndpoint == null) {
            throw new TException("Unable to get AuthDaemonInternal description from registrar.");
        }
        return new ServiceConnector<>(WhisperLinkUtil.getLocalDevice(false),
                authEndpoint, new AuthDaemonInternal.Client.Factory());
    }

    /**
     * Query registrar for a service that implements the AuthDaemonInternal interface
     */
    public final Description lookupAuthDaemonEndpoint() throws TException {
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector = null;
        try {
            connector = WhisperLinkUtil.openRegistrarClient(true);

            List<Description> services = connector.getClient().
                    getServicesByDevice(WhisperLinkUtil.getLocalDevice(false));
            if (services != null) {
                for (Description desc : services) {
                    // The first description with sid "amzn.auth.in" on the local device is used;
                    // null means none was found.
                    if ("amzn.auth.in".equals(desc.getSid())) {
                        return desc;
                    }
                }
            }
        } catch (TException tException) {
            throw new TException(
                    "Failed to connect to registrar to get AuthDaemonInternal description.", tException);
        } finally {
            if (connector != null) {
                connector.close();
            }
        }
        return null;
    }

    public final Map<String, String> toFilterMap(@NonNull ServiceFilter filter) {
        HashMap<String, String> map = new HashMap<String, String>();

        // Each filter key becomes its name mapped to its encoded values; two keys with the same
        // name keep only the last one. Listeners are later matched by equality of these maps, so
        // entry order does not matter.
        for (Map.Entry<FilterKey, Iterable> entry : filter.getAttributes().entrySet()) {
            map.put(entry.getKey().getName(), entry.getKey().encodeValues(entry.getValue()));
        }

        Logger2.debug(LOG_TAG, String.format("getConvertedFilter returning: %s", map));
        return map;
    }

    /**
     * Method to get the list of devices
     *
     * @return a List of DeviceRecord objects
     */
    public final List<DeviceRecord> getDeviceList() {
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector = null;
        try {
            connector = WhisperLinkUtil.openRegistrarClient(true);
            return connector.connect().getDevicesAndAllExplorerRoutes();

        } catch (TException e) {
            Logger2.error(LOG_TAG, "Cannot obtain devices from Registrar", e);
            // On failure an empty immutable list is returned, so getDiscoveredDevices() yields no
            // devices rather than an error.
            return Collections.emptyList();
        } finally {
            if (connector != null) {
                connector.close();
            }
        }
    }

    /**
     * Opens a connection to registrar for DISCOVERY purposes. Connection establishment happens
     * within this method and a failure is passed to the caller.
     *
     * @return ServiceConnector the connected service client
     */
    public ServiceConnector<RegistrarApiIface,
            RegistrarApiClient> openRegistrarConnection() throws TException {
        ServiceConnector<RegistrarApiIface,RegistrarApiClient> connector =
                new ServiceConnector<>(DISCOVERY_ENDPOINT,
                        new RegistrarApiClient.ClientFactory());
        // connect() runs before the return, so a failure reaches the caller as TException. The
        // caller's variable then stays null, and its finally block skips close().
        connector.connect();
        return connector;
    }

    /**
     *
     * Determines which type of discovery to be performed for the given filter
     *
     * @param filter the converted service filter
     * @return the refresh state which will be assigned for the listener of the filter
     */
    public final RefreshState determineRefreshState(Map<String, String> filter) {

        FilterChecker checker = new FilterChecker(filter);

        // One time filter
        if ( checker.isOneTime() ){
            return RefreshState.REFRESH_STARTED;
        }
        else {
            return RefreshState.REFRESH_CONTINUOUSLY;
        }
    }

    /**
     * Converts raw service data into a list of DiscoveredServiceInfo objects.
     * @param rawServices the services reported by registrar
     * @return list of DiscoveredServiceInfo; services with the F feature are skipped when there is
     *         no certificate for their device.
     */
    public final List<DiscoveredServiceInfo> buildServices(@NonNull List<RegistrarService> rawServices) {
        List<DiscoveredServiceInfo> result = new ArrayList<DiscoveredServiceInfo>();
        for (RegistrarService rawService : rawServices) {
            if (WhisperLinkUtil.hasServiceTypeF(rawService.getService())) {
                // We have a service with "F" feature. Test if we have a certificate
                // for this device. If we don't have a certificate then do not report this device.

                ServiceConnector<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> registrarClient = null;
                try {
                    // Each F service opens and closes its own AuthDaemonInternal connection; only
                    // the endpoint lookup is cached.
                    registrarClient = getAuthDaemonConnection();
                    AuthDaemonInternal.Iface interfaceClient = registrarClient.connect();
                    String keyData = interfaceClient.getKeyDataFor(rawService.getDevice().getUuid());
                    if (keyData.isEmpty()) {
                        // We don't have a certificate for this device
                        Logger2.warn(LOG_TAG, String.format("Ignoring service %s hosted on %s because no certificate",
                                rawService.getService().sid,
                                WhisperLinkUtil.toDeviceString(rawService.getDevice())));
                    } else if (WhisperLinkUtil.getDeviceSerial(rawService.getDevice())
                            != null) {
                        result.add(convertService(rawService));
                    } else {
                        Map<String, String> extraAttributes = new HashMap<String, String>();
                        String serialNum = interfaceClient.getDeviceSerialNumberFor(rawService.getDevice().getUuid());
                        extraAttributes.put("tcommDeviceSerial", serialNum);
                        String deviceType = interfaceClient.getDeviceTypeFor(rawService.getDevice().getUuid());
                        extraAttributes.put("deviceAmazonType", deviceType);
                        result.add(convertServiceWithAttributes(rawService, extraAttributes));
                    }
                } catch (TException e) {
                    // On any TException the service is left out of the result and the loop
                    // continues with the next service.
                    Logger2.error(LOG_TAG, "Failure when communicating with AuthDaemonInternal service in core", e);
                } finally {
                    if (registrarClient != null) {
                        registrarClient.close();
                    }
                }
            } else {
                result.add(convertService(rawService));
            }
        }
        return result;
    }

    /**
     * Tells the platform that service discovery is ready.
     */
    public void notifyPlatform() {
        platform.onServiceDiscoveryReady();
    }

    /**
     * Disposes the callback handler and removes all listeners.
     */
    public synchronized void onPlatformNotReady() {
        Logger2.debug(LOG_TAG, "onPlatformNotReady");

        // Unlike reset(), this only drops local state; no filter is removed from registrar.
        if (callbackHandler != null) {
            callbackHandler.dispose();
        }
        synchronized (pendingFilters) {
            refreshStates.clear();
            pendingFilters.clear();
        }
        synchronized (listenerFilters) {
            listenerFilters.clear();
        }
    }

    /**
     * Notify listeners that WhisperPlay is currently ready.
     *
     * If the platform is not started yet, the callback handler is created and started.
     */
    public synchronized void onPlatformReady() {
        Logger2.debug(LOG_TAG, "onPlatformReady");

        // If the platform is already started, just notify it now.
        if (platform.isStarted()) {
            Logger2.info(LOG_TAG, "onPlatformReady: wp was ready", null);
            notifyPlatform();
        } else {
            Logger2.info(LOG_TAG, "onPlatformReady: create and start up callback handler", null);
            createCallbackHandler();
            startCallbackHandler2();
        }
    }
}
