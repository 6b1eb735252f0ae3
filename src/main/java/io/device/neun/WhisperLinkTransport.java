package io.device.neun;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import org.apache.thrift.TException;

public class WhisperLinkTransport extends BaseTransport {
    public static final String TAG = "TWhisperLinkTransport";
    public static final int MAX_BUFFER_SIZE = 1470;
    public static final int CONNECTION_ID_BOUND = 8192;
    public static final String POST_PREFIX = "POST /whisperlink ";
    public static final String HTTP_PREFIX = "HTTP/";
    public static final String HTTP_VERSION_NUMBER = "1.0";
    public static final String HTTP_VERSION_LINE = "HTTP/1.0";
    public static final String HEADER_SVC_UUID = "x-amzn-svc-uuid";
    public static final String HEADER_SVC_VERSION = "x-amzn-svc-version";
    public static final String HEADER_DEV_UUID = "x-amzn-dev-uuid";
    public static final String HEADER_DEV_NAME = "x-amzn-dev-name";
    public static final String HEADER_DEV_TYPE = "x-amzn-dev-type";
    public static final String HEADER_DEV_VERSION = "x-amzn-dev-version";
    public static final String HEADER_CLI_APP_ID = "x-amzn-cli-app-id";
    public static final String HEADER_PROTOCOL = "x-amzn-protocol";
    public static final String HEADER_AVAIL_PROTS = "x-amzn-avail-prots";
    public static final String HEADER_ASSOC_TRANS_ID = "x-amzn-assoc-trans-id";
    public static final String HEADER_ASSOC_TRANS_PORT = "x-amzn-assoc-trans-port";
    public static final String HEADER_LOC_PUB_KEY = "x-amzn-loc-pub-key";
    public static final String HEADER_REM_PUB_KEY = "x-amzn-rem-pub-key";
    public static final String HEADER_SER_READ_TIMEOUT = "x-amzn-ser-read-timeout";
    public static final String HEADER_CONNECTION_VERSION = "x-amzn-connection-version";
    public static final String HEADER_SVC_HASH = "x-amzn-svc-hash";
    public static final String HEADER_CONNECTION_METADATA = "x-amzn-connection-metadata";
    public static final String HEADER_ACCOUNT_HINT = "x-amzn-account-hint";
    public static final String HEADER_AMZN_DEV_TYPE = "x-amzn-amzn-dev-type";
    public static final String HEADER_APP_CONN = "x-amzn-app-conn";
    public static final String HEADER_APP_CONN_INFO = "x-amzn-app-conn-info"; 
    public static final String UNKNOWN_PROTOCOL = "UNKNOWN-PROTOCOL";
    public static final String HEADER_CONNECTION_ID = "x-amzn-connection-id";
    public static final String HEADER_CHANNEL = "x-amzn-channel";
    public static final int STATE_START = 0;
    public static final int STATE_NAME = 1;
    public static final int STATE_SEPARATOR = 2;
    public static final int STATE_VALUE = 3;
    public static final int STATE_VALUE_END = 4;
    public static final int NOT_SET = -1;
    public static final short UNSET_SHORT = -1;
    public static final int LINE_FEED = 10;
    public static final int HTTP_OK = 200;
    public static final int HTTP_BAD_REQUEST = 400;
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_URI_TOO_LONG = 414;
    public static final int HTTP_INTERNAL_ERROR = 500;
    public static final int HTTP_NOT_IMPLEMENTED = 501;
    public static final int HTTP_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;
    public static final int HTTP_NO_CALLER_DEVICE = 505;
    public static final int HTTP_DIRECT_CONN_FAILED = 506;
    public static final int HTTP_DIRECT_CONN_UNAVAILABLE = 507;
    public static Random random = new Random();
    public Object authToken;
    public Transport associatedTransport;
    public String associatedTransportId;
    public OpenListener openListener;
    public Description service;
    public z9b protocolHandler;
    public boolean needsFirstRead;
    public boolean responsePending;
    public boolean isClient;
    public boolean useHeaderValues;
    public boolean appConnection;
    public int responseCode;
    public String label;
    public String protocol;
    public Device localDevice;
    public String localPubKey;
    public String remotePubKey;
    public String clientAppId;
    public String channel;
    public Map<String, String> extraHeaders;
    public StringBuilder requestBuilder;
    public Device peerDevice;
    public DeviceAuthorizer deviceAuthorizer;
    public String connectionId;
    public byte[] writeBuffer;
    public int writeBufferLength;
    public int connectionVersion;
    public String serviceHash;
    public String connectionMetadata;
    public String accountHint;
    public String amznDevType;
    public final Object sendLock;
    public int validationCode;
    public Device remoteDevice;
    public String appConnInfo;
    public int serverReadTimeout = NOT_SET;
    public AtomicBoolean opened;


    public static boolean isAuthenticationTransport(Transport p_transport) {
        Logger2.debug(TAG, "isAuthenticationFeatureTransport - transport:" + p_transport);
        return (p_transport instanceof AuthenticatedTransport && ((AuthenticatedTransport)p_transport).isAuthenticationEnabled());
    }

    public String getAccountHint() {
        return this.accountHint;
    }

    public WhisperLinkTransport(Transport transport, String associatedTransportId, Description service, Device localDevice, Device remoteDevice, String channel, String protocol, String serviceHash, int connectionVersion, String connectionMetadata, String accountHint, String amznDevType) {
        this(transport, associatedTransportId, service, localDevice, remoteDevice, true, null, null, channel, protocol, false, serviceHash, connectionVersion, connectionMetadata, accountHint, amznDevType);
    }

