package io.device.neun;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.thrift.TException;
import io.device.neun.whisperlink.ConnectionOptions;

/**
 * A class for creating service connection from a device.
 *
 * @param <T> is the service class being connected to.
 */
public class ServiceConnector<N, T extends DualSource> {
    public static final String LOG_TAG = "Connection";
    public static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
    public static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
    /**
     * Counts attempts on one channel; connectLoop resets the count when failing over.
     */
    public static final int MAX_ATTEMPTS_PER_CHANNEL = 2;
    /** Error codes in exception messages which mean that the device could not be reached */
    public static final String[] UNREACHABLE_ERRORS = {"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};

    @Deprecated
    public DataExporter deviceCallback;
    /**
     * Null rather than empty when no channels are given; copied in initState.
     */
    public List<String> filteredChannels;
    public String metricsName;
    public boolean metricsEnabled;
    public Logger2.Metrics.MetricsSpan metricsLogger;

    @cb1.a("this")
    public Transport transport;
    @cb1.a("this")
    public N client;
    /** Channel of the current transport */
    @cb1.a("this")
    public String channel;
    @cb1.a("this")
    public String protocol;
    @cb1.a("this")
    public Device device;
    @cb1.a("this")
    public Description description;
    /** Client created from the transport's associated protocol */
    @cb1.a("this")
    public N cacheClient;
    @cb1.a("this")
    public oab<T> clientFactory;

    /**
     * Creates a {@code ServiceConnector} for local device.
     *
     * <p>In this form, the resulting connector will always connect to a local service.
     *
     * @param description service's description
     * @param clientFactory factory which will create client service
     */
    public ServiceConnector(
            @no7 final Description description,
            @no7 final oab<T> clientFactory) {
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        // A null device marks this connector as local.
        initState(null, description, clientFactory, null);
        metricsEnabled = true;
    }

    /**
     * Creates a {@code ServiceConnector} for communicating with {@code TServiceHandler} on the given
     * device.
     *
     * @param device the device that contains the service
     * @param description service's description
     * @param clientFactory factory which will create client service
     */
    public ServiceConnector(
            @no7 final Device device,
            @no7 final Description description,
            @no7 final oab<T> clientFactory) {
        this(device, description, clientFactory, (List<String>) null);
    }

    /**
     * Creates a {@code ServiceConnector} for communicating with {@code TServiceHandler} on the given
     * device.
     *
     * @param device the device that contains the service
     * @param description service's description
     * @param clientFactory factory which will create client service
     */
    public ServiceConnector(
            @no7 final Device device,
            @no7 final Description description,
            @no7 final oab<T> clientFactory,
            final boolean metricsEnabled) {
        this(device, description, clientFactory, (List<String>) null);
        // Overrides the true set by the delegated constructor.
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * Creates a {@code ServiceConnector} for communicating with {@code TServiceHandler} on the given
     * device.
     *
     * @param device the device that contains the service
     * @param description service's description
     * @param clientFactory factory which will create client service
     */
    public ServiceConnector(
            @no7 final Device device,
            @no7 final Description description,
            @no7 final oab<T> clientFactory,
            final List<String> filteredChannels) {
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        initState(device, description, clientFactory, filteredChannels);
        this.metricsEnabled = true;
    }

    /**
     * Creates a {@code ServiceConnector} for communicating with {@code TServiceHandler} on the given
     * device.
     *
     * @param device the device that contains the service
     * @param description service's description
     * @param clientFactory factory which will create client service
     */
    public ServiceConnector(
            @no7 final Device device,
            @no7 final Description description,
            @no7 final oab<T> clientFactory,
            final List<String> filteredChannels,
            final boolean metricsEnabled) {
        this(device, description, clientFactory, filteredChannels);
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * @param deviceCallback the {@link DataExporter} that has the device and service information
     * @param clientFactory factory which will create client service
     */
    public ServiceConnector(
            @no7 final DataExporter deviceCallback,
            @no7 final oab<T> clientFactory) {
        if (deviceCallback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        }
        if (deviceCallback.getDescription() == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }

        // Unlike the other constructors, this one leaves metricsEnabled false. A null device from
        // the callback makes the connector local.
        initState(deviceCallback.getDevice(), deviceCallback.getDescription(), clientFactory, null);
    }

    public synchronized oab<T> getClientFactory() {
        return clientFactory;
    }

    public final void initState(
            @zq7 Device device,
            @no7 Description description,
            @no7 oab<T> clientFactory,
            List<String> filteredChannels) {
        this.client = null;
        this.transport = null;
        this.clientFactory = clientFactory;
        // A local device is stored as null. Everywhere else a null device means the service on
        // this device.
        this.device =
                ((device == null || WhisperLinkUtil.isLocalDevice(device)) ? null : device);
        this.description = description;
        // An empty list is stored as null. A given list is copied, so later changes by the caller
        // do not affect channel selection.
        this.filteredChannels =
                filteredChannels != null && !filteredChannels.isEmpty()
                        ? new ArrayList<>(filteredChannels)
                        : null;
        // Callback services are tagged in metrics with the app name rather than their sid.
        this.metricsName = WhisperLinkUtil.isCallbackService(description)
                ? AppContext.getInstance().getAppName()
                : description.getSid();
        this.metricsLogger = Logger2.getMetricsSpan();
    }

    /**
     * Takes a comma-separated list and returns the first trimmed entry that is supported and
     * differs from the current protocol. For example, "a, b" with this.protocol "a" yields "b" if
     * b is supported. Null or empty input, or no candidate, gives null.
     */
    public final String pickSupportedProtocol(String supportedProtocols) {
        if (StringUtils4.isEmpty(supportedProtocols)) {
            return null;
        }
        for (final String protocol : supportedProtocols.split(",")) {
            final String trimProtocol = protocol.trim();
            if (isValidChannel(trimProtocol) && !trimProtocol.equals(this.protocol)) {
                return trimProtocol;
            }
        }
        return null;
    }

    /**
     * Gets the error code from the WhisperLinkTransport.
     *
     * @param whisperLinkTransport the transport to read the response code from.
     * @return the error code, or -1 if it could not be obtained.
     */
    public int getErrorCode(WhisperLinkTransport whisperLinkTransport) {
        // -1 stands for "no code". handleTransportError then rethrows the original exception
        // instead of mapping a status.
        int code = -1;
        try {
            code = whisperLinkTransport.getResponseCode();
            Logger2.debug(LOG_TAG, "Error code obtained from response :" + code);
        } catch (TransportException e) {
            Logger2.warning(LOG_TAG, "ErrorType: " + e.getErrorType() + " " + e);
        }
        if (code == -1) {
            Logger2.error(
                    LOG_TAG,
                    "Could not get response code for connection failure to :"
                            + description
                            + ": on device :"
                            + WhisperLinkUtil.toDeviceString(device));
        }
        return code;
    }

    public TransportManager getTransportManager() {
        return TransportManager.Holder.getInstance();
    }

    public final Transport createTransport(
            ConnectionTarget target, String protocol, int timeoutInMs, Set<String> excludedTransports)
            throws TransportException {
        TransportManager.TransportResult transportResult =
                getTransportManager()
                        .getTransport(
                                target.device,
                                target.description,
                                target.channelName,
                                protocol,
                                timeoutInMs,
                                target.filter,
                                excludedTransports);
        // The manager may choose a different channel than requested. this.channel records the one
        // actually used, for metrics, failover and getProtocol.
        this.channel = transportResult.channelId;
        return transportResult.transport;
    }

    public synchronized WhisperLinkTransport getWhisperTransport() {
        // Also throws when no transport is set, since instanceof is false for null.
        if (!(transport instanceof WhisperLinkTransport)) {
            throw new IllegalArgumentException("Invalid tranport class in getWhisperLinkTransport");
        }
        return (WhisperLinkTransport) transport;
    }

    public final boolean hasChannel(String channel) {
        // Only checks for a non-empty name; it does not look the channel up.
        return !StringUtils4.isEmpty(channel);
    }

    /**
     * Checks if the Failure to connect to a Callback Service (by failing to connect to the local
     * service) is the result of calling the callback when it is closed.
     *
     * @param e Transport exception
     * @return true if the callback service was closed
     */
    public boolean isConnectionRefused(Exception e) {
        // Only a callback service on this device counts, and only when the message contains
        // CONNECTION_REFUSED_MESSAGE.
        return e instanceof TransportException
                && e.getMessage() != null
                && e.getMessage().contains(CONNECTION_REFUSED_MESSAGE)
                && WhisperLinkUtil.isCallbackService(description)
                && (device == null || WhisperLinkUtil.isLocalDevice(device));
    }

    public final boolean isUnreachableError(Exception e) throws ConnectionFailedException {
        // A substring match on the message. A null message returns false. The first code of
        // UNREACHABLE_ERRORS found wins and is counted as CLIENT_WPTE_ERROR_CODE_ plus the code,
        // metricsName and channel, e.g. CLIENT_WPTE_ERROR_CODE_ETIMEDOUT_svc_chan.
        String message = e.getMessage();
        if (message != null) {
            for (String errorCode : UNREACHABLE_ERRORS) {
                if (message.contains(errorCode)) {
                    Logger2.warning(
                            LOG_TAG,
                            "Could not reach service."
                                    + description
                                    + "On device :"
                                    + WhisperLinkUtil.toDeviceString(device)
                                    + ". Error code :"
                                    + errorCode);
                    Logger2.errorWithCause(LOG_TAG, "Message :" + message, null);
                    if (metricsEnabled) {
                        Logger2.recordMetric(
                                metricsLogger,
                                String.format(
                                        "%s%s_%s_%s", "CLIENT_WPTE_ERROR_CODE_", errorCode, metricsName, channel),
                                Logger2.Metrics.MetricType.COUNTER,
                                1.0);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks whether the channel is a supported protocol.
     *
     * @return true if channel is supported
     */
    public boolean isValidChannel(String channel) {
        return WhisperLinkUtil.isSupportedProtocol(channel);
    }

    /**
     * Handles specific errorCodes and returns boolean if retry is a possibility.
     *
     * @param errorCode the error code received.
     * @return true if retry is possible, false otherwise.
     */
    public synchronized boolean handleErrorCode(
            WhisperLinkTransport whisperTransport, String protocol, int errorCode)
            throws TransportException {
        // Returns true only when another attempt may succeed: 401 after clearing the remote
        // device's tokens, 501 after switching to an advertised alternative protocol, and 505 when
        // DiscoveryChecks allows it. Every other code returns false. So do 401 and 505 on a local
        // connector, and 501 with no alternative.
        switch (errorCode) {
            case 401:
                {
                    Logger2.info(
                            "Connection",
                            "Unable to authenticate with other device, clearing tokens and retrying" + " (once).");
                    // A local connector (device null) has no remote tokens to clear, so no retry.
                    if (device != null) {
                        clearTokens(device);
                    } else {
                        return false;
                    }
                }
                break;
            case 501:
                {
                    String supportedProtocols = whisperTransport.getExtraHeader("x-amzn-avail-prots");
                    Logger2.info("Connection", "supported headers :" + supportedProtocols);
                    String pickSupportedProtocol = pickSupportedProtocol(supportedProtocols);
                    if (StringUtils4.isEmpty(pickSupportedProtocol)) {
                        return false;
                    }
                    Logger2.infoWithCause(
                            "Connection",
                            "Specified protocol "
                                    + protocol
                                    + " is not supported, attempting connection again with new protocol: "
                                    + pickSupportedProtocol,
                            null);
                    // Stored on the field so the next doConnectOnce in connectLoop uses it.
                    // pickSupportedProtocol skips the current value, so consecutive 501s never
                    // pick the same protocol twice in a row.
                    this.protocol = pickSupportedProtocol;
                    break;
                }
            case 505:
                {
                    if (device != null) {
                        Logger2.info(
                                LOG_TAG,
                                "Service requires symmetric discovery but the local device is unknown on destination device");
                        // getProtocol() returns the current channel, not this.protocol.
                        boolean performRetry = DiscoveryChecks.isSymmetric(device, getProtocol());
                        Logger2.debug(LOG_TAG, "Error code is not recognized, code=" + errorCode);
                        return performRetry;
                    }
                }
            // A 505 with no device falls through to here and returns false.
            default:
                {
                    Logger2.debug(LOG_TAG, "Error code is not recognized, code=" + errorCode);
                    return false;
                }
        }
        return true;
    }

    /**
     * Checks for the flag for retry, number of attempts and throws a ConnectionFailedException if
     * the condition is not met.
     */
    public final void checkRetry(boolean performRetry, int attemptsPerChannel, RetryableException e)
            throws ConnectionFailedException {
        Logger2.debug(
                LOG_TAG,
                LogMessages.build("Attempts per channel :", attemptsPerChannel, ": channel :")
                        .append(channel)
                        .append(": should Retry :")
                        .append(performRetry)
                        .toString());
        // The cause, the status-specific ConnectionFailedException, is wrapped again with type -1,
        // so callers see -1 rather than the status type.
        if (!performRetry || attemptsPerChannel >= MAX_ATTEMPTS_PER_CHANNEL) {
            throw new ConnectionFailedException(-1, e.getCause());
        }
    }

    public final boolean isNoRouteError(Exception e) throws ConnectionFailedException {
        if (e instanceof ConnectionFailedException
                && ((ConnectionFailedException) e).getErrorType() == 1) {
            Logger2.warning(
                    LOG_TAG,
                    "No route to service :" + description + ": on device :" + WhisperLinkUtil.toDeviceString(device));
            return true;
        }
        return false;
    }

    public boolean isLocalTransportError(Exception e) {
        // A null device means local, as set by initState.
        return (device == null || WhisperLinkUtil.isLocalDevice(device))
                && (e instanceof TransportException);
    }

    public boolean isRetryableTransportError(Exception e) {
        int errorType;
        // Applies only to a remote device, and only to transport error types 1 and 3.
        return device != null
                && !WhisperLinkUtil.isLocalDevice(device)
                && e instanceof TransportException
                && ((errorType = ((TransportException) e).getErrorType()) == 1
                        || errorType == 3);
    }

    public boolean isSocketTimeout(Exception e) {
        // A null or empty message never matches.
        return !StringUtils4.isEmpty(e.getMessage()) && e.getMessage().contains(SOCKET_TIMEOUT_MESSAGE);
    }

    public void clearTokens(Device device) throws TransportException {
        // Does nothing when no AuthTokenService component is registered.
        if (AppContext.getInstance().hasComponent(AuthTokenService.class)) {
            AppContext.getInstance()
                    .getComponent(AuthTokenService.class)
                    .clearToken(device.getId());
        }
    }

    /** Takes the device and the description from the callback. */
    public synchronized void updateFromCallback(DataExporter deviceCallback) {
        this.device = deviceCallback.getDevice();
        this.description = deviceCallback.getDescription();
    }

    public synchronized void setDevice(Device device) {
        this.device = device;
    }

    public synchronized void setTransport(Transport transport) {
        this.transport = transport;
    }

    /**
     * Maps a connect exception to an error type; the first match wins. The order is 1 for no
     * route, then 2 for unreachable. For a local connector it is then 1006 when a closed callback
     * refused the connection, otherwise 1011. For a remote one it is 1012 on transport error types
     * 1 or 3. Returns normally when none apply.
     */
    public void handleConnectError(Exception e) throws ConnectionFailedException {
        if (isNoRouteError(e)) {
            throw new ConnectionFailedException(1, e);
        } else if (isUnreachableError(e)) {
            Logger2.debug(LOG_TAG, "Return ERROR_DEVICE_UNREACHABLE");
            throw new ConnectionFailedException(2, e);
        } else if (isLocalTransportError(e)) {
            if (isConnectionRefused(e)) {
                throw new ConnectionFailedException(1006, e);
            } else {
                throw new ConnectionFailedException(1011, e);
            }
        } else {
            if (isRetryableTransportError(e)) {
                throw new ConnectionFailedException(1012, e);
            }
        }
    }

    public void handleTransportError(Transport transport, String protocol, Exception e)
            throws RetryableException, TransportException {
        // Does nothing for other transport types or a null transport. doConnectOnce then reports
        // an unknown error.
        if (transport instanceof WhisperLinkTransport) {
            WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) transport;
            int errorCode = getErrorCode(whisperLinkTransport);
            // Without a response code, report the original failure
            if (errorCode == -1) {
                // rethrowAsConnectError always throws, so a -1 code never reaches errorForStatus.
                rethrowAsConnectError(e);
            }
            // Built from the response code. It is either thrown directly or carried as the cause
            // of the RetryableException, whose type connectLoop counts in its metric.
            ConnectionFailedException ex = WhisperLinkTransport.errorForStatus(errorCode);
            boolean performRetry = handleErrorCode(whisperLinkTransport, protocol, errorCode);
            Logger2.debug(
                    LOG_TAG,
                    "Error code obtained from response="
                            + errorCode
                            + ", performRetry="
                            + performRetry);
            if (performRetry) {
                // Throw a custom exception that indicates that a retry is possible.
                throw new RetryableException("Connection retry is possible", ex);
            }
            throw ex;
        }
    }

    public void rethrowAsConnectError(Exception e) throws ConnectionFailedException {
        // An already classified ConnectionFailedException (type other than 0) passes through.
        // Anything else becomes type -1 wrapping the original. This method always throws.
        if (e instanceof ConnectionFailedException
                && ((ConnectionFailedException) e).getErrorType() != 0) {
            throw (ConnectionFailedException) e;
        }
        throw new ConnectionFailedException(-1, e);
    }

    /**
     * Only unreachable (2) and retryable remote transport errors (1012) let connectLoop fail over
     * to another channel.
     */
    public boolean isRecoverable(ConnectionFailedException e) {
        return e.getErrorType() == 2
                || e.getErrorType() == 1012;
    }

    /** Closes the current transport and releases resources. */
    public synchronized void close() {
        Logger2.debug(
                LOG_TAG,
                "calling Connection.close for device() "
                        + WhisperLinkUtil.toDeviceStringWithRoutes(device));
        // Clearing client and cacheClient makes the next connectLoop build a new connection
        // instead of returning the old client.
        if (transport != null) {
            transport.close();
            transport = null;
        }
        client = null;
        cacheClient = null;
    }

    /**
     * Returns the service client by looking up the device name and service name in device store.
     *
     * @return a connected client
     * @throws c9b if connection fails
     */
    public synchronized N connect() throws c9b {
        return connectInternal(null, true, null, 0, null);
    }

    public synchronized N connectWithTimeout(int timeoutInMs) throws c9b {
        return connectInternal(null, true, null, timeoutInMs, null);
    }

    public synchronized N connectWithFilter(ConnectionOptions options) throws c9b {
        return connectFiltered(options, 0);
    }

    public synchronized N connectFiltered(ConnectionOptions options, int timeoutInMs) throws c9b {
        // Without options this is a plain connect with the given timeout.
        if (options == null) {
            return connectWithTimeout(timeoutInMs);
        }
        // In FILTERED_CHANNELS mode each filtered channel is requested in list order, so
        // connectLoop does no failover within one. The first success wins; otherwise the last
        // failure is rethrown. Other modes, or no filtered channels, let the framework choose.
        if ("FILTERED_CHANNELS".equals(options.getMode())
                && filteredChannels != null
                && !filteredChannels.isEmpty()) {
            c9b err = null;
            for (String channelName : filteredChannels) {
                try {
                    return connectInternal(channelName, true, null, timeoutInMs, options);
                } catch (c9b e) {
                    Logger2.warning(
                            LOG_TAG, String.format("Connection with %s fails", channelName));
                    Logger2.errorWithCause(LOG_TAG, "Error:", e);
                    err = e;
                }
            }
            if (err != null) {
                throw err;
            }
            throw new c9b("Cannot make connection");
        } else {
            return connectInternal(null, true, null, timeoutInMs, options);
        }
    }

    /**
     * Returns the service client by looking up the device name and service name in device store.
     *
     * @param channel use this specific channel. If {@code null} is used, then the
     *     connection framework will select one.
     * @return a connected client
     * @throws c9b if connection fails
     */
    public synchronized N connectToChannel(String channel) throws c9b {
        return connectWithProtocol(channel, null, 0);
    }

    /**
     * Returns the service client by looking up the device name and service name in device store.
     *
     * @param channel use this specific channel. If {@code null} is used, then the
     *     connection framework will select one.
     * @param protocol the protocol to connect with
     * @param timeoutInMs timeout for this connection (in ms)
     * @return a connected client
     * @throws c9b if connection fails
     */
    public synchronized N connectWithProtocol(String channel, String protocol, int timeoutInMs)
            throws c9b {
        return connectInternal(channel, true, protocol, timeoutInMs, null);
    }

    /**
     * Attempts to connect to the remote service and calls {@link
     * ConnectionHandler#onSuccess(Object)} with the client or {@link
     * ConnectionHandler#onError(int)} and the error code if connect fails.
     *
     * @param connectionHandler the handler to process the result
     * @throws TException if connection fails
     */
    public synchronized void connectAsyncWithHandler(ConnectionHandler<N> connectionHandler)
            throws TException {
        connectHandled(connectionHandler, null, true, null, 0);
    }

    /**
     * Attempts to connect to the remote service on the selected channel and calls
     * {@link ConnectionHandler#onSuccess(Object)} with the client or {@link
     * ConnectionHandler#onError(int)} and the error code if connect fails.
     *
     * @param connectionHandler the handler to process the result
     * @param channel use this specific channel. If {@code null} is used, then the connection
     *     framework will select one.
     * @throws TException if connection fails
     */
    @Deprecated
    public synchronized void connectAsyncOnChannel(
            ConnectionHandler<N> connectionHandler, String channel) throws TException {
        connectHandled(connectionHandler, channel, true, null, 0);
    }

    /**
     * Asynchronously attempts to connect to the remote service and calls {@link
     * ConnectionHandler#onSuccess(Object)} with the client or {@link
     * ConnectionHandler#onError(int)} and the error code if connect fails.
     *
     * @param connectionHandler the handler to process the result
     */
    public void connectAsync(ConnectionHandler<N> connectionHandler) {
        runConnectAsync(connectionHandler, null);
    }

    public void runConnectAsync(
            final ConnectionHandler<N> connectionHandler, final String channel) {
        // Runs on a task executor thread. A connect failure that ends here before the handler was
        // called is reported as onError(-1); exceptions the handler callbacks throw are dropped.
        TaskExecutor2.execute(
                "Connection_Cnct",
                new Runnable() {
                    @Override
                    public void run() {
                        final boolean[] notified = {false};
                        try {
                            connectHandled(
                                    new ConnectionHandler<N>() {
                                        @Override
                                        public void onSuccess(N client) throws TException {
                                            notified[0] = true;
                                            connectionHandler.onSuccess(client);
                                        }

                                        @Override
                                        public void onError(int errorCode) throws TException {
                                            notified[0] = true;
                                            connectionHandler.onError(errorCode);
                                        }
                                    },
                                    channel,
                                    true,
                                    null,
                                    0);
                        } catch (TException e) {
                            // connection errors are reported to the connectionHandler
                            if (!notified[0]) {
                                try {
                                    connectionHandler.onError(-1);
                                } catch (TException ignored) {
                                    // exceptions from the handler are dropped
                                }
                            }
                        }
                    }
                });
    }

    public final N fetchCacheClient(WhisperLinkTransport whisperTransport) {
        // Null when the transport has no associated protocol handler.
        z9b cacheProtocol = whisperTransport.getAssociatedProtocolHandler();
        if (cacheProtocol != null) {
            return (N) getClientFactory().a(cacheProtocol);
        }
        return null;
    }

    /**
     * Connects to a transport for the specified channel (or chooses one if null), recording
     * connection metrics.
     *
     * @param requestedChannel use this specific channel. If {@code null} is used, then the
     *     connection framework will select one.
     * @param retry if a connection error occurs retry if possible
     * @param protocol the protocol to connect with
     * @param timeoutInMs timeout for this connection (in ms)
     * @param options {@link ConnectionOptions}
     * @return a connected client
     * @throws c9b if connection fails
     */
    public final synchronized N connectInternal(
            String requestedChannel,
            boolean retry,
            String protocol,
            final int timeoutInMs,
            ConnectionOptions options)
            throws c9b {
        // Shared with connectLoop, which adds each channel it fails over from. After a failure,
        // each of them is counted along with the last channel tried.
        Set<String> excludeTransports = new HashSet<>();
        try {
            if (metricsEnabled) {
                Logger2.recordMetric(
                        metricsLogger,
                        "CONNECTION_ATTEMPTS_" + metricsName,
                        Logger2.Metrics.MetricType.COUNTER,
                        1.0);
            }
            N result = connectLoop(requestedChannel, retry, protocol, timeoutInMs, options, excludeTransports);
            if (metricsEnabled) {
                // this.channel is the channel createTransport actually used.
                Logger2.recordMetric(
                        metricsLogger,
                        String.format(
                                "%s%s_%s",
                                "CONNECTION_SUCCESS_",
                                metricsName,
                                this.channel),
                        Logger2.Metrics.MetricType.COUNTER,
                        1.0);
            }
            return result;
        } catch (c9b ex) {
            if (metricsEnabled) {
                if (!excludeTransports.isEmpty()) {
                    for (String excludedChannel : excludeTransports) {
                        Logger2.recordMetric(
                                metricsLogger,
                                String.format(
                                        "%s%s_%s",
                                        "CONNECTION_FAILURE_",
                                        metricsName,
                                        excludedChannel),
                                Logger2.Metrics.MetricType.COUNTER,
                                1.0);
                    }
                }
                Logger2.recordMetric(
                        metricsLogger,
                        String.format(
                                "%s%s_%s",
                                "CONNECTION_FAILURE_",
                                metricsName,
                                this.channel),
                        Logger2.Metrics.MetricType.COUNTER,
                        1.0);
            }
            throw ex;
        } finally {
            if (metricsEnabled) {
                // Every call ends with a RECORD entry, on success and on failure alike.
                Logger2.recordMetric(metricsLogger, null, Logger2.Metrics.MetricType.RECORD, 0.0);
            }
        }
    }

    /**
     * Runs attempts until one yields a client or an error escapes. A retryable failure retries on
     * the same channel up to MAX_ATTEMPTS_PER_CHANNEL attempts. A recoverable
     * ConnectionFailedException (types 2 and 1012) on a channel the framework chose adds that
     * channel to excludeTransports and restarts the count, so the transport manager is asked for
     * another channel.
     */
    public synchronized N connectLoop(
            String requestedChannel,
            boolean retry,
            String protocol,
            final int timeoutInMs,
            ConnectionOptions options,
            Set<String> excludeTransports)
            throws c9b {
        // An existing client is returned as is, so the channel, protocol and timeout arguments
        // only take effect after close() has cleared it.
        if (client != null) {
            return client;
        }
        this.protocol = protocol;
        int attemptsPerChannel = 0;
        while (true) {
            Logger2.debug(
                    LOG_TAG, "Connection Attempt #:" + attemptsPerChannel + ": Excluded transports :" + excludeTransports);
            // Set only after doConnectOnce returns, so every exception, including the
            // ConnectionFailedException thrown by checkRetry, reaches close() in the finally
            // block.
            boolean connected = false;
            try {
                // Passes this.protocol rather than the argument, because a 501 response makes
                // handleErrorCode replace this.protocol with a protocol the server advertises.
                client = doConnectOnce(requestedChannel, this.protocol, timeoutInMs, options, excludeTransports);
                connected = true;
                return client;
            } catch (RetryableException e) {
                if (e.getCause() instanceof ConnectionFailedException && metricsEnabled) {
                    ConnectionFailedException cause = (ConnectionFailedException) e.getCause();
                    Logger2.recordMetric(
                            metricsLogger,
                            String.format(
                                    "%s%d_%s_%s",
                                    "CLIENT_WPTE_ERROR_CODE_",
                                    cause.getErrorType(),
                                    metricsName,
                                    this.channel),
                            Logger2.Metrics.MetricType.COUNTER,
                            1.0);
                }
                // Counted before checkRetry, so with MAX_ATTEMPTS_PER_CHANNEL = 2 the first
                // retryable failure gives 1 and retries, and the second gives 2 and throws. That
                // is two attempts per channel.
                attemptsPerChannel++;
                checkRetry(retry, attemptsPerChannel, e);
            } catch (ConnectionFailedException ex) {
                if (metricsEnabled) {
                    // Socket timeouts are counted under code 1007 instead of the exception's own
                    // type.
                    if (isSocketTimeout(ex)) {
                        Logger2.recordMetric(
                                metricsLogger,
                                String.format(
                                        "%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_",
                                        1007,
                                        metricsName,
                                        this.channel),
                                Logger2.Metrics.MetricType.COUNTER,
                                1.0);
                    } else {
                        Logger2.recordMetric(
                                metricsLogger,
                                String.format(
                                        "%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_",
                                        ex.getErrorType(),
                                        metricsName,
                                        this.channel),
                                Logger2.Metrics.MetricType.COUNTER,
                                1.0);
                    }
                }
                Logger2.warningWithCause(
                        LOG_TAG,
                        "Exception in connection. Exception code :"
                                + ex.getErrorType()
                                + " :"
                                + ex.getClass().toString()
                                + " :"
                                + ex.getMessage(),
                        null);
                // Check if we can / should retry.
                if (hasChannel(requestedChannel) || !isRecoverable(ex) || channel == null) {
                    throw ex;
                }
                Logger2.infoWithCause(LOG_TAG, "Excluded transport :" + channel, null);
                if (metricsEnabled) {
                    Logger2.recordMetric(
                            metricsLogger,
                            String.format("%s%s_%s", "CONNECTION_FAIL_OVER_", metricsName, channel),
                            Logger2.Metrics.MetricType.COUNTER,
                            1.0);
                }
                // The next createTransport call skips excluded channels. After a final failure,
                // connectInternal counts each of them as a failure.
                excludeTransports.add(channel);
                attemptsPerChannel = 0; // Reset the counter
            } finally {
                // Only a failed attempt releases the transport
                if (!connected) {
                    close();
                }
            }
        }
    }

    /**
     * Connects and reports the result to the handler: {@link ConnectionHandler#onError(int)} with
     * the error code of a failed connection, otherwise {@link ConnectionHandler#onSuccess(Object)}.
     *
     * @param connectionHandler the handler to process the result
     * @param requestedChannel use this specific channel, or {@code null} to let the framework select
     * @param protocol the protocol to connect with
     * @param timeoutInMs timeout for this connection (in ms)
     * @throws java.lang.IllegalArgumentException if the provided handler is null
     */
    public final synchronized void connectHandled(
            ConnectionHandler<N> connectionHandler,
            String requestedChannel,
            boolean retry,
            String protocol,
            int timeoutInMs)
            throws TException {
        if (connectionHandler == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        }
        // Only a ConnectionFailedException goes to onError, with its type. Other c9b exceptions
        // propagate. Both callbacks run while this connector's lock is held.
        try {
            connectInternal(requestedChannel, retry, protocol, timeoutInMs, null);
        } catch (ConnectionFailedException ex) {
            connectionHandler.onError(ex.getErrorType());
            return;
        }
        // The client field was set by the successful connect above.
        connectionHandler.onSuccess(client);
    }

    /**
     * @param requestedChannel Name of the channel
     * @param protocol Connection protocol
     * @param timeoutInMs Timeout for this connection
     * @param connectionOptions {@link ConnectionOptions}
     * @return an instance of N to interact with the remote service
     */
    public synchronized N doConnectOnce(
            String requestedChannel,
            String protocol,
            int timeoutInMs,
            ConnectionOptions connectionOptions,
            Set<String> excludeTransports)
            throws c9b, RetryableException {
        // One attempt: pick a transport, open it and wrap it in a client. A failure leaves as a
        // ConnectionFailedException, or as a RetryableException when the response code allows
        // another try.
        Logger2.debug(
                LOG_TAG,
                "doConnectOnce, device="
                        + WhisperLinkUtil.toDeviceStringWithRoutes(device)
                        + ", service="
                        + description
                        + ", protocol="
                        + protocol
                        + ", channel="
                        + requestedChannel
                        + "; excluded="
                        + excludeTransports);

        try {
            // -1 means no server read timeout was requested. It is applied only to a
            // WhisperLinkTransport.
            int serverReadTimeout = -1;
            ConnectionTarget connectionTarget = createTarget(requestedChannel, connectionOptions);
            if (connectionOptions != null) {
                serverReadTimeout = connectionOptions.getServerReadTimeout();
            }
            // Also sets this.channel to the channel the manager chose. The metrics below and the
            // failover in connectLoop depend on it.
            transport = createTransport(connectionTarget, protocol, timeoutInMs, excludeTransports);
            if (transport == null) {
                // No transport counts as type 1, which handleConnectError reports as no route to
                // the service.
                throw new ConnectionFailedException(1);
            }
            // set server read timeout
            if (serverReadTimeout != -1 && transport instanceof WhisperLinkTransport) {
                WhisperLinkTransport wpTransport = (WhisperLinkTransport) transport;
                wpTransport.setServerReadTimeout(serverReadTimeout);
            }

            // An ObjectCacheTransport supplies a ready client, so open() and client creation are
            // skipped for it.
            client = getCachedTransportClient();
            if (client == null) {
                if (metricsEnabled) {
                    Logger2.recordMetric(
                            metricsLogger,
                            String.format(
                                    "%s%s_%s",
                                    "CONNECTION_SETUP_TIME_",
                                    metricsName,
                                    this.channel),
                            Logger2.Metrics.MetricType.START_TIMER,
                            0.0);
                }
                // The timer starts before open(), so setup time covers opening plus client
                // creation. On failure REMOVE_TIMER discards it instead of recording it.
                transport.open();
                if (transport instanceof WhisperLinkTransport) {
                    WhisperLinkTransport wpTransport = (WhisperLinkTransport) transport;
                    client = (N) getClientFactory().a(wpTransport.getProtocolHandler());
                    // client from the transport's associated protocol
                    cacheClient = fetchCacheClient(wpTransport);
                } else {
                    client = (N) getClientFactory().a((new BinaryProtocol(transport)));
                }
                if (metricsEnabled) {
                    Logger2.recordMetric(
                            metricsLogger,
                            String.format(
                                    "%s%s_%s",
                                    "CONNECTION_SETUP_TIME_",
                                    metricsName,
                                    this.channel),
                            Logger2.Metrics.MetricType.STOP_TIMER,
                            0.0);
                }
            }
        } catch (Exception ex) {
            Logger2.errorWithCause(LOG_TAG, "Exception in connection:" + ex.getMessage(), ex);
            if (metricsEnabled) {
                Logger2.recordMetric(
                        metricsLogger,
                        String.format(
                                "%s%s_%s",
                                "CONNECTION_SETUP_TIME_",
                                metricsName,
                                this.channel),
                        Logger2.Metrics.MetricType.REMOVE_TIMER,
                        0.0);
            }
            // Order matters. handleConnectError classifies by exception type and message first.
            // Only if it returns does handleTransportError consult the transport's response code.
            // If neither throws, as for transports other than WhisperLinkTransport, the failure is
            // reported as type -1.
            handleConnectError(ex);
            handleTransportError(transport, protocol, ex);
            throw new ConnectionFailedException(
                    -1,
                    "Unknown error: " + ex.getClass().toString() + ":" + ex.getMessage());
        }
        // The client factory or the object cache can yield null, which is reported as type -1.
        if (client == null) {
            throw new ConnectionFailedException(-1, "Connection client is null");
        }
        return client;
    }

    public synchronized String getProtocol() {
        // Returns the channel chosen by the last createTransport, not this.protocol.
        return channel;
    }

    public synchronized N getClient() {
        return client;
    }

    public final N getCachedTransportClient() {
        // Assigns the client field as well as returning it. For other transport types the field is
        // returned unchanged; during connectLoop's attempts it is null at this point.
        if (transport instanceof ObjectCacheTransport) {
            Logger2.debug(LOG_TAG, "Returning a cache transport for " + description.getSid());
            client =
                    (N)
                            ObjectCacheTransport.getCachedClient(
                                    ((ObjectCacheTransport) transport).getCacheKey());
            // A cache miss is counted. doConnectOnce then opens the transport and builds a client
            // the usual way.
            if (client == null) {
                Logger2.warningWithCause(
                        LOG_TAG,
                        "Unable to get client for TWpObjectCacheTransport: " + ((ObjectCacheTransport) transport).getCacheKey(),
                        null);
                if (metricsEnabled) {
                    Logger2.recordMetric(
                            metricsLogger,
                            String.format(
                                    "%s%s_%s", Logger2.CACHE_CLIENT_METRIC_PREFIX, metricsName, this.channel),
                            Logger2.Metrics.MetricType.COUNTER,
                            1.0);
                }
            }
        }
        return client;
    }

    public static final class ConnectionTarget {
        public final Device device;
        public final Description description;
        public final String channelName;
        public final ConnectionOptions filter;

        public ConnectionTarget(
                @zq7 Device device,
                @no7 Description description,
                @zq7 String channelName,
                @zq7 ConnectionOptions filter) {

            this.device = device;
            this.description = description;
            this.channelName = channelName;
            this.filter = filter;
        }

        public String getChannel() {
            return channelName;
        }

        public Device getDevice() {
            return device;
        }

        public ConnectionOptions getFilter() {
            return filter;
        }

        public Description getDescription() {
            return description;
        }
    }

    public synchronized ConnectionTarget createTarget(
            String channel, ConnectionOptions connectionOptions) {
        return new ConnectionTarget(
                device,
                description,
                channel,
                WhisperLinkUtil.isCallbackService(description) ? null : connectionOptions);
    }

    public synchronized Device getDeviceCopy() {
        // A null device is the local one (see initState), whose copy the app context gives.
        return device == null ? WhisperLinkUtil.getLocalDevice(false) : device.copy();
    }

    public Device lookupDevice(String id) {
        return WhisperLinkUtil.getDeviceByUuid(id);
    }

    /** Looks up the device in the store and checks if it should be used for communicating. */
    public final Device findDevice(Device device, String serviceName) {
        // Returns the store's record for the id, not the argument. It is returned only if its
        // state is non-zero and, when serviceName is given, its routes contain that service.
        if (device != null
                && (device = lookupDevice(device.getId())) != null
                && device.getState() != 0
                && (StringUtils4.isEmpty(serviceName) || device.getRoutes().containsKey(serviceName))) {
            return device;
        }
        return null;
    }

    public synchronized N getCacheClient() {
        return cacheClient;
    }

    /**
     * Allows application to interact with a remote service.
     *
     * @param <N> the type of client generated by {@link oab}
     */
    public interface ConnectionHandler<N> {
        /**
         * Receives the callback of a successful connection to the remote service.
         *
         * @param client An instance of N to interact with the remote service.
         * @throws TException if any error occurs on the application side.
         */
        void onSuccess(N client) throws TException;

        /**
         * Receives the error connection to the remote service.
         *
         * @param errorCode receives the error that happened if the connection was not possible.
         * @throws TException if any error occurs on the onError function on the application side.
         */
        void onError(int errorCode) throws TException;
    }

    /**
     * Allows application to execute code after a connection is opened.
     *
     * @param <N> the type of the service client
     */
    public interface ConnectionCheck<N> {
        /**
         * Receives the callback of a successful connection to the remote service.
         *
         * @param client the type of the service client
         * @return true if the service client is accepted, false otherwise
         * @throws c9b if any error occurs on the application side.
         */
        boolean accept(N client) throws c9b;

        /**
         * Receives the error connection to the remote service.
         *
         * @param errorCode receives the error that happened if the connection was not possible.
         * @throws c9b if any error occurs on the onError function on the application side.
         */
        void onError(int errorCode) throws c9b;
    }
}
