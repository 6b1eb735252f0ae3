/*
 * Keeps one client connection of type T to a described service, either local or on a remote
 * device, and rebuilds it after failures. Every synchronous connect call goes through
 * connectInternal, which records metrics, then connectLoop, which retries and fails over, then
 * doConnectOnce, which opens a transport and builds or retargets the client proxy. A failure
 * becomes a ConnectionFailedException with a numeric code. A RetryableException makes connectLoop
 * try again on the same channel. A recoverable code with no channel requested instead excludes the
 * current channel and tries another transport. The instance lock guards transport, client,
 * cachedClient, channel and protocol; close clears them and unregisters the instance from
 * ConnectionMonitor, which a successful connect registers it with.
 */
package io.device.neun;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.device.neun.whisperlink.ConnectionOptions;

/**
 * The instance itself is the lock named by the GuardedBy annotations, so the synchronized methods
 * and the code they call read and write the connection state without further locking.
 */
public class ConnectionManager<T> {
    public static final String LOG_TAG = "ConnectionV2";
    /**
     * Limits attempts on one channel after a RetryableException. Trace: attempt 0 throws a
     * retryable error and the count becomes 1, so checkRetry(1) passes and a second attempt runs.
     * If that attempt also throws a retryable error the count becomes 2 and checkRetry throws, so
     * a channel gets at most two doConnectOnce calls per chain.
     */
    public static final int MAX_ATTEMPTS = 2;
    /**
     * Matched as a substring of exception messages by isRecoverableErrorMessage, which only
     * decides which error code the metrics record.
     */
    public static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
    /**
     * Matched as a substring by isConnectionRefused to tell code 1006 apart from code 1011 for
     * local failures.
     */
    public static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
    /**
     * Set by doConnectOnce and connectDirect and set to null by close; isTransportClosed and
     * reconnect read it.
     */
    @Concurrency.GuardedBy("this")
    public Transport transport;
    /**
     * The proxy handed to callers. connectLoop returns it unchanged while the transport is not
     * closed, and doConnectOnce retargets it onto a new protocol when it already exists.
     */
    @Concurrency.GuardedBy("this")
    public T client;
    /**
     * The interface given to ClientProxyFactory and to setProxyTarget when an existing proxy is
     * moved onto a new transport.
     */
    public Class<T> clientClass;
    /**
     * Built from the transport's associated protocol handler only on the WhisperLink path, and
     * returned by getClientHandle; close clears it.
     */
    @Concurrency.GuardedBy("this")
    public T cachedClient;
    @Concurrency.GuardedBy("this")
    public ServiceClientFactory<? extends DualSource> clientFactory;
    /**
     * Null stands for the local device, because init stores a local device as null; many checks
     * below test for null or for a local device.
     */
    @Concurrency.GuardedBy("this")
    public Device device;
    @Concurrency.GuardedBy("this")
    public Description serviceDescription;
    /**
     * The channel id chosen by the transport manager on the latest openTransport call. It appears
     * in metric keys and is the entry that connectLoop adds to excludedTransports.
     */
    @Concurrency.GuardedBy("this")
    public String channel;
    /**
     * The protocol for the next attempt. connectLoop resets it from the caller's request, and
     * handleErrorResponse replaces it after a 501 response.
     */
    @Concurrency.GuardedBy("this")
    public String protocol;
    /**
     * Stored by connectLoop together with options so that reconnect can repeat the last call.
     */
    public int port;
    /**
     * A private copy of the allowed channels, null when none were given. connectWithOptions
     * reorders it in place, so the order persists across calls.
     */
    public List<String> channelList;
    public ConnectionConfig config;
    /**
     * The value -1 means unset; any other value from the options is applied as the server read
     * timeout of a WhisperLink transport.
     */
    public int priority = -1;
    /**
     * Epoch milliseconds of the last use. touch and setPaused update it, and autoCloseIfIdle
     * compares it with idleTimeout.
     */
    public volatile long lastUsedTime;
    /**
     * Milliseconds, copied from the options on each doConnectOnce that has options. Without
     * options the previous value stays.
     */
    public int idleTimeout;
    public int maxRetries;
    /**
     * While true, autoCloseIfIdle leaves the connection open however long it has been idle.
     */
    public volatile boolean paused = false;
    /**
     * Used as a part of every metric key. For callback services it is the application package
     * name, otherwise the service id.
     */
    public String serviceName;
    public boolean metricsEnabled;
    public Log2.Metrics.MetricsSpan metricsRecorder;
    /**
     * True when the description's security flags have the symmetric bit; onEvent closes the
     * connection only in that case.
     */
    public boolean supportsSymmetric = false;
    /**
     * The last options passed to connectLoop, which reconnect reuses and isKeepAliveDisabled
     * inspects.
     */
    public ConnectionOptions options;

    /**
     * The idle timeout value meaning unset, which is -1 after parsing.
     */
    public static final int UNSET_CODE = Integer.parseInt("-1");
    /**
     * Substrings looked for in exception messages by isNetworkError. The first entry in array
     * order that matches is the one reported.
     */
    public static final String[] NETWORK_ERROR_CODES = {"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};

    /**
     * Same as the full constructor with metrics recording turned on.
     */
    public ConnectionManager(@NonNull Device localDevice, @NonNull Description description, @NonNull Class<T> type,
                             List<String> allowedChannels, ConnectionConfig config) {
        this(localDevice, description, type, allowedChannels, config, true);
    }

    public ConnectionManager(@NonNull Device localDevice, @NonNull Description description,
                             @NonNull Class<T> type, List<String> allowedChannels,
                             ConnectionConfig config, boolean metricsEnabled) {
        // A null local device is rejected here even though init itself accepts null and treats it
        // as the local device.
        if (localDevice == null) {
            throw new IllegalArgumentException("Input Device is null");
        }

        // init dereferences the description for its security flags and service id, so a null one
        // is refused before any state is set.
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }

        if (type == null) {
            throw new IllegalArgumentException("Input client interface is null");
        }

        init(localDevice, description, type, allowedChannels, config, metricsEnabled);
    }