    public WhisperLinkTransport(Transport transport, DeviceAuthorizer authorizer, String channel, boolean useHeaderValues) {
        this(transport, null, null, null, null, false, authorizer, null, channel, null, useHeaderValues, null, 0, null, null, null);
    }

    public WhisperLinkTransport(Transport transport, Description description, Device localDevice, boolean isClient, DeviceAuthorizer authorizer, OpenListener listener, String channel, String protocol, boolean useHeaderValues) {
        this(transport, null, description, localDevice, null, isClient, authorizer, listener, channel, protocol, useHeaderValues, null, 0, null, null, null);
    }

    public WhisperLinkTransport(Transport transport, String associatedTransportId, Description service, Device localDevice, Device remoteDevice, boolean isClient, DeviceAuthorizer authorizer, OpenListener openListener, String channel, String protocol, boolean useHeaderValues, String serviceHash, int connectionVersion, String connectionMetadata, String accountHint, String amznDevType) {
        super(transport);
        this.opened = new AtomicBoolean();
        this.sendLock = new Object();
        this.associatedTransportId = associatedTransportId;
        this.service = service;
        if (service == null) {
            this.service = new Description(null, null, 0, 0, 0, (short)-1);
        }
        this.protocol = protocol;
        this.protocolHandler = null;
        this.localDevice = localDevice;
        if (localDevice == null) {
            this.localDevice = new Device();
        }
        if (isClient) {
            this.clientAppId = ComponentRegistry.getInstance().getAppId();
        }
        this.peerDevice = remoteDevice;
        this.delegate = transport;
        this.isClient = isClient;
        this.deviceAuthorizer = authorizer;
        this.openListener = openListener;
        this.channel = channel;
        this.needsFirstRead = true;
        this.responsePending = true;
        this.extraHeaders = null;
        this.requestBuilder = null;
        this.opened.set(false);
        this.responseCode = NOT_SET;
        this.useHeaderValues = useHeaderValues;
        this.writeBuffer = new byte[MAX_BUFFER_SIZE];
        this.writeBufferLength = 0;
        this.connectionId = Integer.toString(random.nextInt(CONNECTION_ID_BOUND));
        this.serviceHash = serviceHash;
        this.connectionVersion = connectionVersion;
        this.connectionMetadata = connectionMetadata;
        this.accountHint = accountHint;
        this.amznDevType = amznDevType;
        this.validationCode = 0;
        this.remoteDevice = null;
        if (!useHeaderValues && ComponentRegistry.getInstance().hasComponent(AuthTokenService.class)) {
            AuthTokenService authService = ComponentRegistry.getInstance().getComponent(AuthTokenService.class);
            try {
                authToken = authService.createAuthToken(remoteDevice, this.service, transport);
            } catch (TransportException e) {
                Logger2.error(TAG, "Error getting authToken", e);
            }
        }
        Logger2.debug(TAG, new StringBuilder("Created TWhisperLinkTransport.  Token?").append(Boolean.toString(authToken != null)).toString());
    }

    public Transport getAssociatedTransport() {
        return this.associatedTransport;
    }

    public z9b getAssociatedProtocolHandler() {
        if (this.associatedTransport == null) {
            return null;
        }
        return createProtocolHandler(this.associatedTransport);
    }

    public String getChannel() {
        return this.channel;
    }

    public String getClientAppId() {
        return this.clientAppId;
    }

    @Override
    public String getPackageName() {
        return this.clientAppId;
    }

    public z9b getProtocolHandler() {
        if (this.protocolHandler == null) {
            this.protocolHandler = createProtocolHandler(this);
        }
        return this.protocolHandler;
    }

    public final z9b createProtocolHandler(Transport transport) {
        if (this.protocol == null || "bp".equals(this.protocol)) {
            return new BinaryProtocol(transport);
        }
        return WhisperLinkUtil.createProtocol(this.protocol, transport);
    }

    public String getConnectionId() {
        return this.connectionId;
    }

    public int getLocalDeviceType() {
        return this.localDevice.getType();
    }

    public Device getRemoteDevice() {
        if (this.remoteDevice == null) {
            assembleRemoteDevice();
        }
        return this.remoteDevice;
    }

    public String getAppConnInfo() {
        return this.appConnInfo;
    }

    public void setAppConnInfo(String appConnInfo) {
        putExtraHeader(HEADER_APP_CONN_INFO, appConnInfo);
    }

    public String getLocalDeviceName() {
        return this.localDevice.getName();
    }

    public String getLocalPubKey() {
        return this.localPubKey;
    }

    public String getRemotePubKey() {
        return this.remotePubKey;
    }

    public String getExtraHeader(String name) {
        if (this.extraHeaders == null) {
            return null;
        }
        return this.extraHeaders.get(name);
    }

    public void putExtraHeader(String name, String value) {
        if (this.extraHeaders == null) {
            this.extraHeaders = new HashMap(1);
        }
        this.extraHeaders.put(name, value);
    }

    public int getResponseCode() throws TransportException {
        ensureResponseRead();
        return this.responseCode;
    }

    public void setResponseCode(int code) {
        this.responseCode = code;
    }

    @Override
    public String getConnectionInfo() {
        return this.delegate.getConnectionInfo();
    }

    public String getServiceId() {
        return this.service.getSid();
    }

    public String getServiceHash() {
        return this.serviceHash;
    }

    public String getLocalDeviceUuid() {
        return this.localDevice.getUuid();
    }

    public boolean hasAssociatedTransport() {
        return this.associatedTransport != null;
    }

