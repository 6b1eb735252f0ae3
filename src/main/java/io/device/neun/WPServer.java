/*
 * Hosts a list of service and callback processors and serves their incoming connections. The
 * constructor works out which internal channels each processor may use and sizes a task pool from
 * that count. start or serve then registers every processor with the discovery registrar, builds a
 * listener for each supported channel and runs each listener on the pool. Each
 * ServerTransportListener accepts connections in a loop and hands each one to a ConnectionWorker,
 * which runs the processor's message loop and records the connection in tables shared across
 * threads. A policy value can limit a service to one connection per remote device, and stopping
 * deregisters, interrupts listeners and workers, then shuts the pool down inline or on a
 * background task.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * As an Executor it forwards to the same pool that runs listeners and connection workers, so tasks
 * submitted through execute compete with them for the threadCount threads.
 */
public class WPServer extends AbstractServer implements Executor, Lifecycle {
    public static final String LOG_TAG = "WPServer";
    /**
     * Used as the shutdown timeout when a negative one is passed to stopInternal, and by
     * stopImmediately.
     */
    public static final long DEFAULT_WAIT_MS = 20000L;
    /**
     * Shutdown timeout used by dispose.
     */
    public static final long SHORT_WAIT_MS = 3000L;
    /**
     * Maps each worker's pool thread to the transport it is serving; ConnectionWorker.doRun adds
     * the entry and removes it in its finally block, and the map is synchronized because many
     * workers write to it at once.
     */
    public static Map<Thread, Transport> transportsByThread = Collections.synchronizedMap(new HashMap<Thread, Transport>());
    /**
     * Set on a worker thread for the length of one connection, so code called from
     * processor.process can reach its transport through getCurrentTransport; it is cleared in the
     * worker's finally block so a reused pool thread does not see a stale value.
     */
    public static ThreadLocal<Transport> currentTransport = new ThreadLocal();
    /**
     * Sids registered with ObjectCacheTransport when createServerTransport got a CacheTransport;
     * created on first use and unregistered by releasePendingSids during stop.
     */
    public List<String> pendingSids;
    /**
     * One entry for each live WhisperLinkTransport connection, added by registerConnection and
     * removed by equality in unregisterConnection; logConnectionInfos locks the list while
     * iterating, as a synchronized list requires.
     */
    public List<ConnectionInfo> connectionInfos = Collections.synchronizedList(new ArrayList<>());
    public final List<CallbackHandlerApi> services;
    /**
     * Filled by countSupportedChannels during construction and read by registerAll; a processor
     * that was null or threw while being examined has no entry here.
     */
    public final Map<CallbackHandlerApi, List<String>> processorChannels;
    public final TaskExecutor threadPool;
    /**
     * Never less than the number of supported channels plus one, as computed in the constructor.
     */
    public final int threadCount;
    /**
     * Null until initTransports runs and set back to null by stopInternal; createExternalTransport
     * treats null as the server not running.
     */
    public List<ServerTransportListener> serverTransports;
    /**
     * Service id to channel id to ChannelEntry, holding only the external transports made by
     * createExternalTransport.
     */
    public Map<String, Map<String, ChannelEntry>> channelServers;
    /**
     * Volatile because listener and worker loops on pool threads read it to decide when to exit.
     */
    public volatile boolean stopped;
    /**
     * Service ids under the one-per-remote-device policy; applyConnectionPolicy replaces the whole
     * set rather than changing it, so a listener reading it sees either the old or the new set.
     */
    public Set<String> onePerDeviceServices = new HashSet<>();
    /**
     * Passed to the policy store when start reads the policy and removed again by stopInternal
     * under the same key and name; each change is applied through applyConnectionPolicy.
     */
    public PolicyStore.PolicyListener policyListener = new PolicyStore.PolicyListener() {
        @Override
        public void onPolicyChanged(PolicyStore.PolicyKey policyKey, String name, final String value) {
            applyConnectionPolicy(value);
        }
    };

    /**
     * Thread count is the larger of the builder's count and supported channels plus one. Example:
     * three processors each allowed two channels give 6 supported, so minThreads is 7; the default
     * builder count of 20 yields 20 threads, while a builder count of 4 is raised to 7.
     */
    public WPServer(Builder builder) {
        super(builder);
        this.services = builder.services;
        this.processorChannels = new HashMap<>();
        this.threadPool = new TaskExecutor("WPServer_" + builder.name);
        int maxThreads = builder.threadCount;
        // Must run before anything reads processorChannels, since filling that map is a side
        // effect of this count.
        int supported = countSupportedChannels();
        int overhead = 1;
        int minThreads = supported + overhead;
        if (maxThreads > minThreads) {
            this.threadCount = maxThreads;
        } else {
            this.threadCount = minThreads;
        }
        int threads = this.threadCount;
        if (threads <= 0) {
            throw new IllegalArgumentException(
                    "Cannot initialize thread pool. Threads calculated :"
                            + threads + ". Min threads required :" + minThreads + ". Max threads required :" + maxThreads);
        } else {
            this.channelServers = new HashMap<>();
            // Registration with ComponentRegistry happens only when the thread count passed the
            // check above.
            ComponentRegistry.getInstance().registerServer(this);
        }
    }

    /**
     * Returns the same shared ThreadLocal that workers set, typed raw.
     */
    public static ThreadLocal getThreadLocalTransport() {
        return currentTransport;
    }

    /**
     * Returns the shared synchronized map itself, not a copy, so workers can put and remove
     * entries through it.
     */
    public static Map getThreadTransports() {
        return transportsByThread;
    }

    /**
     * Lets code on any thread look up the transport a given worker thread is serving; null when
     * that thread is not running a connection.
     */
    public static Transport getTransportForThread(Thread thread) {
        return transportsByThread.get(thread);
    }

    /**
     * Returns null unless called on a worker thread while it is serving a connection, since the
     * ThreadLocal has no initial value.
     */
    public static Transport getCurrentTransport() {
        return currentTransport.get();
    }

    /**
     * Creates the list on first use; called from createServerTransport when a cache transport was
     * produced.
     */
    public final void recordPendingSid(String sid) {
        if (this.pendingSids == null) {
            this.pendingSids = new ArrayList<>();
        }
        this.pendingSids.add(sid);
    }