    public ConnectionConfig getConfig() {
        return config;
    }

    public synchronized ServiceClientFactory<? extends DualSource> getClientFactory() {
        return clientFactory;
    }

    /**
     * Choose a protocol available from the comma-separated list of protocols,
     * honoring listed order of preference.  Returns an acceptable protocol from
     * the list (the first found), or null if no acceptable protocol was found.
     */
    public final String chooseAvailableProtocol(String protocols) {
        // An empty or missing header gives no protocol, so handleErrorResponse does not retry.
        if (StringUtils4.isEmpty(protocols)) {
            return null;
        }
        String[] protArray = protocols.split(",");

        // The list is scanned left to right, so the earlier entry wins. Example: with protocol
        // "p1" and header "p1, p2, p3", "p1" is skipped as the current protocol and "p2" is
        // returned if it is supported.
        for (String p : protArray) {
            String prot = p.trim();
            // Acceptable protocol if the transport channel is valid and
            // not the same as the previously requested protocol.
            if (isValidChannel(prot) && !prot.equals(protocol)) {
                return prot;
            }
        }
        return null;
    }

    /**
     * Returns -1 when the transport has no response code or throws while reading it.
     * handleConnectFailure treats -1 as having no server status and wraps the original exception
     * instead.
     */
    public int getErrorCode(WhisperLinkTransport transport) {
        int errorCode = -1;
        try {
            // A TransportException here is only logged, so errorCode stays -1.
            errorCode = transport.getResponseCode();
            Log2.debug(LOG_TAG, "Error code obtained from response :" + errorCode);
        } catch (TransportException te) {
            Log2.debug(LOG_TAG, "ErrorType: " + te.getCode() + " " + te);
        }
        if (errorCode == -1) {
            Log2.error(LOG_TAG,
                    "Could not get response code for connection failure to :" + serviceDescription + ": on device :"
                            + WhisperLinkUtil.toDeviceString(device));
        }
        return errorCode;
    }

    public TransportManager getTransportFactory() {
        // Every manager uses the one shared TransportManager instance.
        return TransportManager.Holder.getInstance();
    }

    /**
     * Besides returning the transport, which may be null, this writes the chosen channel id into
     * the channel field. Later metric keys, channel exclusion and connectDirect's inet check all
     * read that field.
     */
    public final Transport openTransport(ConnectionRequest request, String reqProtocol, int port, Set<String> excludedTransports) throws TransportException {
        // The excluded set is passed along so the transport manager knows which channels have
        // already failed during this connect call.
        TransportManager.TransportResult result =
                getTransportFactory().getTransportInternal(request.getDevice(),
                        request.getDescription(),
                        request.getChannelName(),
                        reqProtocol,
                        port,
                        request.getOptions(),
                        excludedTransports,
                        TransportManager.ApiLevel.API_LEVEL2);
        this.channel = result.channelId;
        return result.transport;
    }

    /**
     * Also throws when there is no transport at all, because instanceof is false for null.
     */
    public synchronized WhisperLinkTransport getDeviceTransport() {
        if (transport instanceof WhisperLinkTransport) {
            return (WhisperLinkTransport) transport;
        }
        throw new IllegalArgumentException(
                "Invalid tranport class in getWhisperLinkTransport");
    }

    /**
     * Marks the connection as used now, which pushes back auto-close by autoCloseIfIdle.
     */
    public synchronized void touch() {
        this.lastUsedTime = System.currentTimeMillis();
    }

    /**
     * True when there are no options or the idle timeout is set to anything but -1. Example: a
     * timeout of 30000 gives true and allows auto-close, while -1 gives false and autoCloseIfIdle
     * never closes.
     */
    public synchronized boolean isKeepAliveDisabled() {
        return options == null || options.getIdleTimeout() != UNSET_CODE;
    }

    public final boolean hasText(String text) {
        return !StringUtils4.isEmpty(text);
    }

    public final void init(@Nullable Device device, @NonNull Description description,
                           @NonNull Class<T> type, List<String> channels, ConnectionConfig config, boolean metricsEnabled) {
        // Client and transport start empty, so the first connectLoop call does not return early.
        this.client = null;
        this.transport = null;
        this.clientClass = type;
        // get hold of the client factory of the type.
        clientFactory = ClientProxyFactory.create(type);
        // A null or local device is stored as null, so later checks such as isRouteFailure and
        // isTimeoutException treat null as the local case.
        this.device = (device == null || WhisperLinkUtil.isLocalDevice(device)) ? null : device;
        this.serviceDescription = description;
        // Bit test on the security mask; any overlap with the symmetric flag value counts.
        supportsSymmetric = ((description.getSecurity() & ServiceTypeFlags.SYMMETRIC.getValue()) != 0);
        // A copy keeps the reordering in connectWithOptions from touching the caller's list; an
        // empty list is stored as null.
        this.channelList = channels == null || channels.isEmpty() ? null : new ArrayList<String>(channels);
        this.serviceName =
                WhisperLinkUtil.isCallbackService(description) ? AppContext.getInstance().getPackageName()
                        : description.getSid();
        this.config = config;
        // One recorder per manager; connectInternal flushes it after each connect call.
        this.metricsRecorder = Log2.createRecorder();
        this.metricsEnabled = metricsEnabled;
    }