    public void setServerReadTimeout(int serverReadTimeout) {
        this.serverReadTimeout = serverReadTimeout;
    }

    public final void buildRequestHeaders() {
        this.requestBuilder = new StringBuilder();
        this.requestBuilder.append("POST /whisperlink ");
        this.requestBuilder.append(HTTP_VERSION_LINE);
        this.requestBuilder.append("\r\n");
        appendHeader(this.requestBuilder, HEADER_DEV_UUID, this.localDevice.getUuid());
        appendHeader(this.requestBuilder, HEADER_DEV_NAME, this.localDevice.getName());
        appendHeader(this.requestBuilder, HEADER_DEV_TYPE, String.valueOf(this.localDevice.getType()));
        appendHeader(this.requestBuilder, HEADER_DEV_VERSION, String.valueOf(this.localDevice.getVersion()));
        appendHeader(this.requestBuilder, HEADER_CLI_APP_ID, this.clientAppId);
        appendHeader(this.requestBuilder, HEADER_SVC_UUID, this.service.getSid());
        appendHeader(this.requestBuilder, HEADER_SVC_VERSION, Short.toString(this.service.getVersion()));
        if (!(this.protocol == null || "bp".equals(this.protocol))) {
            appendHeader(this.requestBuilder, HEADER_PROTOCOL, this.protocol);
        }
        if (!(this.authToken == null || !ComponentRegistry.getInstance().hasComponent(AuthTokenService.class))) {
            String extraHeaders = ComponentRegistry.getInstance().getComponent(AuthTokenService.class).toHeaderString(this.authToken);
            Logger2.debug(TAG, "Extra Headers added");
            this.requestBuilder.append(extraHeaders);
        }
        if (!StringUtils4.isNullOrEmpty(this.localPubKey) && !StringUtils4.isNullOrEmpty(this.remotePubKey)) {
            appendHeader(this.requestBuilder, HEADER_LOC_PUB_KEY, this.localPubKey);
            appendHeader(this.requestBuilder, HEADER_REM_PUB_KEY, this.remotePubKey);
        }
        if (this.channel != null) {
            appendHeader(this.requestBuilder, HEADER_CHANNEL, this.channel);
        }
        if (this.associatedTransportId != null) {
            appendHeader(this.requestBuilder, HEADER_ASSOC_TRANS_ID, this.associatedTransportId);
        }
        appendHeader(this.requestBuilder, HEADER_CONNECTION_ID, this.connectionId);
        appendHeader(this.requestBuilder, HEADER_CONNECTION_VERSION, String.valueOf(this.connectionVersion));
        appendHeader(this.requestBuilder, HEADER_CONNECTION_METADATA, this.connectionMetadata);
        appendHeader(this.requestBuilder, HEADER_SVC_HASH, this.serviceHash);
        appendHeader(this.requestBuilder, HEADER_ACCOUNT_HINT, this.accountHint);
        appendHeader(this.requestBuilder, HEADER_AMZN_DEV_TYPE, this.amznDevType);
        if (this.appConnection) {
            appendHeader(this.requestBuilder, HEADER_APP_CONN, new Boolean(true).toString());
        }
        if (this.serverReadTimeout != NOT_SET) {
            appendHeader(this.requestBuilder, HEADER_SER_READ_TIMEOUT, Integer.toString(this.serverReadTimeout));
        }

        Logger2.info(TAG, String.format(
                "Initiating connection to Service: %s Connection Id: %s Channel: %s on Device: %s",
                this.service.getSid(),
                this.connectionId,
                this.channel,
                this.peerDevice == null ? "null" : this.peerDevice.getUuid()));

        this.requestBuilder.append("\r\n");
    }

    public void addExtraHeaders(StringBuilder builder) {
    }

    public void appendHeader(StringBuilder builder, String headerName, String headerValue) {
        if (headerValue != null) {
            // Values containing CRLF would inject additional header lines
            int index = headerValue.indexOf("\r\n");
            if (index == -1) {
                StringAppender.append(builder, headerName, ":", headerValue, "\r\n");
                return;
            }
            Logger2.warn(TAG, "Attempted inserting invalid header (contains CRLF)- " + headerName + ":" + headerValue);
        }
    }

    public final void assembleRemoteDevice() {
        if (this.localDevice.getUuid() == null) {
            throw new IllegalStateException("Cannot assemble device with a null UUID");
        }
        this.remoteDevice = new Device();
        this.remoteDevice.setUuid(this.localDevice.getUuid());
        this.remoteDevice.setAccountHint(this.accountHint);
        this.remoteDevice.setName(this.localDevice.getName());
        this.remoteDevice.setVersion(this.localDevice.getVersion());
        if (StringUtils4.isNullOrEmpty(this.serviceHash)) {
            Logger2.debug(TAG, "Connection from an older device. Cannot assemble device from header");
            return;
        }
        ChannelFactory factory = ComponentRegistry.getInstance().getChannelFactory(this.channel);
        if (factory != null) {
            AddressInfo route = factory.getRouteFromConnectionMetadata(this.connectionMetadata, this.delegate);
            Map<String, AddressInfo> routeMap = new HashMap<String, AddressInfo>();
            if (route != null) {
                routeMap.put(this.channel, route);
            }
            this.remoteDevice.setRoutes(routeMap);
        }
        this.remoteDevice.setType(getLocalDeviceType());
        AttributeUtils.putAttribute(this.remoteDevice, "dev.amazon.device.type", this.amznDevType);
    }

    public void validateService(Description service, Device device) throws TException {
        checkServiceEncryption(service);
    }