    /**
     * Returns the ids of the channels the processor may use, in the order of the channels array,
     * by asking the processor for an access decision per channel and filtering through
     * isChannelAllowed.
     */
    public final ArrayList<String> getSupportedChannels(CallbackHandlerApi processor, TransportManager transportManager, CommunicationChannel[] channels) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (CommunicationChannel channel : channels) {
            CallbackHandlerApi.AccessDecision accessDecision = processor.getChannelAccess(channel);
            if (isChannelAllowed(channel, accessDecision)) {
                Logger2.debug(LOG_TAG, "Adding " + channel.getCommunicationChannelId() + " for " + processor.toString());
                arrayList.add(channel.getCommunicationChannelId());
            }
        }
        return arrayList;
    }

    /**
     * DENY and ALLOW are final; any other decision allows every channel when no internal factory
     * exists for the local channel id, and otherwise allows only the local channel. Example:
     * channels A and B, local id A with a factory present, so only A passes.
     */
    public final boolean isChannelAllowed(CommunicationChannel channel, CallbackHandlerApi.AccessDecision accessDecision) {
        boolean allowed = false;
        if (accessDecision == CallbackHandlerApi.AccessDecision.DENY) {
            return false;
        }
        if (accessDecision == CallbackHandlerApi.AccessDecision.ALLOW) {
            return true;
        }
        String channelId = ComponentRegistry.getInstance().getLocalChannelId();

        if (TransportManager.Holder.getInstance().getInternalFactory(channelId) == null) {
            return true;
        }

        if (channel.getCommunicationChannelId().equals(channelId)) {
            allowed = true;
        }
        return allowed;
    }

    /**
     * Creates the per-service and per-channel maps on demand; registering again for the same
     * service, channel and security flag replaces the stored pair. TransportPair rejects a null
     * transport or listener with IllegalArgumentException.
     */
    public final void registerTransport(ServerTransport serverTransport, ServerTransportListener serverTransportListener, String serviceId, String channelId, boolean secure) {
        Map<String, ChannelEntry> channelMap = channelServers.get(serviceId);
        if (channelMap == null) {
            channelMap = new HashMap<>();
            channelServers.put(serviceId, channelMap);
        }
        ChannelEntry channelEntry = channelMap.get(channelId);
        if (channelEntry == null) {
            Logger2.debug(LOG_TAG, "Map for channel :" + channelId + " not already present");
            channelEntry = new ChannelEntry();
            channelMap.put(channelId, channelEntry);
        }
        TransportPair transportPair = new TransportPair(serverTransport, serverTransportListener);

        if (secure) {
            channelEntry.setSecureTransport(transportPair);
        } else {
            channelEntry.setUnsecureTransport(transportPair);
        }
    }

    /**
     * Unregisters every recorded sid from ObjectCacheTransport and empties the list, keeping it
     * allocated for a later start.
     */
    public final void releasePendingSids() {
        List<String> list = pendingSids;
        if (list != null) {
            for (String sid : list) {
                ObjectCacheTransport.unregister(sid);
            }
            pendingSids.clear();
        }
    }

    /**
     * Ends the registrar session opened by createRegistry; kept as an overridable hook.
     */
    public void closeRegistrySession(ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector) {
        connector.close();
    }

    /**
     * A normal transport is wrapped in a new listener and returned. A CacheTransport gets no
     * listener: its sid is recorded and the processor's cache target is registered with
     * ObjectCacheTransport, and null is returned. A TransportException is logged and also yields
     * null, so callers must handle null.
     */
    public final ServerTransportListener createServerTransport(CallbackHandlerApi callbackHandlerApi, String channelId, Description callbackServiceRef) {
        try {
            TransportManager transportManager = TransportManager.Holder.getInstance();
            ServerTransport createTransport = transportManager.createTransport(
                    callbackServiceRef, transportManager.getInternalFactory(channelId), callbackHandlerApi.getTransportOptions());

            if (!(createTransport instanceof CacheTransport)) {
                Logger2.debug(LOG_TAG, "server transport, sid=" + callbackServiceRef.sid);
                return new ServerTransportListener(createTransport, callbackServiceRef.sid, channelId);
            }
            Logger2.debug(LOG_TAG, "cache transport, sid=" + callbackServiceRef.sid);
            recordPendingSid(callbackServiceRef.sid);
            ObjectCacheTransport.register(callbackServiceRef.sid, callbackHandlerApi.getCacheTarget());
        } catch (TransportException e) {
            Logger2.error(LOG_TAG, "Failed to load a transport: " + channelId + " for service: " + (callbackHandlerApi.getDescription() == null ? callbackHandlerApi.toString() : callbackHandlerApi.getDescription().sid));
        }
        return null;
    }

    /**
     * Null results are skipped; serverTransports must already exist, so initTransports has to run
     * before this.
     */
    public final void createServerTransports(CallbackHandlerApi callbackHandlerApi, List<String> list, Description callbackServiceRef) {
        for (String channelId : list) {
            ServerTransportListener createServerTransport = createServerTransport(callbackHandlerApi, channelId, callbackServiceRef);
            if (createServerTransport != null) {
                serverTransports.add(createServerTransport);
            }
        }
    }

    /**
     * Opens one registrar session, deregisters each processor according to its kind and closes the
     * session. A TException from any processor ends the loop and propagates; stopInternal logs it
     * and carries on stopping.
     */
    public final void deregisterServices() throws TException {
        Logger2.debug(LOG_TAG, "Deregistering " + this);
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector =
                createRegistry();
        DiscoveryRpc.ServiceInterface iServiceInterface = getRegistrationHandle(connector);
        // Any processor that is not a ServiceProcessor is treated as a CallbackProcessor.
        for (CallbackHandlerApi processor : this.services) {
            if (processor instanceof ServiceProcessor) {
                deregisterService((ServiceProcessor) processor, iServiceInterface);
            } else {
                deregisterCallback((CallbackProcessor) processor, iServiceInterface);
            }
        }
        closeRegistrySession(connector);
    }

    /**
     * Stops without deregistering and without waiting: 1500 ms to close connections and
     * SHORT_WAIT_MS for pool shutdown, with the shutdown run on a background task.
     */
    public synchronized void dispose() {
        Logger2.debug(LOG_TAG, "dispose WPServer");
        stopInternal(1500L, SHORT_WAIT_MS, false, false);
    }

    /**
     * Skips processors whose callback was never registered or whose callback carries no service
     * description.
     */
    public void deregisterCallback(CallbackProcessor callbackProcessor, DiscoveryRpc.ServiceInterface iServiceInterface) throws TException {
        DataExporter deviceCallbackStruct = callbackProcessor.getCallback();
        if (deviceCallbackStruct != null && deviceCallbackStruct.getCallbackService() != null) {
            Logger2.debug(LOG_TAG, "Deregistering callback=" + deviceCallbackStruct.getCallbackService().getSummary() + " " + this + " " + iServiceInterface);
            iServiceInterface.deregisterCallback(deviceCallbackStruct);
        }
    }

    /**
     * The callback name is the app id, followed by an underscore and the suffix when the suffix is
     * non-empty: app id "app" with suffix "x" gives "app_x", an empty suffix gives "app". The
     * returned struct is stored on the processor; registerAll takes its callbackService for
     * transports and findServiceBySid later matches on its sid.
     */
    public void registerCallback(CallbackProcessor callbackProcessor, DiscoveryRpc.ServiceInterface iServiceInterface, String channelId) throws TException {
        Description description = callbackProcessor.getDescription();
        String suffix = callbackProcessor.getCallbackSuffix();
        StringBuilder sb = new StringBuilder();
        sb.append(ComponentRegistry.getInstance().getAppId());
        sb.append(StringUtils4.isEmpty(suffix) ? "" : "_" + suffix);
        callbackProcessor.setCallback(iServiceInterface.registerCallback(sb.toString(), channelId, description.accessLevel, description.version, description.security));
    }

    /**
     * Processors without a description are skipped.
     */
    public void deregisterService(ServiceProcessor serviceProcessor, DiscoveryRpc.ServiceInterface iServiceInterface) throws TException {
        Description description = serviceProcessor.getDescription();
        if (description != null) {
            Logger2.debug(LOG_TAG, "Deregistering service=" + description.getSummary() + " " + this + " " + iServiceInterface);
            iServiceInterface.deregisterService(description);
        }
    }

    /**
     * Registration with the channel list is left to the processor itself.
     */
    public void registerServiceChannels(ServiceProcessor serviceProcessor, DiscoveryRpc.ServiceInterface iServiceInterface, List<String> list) throws TException {
        serviceProcessor.registerService(iServiceInterface, list);
    }

    /**
     * Exact class match in list order; a subclass instance does not match, and null is returned
     * when nothing matches.
     */
    public CallbackHandlerApi findServiceByClass(java.lang.Class<?> cls) {
        for (CallbackHandlerApi processor : this.services) {
            if (processor.getClass() == cls) {
                return processor;
            }
        }
        return null;
    }

    /**
     * Services are matched by their description sid, callbacks by the sid of their registered
     * callback service, so a callback can be found only after registerCallback has stored its
     * struct. Returns null when nothing matches.
     */
    public CallbackHandlerApi findServiceBySid(String sid) {
        for (CallbackHandlerApi processor : this.services) {
            String processorSid = null;
            if (!(processor instanceof CallbackProcessor)) {
                processorSid = processor.getDescription().sid;
            } else {
                DataExporter callback = ((CallbackProcessor) processor).getCallback();
                if (callback != null) {
                    processorSid = callback.callbackService.sid;
                }
            }
            if (processorSid != null && processorSid.equals(sid)) {
                return processor;
            }
        }
        return null;
    }

    /**
     * Looks up an external transport of the requested security variant; null when the service or
     * channel has no entry yet.
     */
    public final ServerTransport getExistingTransport(String serviceId, String channelId, boolean secure) {
        Map<String, ChannelEntry> map = channelServers.get(serviceId);
        if (map == null) {
            return null;
        }

        ChannelEntry serverTransportEntry = map.get(channelId);

        if (serverTransportEntry == null) {
            return null;
        }

        if (secure) {
            return serverTransportEntry.getSecureTransport().getTransport();
        }
        return serverTransportEntry.getUnsecureTransport().getTransport();
    }

    /**
     * Hands out the registrar client from an open session; kept as an overridable hook.
     */
    public DiscoveryRpc.ServiceInterface getRegistrationHandle(ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector) {
        return connector.getClient();
    }

    /**
     * Starts with a fresh listener list and a pool sized to threadCount, then lets each processor
     * prepare before any registration. start and serve call this before registerAll because
     * createServerTransports adds to the new list.
     */
    public final void initTransports() {
        serverTransports = new ArrayList<>();
        threadPool.initialize(threadCount, null, true);

        List<CallbackHandlerApi> list = this.services;
        if (list != null) {
            for (CallbackHandlerApi processor : list) {
                processor.onServerStarting();
            }
        }
    }

    /**
     * Called by a listener at the end of its doRun. Acts only while the server is not stopped and
     * isRestartOnExit is true; it then drops the old listener, and for each processor whose
     * description sid equals the listener's service id it creates a new listener on the same
     * channel, adds it and runs it on the pool.
     */
    public final synchronized void onTransportExited(ServerTransportListener serverTransportListener) {

        Logger2.debug(LOG_TAG, "ServerTransport Exited :" + serverTransportListener.serviceId + ". Server stopped? :" + stopped + ". Restart On Exit? :" + isRestartOnExit());
        if (!stopped) {
            if (isRestartOnExit()) {
                if (serverTransports != null) {
                    serverTransports.remove(serverTransportListener);

                    for (CallbackHandlerApi processor : services) {
                        Description description = processor.getDescription();
                        if (description != null && !StringUtils4.isEmpty(description.sid) && description.sid.equals(serverTransportListener.serviceId)) {
                            ServerTransportListener restartedListener = createServerTransport(processor, serverTransportListener.channelId, description);
                            serverTransports.add(restartedListener);
                            Logger2.infoWithCause(LOG_TAG, "Attempting a restart of the service since restartOnFailure is set :" + serverTransportListener.serviceId, null);
                            threadPool.execute(restartedListener);

                        }
                    }
                }
            }
        }
    }


    /**
     * Returns false here, so onTransportExited restarts nothing unless a subclass overrides this.
     */
    public boolean isRestartOnExit() {
        return false;
    }

    /**
     * Opens a registrar client session; each caller closes it through closeRegistrySession.
     */
    public ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> createRegistry() throws TException {
        return WhisperLinkUtil.openRegistrarClient(true);
    }

    /**
     * A RejectedExecutionException from the pool is logged and rethrown to the caller.
     */
    @Override
    public void execute(Runnable runnable) {
        try {
            threadPool.executeNamed("execute", runnable);
        } catch (RejectedExecutionException e) {
            Logger2.errorWithCause(LOG_TAG, "Thread pool full.", e);
            throw e;
        }
    }

    /**
     * Sums the allowed channels of every processor and stores each list in processorChannels. Null
     * processors are skipped with a warning, and one processor's exception is logged without
     * stopping the others. Example: channels A and B, one processor answering ALLOW and one
     * answering DENY, gives 2 + 0 = 2, so minThreads becomes 3.
     */
    public final int countSupportedChannels() {
        int total = 0;
        CommunicationChannel[] registeredChannels = TransportManager.Holder.getInstance().getInternalChannels();
        TransportManager transportManager = TransportManager.Holder.getInstance();
        for (CallbackHandlerApi processor : services) {
            try {
                if (processor == null) {
                    Logger2.warning(LOG_TAG, "service/callback is null");
                } else {
                    List<String> supportedChannels = getSupportedChannels(processor, transportManager, registeredChannels);
                    Logger2.debug(LOG_TAG, "Looking at processor :" + processor + ": supported channels :" + supportedChannels);
                    total += supportedChannels != null ? supportedChannels.size() : 0;
                    processorChannels.put(processor, supportedChannels);
                }
            } catch (Exception e) {
                Logger2.errorWithCause(LOG_TAG, "Failed to Register Processor", e);
            }
        }
        Logger2.debug(LOG_TAG, "Total supported channels :" + total);
        return total;
    }

    /**
     * Holds the list's lock for the whole iteration so workers cannot add or remove entries while
     * the log line is built.
     */
    public final void logConnectionInfos(String message) {
        synchronized (connectionInfos) {
            StringBuilder sb = new StringBuilder();
            sb.append("ConnectionInfos: " + message);
            for (ConnectionInfo connectionInfo : connectionInfos) {
                sb.append("\n");
                sb.append(connectionInfo.toString());
            }
            Logger2.info(LOG_TAG, sb.toString());
        }
    }

    /**
     * Registers every processor in one registrar session and builds its listeners. On any
     * exception, every processor registered so far in this call is deregistered, the session is
     * closed and a TException is thrown. A processor missing from processorChannels fails here
     * with a null list and so triggers the same rollback.
     */
    public final void registerAll() throws TException {
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector =
                createRegistry();
        DiscoveryRpc.ServiceInterface iServiceInterface = getRegistrationHandle(connector);
        ArrayList<CallbackHandlerApi> arrayList = new ArrayList<>();
        for (CallbackHandlerApi processor : services) {
            try {
                if (processor == null) {
                    Logger2.warning(LOG_TAG, "service/callback is null");
                } else {
                    List<String> list = processorChannels.get(processor);
                    if (processor instanceof ServiceProcessor) {
                        Logger2.debug(LOG_TAG, "Registering service=" + processor.getDescription().getSummary() + " " + this + " " + iServiceInterface);
                        // A service's transports are created before its registration, using its
                        // own description.
                        createServerTransports(processor, list, processor.getDescription());
                        registerServiceChannels((ServiceProcessor) processor, iServiceInterface, list);
                    } else {
                        // A callback is registered first, on the first supported channel, because
                        // its transports need the callback service description that registration
                        // returns; an empty channel list throws here and triggers the rollback.
                        registerCallback((CallbackProcessor) processor, iServiceInterface, list.get(0));
                        Logger2.debug(LOG_TAG, "Registered callback=" + ((CallbackProcessor) processor).getCallback().getCallbackService().getSummary() + " " + this + " " + iServiceInterface);
                        createServerTransports(processor, list, ((CallbackProcessor) processor).getCallback().callbackService);
                    }
                    // Only processors that finished both steps are recorded for rollback.
                    arrayList.add(processor);
                }
            } catch (Exception e) {
                boolean isService = processor instanceof ServiceProcessor;
                Logger2.errorWithCause(LOG_TAG, "Failed to register " + (isService ? "service" : "callback"), e);
                for (CallbackHandlerApi registered : arrayList) {
                    if (registered instanceof ServiceProcessor) {
                        deregisterService((ServiceProcessor) registered, iServiceInterface);
                    } else {
                        deregisterCallback((CallbackProcessor) registered, iServiceInterface);
                    }
                }
                closeRegistrySession(connector);
                throw new TException("Failed to register processor", e);
            }
        }
        closeRegistrySession(connector);
    }

    /**
     * Returns null once the server is stopped or before it has started. Reuses a matching external
     * transport when one exists; otherwise it takes a delegate server transport for the channel
     * and security flag, records it in channelServers, adds its listener to serverTransports so
     * stopInternal interrupts it, and runs that listener on the pool.
     */
    public final synchronized ServerTransport createExternalTransport(String serviceId, String channelId, boolean secure) throws TransportException {
        if (serverTransports == null) {
            return null;
        }
        ServerTransport existingTransport = getExistingTransport(serviceId, channelId, secure);
        if (existingTransport != null) {
            return existingTransport;
        }
        Logger2.debug(LOG_TAG, "Creating external server transport for direct application connection");
        ServerTransport serverTransport = TransportManager.Holder.getInstance().getDelegateServerTransport(channelId, secure);
        ServerTransportListener serverTransportListener = new ServerTransportListener(serverTransport, serviceId, channelId);
        registerTransport(serverTransport, serverTransportListener, serviceId, channelId, secure);
        serverTransports.add(serverTransportListener);
        // The listener just added is the last element, because every method that adds to the list
        // holds this server's lock.
        this.threadPool.execute(this.serverTransports.get(this.serverTransports.size() - 1));
        return serverTransport;
    }

    @Override
    public synchronized void stopExternalTransports() {
        for (String serviceId : this.channelServers.keySet()) {
            Logger2.debug(LOG_TAG, "Getting external transports for service :" + serviceId);
            Map<String, ChannelEntry> map = this.channelServers.get(serviceId);
            for (String channelId : map.keySet()) {
                Logger2.infoWithCause(LOG_TAG, "Getting external transports for channel :" + channelId, null);
                ChannelEntry serverTransportEntry = map.get(channelId);
                TransportPair secureTransport = serverTransportEntry.getSecureTransport();
                if (secureTransport != null) {
                    Logger2.infoWithCause(LOG_TAG, "Stopping secure channel server :" + secureTransport.getServerTransport().serviceId, null);
                    secureTransport.getServerTransport().interruptTask();
                }
                TransportPair unsecureTransport = serverTransportEntry.getUnsecureTransport();
                if (unsecureTransport != null) {
                    Logger2.infoWithCause(LOG_TAG, "Stopping unsecure channel server :" + unsecureTransport.getServerTransport().serviceId, null);
                    unsecureTransport.getServerTransport().interruptTask();
                }
            }
        }
        this.channelServers.clear();
    }

    /**
     * Applies only to a WhisperLinkTransport that reports an app connection. Security is taken
     * from the service description found on the local device, false when none is found. The
     * connection info string comes from the channel factory, given the external transport's port
     * and the security flag, and is stored on the incoming transport.
     */
    public final void provideDirectConnectionInfo(Transport transport, String serviceId) throws ServerException {
        if (!(transport instanceof WhisperLinkTransport)) {
            return;
        }
        WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) transport;
        if (!whisperLinkTransport.isAppConnection()) {
            return;
        }
        String channelId = whisperLinkTransport.getChannel();
        boolean secure = false;
        Description description = WhisperLinkUtil.lookupServiceDescription(new DeviceFilter(serviceId, WhisperLinkUtil.getLocalDevice(false)));
        if (description != null) {
            secure = WhisperLinkUtil.hasServiceTypeB(description.security);
        }

        String serverTransportConnInfo;
        try {
            ServerTransport createExternalTransport = createExternalTransport(serviceId, channelId, secure);
            TransportManager transportManager = TransportManager.Holder.getInstance();
            TransportChannelFactory channelFactory = transportManager.getChannelFactory(channelId);
            serverTransportConnInfo = channelFactory.getServerTransportConnInfo(((SocketServerTransport) createExternalTransport).getServerPort(), secure);
        } catch (Exception e) {
            throw new ServerException("Failed to get direct connection information", e);
        }

        Logger2.info(LOG_TAG, "Direct connection info: " + serverTransportConnInfo);
        whisperLinkTransport.setAppConnInfo(serverTransportConnInfo);
    }

    /**
     * Parses the policy value into service ids and does nothing when the set is unchanged.
     * Otherwise it replaces the set and, under this server's lock, makes every listener re-read
     * it. Runs from start and from the policy store's listener callback.
     */
    public final void applyConnectionPolicy(String policyValue) {
        Set<String> services = ComponentRegistry.getInstance().getPolicyStore().parseServiceIds(policyValue);

        Logger2.info(LOG_TAG, "CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE curr services=" + this.onePerDeviceServices + " new services=" + services);

        if (!services.equals(this.onePerDeviceServices)) {
            this.onePerDeviceServices = services;
            synchronized (this) {
                List<ServerTransportListener> list = this.serverTransports;
                if (list != null) {
                    for (ServerTransportListener serverTransportListener : list) {
                        serverTransportListener.refreshConnectionPolicy();
                    }
                }
            }
        }
    }

    /**
     * Returns at once if already serving. A failure in registerAll stops the server and rethrows.
     * Next the connection policy is read and applied, then each listener is submitted to the pool,
     * and onServerStarted runs for every processor only after all listeners were accepted.
     */
    public synchronized void start() throws TException {
        if (isServing()) {
            return;
        }
        int i = 0;
        this.stopped = false;
        setServing(true);
        initTransports();
        try {
            registerAll();
        } catch (RuntimeException e2) {
            stopImmediately();
            throw e2;
        } catch (TException e3) {
            stopImmediately();
            throw e3;
        }
        // Passes policyListener along with the read, and stopInternal later removes it using the
        // same key and name.
        applyConnectionPolicy(ComponentRegistry.getInstance().getPolicyStore().getValue(
                PolicyStore.PolicyKey.AppLocal, "whisperplay.conn_policy_one_per_remote_device", "{\"serviceIds\": [\"amzn.aiv.messaging\"]}", this.policyListener));
        while (i < this.serverTransports.size()) {
            try {
                this.threadPool.execute(this.serverTransports.get(i));
                i++;
            } catch (RejectedExecutionException e) {
                String sid = this.serverTransports.get(i).serviceId;
                Logger2.metric(null,
                        "SERVER_START_FAILURE_" + (WhisperLinkUtil.isCallbackId(sid)
                                ? ComponentRegistry.getDefault().getAppId() : sid),
                        Logger2.Metrics.CounterKey.COUNTER,
                        1.0d);
                Logger2.errorWithCause(LOG_TAG,
                        "Failed to execute server listener. Thread pool full. Error Message :" + e
                                .getMessage(), null);
                logConnectionInfos("start(): RejectedExecutionException");
                throw new RuntimeException("Failed to start listener as the thread pool is full.");
            }
        }
        for (CallbackHandlerApi serviceProcessor : this.services) {
            serviceProcessor.onServerStarted();
        }
    }

    /**
     * Uses half the timeout for closing connections and the full timeout for pool shutdown, and
     * waits. Example: 8000 gives 4000 ms and 8000 ms.
     */
    public synchronized void stopWithTimeout(long timeout) {
        stopWithTimeouts(timeout / 2L, timeout, true);
    }

    /**
     * Blocking variant of start: every listener except the last goes to the pool, and the method
     * returns only when the last one's doRun returns. Example: three listeners put indices 0 and 1
     * on the pool and run index 2 here; with one listener the loop is skipped; with none it
     * returns after registration.
     */
    @Override
    public void serve() {
        TaskExecutor.PoolTask poolTask = null;
        if (isServing()) {
            return;
        }
        initTransports();
        stopped = false;
        setServing(true);

        try {
            registerAll();
            synchronized (this) {
                int i = 0;
                while (i < serverTransports.size() - 1) {
                    try {
                        threadPool.execute(serverTransports.get(i));
                        i++;
                    } catch (RejectedExecutionException e) {
                        String sid = serverTransports.get(i).serviceId;
                        Logger2.metric(null,
                                "SERVER_START_FAILURE_" + (WhisperLinkUtil.isCallbackId(sid)
                                        ? ComponentRegistry.getDefault().getAppId() : sid),
                                Logger2.Metrics.CounterKey.COUNTER, 1.0d);
                        Logger2.errorWithCause(LOG_TAG,
                                "Failed to execute server listener. Thread pool full. Error Message :" + e
                                        .getMessage(), null);
                        logConnectionInfos("serve(): RejectedExecutionException");
                        throw new RuntimeException("Failed to start listener as the thread pool is full.");
                    }
                }
                if (serverTransports.size() > 0) {
                    poolTask = serverTransports.get(serverTransports.size() - 1);
                }
            }
            // The last listener runs on the calling thread.
            if (poolTask != null) {
                Logger2.debug(LOG_TAG, "Running servertransport on main thread.");
                poolTask.run();
            }
        } catch (TException e2) {
            // A registration failure is rethrown unchecked because serve declares no checked
            // exceptions.
            throw new RuntimeException("Failed to register services.", e2);
        }
    }

    /**
     * Always deregisters from the registrar, unlike dispose.
     */
    public synchronized void stopWithTimeouts(long closeConnectionTimeoutMs, long shutdownTimeoutMs, boolean waitForShutdown) {
        stopInternal(closeConnectionTimeoutMs, shutdownTimeoutMs, waitForShutdown, true);
    }

    /**
     * Does nothing when not serving or already stopped. Order: drop the policy listener,
     * deregister if asked (failure only logged), release cached sids, set stopped so loops exit,
     * interrupt each listener and its workers, drop the listener list and clear external
     * transports. Serving stays true until shutdownServer runs, so start returns early until the
     * pool has shut down.
     */
    public final synchronized void stopInternal(long closeConnectionTimeoutMs, long shutdownTimeoutMs, boolean waitForShutdown, boolean deregister) {
        if (!isServing()) {
            return;
        }

        if (this.stopped) {
            return;
        }
        ComponentRegistry.getInstance().getPolicyStore().removeListener(PolicyStore.PolicyKey.AppLocal,
                "whisperplay.conn_policy_one_per_remote_device", this.policyListener);

        if (deregister) {
            try {
                Logger2.debug(LOG_TAG, "stopping WPServer " + this);
                deregisterServices();
            } catch (TException e) {
                Logger2.warningWithCause(LOG_TAG, "Failed to deregister services. " + this, e);
            }
        }
        releasePendingSids();
        this.stopped = true;
        List<ServerTransportListener> list = this.serverTransports;
        if (list != null) {
            for (ServerTransportListener serverTransportListener : list) {
                try {
                    serverTransportListener.interruptTask();
                } catch (Exception e2) {
                    Logger2.warningWithCause(LOG_TAG, "Problem interrupting server transport. " + this, e2);
                }
            }
            this.serverTransports = null;
        }
        this.channelServers.clear();
        // Negative timeouts become defaults: shutdown -1 gives 20000 ms, and a negative close
        // timeout or one above shutdown becomes half of shutdown. Example: (5000, 3000) gives 1500
        // ms to close; (-1, -1) gives 10000 and 20000.
        long shutdownMs = shutdownTimeoutMs < 0L ? DEFAULT_WAIT_MS : shutdownTimeoutMs;
        long closeTimeoutMs = closeConnectionTimeoutMs < 0L || closeConnectionTimeoutMs > shutdownMs ? shutdownMs / 2L : closeConnectionTimeoutMs;
        if (waitForShutdown) {
            shutdownServer(closeTimeoutMs, shutdownMs);
        } else {
            // Without waiting, the pool shutdown runs on a separate task and this method returns
            // before the pool has stopped.
            TaskExecutor2.runAsync("WPServer_Stop", new Runnable() {
                @Override
                public void run() {
                    shutdownServer(closeTimeoutMs, shutdownMs);
                }
            });
        }
    }

    @Override
    public synchronized void stopImmediately() {
        stopWithTimeouts(10000L, DEFAULT_WAIT_MS, false);
    }

    /**
     * Once the pool's shutdown call returns, it clears serving and wakes any thread waiting on
     * this server's monitor, then notifies every processor; one processor's exception is logged so
     * the rest are still notified.
     */
    public final void shutdownServer(long closeConnectionTimeoutMs, long shutdownTimeoutMs) {
        this.threadPool.shutdown(closeConnectionTimeoutMs, shutdownTimeoutMs);
        synchronized (this) {
            setServing(false);
            notifyAll();
        }
        Logger2.debug(LOG_TAG, "WPServer stopped, notifying listeners. " + this);
        for (CallbackHandlerApi processor : this.services) {
            try {
                processor.onServerStopped();
            } catch (Exception e) {
                Logger2.warningWithCause(LOG_TAG, "Processor exception when handling server stop notification. " + this, e);
            }
        }
    }

    /**
     * Holds at most one secure and one unsecure pair for one service and channel; either may be
     * null.
     */
    public static class ChannelEntry {
        public TransportPair secureTransport;
        public TransportPair unsecureTransport;

        public TransportPair getSecureTransport() {
            return this.secureTransport;
        }

        public TransportPair getUnsecureTransport() {
            return this.unsecureTransport;
        }

        public void setSecureTransport(TransportPair secureTransport) {
            this.secureTransport = secureTransport;
        }

        public void setUnsecureTransport(TransportPair unsecureTransport) {
            this.unsecureTransport = unsecureTransport;
        }
    }

    /**
     * Used as a value in connectionInfos, where removal relies on equals over all four fields.
     */
    public static class ConnectionInfo {
        public String connectionId;
        public String channel;
        public String serviceId;
        public String uuid;

        public ConnectionInfo(String uuid, String service, String connectionId, String channel) {
            this.uuid = uuid;
            this.serviceId = service;
            this.connectionId = connectionId;
            this.channel = channel;
        }

        /**
         * True when both are the same reference, including both null, or when both are non-null
         * and equal.
         */
        public static boolean equalsNullSafe(Object one, Object two) {
            return one == two || one != null && two != null && one.equals(two);
        }

        @Override
        public boolean equals(Object otherObject) {
            if (!(otherObject instanceof ConnectionInfo)) {
                return false;
            }
            ConnectionInfo other = (ConnectionInfo) otherObject;
            return equalsNullSafe(uuid, other.uuid)
                    && equalsNullSafe(serviceId, other.serviceId)
                    && equalsNullSafe(connectionId, other.connectionId)
                    && equalsNullSafe(channel, other.channel);
        }

        @Override
        public String toString() {
            return String.format(
                    "ConnectionInfo: | UUID: %s | Service Id: %s | Connection Id: %s | Channel %s |", uuid, serviceId,
                    connectionId,
                    channel);
        }
    }

    /**
     * Thrown by provideDirectConnectionInfo; the listener maps it to response code 507.
     */
    public static class ServerException extends Exception {
        public ServerException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * getServerTransport returns the listener and getTransport the ServerTransport; the
     * constructor rejects null for either.
     */
    public static class TransportPair {

        public final ServerTransportListener serverTransport;
        public final ServerTransport transport;

        public TransportPair(ServerTransport serverTransport, ServerTransportListener serverTransportListener) {
            if (serverTransport == null || serverTransportListener == null) {
                throw new IllegalArgumentException("Params cannot be null");
            }
            this.transport = serverTransport;
            this.serverTransport = serverTransportListener;
        }

        public ServerTransport getTransport() {
            return transport;
        }

        public ServerTransportListener getServerTransport() {
            return serverTransport;
        }
    }

    /**
     * Pool task that serves one service id on one channel: it owns the ServerTransport, the list
     * of live workers and, while the one-per-remote-device policy is on, a map of the worker for
     * each device.
     */
    public class ServerTransportListener extends TaskExecutor.PoolTask {
        /**
         * doRun ends its accept loop once failureCount exceeds this, so on the eleventh counted
         * failure.
         */
        public static final int MAX_FAILURES = 10;
        public static final int RETRY_WAIT_MS = 500;
        public static final int MAX_RETRIES = 5;
        public final String channelId;
        /**
         * Guards clearing transport at the end of doRun and the wait in interruptTask, which is
         * woken by that clearing.
         */
        public final Object transportLock = new Object();
        public ServerTransport transport;
        /**
         * Copy-on-write so interruptTask can iterate while workers remove themselves from their
         * own threads.
         */
        public List<ConnectionWorker> connections;
        public final String serviceId;
        /**
         * Connections whose device uuid equals this one are never subject to the one-per-device
         * policy.
         */
        public final String localUuid;
        /**
         * Guards connectionsByDevice and its replacement in setOnePerRemoteDevice.
         */
        public final Object connectionsLock;
        /**
         * dispatchConnection waits on this between retries, and notifyConnectionWaiters wakes it
         * when a worker finishes.
         */
        public final Object notifyLock;
        public boolean onePerDevice;
        /**
         * Non-null only while onePerDevice is on; keyed by the transport's getLocalDeviceUuid
         * value.
         */
        public Map<String, ConnectionWorker> connectionsByDevice;

        public ServerTransportListener(ServerTransport transport, String serviceId, String channel) {
            // The task name is "svr_" plus the service id, an underscore and the channel.
            super("svr_" + serviceId + "_" + channel, null);
            this.connectionsByDevice = null;
            this.connectionsLock = new Object();
            this.connections = new CopyOnWriteArrayList<>();
            this.notifyLock = new Object();
            this.localUuid = WhisperLinkUtil.getLocalDeviceUuid();
            this.onePerDevice = false;
            this.transport = transport;
            this.serviceId = serviceId;
            this.channelId = channel;
        }

        /**
         * Reads the policy, starts listening and then accepts connections until the server stops
         * or failures exceed MAX_FAILURES. If listen fails the method returns at once, skipping
         * the finally block and onTransportExited. On a normal exit the transport is closed and
         * cleared under transportLock before onTransportExited runs.
         */
        @Override
        public void doRun() {
            Logger2.debug(LOG_TAG, "Running transport listener for: " + this.serviceId);
            refreshConnectionPolicy();
            try {
                this.transport.listen();
            } catch (TransportException e) {
                Logger2.errorWithCause(LOG_TAG, "Error occurred during listening.", e);
                Logger2.infoWithCause(LOG_TAG, "Exiting transport listener: " + this.serviceId, null);
                return;
            }
            try {
                if (WPServer.this.eventHandler != null) {
                    WPServer.this.eventHandler.preServe();
                }
                int failureCount = 0;
                while (!WPServer.this.stopped) {
                    Transport pendingTransport = null;
                    try {
                        pendingTransport = this.transport.accept();
                        // When no processor matches the service id, the null result throws inside
                        // this try, so it is handled as an accept failure with response code 500.
                        TProcessor execProcessor = WPServer.this.findServiceBySid(this.serviceId).getProcessor();
                        WPServer.this.provideDirectConnectionInfo(pendingTransport, this.serviceId);
                        // A null transport or a processor without a TProcessor dispatches nothing,
                        // and the loop moves to the next accept.
                        if (pendingTransport != null && execProcessor != null) {
                            ConnectionWorker worker = new ConnectionWorker(
                                    this.serviceId, pendingTransport, execProcessor);
                            // True only when an earlier worker for the same device was replaced
                            // and interrupted, so the new worker is submitted with retries while
                            // that earlier worker releases its thread.
                            if (registerOnePerDevice(worker)) {
                                dispatchConnection(worker);
                            } else {
                                WPServer.this.threadPool.execute(worker);
                            }
                            // The worker is added only after the pool accepted it.
                            this.connections.add(worker);
                        }
                    } catch (RejectedExecutionException e) {
                        Logger2.errorWithCause(LOG_TAG,
                                "Failed to execute connection, too many connections active." + " sid="
                                        + this.serviceId + " Error Message :" + e
                                        .getMessage(), null);
                        // The rejected transport gets response code 503 before being closed, and
                        // this path does not add to failureCount.
                        if (pendingTransport instanceof WhisperLinkTransport) {
                            ((WhisperLinkTransport) pendingTransport).setResponseCode(503);
                        }
                        WPServer.this.logConnectionInfos("doRun(): RejectedExecutionException");
                        if (pendingTransport != null) {
                            pendingTransport.close();
                        }
                    } catch (Exception e) {
                        // The code is set before close: 507 for a ServerException from
                        // provideDirectConnectionInfo, 500 for anything else.
                        if (pendingTransport instanceof WhisperLinkTransport) {
                            if (e instanceof ServerException) {
                                ((WhisperLinkTransport) pendingTransport).setResponseCode(507);
                            } else {
                                ((WhisperLinkTransport) pendingTransport).setResponseCode(500);
                            }
                        }
                        // Failures after the server has stopped are not counted, so interrupting
                        // the transport at stop exits through the loop condition instead.
                        // failureCount is never reset after a successful accept, so it counts
                        // failures over the listener's whole life.
                        if (!WPServer.this.stopped) {
                            failureCount++;
                            Logger2.warningWithCause(LOG_TAG,
                                    "Transport error occurred during acceptance of message. #Failure :" + failureCount, e);
                        }
                        if (failureCount > MAX_FAILURES) {
                            Logger2.warningWithCause(LOG_TAG,
                                    "Failure :" + failureCount + " exceeded max retries at :10. Stopping server.", null);
                            if (pendingTransport != null) {
                                pendingTransport.close();
                            }
                            break;
                        }
                        if (pendingTransport != null) {
                            pendingTransport.close();
                        }
                    }
                }
            } finally {
                // Runs on every exit from the accept loop, including an exception thrown from
                // preServe.
                this.transport.close();
                synchronized (this.transportLock) {
                    this.transport = null;
                    // Wakes interruptTask, which waits on this lock for the transport to be
                    // cleared.
                    this.transportLock.notifyAll();
                }
            }
            Logger2.infoWithCause(LOG_TAG, "Exiting transport listener: " + this.serviceId, null);
            WPServer.this.onTransportExited(this);
        }

        /**
         * Interrupts the ServerTransport and waits up to 6666 ms for doRun's finally block to
         * clear it; an already cleared transport skips the wait. Every live worker is then
         * interrupted, even when the wait was cut short by InterruptedException.
         */
        @Override
        public void interruptTask() {
            synchronized (this.transportLock) {
                ServerTransport currentServerTransport = this.transport;
                if (currentServerTransport != null) {
                    currentServerTransport.interrupt();
                    try {
                        this.transportLock.wait(6666L);
                    } catch (InterruptedException e) {
                        Logger2.errorWithCause(LOG_TAG, "Exception when waiting for server transport to interrupt",
                                e);
                    }
                }
                for (ConnectionWorker connectionWorker : this.connections) {
                    Logger2.debug(LOG_TAG, connectionWorker + " is interrupted");
                    connectionWorker.interruptTask();
                }
            }
        }

        /**
         * Removes the device entry only while it still points to this worker, so a worker that was
         * already replaced cannot remove its successor.
         */
        public final void removeConnection(ConnectionWorker connectionWorker) {
            WhisperLinkTransport onePerDeviceTransport = getOnePerDeviceTransport(connectionWorker);
            if (onePerDeviceTransport != null) {
                synchronized (this.connectionsLock) {
                    if (this.connectionsByDevice != null
                            && connectionWorker == this.connectionsByDevice.get(onePerDeviceTransport.getLocalDeviceUuid())) {
                        this.connectionsByDevice.remove(onePerDeviceTransport.getLocalDeviceUuid());
                    }
                }
            }
        }

        /**
         * Puts the worker in the device map and, if another worker held that device, records a
         * metric, logs and interrupts that earlier worker outside the lock. Returns false when the
         * policy is off, for local connections, or when no earlier worker existed.
         */
        public final boolean registerOnePerDevice(ConnectionWorker connectionWorker) {
            WhisperLinkTransport onePerDeviceTransport = getOnePerDeviceTransport(connectionWorker);
            if (onePerDeviceTransport != null) {
                ConnectionWorker previous;
                synchronized (this.connectionsLock) {
                    previous = this.connectionsByDevice != null ? this.connectionsByDevice
                            .put(onePerDeviceTransport.getLocalDeviceUuid(), connectionWorker) : null;
                }
                if (previous != null) {
                    // An entry reaches the map only through getOnePerDeviceTransport, so the
                    // earlier worker's transport is a WhisperLinkTransport.
                    WhisperLinkTransport previousTransport = (WhisperLinkTransport) previous
                            .getTransport();
                    Logger2.metric(null, "ONE_PER_REMOTE_DEVICE_" + this.serviceId,
                            Logger2.Metrics.CounterKey.COUNTER, 1.0d);
                    Logger2.infoWithCause(LOG_TAG, String.format("CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE Interrupting client: UUID: %s Service Id: %s, Connection Id: %s Channel: %s ", previousTransport.getLocalDeviceUuid(), this.serviceId, previousTransport.getConnectionId(),
                            previousTransport.getChannel()), null);
                    previous.interruptTask();
                    return true;
                }
                return false;
            }
            return false;
        }

        public final void dispatchConnection(ConnectionWorker connectionWorker) {
            // Makes up to 5 attempts, waiting up to 500 ms after each rejection, so about 2.5 s at
            // most. notifyConnectionWaiters cuts a wait short when a worker finishes. After the
            // last rejection the worker leaves the per-device map and the rejection is rethrown.
            for (int i = 0; i < MAX_RETRIES; i++) {
                try {
                    WPServer.this.threadPool.execute(connectionWorker);
                    return;
                } catch (RejectedExecutionException e) {
                    synchronized (this.notifyLock) {
                        try {
                            this.notifyLock.wait(RETRY_WAIT_MS);
                        } catch (InterruptedException e2) {
                            // An interrupted wait still uses up one of the attempts.
                            continue;
                        }
                    }
                }
            }
            // The worker never ran, so its device entry is removed here; the rejection then
            // reaches doRun, which closes the transport with response code 503.
            removeConnection(connectionWorker);
            throw new RejectedExecutionException("Thread pool full.");
        }

        /**
         * Returns the worker's WhisperLinkTransport only when the policy is on and its device uuid
         * differs from the local one; otherwise null, which exempts the connection from the
         * policy.
         */
        public final WhisperLinkTransport getOnePerDeviceTransport(ConnectionWorker connectionWorker) {
            if (this.onePerDevice) {
                Transport workerTransport = connectionWorker.getTransport();
                if (!(workerTransport instanceof WhisperLinkTransport)) {
                    return null;
                }
                WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) workerTransport;
                if (!this.localUuid.equals(whisperLinkTransport.getLocalDeviceUuid())) {
                    return whisperLinkTransport;
                }
                return null;
            }
            return null;
        }

        /**
         * Only needed while the policy is on, since dispatchConnection is used only for replaced
         * connections.
         */
        public final void notifyConnectionWaiters() {
            if (this.onePerDevice) {
                synchronized (this.notifyLock) {
                    this.notifyLock.notifyAll();
                }
            }
        }

        /**
         * Called at the start of doRun and whenever applyConnectionPolicy sees a changed set.
         */
        public void refreshConnectionPolicy() {
            setOnePerRemoteDevice(WPServer.this.onePerDeviceServices.contains(this.serviceId));
        }

        /**
         * On a change, turning the policy on starts with an empty map, so connections already
         * running are not tracked; turning it off drops the map and all tracking.
         */
        public final void setOnePerRemoteDevice(boolean enabled) {
            if (enabled != this.onePerDevice) {
                Logger2.info(LOG_TAG, "STR.setConnectionPolicyOnePerRemoteDevice() enabled=" + enabled + " service Id: " + this.serviceId);
                this.onePerDevice = enabled;
                synchronized (this.connectionsLock) {
                    if (enabled) {
                        this.connectionsByDevice = new HashMap<>();
                    } else {
                        this.connectionsByDevice = null;
                    }
                }
            }
        }

        /**
         * Pool task that runs one accepted connection through the processor until the client
         * stops, the processor returns false or the server stops.
         */
        public class ConnectionWorker extends TaskExecutor.PoolTask {
            /**
             * Serializes the response header flush against interruptTask's close.
             */
            public final Object lock;
            public final Transport transport;
            public final TProcessor processor;

            public ConnectionWorker(String serviceId, Transport transport, TProcessor processor) {
                // The task name is the service id.
                super(serviceId, null);
                this.lock = new Object();
                this.transport = transport;
                this.processor = processor;
            }

            /**
             * Order: record connection info, flush headers under lock, publish the transport in
             * both thread tables, then build transports and protocols from the server's factories.
             * The processor reads from the WhisperLinkTransport's protocol handler when there is
             * one, otherwise from the factory input protocol.
             */
            @Override
            public void doRun() {
                registerConnection();
                synchronized (lock) {
                    if (transport instanceof WhisperLinkTransport) {
                        try {
                            if (transport.isOpen()) {
                                ((WhisperLinkTransport) transport)
                                        .flushResponseHeaders();
                            }
                        } catch (TransportException fe) {
                            Logger2.errorWithCause(LOG_TAG, "Fail to flush the headers back", fe);
                        }
                    }
                }
                WPServer.getThreadLocalTransport()
                        .set(transport);
                WPServer.getThreadTransports()
                        .put(Thread.currentThread(), transport);
                ConnectionState connectionState = null;
                Transport t1 = null;
                SessionHandler sessionHandler = null;
                Transport t2 = null;
                z9b inputProtocol = null;
                z9b outputProtocol = null;
                try {
                    t1 = WPServer.this.inputTransportFactory.getTransport(this.transport);
                    t2 = WPServer.this.outputTransportFactory.getTransport(this.transport);
                    inputProtocol = WPServer.this.inputProtocolFactory.getProtocol(t1);
                    outputProtocol = WPServer.this.outputProtocolFactory.getProtocol(t2);
                    z9b handlerInputProtocol = transport instanceof WhisperLinkTransport
                            ? ((WhisperLinkTransport) transport).getProtocolHandler()
                            : inputProtocol;
                    sessionHandler = WPServer.this.getEventHandler();
                    if (sessionHandler != null) {
                        connectionState = sessionHandler.createContext(inputProtocol, outputProtocol);
                    }
                    // processContext runs before every call to process, including the first.
                    do {
                        if (sessionHandler != null) {
                            sessionHandler.processContext(connectionState, t1, t2);
                        }
                    } while (!WPServer.this.stopped && this.processor.process(handlerInputProtocol, handlerInputProtocol));
                } catch (TransportException tx) {
                    // Transport exceptions of types 5 and 4 end the connection without a log
                    // entry; all other types are logged as a warning.
                    if (tx.getType() != 5 && tx.getType() != 4) {
                        Logger2.warningWithCause(LOG_TAG, "Client " + transport + " has died, closing silently.",
                                tx);
                    }
                } catch (TException te) {
                    Logger2.errorWithCause(LOG_TAG, "Thrift error occurred during processing of message.", te);
                } catch (Exception e) {
                    Logger2.errorWithCause(LOG_TAG, "Error occurred during processing of message.", e);
                } finally {
                    removeConnection(this);
                    ServerTransportListener.this.connections.remove(this);
                    unregisterConnection();
                    WPServer.getThreadTransports()
                            .remove(Thread.currentThread());
                    WPServer.getThreadLocalTransport()
                            .remove();
                    if (sessionHandler != null) {
                        sessionHandler.deleteContext(connectionState, inputProtocol, outputProtocol);
                    }
                    if (t1 != null) {
                        t1.close();
                    }
                    if (t2 != t1 && t2 != null) {
                        t2.close();
                    }
                }
                // Runs after cleanup so a dispatchConnection waiting for a free thread retries
                // once this worker's resources are released.
                notifyConnectionWaiters();
            }

            /**
             * Closing the transport is how a worker is stopped; the lock keeps the close from
             * interleaving with the header flush.
             */
            @Override
            public void interruptTask() {
                synchronized (this.lock) {
                    try {
                        this.transport.close();
                    } catch (Exception e) {
                        Logger2.warningWithCause(LOG_TAG, "Failed to interrupt connection.", e);
                    }
                }
            }

            /**
             * Only WhisperLinkTransport connections are recorded; the log line includes the new
             * count.
             */
            public final void registerConnection() {
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) this.transport;
                    connectionInfos.add(new ConnectionInfo(whisperLinkTransport.getLocalDeviceUuid(), whisperLinkTransport.getServiceId(),
                            whisperLinkTransport.getConnectionId(), whisperLinkTransport.getChannel()));
                    Logger2.debug(LOG_TAG, describeConnection(true) + " count=" + connectionInfos
                            .size());
                }
            }

            /**
             * Removes by equality with a ConnectionInfo built from the same four getters used in
             * registerConnection.
             */
            public final void unregisterConnection() {
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) this.transport;
                    connectionInfos.remove(new ConnectionInfo(whisperLinkTransport.getLocalDeviceUuid(), whisperLinkTransport.getServiceId(),
                            whisperLinkTransport.getConnectionId(), whisperLinkTransport.getChannel()));
                    Logger2.debug(LOG_TAG, describeConnection(false) + " count=" + connectionInfos
                            .size());
                }
            }

            public Transport getTransport() {
                return this.transport;
            }

            /**
             * Without a WhisperLinkTransport the description is just the prefix.
             */
            public final String describeConnection(boolean starting) {
                if (this.transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) this.transport;
                    return String.format("WorkerProcess: %s UUID: %s Service Id: %s, Connection Id:" +
                                    " %s " + "Channel: %s ", starting ? "Starting" : "Closing", whisperLinkTransport.getLocalDeviceUuid(),
                            whisperLinkTransport.getServiceId(), whisperLinkTransport.getConnectionId(),
                            whisperLinkTransport.getChannel());
                }
                return "WorkerProcess:";
            }
        }
    }

    /**
     * Defaults to name "Unnamed" and 20 threads; the server raises the thread count when supported
     * channels plus one is larger.
     */
    public static class Builder extends AbstractServer.AbstractServerBuilder<Builder> {
        public String name;
        public int threadCount;
        public List<CallbackHandlerApi> services;

        public Builder(List<CallbackHandlerApi> services) {
            super(null);
            this.name = "Unnamed";
            this.threadCount = 20;
            this.services = services;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        /**
         * A null name leaves the current name in place.
         */
        public Builder setName(String name) {
            if (name != null) {
                this.name = name;
            }
            return this;
        }
    }
}