    /**
     * Check for the error "Connection refused" on a connection to a callback service
     * on the local device.
     */
    public boolean isConnectionRefused(Exception e) {
        // Only transport-level exceptions on a callback service that runs on the local device
        // qualify. A null message never matches.
        if (e instanceof TransportException) {
            String msg = e.getMessage();

            if (WhisperLinkUtil.isCallbackService(serviceDescription) &&
                    ((this.device == null) || WhisperLinkUtil.isLocalDevice(device))
                    && msg != null && msg.contains(CONNECTION_REFUSED_MESSAGE)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isInetChannel(String channel) {
        // The literal is compared first, so a null channel gives false instead of throwing.
        if ("inet".equals(channel)) {
            return true;
        }
        return false;
    }

    public synchronized boolean isTransportClosed() {
        // Reads the field into a local once. A missing transport counts as not closed, so
        // connectLoop keeps returning a non-null client even when no transport is stored.
        Transport transport = this.transport;
        return transport != null && !transport.isOpen();
    }

    /**
     * Checks for connection failure by looking for error codes in the exception message.
     *
     * @return true if a network error code was found
     */
    public final boolean isNetworkError(Exception e) throws ConnectionFailedException {
        // Failing this check lets translateException go on to its route and timeout checks.
        String msg = e.getMessage();
        if (msg != null) {
            for (String errCode : NETWORK_ERROR_CODES) {
                if (msg.contains(errCode)) {
                    Log2.warn(LOG_TAG, "Could not reach service." + serviceDescription
                            + "On device :" + WhisperLinkUtil.toDeviceString(device) + ". Error code :" + errCode);
                    Log2.info(LOG_TAG, "Message :" + msg, null);

                    // Example key: an ECONNREFUSED failure for service "svc" on channel "inet"
                    // counts "CLIENT_WPTE_ERROR_CODE_ECONNREFUSED_svc_inet".
                    if (metricsEnabled) {
                        String metricStr = String.format("%s%s_%s_%s",
                                "CLIENT_WPTE_ERROR_CODE_",
                                errCode, serviceName, channel);
                        Log2.record(metricsRecorder, metricStr,
                                Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Check if provided channel is valid. A valid channel is defined as a channel that we support
     * e.g. {@link WhisperLinkUtil#isSupportedProtocol(String)}.
     *
     * @return true if channel is valid, false otherwise
     */
    public boolean isValidChannel(String protocol) {
        // Used by chooseAvailableProtocol to filter the protocols the server offers.
        return WhisperLinkUtil.isSupportedProtocol(protocol);
    }

    /**
     * Check the error type and update the protocol if server returns an unsupported protocol.
     *
     * @return true if the connection may be retried
     */
    public synchronized boolean handleErrorResponse(WhisperLinkTransport transport, String protocol, int errorCode) throws TransportException {
        boolean performRetry = false;
        // Each handled status returns or breaks with its own decision; any other status leaves
        // performRetry false.
        switch (errorCode) {
            case 401:
                Log2.verbose(LOG_TAG, "Unable to authenticate with other device, clearing tokens and retrying (once).");
                // Tokens belong to a remote device, so with the local device (null) nothing is
                // cleared and no retry happens.
                if (device != null) {
                    clearAuthTokens(device);
                    performRetry = true;
                }
                return performRetry;
            case 501:
                // The server lists the protocols it accepts in an extra response header.
                String headerStr = transport.getExtraHeader("x-amzn-avail-prots");
                Log2.verbose(LOG_TAG, "supported headers :" + headerStr);
                String prot = chooseAvailableProtocol(headerStr);
                if (!StringUtils4.isEmpty(prot)) {
                    Log2.warn(LOG_TAG, "Specified protocol " + protocol + " is not supported, attempting connection again with new protocol: " + prot, null);
                    // connectLoop passes this field into the next doConnectOnce, so the retry uses
                    // the new protocol. Example: requested "p1", header "p1,p2", and the next
                    // attempt uses "p2".
                    this.protocol = prot;
                    performRetry = true;
                }
                return performRetry;
            case 505:
                if (device != null) {
                    Log2.verbose(LOG_TAG, "Service requires symmetric discovery but the local device is unknown on destination device");
                    // Whether to retry depends on the discovery check for the device on the
                    // current channel. The break then falls through to the unrecognized-code log
                    // below.
                    performRetry = DiscoveryChecks.isSymmetric(device, getChannel());
                }
                break;
        }
        Log2.debug(LOG_TAG, "Error code is not recognized, code=" + errorCode);
        return performRetry;
    }

    /**
     * Checks whether the exception is a no-route error.
     */
    public final boolean isUnknownDeviceError(Exception e) throws ConnectionFailedException {
        // Only code 1 on a ConnectionFailedException counts; other exception types give false.
        if (e instanceof ConnectionFailedException) {
            if (((ConnectionFailedException) e).getCode() == 1) {
                Log2.warn(LOG_TAG, "No route to service :" + serviceDescription + ": on device :"
                        + WhisperLinkUtil.toDeviceString(device));
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for a transport-level exception on a connection without a remote device.
     */
    public boolean isRouteFailure(Exception e) {
        // No device, or the local device, and a transport-level exception.
        return (device == null || WhisperLinkUtil.isLocalDevice(device))
                && (e instanceof TransportException);
    }

    /**
     * Checks for a timeout or connection error of the transport to a remote device.
     *
     * @return flag that indicates a timeout exception was thrown or not.
     */
    public boolean isTimeoutException(Exception e) {
        // Only remote devices qualify; local failures of this kind were already taken by
        // isRouteFailure in translateException.
        if (device != null && !WhisperLinkUtil.isLocalDevice(device) && e instanceof TransportException) {
            int code = ((TransportException) e).getCode();
            // Codes 1 and 3 lead translateException to code 1012, which isRecoverableError
            // accepts, so the channel can be failed over.
            if (code == 1
                    || code == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the exception message reports a socket timeout.
     */
    public boolean isRecoverableErrorMessage(Exception e) {
        // A null or empty message gives false. connectLoop uses the result only to record code
        // 1007 instead of the exception's own code.
        String errMsg = e.getMessage();
        return !StringUtils4.isEmpty(errMsg) && errMsg.contains(SOCKET_TIMEOUT_MESSAGE);
    }

    /**
     * Handles the {@link ConnectionEvent}, and will close the current transport.
     */
    public synchronized void onEvent(ConnectionEvent event) {
        // Other events are ignored, and non-symmetric connections stay open even on lost
        // authentication.
        if (event == ConnectionEvent.AUTHENTICATION_LOST) {
            Log2.debug(LOG_TAG, "onEvent AUTHENTICATION_LOST.");
            // authentication is lost, close connection if it's symmetric.
            if (supportsSymmetric) {
                close();
            }
        }
    }

    /**
     * Reconnects with the last used options and port. Not allowed on a closed
     * connection, i.e. without transport or client.
     */
    public synchronized void reconnect() throws ProtocolException {
        // Both checks come before any connect work, so a closed manager fails fast.
        if (transport == null) {
            throw new ProtocolException("reconnect without a valid transport");
        }
        if (client == null) {
            throw new ConnectionFailedException(-1,
                    "Connection client is null");
        }
        // connectLoop returns the existing client at once when the transport is still open, so a
        // new connection is made only when the current transport has closed.
        connectWithOptions(options, port);
        // Registers again even when the existing client was returned, since connectLoop's early
        // return does not register.
        ConnectionMonitor.Holder.getInstance().register(this);
    }

    public void clearAuthTokens(Device device) throws TransportException {
        // Nothing is cleared if the application context has no token service; handleErrorResponse
        // still retries in that case.
        if (AppContext.getInstance().hasComponent(AuthTokenService.class)) {
            AppContext.getInstance().getComponent(AuthTokenService.class)
                    .clearTokens(device.getId());
        }
    }

    public final void checkDirectConnection(ConnectionOptions options) throws ConnectionFailedException {
        // Called before every attempt in connectLoop. A direct request for a service whose flags
        // lack the required category fails with code 1013 before a transport is opened.
        if (options != null && options.isDirectConnection()) {
            if (!WhisperLinkUtil.hasServiceCategoryF(serviceDescription.getFlags())) {
                throw new ConnectionFailedException(1013,
                        "Service does not allow direct connection: " + this.serviceDescription.getSid());
            }

            Log2.debug(LOG_TAG, "Direct application connection requested and allowed");
        }
    }

    public synchronized void setDevice(Device device) {
        // Stores the device as given, unlike init, which replaces a local device with null.
        this.device = device;
    }

    /**
     * Pauses idle tracking; resuming resets the last used time.
     */
    public synchronized void setPaused(boolean pause) {
        boolean oldPaused = paused;
        this.paused = pause;
        // Only a change from paused to running resets the clock, so time spent paused is not
        // counted as idle. Example: paused at t=1000 and resumed at t=9000 sets lastUsedTime to
        // 9000.
        if (oldPaused && !pause) {
            lastUsedTime = System.currentTimeMillis();
        }
    }

    public boolean isRecoverableError(ConnectionFailedException e) {
        // These are the codes translateException gives to network errors (2) and remote timeouts
        // (1012). connectLoop fails over on them when the caller named no channel.
        return e.getCode() == 2
                || e.getCode() == 1012;
    }

    public synchronized void setTransport(Transport transport) {
        this.transport = transport;
    }

    public synchronized void autoCloseIfIdle() {
        // Nothing is closed while paused or while keep-alive is reported as enabled.
        Log2.debug(LOG_TAG,
                "checkAndAutoClose checking connection, current time:"
                        + System.currentTimeMillis() + "; lastUsedTime:"
                        + lastUsedTime + "; idleTimeout:" + idleTimeout);
        // Example: lastUsedTime 10000 and idleTimeout 5000 close the connection only once the
        // clock passes 15000.
        if (this.isKeepAliveDisabled() && !paused && System.currentTimeMillis() > lastUsedTime + idleTimeout) {
            close();
        }
    }

    /**
     * Translates a connection exception into a {@link ConnectionFailedException} with a matching code.
     */
    public void translateException(Exception e) throws ConnectionFailedException {
        if (isUnknownDeviceError(e)) {
            throw new ConnectionFailedException(
                    1, e);
        }
        // Comes before the route check, so a local TransportException whose message contains
        // ETIMEDOUT becomes code 2, not 1011.
        if (isNetworkError(e)) {
            throw new ConnectionFailedException(
                    2, e);
        }
        if (isRouteFailure(e)) {
            // A refused local callback service gets 1006; any other local transport failure gets
            // 1011.
            if (isConnectionRefused(e)) {
                throw new ConnectionFailedException(
                        1006, e);
            }
            throw new ConnectionFailedException(
                    1011, e);
        }

        if (isTimeoutException(e)) {
            throw new ConnectionFailedException(1012, e);
        }

    }

    public synchronized void close() {
        // Safe to call again: the transport is closed once and then dropped, and the client
        // references are always cleared.
        if (transport != null) {
            transport.close();
            transport = null;
        }
        client = null;
        cachedClient = null;
        // Unregistering keeps ConnectionMonitor from acting on a manager that has no live
        // connection.
        ConnectionMonitor.Holder.getInstance().unregister(this);
    }

    public final void checkRetry(boolean shouldRetry, int numberOfAttempts, RetryableException retry) throws ConnectionFailedException {
        Log2.verbose(LOG_TAG,
                "Attempts per channel :" + numberOfAttempts + ": channel :" + channel
                        + ": should Retry :" + shouldRetry);
        // When no retry is allowed, or the attempt count has reached MAX_ATTEMPTS, the error
        // wrapped by the last RetryableException is thrown with code -1.
        if (!shouldRetry || (numberOfAttempts >= MAX_ATTEMPTS)) {
            // If we don't have anything to retry with, throw an exception
            // to the client and break out of this loop.
            throw new ConnectionFailedException(-1, retry.getError());
        }
    }

    /**
     * Opens a transport to the device and returns a client connected to it. If a
     * client for the transport is already present, it is returned.
     * <p>
     * This is a synchronous method that blocks until a connection has been made to
     * the device. A {@link ConnectionFailedException} will be thrown if the
     * connection cannot be made.
     *
     * @return A new or cached client handle.
     * @throws ProtocolException Error making request to the device
     */
    public synchronized T connect() throws ProtocolException {
        // Synchronized, so concurrent connect calls on one manager run one after another. Port 0
        // and no options are passed.
        return connectInternal(null, true, null, 0, null);
    }

    public void handleConnectFailure(Transport transport2,
                                     String protocol2, Exception e) throws RetryableException, TransportException {
        // Transports of other kinds return normally here, and doConnectOnce then throws its
        // generic -1 error. A null transport also takes this path.
        if (transport2 instanceof WhisperLinkTransport) {
            WhisperLinkTransport tr = (WhisperLinkTransport) transport2;
            int code = getErrorCode(tr);
            // error code may not be set if an exception was thrown.
            if (code == -1) {
                // Always throws, so the status handling below runs only when a real response code
                // was read.
                wrapException(e);
            }
            // The status is mapped to an exception before handleErrorResponse runs, because
            // handleErrorResponse may change protocol or tokens as a side effect.
            ConnectionFailedException thrown = WhisperLinkTransport.errorForStatus(code);
            boolean performRetry = handleErrorResponse(tr, protocol2, code);
            Log2.debug(LOG_TAG, "Error code obtained from response=" + code + ", performRetry=" + performRetry);
            if (performRetry) {
                // connectLoop catches this and counts another attempt instead of failing.
                throw new RetryableException("Connection retry is possible", thrown);
            } else {
                throw thrown;
            }
        }
    }

    public synchronized T connect(int port) throws ProtocolException {
        return connectInternal(null, true, null, port, null);
    }

    /**
     * Always throws. A ConnectionFailedException with a nonzero code passes through unchanged;
     * anything else, including code 0, is wrapped with code -1.
     */
    public void wrapException(Exception e) throws ConnectionFailedException {
        if (e instanceof ConnectionFailedException
                && (((ConnectionFailedException) e).getCode() != 0)) {
            throw (ConnectionFailedException) e;
        } else {
            throw new ConnectionFailedException(
                    -1, e);
        }
    }

    /**
     * Provides a ConnectionOptions object to configure the connection.
     *
     * @throws ProtocolException
     */
    public synchronized T connect(ConnectionOptions options) throws ProtocolException {
        // Port 0 is passed; the channel rules come from the options' channel name.
        return connectWithOptions(options, 0);
    }

    /**
     * options must not be null, since its retry count is read. Only that count is carried over, as
     * the transport's reconnect limit.
     */
    public void applyRouteOptions(ConnectionOptions options) {
        TransportManager tm = getTransportFactory();
        // Current transport and channel are read into locals without taking the lock.
        Transport transport = this.transport;
        String channel = this.channel;
        TransportOptions.Builder builder = new TransportOptions.Builder();
        builder.maxReconnects = options.getMaxRetries();
        TransportOptions topt = new TransportOptions(builder);
        tm.updateTransport2(transport, channel, topt);
    }

    public synchronized T connectWithOptions(ConnectionOptions options, int port) throws ProtocolException {
        // Channel list mode applies only when the manager was given allowed channels. With no
        // list, this name falls through to the default any-channel branch.
        if (options != null && "FILTERED_CHANNELS".equals(options.getChannelName())
                && channelList != null && !channelList.isEmpty()) {
            ProtocolException lastError = null;
            int inetIndex = channelList.indexOf("inet");
            // A swap, not a move: ["cloud","bt","inet"] becomes ["inet","bt","cloud"]. The change
            // stays in channelList for later calls.
            if (inetIndex > 0) {
                Collections.swap(channelList, inetIndex, 0);
            }
            for (String channel : channelList) {
                try {
                    // Each call names its channel, so connectLoop does no exclusion failover
                    // inside it; trying the next list entry is the failover.
                    return connectInternal(channel, true, null, port, options);
                } catch (ProtocolException pe) {
                    // connect with the next channel
                    Log2.warn(LOG_TAG, String.format("Connection with %s fails", channel));
                    Log2.info(LOG_TAG, "Error:", pe);
                    lastError = pe;
                }
            }
            if (lastError != null) {
                // The error from the last channel tried is the one reported; earlier errors are
                // only logged.
                throw lastError;
            }
            throw new ProtocolException("Cannot make connection");
        } else if (options != null && ("LOCAL_NETWORK".equals(options.getChannelName())
                || "cloud".equals(options.getChannelName()))) {
            try {
                // LOCAL_NETWORK maps to the "inet" channel and "cloud" is used as named.
                return connectInternal(("LOCAL_NETWORK".equals(options.getChannelName()))
                        ? "inet" : "cloud", true, null, port, options);
            } catch (ProtocolException pe) {
                throw pe;
            }
        } else {
            // A null channel lets connectLoop pick channels and exclude failing ones.
            return connectInternal(null, true, null, port, options);
        }
    }

    /**
     * Connects on the given channel with the default protocol.
     */
    public synchronized T connect(String channel) throws ProtocolException {
        // Port 0 and no protocol preference are passed.
        return connect(channel, null, 0);
    }

    /**
     * Opens a transport to the device and returns a proxy connected to it. This
     * call will fall back if the protocol specified is not supported by the service.
     *
     * @param channel  Transport channel to connect on, or null to seek out an
     *                 available channel.
     * @param protocol preferred protocol.
     * @param port     network port.
     * @return The proxy for the client.
     */
    public synchronized T connect(String channel, String protocol, int port) throws ProtocolException {
        // A named channel turns off exclusion failover in connectLoop; a null channel allows it.
        return connectInternal(channel, true, protocol, port, null);
    }

    /**
     * <code>ConnectionHandler</code> specifies two callbacks: one is called upon setting
     * up the connection, the other upon an error encountered during connection setup.
     */
    public interface ConnectionHandler<T> {
        /**
         * Provides a call back for the connection manager to continue communication
         * with a client. This method should be implemented by the client requesting
         * the connection, in order to use the connection for communication.
         *
         * @param client
         * @throws ProtocolException
         */
        void onConnected(T client) throws ProtocolException;

        /**
         * Provides a call back for the connection manager to inform the client
         * of a connection error.
         *
         * @param errorCode
         * @throws ProtocolException
         */
        void onError(int errorCode) throws ProtocolException;
    }

    /**
     * <code>ConnectionEvent</code> specifies different types of events
     * triggered by connection.
     */
    public enum ConnectionEvent {
        /**
         * Event type when authentication is lost on the connection.
         */
        AUTHENTICATION_LOST,
    }

    /**
     * Opens a transport to the device and notifies the provided handler after the
     * connection has been established or an error occurred. This method blocks
     * until the connection attempt has completed.
     *
     * @param handler to be called when the connection setup is completed.
     * @throws ProtocolException error making request to the device
     */
    public synchronized void connect(final ConnectionHandler<T> handler) throws ProtocolException {
        // A ConnectionFailedException reaches the handler's onError instead of being thrown. Other
        // ProtocolExceptions still propagate.
        connectAndNotify(handler, null, true, null, 0);
    }

    /**
     * Connects on the given channel and notifies the handler.
     *
     * @param handler
     * @param channel
     * @throws ProtocolException
     */
    @Deprecated
    public synchronized void connect(ConnectionHandler<T> handler, String channel) throws ProtocolException {
        connectAndNotify(handler, channel, true, null, 0);
    }

    /**
     * Connects asynchronously on the default channel.
     */
    public void connectAsync(final ConnectionHandler<T> handler) {
        // Passes a null channel, so any channel may be used.
        connectAsync(handler, null);
    }

    public void connectAsync(final ConnectionHandler<T> handler, final String channel) {
        // The caller returns at once, so results arrive only through the handler callbacks on the
        // executor's thread. connectAndNotify is synchronized, so it still waits behind other
        // connect calls on this manager.
        TaskExecutor2.execute("ConnectionV2_Connect",
                new Runnable() {

                    @Override
                    public void run() {
                        try {
                            connectAndNotify(handler, channel, true, null, 0);
                        } catch (ProtocolException e) {
                            // ignored
                        }
                    }
                });
    }

    public final T getClientFromTransport(WhisperLinkTransport transport) {
        // Gives null when the transport has no associated handler; otherwise a fresh proxy from
        // the factory.
        z9b zProtocol = transport.getAssociatedProtocolHandler();
        return (zProtocol != null) ? (T) getClientFactory().create(zProtocol) : null;
    }

    public final synchronized T connectInternal(String wantChannel, boolean shouldRetry,
                                                String wantProtocol, int port, ConnectionOptions options) throws ProtocolException {
        // A new set per call, so channels excluded during one connect call are tried again on the
        // next.
        Set<String> excludedTransports = new HashSet<String>();
        try {
            try {
                if (metricsEnabled) {
                    Log2.record(metricsRecorder,
                            "CONNECTION_ATTEMPTS_" + serviceName,
                            Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                }
                // The channel field read for the keys below is the one the last openTransport set
                // during this loop.
                T retval = connectLoop(wantChannel, shouldRetry, wantProtocol, port, options, excludedTransports);
                if (metricsEnabled) {
                    String timerKey = String.format("%s%s_%s",
                            "CONNECTION_SUCCESS_",
                            serviceName, channel);
                    Log2.record(metricsRecorder, timerKey,
                            Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                } // if metricsEnabled
                return retval;
            } catch (ProtocolException pe) {
                if (metricsEnabled) {
                    String timerKey = null;
                    // Each channel given up during failover counts one failure, and the channel of
                    // the final attempt counts one more. Example: excluding "cloud" then failing
                    // on "inet" records two failure counts.
                    if (!excludedTransports.isEmpty()) {
                        for (String exChannel : excludedTransports) {
                            timerKey = String.format("%s%s_%s",
                                    "CONNECTION_FAILURE_", serviceName,
                                    exChannel);
                            Log2.record(metricsRecorder, timerKey,
                                    Log2.Metrics.MetricsCounterKey.COUNTER,
                                    1);
                        }
                    }
                    timerKey =
                            String.format("%s%s_%s", "CONNECTION_FAILURE_",
                                    serviceName, channel);
                    Log2.record(metricsRecorder, timerKey, Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                }
                throw pe;
            }
        } finally {
            if (metricsEnabled) {
                // Runs on success and failure alike, so every call's counters are flushed
                // together.
                Log2.record(metricsRecorder, null, Log2.Metrics.MetricsCounterKey.RECORD, 0);
            }
        }
    }

    public synchronized T connectLoop(String wantChannel,
                                      boolean shouldRetry, String wantProtocol, int port, ConnectionOptions options, Set<String> excludedTransports) throws ProtocolException {

        // Saved before the early return below, so reconnect repeats these values even when nothing
        // new is opened.
        this.port = port;
        this.options = options;

        // A live client is returned without opening anything, so repeated connect calls are cheap
        // while the transport stays open.
        if (client != null && (!isTransportClosed())) {
            return client;
        }

        // The requested protocol replaces whatever a 501 response chose earlier, so a learned
        // protocol lasts only for the current loop.
        protocol = wantProtocol;

        int thisAttempt = 0;
        RetryableException lastRetry = null;
        // The loop ends only by returning a client or by an exception.
        while (true) {
            Log2.debug(LOG_TAG,
                    "Connection Attempt #:" + thisAttempt + ": Excluded transports :"
                            + excludedTransports);
            // Should close is presumed to be true unless the response was processed
            // without error.
            boolean shouldClose = true;
            try {
                // The first attempt and the first attempt after a channel exclusion skip the retry
                // limit.
                if ((thisAttempt > 0) && (lastRetry != null)) {
                    checkRetry(shouldRetry, thisAttempt, lastRetry);
                }
                checkDirectConnection(options);
                // Passes the protocol field, not wantProtocol, so a protocol chosen by
                // handleErrorResponse applies here.
                client = doConnectOnce(wantChannel, protocol, port, options, excludedTransports);
                shouldClose = false;
                // Registration happens only after a connection succeeds; the matching unregister
                // is in close.
                ConnectionMonitor.Holder.getInstance().register(this);
                return client;
            } catch (RetryableException e) {
                // we have a possible retry, go around and handle this
                lastRetry = e;
                // The retry's error is counted by its code on the current channel before the next
                // attempt.
                if ((lastRetry.getError() instanceof ConnectionFailedException) && metricsEnabled) {
                    ConnectionFailedException failure =
                            (ConnectionFailedException) (lastRetry.getError());
                    Log2.record(metricsRecorder,
                            String.format("%s%d_%s_%s",
                                    "CLIENT_WPTE_ERROR_CODE_",
                                    failure.getCode(), serviceName, channel), Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                }
                // continue skips the counter reset at the end of the loop, so retries on one
                // channel count toward MAX_ATTEMPTS.
                thisAttempt++;
                continue;
            } catch (ConnectionFailedException e) {
                if (metricsEnabled) {
                    // Socket timeout messages are counted under code 1007 instead of the
                    // exception's own code.
                    if (isRecoverableErrorMessage(e)) {
                        Log2.record(
                                metricsRecorder,
                                String.format("%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_",
                                        1007, serviceName, channel), Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                    } else {
                        Log2.record(
                                metricsRecorder,
                                String.format("%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_",
                                        e.getCode(),
                                        serviceName,
                                        channel),
                                Log2.Metrics.MetricsCounterKey.COUNTER,
                                1);
                    }
                }
                Log2.trace(LOG_TAG, "Exception in connection. Exception code :" + e.getCode()
                        + " :" + e.getClass().toString() + " :" + e.getMessage(), null);
                // try another transport
                if (!hasText(wantChannel) && isRecoverableError(e) && channel != null) {
                    Log2.warn(LOG_TAG, "Excluded transport :" + channel, null);
                    if (metricsEnabled) {
                        String timerKey = String.format("%s%s_%s",
                                "CONNECTION_FAIL_OVER_",
                                serviceName, channel);
                        Log2.record(metricsRecorder, timerKey,
                                Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                    }
                    excludedTransports.add(channel);
                } else {
                    // non-recoverable connection error
                    throw e;
                }
            } finally {
                // Every failed attempt closes and clears the transport and client, so the next
                // attempt starts from an empty state.
                if (shouldClose) {
                    close();
                }
            }
            // Reached only after a channel was excluded; the new channel gets its own fresh
            // attempt count.
            thisAttempt = 0;
        }
    }

    /**
     * Calls connectInternal and then the matching handler call back method.
     *
     * @throws ProtocolException
     */
    public final synchronized void connectAndNotify(ConnectionHandler<T> handler, String channel, boolean shouldRetry,
                                                    String protocol, int port) throws ProtocolException {
        // Checked before connecting, so a null handler never causes a connection to be opened.
        if (handler == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        } else {

            try {
                connectInternal(channel, shouldRetry, protocol, port, null);
            } catch (ConnectionFailedException e) {
                handler.onError(e.getCode());
                return;
            }
            // Passes the client field that connectInternal just set.
            handler.onConnected(client);
        }
    }

    public synchronized T doConnectOnce(String wantChannel, String protocolStr, int port, ConnectionOptions options, Set<String> excludedTransports) throws ProtocolException, RetryableException {
        Log2.debug(LOG_TAG,
                "doConnectOnce, device=" + WhisperLinkUtil.toDeviceStringWithRoutes(device) + ", " +
                        "service=" + serviceDescription + ", protocol=" + protocolStr + ", channel=" + wantChannel + "; excluded=" +
                        excludedTransports);

        try {
            // Without options, the timeouts and priority from an earlier call stay in effect.
            if (options != null) {
                maxRetries = options.getMaxRetries();
                idleTimeout = options.getIdleTimeout();
                priority = options.getPriority();
            }

            ConnectionRequest request = createRequest(wantChannel, options);
            // openTransport also updates the channel field, so the keys and exclusions below use
            // the newly chosen channel.
            transport = openTransport(request, protocolStr, port, excludedTransports);
            if (transport == null) {
                // Thrown inside the try, so the catch below sees it: isUnknownDeviceError matches
                // code 1, and translateException rethrows it as code 1.
                throw new ConnectionFailedException(1);
            }
            if (priority != -1 && transport instanceof WhisperLinkTransport) {
                ((WhisperLinkTransport) transport).setServerReadTimeout(priority);
            }

            // For an object cache transport the cached object is returned as the client, and the
            // transport is never opened.
            if (client == null) {
                client = getCachedClient();
                if (client != null) {
                    return client;
                }
            }

            if (metricsEnabled) {
                String timerKey = String.format("%s%s_%s",
                        "CONNECTION_SETUP_TIME_", serviceName,
                        channel);
                Log2.record(metricsRecorder, timerKey,
                        Log2.Metrics.MetricsCounterKey.START_TIMER, 0);
            }
            // open the transport
            transport.open();

            WhisperLinkTransport whisperLinkTransport = null;
            if (transport instanceof WhisperLinkTransport) {
                whisperLinkTransport = (WhisperLinkTransport) transport;

                // Replaces the transport opened above with one opened directly to the application,
                // and the client is built on that one.
                if (options != null && options.isDirectConnection()) {
                    // requested a direct connection
                    whisperLinkTransport = (WhisperLinkTransport) connectDirect(
                            whisperLinkTransport, request, protocolStr, port, excludedTransports);
                }

                if (client == null) {
                    client = (T) getClientFactory().create(whisperLinkTransport.getProtocolHandler());
                } else {
                    // An existing client is expected to be a ClientProxy, and it is pointed at the
                    // new protocol instead of being rebuilt.
                    ClientProxyFactory.ClientProxy p = (ClientProxyFactory.ClientProxy) client;
                    p.setProxyTarget(clientClass, whisperLinkTransport.getProtocolHandler(), whisperLinkTransport.getProtocolHandler());
                }
                cachedClient = getClientFromTransport(whisperLinkTransport);
            } else {
                if (client == null) {
                    client = (T) getClientFactory().create(new BinaryProtocol(transport));
                } else {
                    ClientProxyFactory.ClientProxy p = (ClientProxyFactory.ClientProxy) client;
                    // Input and output get two separate BinaryProtocol instances over the same
                    // transport.
                    p.setProxyTarget(clientClass, new BinaryProtocol(transport), new BinaryProtocol(transport));
                }
            }

            if (metricsEnabled) {
                String timerKey = String
                        .format("%s%s_%s", "CONNECTION_SETUP_TIME_",
                                serviceName, channel);
                Log2.record(metricsRecorder, timerKey,
                        Log2.Metrics.MetricsCounterKey.STOP_TIMER, 0);
            }

        } catch (Exception e) {
            // Any failure in the steps above, including a ConnectionFailedException thrown inside
            // the try, ends here.
            Log2.info(LOG_TAG, "Exception in connection: " + e.getMessage(), e);
            if (metricsEnabled) {
                String timerKey = String
                        .format("%s%s_%s", "CONNECTION_SETUP_TIME_",
                                serviceName, channel);
                Log2.record(metricsRecorder, timerKey,
                        Log2.Metrics.MetricsCounterKey.REMOVE_TIMER, 0);
            }
            // We wrap all the possible exceptions.
            translateException(e);
            handleConnectFailure(transport, protocolStr, e);
            throw new ConnectionFailedException(-1,
                    "Unknown error: " + e.getClass().toString() + ":" + e.getMessage());
        }

        // we've connected
        if (client == null) {
            throw new ConnectionFailedException(-1,
                    "Connection client is null");
        }

        return client;
    }

    public synchronized String getChannel() {
        return channel;
    }

    public synchronized T getClient() {
        return client;
    }

    /**
     * Writes the client field as a side effect. For other transport types it returns the current
     * client, which is null when doConnectOnce calls it.
     */
    public final T getCachedClient() {
        if (transport instanceof ObjectCacheTransport) {
            client =
                    (T) ObjectCacheTransport.getCachedObject(
                            ((ObjectCacheTransport) transport).getCacheKey());
            if (client == null) {
                Log2.warn(LOG_TAG, "Unable to get client for TWpObjectCacheTransport: " +
                        ((ObjectCacheTransport) transport).getCacheKey());
                // A cache miss counts one metric and returns null, so doConnectOnce goes on to
                // open the transport and build a new client.
                if (metricsEnabled) {
                    String timerKey = String.format("%s%s_%s", Log2.METRIC_PREFIX,
                            serviceName, channel);
                    Log2.record(metricsRecorder, timerKey, Log2.Metrics.MetricsCounterKey.COUNTER, 1);
                }
            }
        }
        return client;
    }

    public synchronized ConnectionRequest createRequest(String wantChannel, ConnectionOptions options) {
        // Uses the current device field, so a null device means the local device.
        return new ConnectionRequest(device, serviceDescription, wantChannel, options);
    }

    /**
     * Returns a client handle for this ConnectionManager. This returns a cached client
     * handle which has already encountered a successful connection.
     *
     * @return
     */
    public synchronized T getClientHandle() {
        // Null until a WhisperLink connection has succeeded, and again after close.
        return cachedClient;
    }

    /**
     * Returns a copy of the device to which the client connects, or null for the local device.
     */
    public synchronized Device getDevice() {
        // Callers get a copy, so changes to it do not affect this manager's device.
        return device == null ? null : device.copy();
    }

    /**
     * Attempt to connect to the service using direct application connection.
     */
    public final Transport connectDirect(Transport transport, ConnectionRequest request, String pt, int port, Set<String> excl) throws TransportException {
        /* Direct application connection information */
        String connInfo;

        // Uses the channel field set by the latest openTransport; only "inet" allows a direct
        // connection.
        if (!isInetChannel(channel)) {
            throw new ConnectionFailedException(
                    1013,
                    "Direct application for connection for channel: " + channel + " not supported");
        }

        // close existing transport before create a new one
        transport.close();

        // The connection info is read from the transport object after it was closed above.
        connInfo = ((WhisperLinkTransport) transport).getAppConnInfo();

        if (connInfo == null) {
            throw new ConnectionFailedException(1013,
                    "Failed to get direct connection information from server, check server logs");
        }

        Log2.verbose(LOG_TAG, "Direct application connection info: " + connInfo);

        // parse direct connection info
        URI uri = URI.create(connInfo);
        // The URI scheme selects the channel factory and also becomes the channel name of the new
        // request.
        String scheme = uri.getScheme();
        ChannelFactory factory = AppContext.getInstance().getChannelFactory(scheme);
        if (factory == null) {
            throw new ConnectionFailedException(
                    1013,
                    "Failed to obtain communication channel factory for: " + uri.getScheme());
        }

        AddressInfo adrInfo;
        try {
            Log2.info(LOG_TAG, "Parsing direct connection information for channel: " + channel, null);
            // A parse failure, like every other failure in this method, is reported as code 1013.
            adrInfo = factory.parseRoute(connInfo);
            Log2.info(LOG_TAG, "Direct application connection route: " + adrInfo.toString(), null);
        } catch (TransportException e) {
            throw new ConnectionFailedException(1013, "Failed to parse direct connection info");
        }

        // create a new connection request using the scheme and route option
        ConnectionOptions options = request.getOptions();
        ConnectionOptions.Builder builder = new ConnectionOptions.Builder();
        builder.setPort(options.getPort());
        // The copied options carry the parsed route and mark direct as false. Priority is not
        // copied.
        builder.setDirect(false);
        builder.channelName = options.getChannelName();
        builder.maxRetries = options.getMaxRetries();
        builder.idleTimeout = options.getIdleTimeout();
        builder.route = adrInfo;
        request = createRequest(scheme, new ConnectionOptions(builder));
        // openTransport sets the channel field again, now to the scheme-based channel, and the new
        // transport replaces the field directly.
        this.transport = openTransport(request, pt, port, excl);

        if (this.transport == null) {
            throw new ConnectionFailedException(1, "No route for direct application connection");
        }
        this.transport.open();

        return this.transport;
    }

    /**
     * An immutable description of one transport request handed to the transport manager; a null
     * device means the local device and a null channel means any channel.
     */
    public static final class ConnectionRequest {
        public final Device device;
        public final Description description;
        public final String channelName;
        public final ConnectionOptions options;

        public ConnectionRequest(@Nullable Device device, @NonNull Description description,
                                 @Nullable String channelName, @Nullable ConnectionOptions options) {
            this.device = device;
            this.description = description;
            this.channelName = channelName;
            this.options = options;
        }

        public String getChannelName() {
            return channelName;
        }

        public Device getDevice() {
            return device;
        }

        public ConnectionOptions getOptions() {
            return options;
        }

        public Description getDescription() {
            return description;
        }

    }
}