    public void readIncomingRequest() throws TException {
        String line;
        String service = null;
        String channel = null;
        int index = -1;
        String serviceName = null;
        String deviceUUID = null;
        String deviceName = null;
        String deviceType = null;
        String deviceVersion = null;
        String protocol = null;
        String localPubKey = null;
        String remotePubKey = null;
        String associatedTransportId = null;
        HashMap<String, String> headers = new HashMap<>(10);
        try {
            line = readRequestLine();
            this.needsFirstRead = false;
        } catch (ReadFailedException p_e) {
            this.responseCode = HTTP_BAD_REQUEST;
            flushResponseHeaders();
            throw new TransportException(p_e);
        } catch (TransportException p_e) {
            if (p_e.getCode() == 5) {
                throw new ConnectionFailedException(699, "Remote side has terminated connection prematurely");
            }
            throw new TransportException(p_e);
        } catch (TException p_e) {
            throw new TransportException(p_e);
        }

        int index2 = line.indexOf(POST_PREFIX);
        if (index2 != -1) {
            index2 += POST_PREFIX.length();
            if (index2 != -1) {
                index = line.indexOf("\r\n", index2);
                if (index == -1) {
                    throw new ConnectionFailedException(604, "Invalid header format.");
                }
                parseHeaders(headers, index + 2, line);

                this.connectionId = (String) headers.get(HEADER_CONNECTION_ID);
                Logger2.info(TAG, String.format(
                        "Incoming connection from Device: %s to Service: %s  Connection Id: %s Channel: %s",
                        headers.get(HEADER_DEV_UUID),
                        headers.get(HEADER_SVC_UUID),
                        this.connectionId,
                        headers.get(HEADER_CHANNEL)));

                try {
                    this.validationCode = validateHeaders(headers);
                } catch (Exception p_e2) {
                    Logger2.exception(TAG, "Exception validating headers:", p_e2);
                    this.responseCode = HTTP_UNAUTHORIZED;
                    flushResponseHeaders();
                    throw p_e2;
                }
                serviceName = headers.get(HEADER_SVC_UUID);
                deviceUUID = headers.get(HEADER_DEV_UUID);
                deviceName = headers.get(HEADER_DEV_NAME);
                deviceType = headers.get(HEADER_DEV_TYPE);
                deviceVersion = headers.get(HEADER_DEV_VERSION);
                this.clientAppId = headers.get(HEADER_CLI_APP_ID);
                channel = headers.get(HEADER_CHANNEL);
                localPubKey = headers.get(HEADER_LOC_PUB_KEY);
                remotePubKey = headers.get(HEADER_REM_PUB_KEY);
                protocol = headers.get(HEADER_PROTOCOL);
                associatedTransportId = headers.get(HEADER_ASSOC_TRANS_ID);
                this.serviceHash = headers.get(HEADER_SVC_HASH);
                this.connectionMetadata = headers.get(HEADER_CONNECTION_METADATA);
                this.accountHint = headers.get(HEADER_ACCOUNT_HINT);
                this.amznDevType = headers.get(HEADER_AMZN_DEV_TYPE);
                service = headers.get(HEADER_APP_CONN);

                String connVersionStr = headers.get(HEADER_CONNECTION_VERSION);
                String serverReadTimeoutStr = headers.get(HEADER_SER_READ_TIMEOUT);

                try {
                    if (connVersionStr != null) {
                        this.connectionVersion = Integer.valueOf(connVersionStr);
                    }
                } catch (NumberFormatException e) {
                    Logger2.error(TAG, "Could not parse Connection Info Version. Info from this connection will not be used :" + e.getMessage(), null);
                    this.serviceHash = null;
                    this.connectionMetadata = null;
                    this.accountHint = null;
                    this.amznDevType = null;
                }

                try {
                    if (serverReadTimeoutStr != null) {
                        int serverReadTimeout = Integer.valueOf(serverReadTimeoutStr);
                        if (!isClient && serverReadTimeout > 0 && this.delegate instanceof SocketTransport) {
                            Logger2.verbose(TAG, "Setting the read timeout on server: " + serverReadTimeout, null);
                            ((SocketTransport) delegate).setReadTimeout(serverReadTimeout);
                        } else if (serverReadTimeout != NOT_SET) {
                            Logger2.warn(TAG, "Ignoring non-positive serverReadTimeout=" + serverReadTimeout);
                        }
                    }
                } catch (NumberFormatException e) {
                    Logger2.exception(TAG, "Ignoring invalid serverReadTimeoutStr=" + serverReadTimeoutStr, null);
                }
            }
        }

        if (serviceName == null || deviceName == null || deviceUUID == null || deviceType == null) {
            throw badRequest();
        }

        Logger2.info(TAG, new StringBuilder("Connection accepted for: ")
                .append("sid: ").append(serviceName).append(" UUID: ").append(deviceUUID).append(" APPID: ").append(this.clientAppId).append(" Device Type: ")
                .append(deviceType).append(" Connection Id: ").append(this.connectionId).append(" Channel: ").append(channel).toString());

        int response = this.deviceAuthorizer != null ? this.deviceAuthorizer.authorize(serviceName, deviceUUID, deviceName, deviceType) : HTTP_OK;
        if (response == HTTP_OK) {
            try {
                verifyService(serviceName, deviceUUID);
            } catch (Exception p_e2) {
                this.responseCode = HTTP_UNAUTHORIZED;
                flushResponseHeaders();
                throw p_e2;
            }
        }
        if (response != HTTP_OK) {
            this.responseCode = HTTP_BAD_REQUEST;
            flushResponseHeaders();
            throw new TransportException(String.format("Request failed: %d for Connection Id: %s", response, this.connectionId));
        }
        this.responseCode = HTTP_OK;
        this.service.setSid(serviceName);
        this.localDevice.setUuid(deviceUUID);
        this.localDevice.setName(deviceName);
        try {
            this.localDevice.setType(Integer.parseInt(deviceType));
            if (deviceVersion != null) {
                this.localDevice.setVersion(Integer.parseInt(deviceVersion));
            }
        } catch (NumberFormatException e) {
            throw badRequest();
        }
        this.associatedTransportId = associatedTransportId;
        if (associatedTransportId != null) {
            TransportManager.TransportResult result = TransportManager.InstanceHolder.getInstance().createLocalTransport(associatedTransportId);
            this.associatedTransport = result.transport;
            Logger2.verbose(TAG, "Associated transport requested :" + associatedTransportId + ". Associated transport :" + this.associatedTransport + ": string :" + result.connectionInfo, null);
            if (!StringUtils4.isNullOrEmpty(result.connectionInfo)) {
                putExtraHeader(HEADER_ASSOC_TRANS_PORT, result.connectionInfo);
            }
        }
        if (protocol != null) {
            this.protocol = protocol;
            this.protocolHandler = WhisperLinkUtil.createProtocol(this.protocol, this);
            if (this.protocolHandler == null) {
                this.responseCode = HTTP_NOT_IMPLEMENTED;
                flushResponseHeaders();
                throw new ConnectionFailedException(605, "Unsupported Protocol: " + this.protocol);
            }
        }
        if (this.useHeaderValues) {
            if (!StringUtils4.isNullOrEmpty(channel)) {
                this.channel = channel;
            }
            if (!StringUtils4.isNullOrEmpty(localPubKey) && !StringUtils4.isNullOrEmpty(remotePubKey)) {
                this.localPubKey = localPubKey;
                this.remotePubKey = remotePubKey;
            }
        }
        if (service != null) {
            this.setAppConnection(Boolean.parseBoolean(service));
        }
    }

    @Override
    public boolean isOpen() {
        return this.opened.get() && this.delegate.isOpen();
    }

    public void setAppConnection(boolean appConnection) {
        this.appConnection = appConnection;
    }

    public boolean isAppConnection() {
        return this.appConnection;
    }

    public int validateHeaders(HashMap<String, String> headers) throws TException {
        String uuid = headers.get(HEADER_SVC_UUID);
        if (uuid == null) {
            throw new ConnectionFailedException(602, "Invalid ServiceID in header");
        }
        if (headers.get(HEADER_DEV_UUID) == null) {
            throw new ConnectionFailedException(603, "Invalid Device UUID in header");
        }
        if (headers.containsKey(HEADER_SVC_VERSION)) {
            try {
                Short.valueOf(headers.get(HEADER_SVC_VERSION));
            } catch (NumberFormatException p_e) {
                throw new ConnectionFailedException(601, "Invalid version in header");
            }
        }
        String channel = headers.get(HEADER_CHANNEL);
        if (!StringUtils4.isNullOrEmpty(channel) && this.useHeaderValues) {
            this.channel = channel;
        }
        Logger2.debug(TAG, "validateHeaders channel:" + this.channel + ";delegate:" + this.delegate);
        if (ComponentRegistry.getInstance().hasComponent(AuthTokenService.class)) {
            if (this.authToken != null && this.useHeaderValues) {
                return this.validationCode;
            }
            AuthTokenService authService = ComponentRegistry.getInstance().getComponent(AuthTokenService.class);
            Object tokenBuffer = authService.extractToken(headers);
            AuthenticatedTransport.TokenResult result = authService.checkToken(this.delegate, tokenBuffer == null ? this.authToken : tokenBuffer, this.channel, headers);
            validateToken(result);
            if (tokenBuffer != null) {
                this.authToken = tokenBuffer;
            }
            return result.value;
        }
        return 0;
    }

    public void validateToken(AuthenticatedTransport.TokenResult p_result) throws TransportException, AuthException {
        if (p_result == null) {
            Logger2.logMetric(null, "TOKEN_VALIDATION_RESULT_NULL", Logger2.Metrics.CounterKey.COUNTER, 1.0);
            Logger2.exception(TAG, "checkToken returned null result. Responding back with UNAUTHORIZED failure.", null);
            throw new AuthException("checkToken returns null result");
        } else if (!AuthenticatedTransport.TokenStatus.SUCCESS.equals(p_result.status)) {
            int httpErrorCode  = HTTP_UNAUTHORIZED;
            boolean respond = true;
            if (AuthenticatedTransport.TokenStatus.INVALID_AUTHORIZATION_RECORD.equals(p_result.status)) {
                Logger2.notice(TAG, "Request used invalid token. Responding back with UNAUTHORIZED failure.");
            } else if (AuthenticatedTransport.TokenStatus.NO_AUTHORIZATION_RECORD.equals(p_result.status)) {
                Logger2.notice(TAG, "Request expected local device to have a record, it did not. Responding back with UNAUTHORIZED failure.");
            } else if (AuthenticatedTransport.TokenStatus.NOT_AUTHORIZED.equals(p_result.status)) {
                Logger2.notice(TAG, "Requesting device access level too low. Responding back with UNAUTHORIZED failure.");
            } else if (AuthenticatedTransport.TokenStatus.INVALID_NONCE.equals(p_result.status)) {
                Logger2.notice(TAG, "Requesting device has invalid nonce. Responding back with UNAUTHORIZED failure.");
            } else if (AuthenticatedTransport.TokenStatus.UNKNOWN_DEVICE.equals(p_result.status)) {
                Logger2.notice(TAG, "Requesting device is not known. Responding back with HTTP_NO_CALLER_DEVICE failure.");
                httpErrorCode  = HTTP_NO_CALLER_DEVICE;
            } else {
                respond = false;
            }
            Logger2.logMetric(null, new StringBuilder("TOKEN_VALIDATION_RESULT_").append(p_result.status == null ? "null" : Integer.valueOf(p_result.status.ordinal())).toString(), Logger2.Metrics.CounterKey.COUNTER, 1.0);
            if (respond) {
                this.responseCode = httpErrorCode ;
                flushResponseHeaders();
            }
            throw new AuthException(new StringBuilder("Token invalid, error: ").append(p_result.status != null ? Integer.valueOf(p_result.status.ordinal()) : "null").toString());
        }
    }

    public final void checkServiceEncryption(Description service) throws TException {
        if (WhisperLinkUtil.hasServiceTypeB(service.getSecurity())) {
            throw new TransportException("Cannot allow service requiring encryption over unsecure port.  Service:" + service.getSid());
        }
    }

    @Override
    public void open() throws TransportException {
        openTransport(false);
    }

    public void openTransport(boolean isServerInitiated) throws TransportException {
        if (!this.delegate.isOpen()) {
            this.delegate.open();
        }
        if (!this.opened.get()) {
            if (this.isClient) {
                try {
                    sendHeaders();
                } catch (UnsupportedEncodingException p_e2) {
                    throw new TransportException(p_e2);
                } catch (ConnectionFailedException p_e22) {
                    throw p_e22;
                } catch (TException p_e3) {
                    Logger2.exception(TAG, "Open Failure", p_e3);
                    throw new TransportException(p_e3);
                }
            } else {
                try {
                    readIncomingRequest();
                } catch (ConnectionFailedException ex) {
                    throw ex;
                } catch (TException p_e22) {
                    Logger2.error(TAG, "Server open error", p_e22);
                    throw new TransportException(p_e22);
                }
            }
            this.opened.set(true);
            if (this.isClient) {
                ensureResponseRead();
                if (this.associatedTransport != null) {
                    this.associatedTransport.open();
                }
            }
            if (this.openListener != null) {
                this.openListener.onOpen(this.delegate);
            }
        }
    }

    public void sendHeaders() throws UnsupportedEncodingException, TException {
        buildRequestHeaders();
        validateService(this.service, this.peerDevice);
        WhisperLinkUtil.createConnectionHeaderProtocol(this.delegate).writeString(this.requestBuilder.toString());
        this.delegate.flush();
        Logger2.debug(TAG, "headers written");
    }

    public final void ensureResponseRead() throws TransportException {
        if (!isOpen()) {
            throw new TransportException(1);
        } else if (this.needsFirstRead) {
            this.needsFirstRead = false;
            if (this.isClient) {
                this.extraHeaders = new HashMap<>();
                this.responseCode = readResponse(this.extraHeaders);
                Logger2.debug(TAG, "First read of Client. Resp=" + this.responseCode + ", remote?" + (this.delegate instanceof SocketTransport));
                if (this.responseCode != HTTP_OK) {
                    throw errorForStatus(this.responseCode);
                }
                if (this.associatedTransportId != null) {
                    String associatedTransportUri = this.extraHeaders.get(HEADER_ASSOC_TRANS_PORT);
                    if (!StringUtils4.isNullOrEmpty(associatedTransportUri)) {
                        this.associatedTransport = TransportManager.InstanceHolder.getInstance().createTransportFromRoute(this.associatedTransportId, associatedTransportUri);
                        Logger2.verbose(TAG, "Response associated transport info :" + associatedTransportUri + ". Associated transport :" + this.associatedTransport, null);
                    }
                }
                if (this.appConnection) {
                    String appConnInfo = this.extraHeaders.get(HEADER_APP_CONN_INFO);
                    if (!StringUtils4.isNullOrEmpty(appConnInfo)) {
                        this.appConnInfo = appConnInfo;
                        Logger2.verbose(TAG, "Response got for the direct application connection: " + this.appConnInfo, null);
                    }
                }
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int bytes) throws TransportException {
        ensureResponseRead();
        return this.delegate.read(buffer, offset, bytes);
    }

    @Override
    public void write(byte[] buffer, int offset, int bytes) throws TransportException {
        if (!isOpen()) {
            Logger2.info(TAG, "Transport not open, and writing");
        }
        if (flushResponseHeaders()) {
            synchronized (this.sendLock) {
                if (bytes > MAX_BUFFER_SIZE) {
                    flushWriteBuffer();
                    this.delegate.write(buffer, offset, bytes);
                } else {
                    if (this.writeBufferLength + bytes > MAX_BUFFER_SIZE) {
                        flushWriteBuffer();
                    }
                    System.arraycopy(buffer, offset, this.writeBuffer, this.writeBufferLength, bytes);
                    this.writeBufferLength += bytes;
                    return;
                }
            }
        }
    }

    @Override
    public int readAll(byte[] buffer, int offset, int bytes) throws TransportException {
        ensureResponseRead();
        return this.delegate.readAll(buffer, offset, bytes);
    }

    /**
     * Answers the request as a bad request (400) and gives the exception to throw, for a missing or
     * unreadable header.
     */
    private ConnectionFailedException badRequest() throws TransportException {
        this.responseCode = HTTP_BAD_REQUEST;
        flushResponseHeaders();
        return new ConnectionFailedException(650, String.format("Bad request for Connection Id: %s", this.connectionId));
    }

    public synchronized boolean flushResponseHeaders() throws TransportException {
        if (this.responsePending) {
            this.responsePending = false;
            if (!this.isClient) {
                if (this.responseCode == NOT_SET) {
                    this.responseCode = HTTP_OK;
                }
                StringBuilder builder = new StringBuilder(256);
                builder.append(HTTP_PREFIX);
                builder.append("1.0");
                builder.append(' ');
                builder.append(this.responseCode);
                builder.append(' ');
                builder.append(this.responseCode == HTTP_OK ? "OK" : "Fail");
                builder.append('\r');
                builder.append('\n');
                Map<String, String> hdrs = this.extraHeaders;
                if (hdrs != null && hdrs.size() != 0) {
                    for (Map.Entry<String, String> entry : this.extraHeaders.entrySet()) {
                        builder.append(entry.getKey());
                        builder.append(':');
                        builder.append(entry.getValue());
                        builder.append('\r');
                        builder.append('\n');
                    }
                }
                builder.append('\r');
                builder.append('\n');
                String hdrString = builder.toString();
                try {
                    WhisperLinkUtil.createResponseHeaderProtocol(this.delegate).writeString(hdrString);
                    this.delegate.flush();
                } catch (TransportException p_e) {
                    if (p_e.getCode() == 0 || p_e.getCode() == 1) {
                        Logger2.debug(TAG, "Unable to write accept message back to client. This is a normal condition if client sent a one-way communication and dropped the connection.");
                        this.responsePending = true;
                        return false;
                    }
                    throw p_e;
                } catch (TException p_e2) {
                    throw new TransportException(p_e2);
                }
            }
        }
        return true;
    }

    public void verifyService(String serviceName, String deviceUUID) throws TException {
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> registrar = WhisperLinkUtil.openRegistrarClient(true);
        try {
            for (Description service : registrar.connect().getServicesByDevice(WhisperLinkUtil.getLocalDevice(false))) {
                if (serviceName.equals(service.getSid())) {
                    checkServiceEncryption(service);
                    return;
                }
            }
            throw new TransportException("Verification failed. Service not found:" + serviceName);
        } finally {
            if (registrar != null) {
                registrar.close();
            }
        }
    }

    public final void flushWriteBuffer() throws TransportException {
        synchronized (this.sendLock) {
            if (this.writeBufferLength > 0) {
                this.delegate.write(this.writeBuffer, 0, this.writeBufferLength);
                this.writeBuffer = new byte[MAX_BUFFER_SIZE];
                this.writeBufferLength = 0;
            }
        }
    }

    @Override
    public void close() {
        if (isOpen()) {
            try {
                flush();
            } catch (TransportException p_e) {
                Logger2.error(TAG, "Exception when flushing", p_e);
            } finally {
                if (this.associatedTransport != null) {
                    this.associatedTransport.close();
                }
                this.delegate.close();
            }
            Logger2.info(TAG, String.format("Closing connection for Service: %s on Device %s isClient: %s Connection Id: %s Channel: %s",
                    this.service.getSid(), this.peerDevice == null ? "null" : this.peerDevice.getUuid(), this.isClient ,
                    this.connectionId, this.channel));
        } else if (!this.opened.get()) {
            // Open did not finish: release what it already opened.
            if (this.associatedTransport != null) {
                this.associatedTransport.close();
            }
            if (this.delegate.isOpen()) {
                this.delegate.close();
            }
        }
    }

    @Override
    public void flush() throws TransportException {
        if (flushResponseHeaders()) {
            flushWriteBuffer();
            if (this.delegate.isOpen()) {
                try {
                    this.delegate.flush();
                } catch (Exception e) {
                    // failures while flushing the delegate are ignored
                }
            }
        }
    }

    public String readRequestLine() throws TException {
        return WhisperLinkUtil.createConnectionHeaderProtocol(this.delegate).readString();
    }

    public final String readResponseLine() throws TException {
        return WhisperLinkUtil.createResponseHeaderProtocol(this.delegate).readString();
    }

    public final int readResponse(Map<String, String> headers) throws TransportException {
        String line;
        try {
            line = readResponseLine();
        } catch (ReadFailedException p_e) {
            Logger2.warn(TAG, "Failed reading response header in HTTP. First byte: " + ((int) p_e.firstByte));
            throw new TransportException(p_e);
        } catch (ConnectionFailedException p_e2) {
            throw p_e2;
        } catch (TransportException p_e3) {
            throw p_e3;
        } catch (TException p_e4) {
            throw new TransportException(p_e4);
        }

        int response = HTTP_BAD_REQUEST;
        if (line.startsWith(HTTP_PREFIX)) {
            int index = line.indexOf(' ', 5);
            if (index != -1) {
                int i = index + 1;
                for (int i2 = i; i2 < line.length(); i2++) {
                    char c = line.charAt(i2);
                    if (c == ' ' || c == '\r' || c == '\n') {
                        try {
                            int parsedResponse = Integer.parseInt(line.substring(i, i2));
                            if (parsedResponse != NOT_SET) {
                                response = parsedResponse;
                            } else {
                                Logger2.warn(TAG, "Invalid response code in response header.");
                            }
                        } catch (NumberFormatException e) {
                            Logger2.warn(TAG, "Failed to parse int!! :" + line.substring(i, i2));
                            return HTTP_BAD_REQUEST;
                        }
                        break;
                    }
                }
                int indexRN = line.indexOf("\r\n", index);
                if (indexRN == -1) {
                    throw new ConnectionFailedException(604, "Invalid header format.");
                }
                parseHeaders(headers, indexRN + 2, line);
                return response;
            }
        }
        return HTTP_BAD_REQUEST;
    }

    public static ConnectionFailedException errorForStatus(int responseCode) {
        int errorCode = NOT_SET;
        String errorMessage = "Unknown error returned from server";
        if (responseCode == HTTP_BAD_REQUEST) {
            errorCode = 650;
            errorMessage = "Sever unable to parse connection request";
        } else if (responseCode == HTTP_NOT_IMPLEMENTED) {
            errorCode = 605;
            errorMessage = "Server unable to use specified connection protocols";
        } else if (responseCode == HTTP_UNAVAILABLE) {
            errorCode = 1002;
            errorMessage = "Server busy. Doesn't accept new connections";
        } else if (responseCode == HTTP_GATEWAY_TIMEOUT) {
            errorCode = 1001;
            errorMessage = "WP Core busy. Doesn't accept new connections";
        } else if (responseCode == HTTP_NOT_FOUND) {
            errorCode = 1003;
            errorMessage = "Remote service can't be found or started.";
        } else if (responseCode == HTTP_INTERNAL_ERROR) {
            errorCode = 1004;
            errorMessage = "Remote service internal error";
        } else if (responseCode == HTTP_UNAUTHORIZED) {
            errorCode = 1005;
            errorMessage = "Remote device authentication error";
        } else if (responseCode == HTTP_NO_CALLER_DEVICE) {
            errorCode = 1008;
            errorMessage = "Caller device can't be found on remote device";
        } else if (responseCode == HTTP_DIRECT_CONN_FAILED || responseCode == HTTP_DIRECT_CONN_UNAVAILABLE) {
            errorCode = 1013;
            errorMessage = "Failed to get direct application connection";
        }
        return new ConnectionFailedException(errorCode, errorMessage);
    }

    // Parses "name: value\r\n" header lines starting at offset into headers.
    public void parseHeaders(Map<String, String> headers, int offset, String data) {
        String name = null;
        int valueStart = NOT_SET;
        char last = '\u0000';
        int i = offset;
        int state = 0;
        while (i < data.length()) {
            char c = data.charAt(i);
            switch (state) {
                case STATE_START:
                    if (c != ' ') {
                        valueStart = i;
                        state = 1;
                        break;
                    }
                    break;
                case STATE_NAME:
                    if (c == ':') {
                        name = data.substring(valueStart, i);
                        state = STATE_SEPARATOR;
                        valueStart = NOT_SET;
                        break;
                    }
                    break;
                case STATE_SEPARATOR:
                    if (c != '\r') {
                        if (c != ' ') {
                            valueStart = i;
                            state = STATE_VALUE;
                            break;
                        }
                        break;
                    } else {
                        headers.put(name, "");
                        state = STATE_VALUE_END;
                        break;
                    }
                case STATE_VALUE:
                    if (c == '\r') {
                        headers.put(name, data.substring(valueStart, i));
                        state = STATE_VALUE_END;
                        break;
                    }
                    break;
                case STATE_VALUE_END:
                    if (c == LINE_FEED) {
                        if (last == '\r') {
                            state = 0;
                            valueStart = NOT_SET;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
            i++;
            last = c;
        }
    }

    public void copyFromTransport(WhisperLinkTransport source) {
        if (this.useHeaderValues) {
            this.service.setSid(source.service.getSid());
            this.localDevice.setUuid(source.localDevice.getUuid());
            this.localDevice.setName(source.localDevice.getName());
            this.localDevice.setType(source.localDevice.getType());
            this.localDevice.setVersion(source.localDevice.getVersion());
            this.clientAppId = source.clientAppId;
            this.channel = source.channel;
            this.validationCode = source.validationCode;
            this.protocol = source.protocol;
            this.protocolHandler = null;
            this.connectionId = source.connectionId;
            this.connectionVersion = source.connectionVersion;
            this.connectionMetadata = source.connectionMetadata;
            this.serviceHash = source.serviceHash;
            this.accountHint = source.accountHint;
            this.amznDevType = source.amznDevType;
            this.localPubKey = source.localPubKey;
            this.remotePubKey = source.remotePubKey;
            this.authToken = source.authToken;
            this.appConnInfo = source.appConnInfo;
            this.appConnection = source.appConnection;
            if (isAuthenticationTransport(this.delegate) && this.authToken == null) {
                Description device = null;
                try {
                    try {
                        device = WhisperLinkUtil.lookupServiceDescription(new DeviceFilter(this.service.getSid(), WhisperLinkUtil.getLocalDevice(false)));
                    } catch (Exception e) {
                        Logger2.exception(TAG, "quickDescriptionLookup failed.", e);
                    }
                    if (device == null) {
                        Logger2.warn(TAG, "Skipping authToken. Failed to create Description during writeConnectionHeaders for service " + this.service.getSid());
                        return;
                    }
                    if (ComponentRegistry.getInstance().hasComponent(AuthTokenService.class)) {
                        this.authToken = ComponentRegistry.getInstance().getComponent(AuthTokenService.class).getAuthToken(this.service);
                    }
                    Logger2.debug(TAG, "Set up internal route auth token:" + (this.authToken != null));
                } catch (TransportException p_e) {
                    Logger2.exception(TAG, "cannot generate auth token for internal route", p_e);
                }
            }
        } else {
            Logger2.warn(TAG, "Attempting to change header values incorrectly.");
        }
    }

    public void copyAppConnInfo(WhisperLinkTransport source) {
        if (this.appConnection) {
            setAppConnInfo(source.getAppConnInfo());
        }
    }
}
