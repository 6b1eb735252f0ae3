package io.device.neun;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TException;

/**
 * Static helpers and shared constants for device and service descriptions, protocol selection and
 * short-lived Registrar connections. Holds no state; anything context-dependent goes through
 * AppContext.
 */
public class WhisperLinkUtil {

   public static final String UUID_KEY = "uuid";     
   public static final String CHANNEL_KEY = "channel";
   public static final String NAME_KEY = "name";
   public static final String DEVICE_KEY = "device";
   public static final String ACTIVITY_KEY = "activityKey";
   
   public static final String CONTROL_ACTION = "com.amazon.whisperlink.intent.action.CONTROL";
   public static final String BP_PROTOCOL = "bp";
   
   public static final String HQP_PROTOCOL = "hqp";
   public static final String HRP_PROTOCOL = "hrp";

   public static final String MOBILE_INTENT_ACTION = "com.amazon.whisperplay.intent.mobile";
   public static final String MOBILE_INTENT_EXTRA = "com.amazon.whisperplay.intent.mobile.extra";
   
   public static final String STATE_SERVICE_SID = "amzn.state";
   public static final String STATE_PROVIDER_NAME = "StateProvider";
   /**
    * Used as both version and minimum supported version of the StateProvider description.
    */
   public static final short DEFAULT_VERSION_MAJOR = 1;
   public static final short DEFAULT_VERSION_MINOR = 1;
   
   public static final String TAG = "WhisperLinkUtil";
   
   /**
    * Priority given to servers created without an explicit one.
    */
   public static final int DEFAULT_PRIORITY = 10;
   /**
    * Measured in chars by truncateAppData.
    */
   public static final int MAX_APP_DATA_LENGTH = 1024;
   /**
    * Splits a publisher id from its activity id in parsePublisherId and replaceActivityId.
    */
   public static final String ACTIVITY_SEPARATOR = "##amzn_wplay##";

   public static final String SEPARATOR = "_";
   /**
    * Callback sids start with this prefix or SHORT_CALLBACK_PREFIX; see isCallbackId.
    */
   public static final String CALLBACK_PREFIX = "wlink_cb_";
   public static final String SHORT_CALLBACK_PREFIX = "cb_";
   
   public static final String DEVICE_SERIAL_KEY = "tcommDeviceSerial";
   public static final String CORE_PACKAGE = "com.amazon.whisperlink.core.android";
   public static final String CORE_SERVICE_CLASS = CORE_PACKAGE + ".WhisperLinkCoreService";
   
   public static final String SENDER_KEY = "WP_SENDER";
   
   public static final String SERVICE_ID_KEY = "sid";
   public static final String ACCESS_ATTR_KEY = "aa";
   public static final String STATE_SUFFIX = "ss";
   public static final String REQUEST_PREFIX = "req-";
   
   public static final String PROP_CAN_SLEEP = "wp.property.can_sleep";
   
   // Dial HTTP Server feature
   public static final String PROP_DIAL_SERVER_ENABLED = "wp.property.dial.server_enabled";
   public static final String PROP_DIAL_SERVER = "wp.property.dial.server";
   public static final String ENABLED_VALUE = "enabled";
   
   public static final String PROP_INTERNAL_CHANNELS = "wp.property.channels.internal";
   public static final String PROP_EXTERNAL_CHANNELS = "wp.property.channels.external";
   public static final String CONFIG_KEY = "config";
   public static final String PROP_CORE_SERVICES = "wp.property.core.services";
   public static final String PROP_CORE_EXPLORERS = "wp.property.core.explorers";
   public static final String EXPLORER_KEY = "explorer";
   public static final String SERVICE_KEY = "service";
   
   /**
    * Describes the given device.
    * 
    * @param d - the device to describe
    * 
    * @return device description string
    */
   public static String toDeviceString(Device d){
      if(d == null){
         return "[device=null]";
      }      
      return "[device: local=" + isLocalDevice(d) + ", uuid=" + d.getUuid() + "]";
   }
   
	/**
	 * Describes the given device, including the set of routes
	 * the device is reachable on
	 * 
	 * @param device
	 * @return device description including routes
	 */
   public static String toDeviceStringWithRoutes(Device device){
      if(device == null){
         return "[device=null]";
      }
      // Reuses the base description and reopens it, so both formats stay in step. This relies on
      // toDeviceString ending with ']'.
      final StringBuffer buffer = new StringBuffer(toDeviceString(device));
      // remove the trailing "]"
      buffer.deleteCharAt(buffer.length()-1);
      buffer.append(", routes=");
      // routesToString may call obscureAddress on the inet entry of this map before printing it.
      buffer.append(routesToString(device.getRoutes()));
      buffer.append("]");
      return buffer.toString();
   }
   
   /**
    * Returns an empty string for a null map. Calls obscureAddress on the "inet" entry before
    * rendering, so this changes the entry as well as formatting it.
    */
   public static String routesToString(Map<String, AddressInfo> routes){
      if(routes == null){
         return "";
      }
      if(routes.containsKey("inet")){
         // obscure the local inet address
         routes.get("inet").obscureAddress();
      }
      return routes.toString();
   }
   
   /**
    * Gets the local device description from the app context.
    * 
    * @param skipCache - passed on to the app context
    * 
    * @return the local device description, or null without an app context
    */
   public static Device getLocalDevice(boolean skipCache){
      AppContext context  = AppContext.getInstance();
      if(context != null){
         return context.getLocalDevice(skipCache);
      }
      return null;      
   }
   
   /**
    * Gets the UUID of the local device.
    * 
    * @return the UUID of the local device
    */
   public static String getLocalDeviceUuid(){
      AppContext c = AppContext.getInstance();
      if (c != null) {
         return c.getLocalDeviceUuid();
      }
      return null;
   }

   
   /**
    * Uses peekInstance where the other getters use getInstance. Without a context, every device
    * counts as non-local.
    */
   public static boolean isLocalDevice(Device device){
      AppContext c = AppContext.peekInstance();
      if (c != null) {
         return c.isLocalDevice(device);
      }
      return false;
   }
   
   /**
    * Ranks a device against a reference device. The local device and a
    * matching owner id rank 1337, a matching group id ranks 1000, anything
    * else 0.
    * 
    * @param device1 - the device to be ranked
    * @param device2 - the reference device
    * 
    * @return the rank of the first device
    */
   public static int compareDeviceRank(Device device1, Device device2){
      // Locality is checked before device2 is read, so a local device1 ranks 1337 even when
      // device2 is null. Any other device1 needs a non-null device2.
      if(isLocalDevice(device1)){
         // prefer local device above all others
         return 1337;
      }

      // otherwise compare against the reference device
      String name = device2.getOwnerId();
      // This variable holds the reference device's group id; the one above holds its owner id.
      String uuid = device2.getGroupId();
      // An owner-id match ranks the same as the local device and is tested before the group id, so
      // a device matching both ranks 1337.
      if(name != null && name.equals(device1.getOwnerId())){
         return 1337;
      }
      
      if(uuid != null && uuid.equals(device1.getGroupId())){
         return 1000;
      }
      
      return 0;
   }
   
   /**
    * Ranks the given device against the local device.
    * 
    * @param localDevice - the device to rank
    * @return the rank of the given device
    */
   public static int getLocalDeviceRank(Device localDevice) {
      // skipCache is true, so the reference device is fetched bypassing the cache on every call.
      return compareDeviceRank(localDevice, getLocalDevice(true));
   }
   
   /**
    * Gets any internal communication channel supported by this
    * process.
    * 
    * @return the transport for this process
    * @throws TransportException
    *            if no transports are available for this process
    */
   public static CommunicationChannel getDefaultTransport() throws TransportException {
      
      String pkgName = AppContext.getInstance().getPackageName();
      // prefer the channel of this package
      InternalChannelFactory transport = TransportManager.Holder.getInstance().getInternalFactory(pkgName);
      
      // Falls back to the first registered internal channel, so the result then depends on
      // registration order.
      if (transport == null) {
         InternalChannelFactory[] transports = TransportManager.Holder.getInstance().getInternalChannels();

         if ((transports == null) || (transports.length == 0)) {
            throw new TransportException("No transport found");
         }
         
         return transports[0];        
      }
      
      return transport;
   }
   
   public static Description createRegistrarServiceDescription(){
      Description d = new Description();
      d.sid = "amzn.reg";
      d.accessLevel = 3;
      d.version = 1;
      return d;
   }
   
   /**
    * Creates the description for the DMGR service
    * 
    * @return the service description
    */
   public static Description createDmgrServiceDescription(){
      Description dmgr = new Description();
      dmgr.sid = "amzn.dmgr";
      dmgr.accessLevel = AccessLevel.LEVEL_A.getValue();
      dmgr.setVersion((short) 2);
      dmgr.setMinSupportedVersion((short) 2);
      return dmgr;
   }
   
   /**
    * Returns the SID used for the DMGR service
    * 
    * @return the SID
    */
   public static String getDmgrSid(){
      // Must stay equal to the sid set in createDmgrServiceDescription, which isDmgrSid reads
      // instead of this method.
      return "amzn.dmgr";
   }
   
   /**
    * Converts the provided transport instance to a device holding the
    * transport's local device name and uuid.
    * 
    * @param t
    *           the transport client to convert to a device
    * @return the converted device, or null if the transport is not a
    *         WhisperLinkTransport
    */
   public static Device toDevice(Transport t){
      // Only the transport's local name and uuid are copied; every other Device field keeps its
      // default.
      if(t != null && t instanceof WhisperLinkTransport){
         Device d = new Device();
         WhisperLinkTransport wlt = (WhisperLinkTransport) t;
         d.friendlyName = wlt.getLocalDeviceName();
         d.uuid = wlt.getLocalDeviceUuid();
         return d;
      }
      return null;
   }
   
   /**
    * Creates the service description for the StateProvider
    * 
    * @return the service description
    */
   public static Description createStateProviderDescription(){
      Description d = new Description();
      d.sid = WhisperLinkUtil.STATE_SERVICE_SID;
      d.friendlyName = WhisperLinkUtil.STATE_PROVIDER_NAME;
      d.accessLevel = AccessLevel.LEVEL_C.getValue();
      d.setVersion(DEFAULT_VERSION_MAJOR);
      d.setMinSupportedVersion(DEFAULT_VERSION_MINOR);
      return d;
   }
   /**
    * Truncates the given app data if it exceeds the platform supported length.
    * 
    * @param appData the app data to possibly truncate
    * @param tag the logging tag to use
    * @return an appropriate length String based on the maximum allowed app data 
    */
   public static String truncateAppData(String appData, String tag){
      // Null, empty and short values pass through unchanged. Longer ones keep their first
      // MAX_APP_DATA_LENGTH chars, so 1500 chars become 1024. The cut counts UTF-16 chars, not
      // bytes.
      if(!StringUtils4.isEmpty(appData) && appData.length() > MAX_APP_DATA_LENGTH){
         Log2.warning(tag, String.format("AppData too long, truncating to supported length %d", MAX_APP_DATA_LENGTH));
         appData = appData.substring(0, MAX_APP_DATA_LENGTH);
      }
      return appData;
   }
   
   public static String getDeviceSerial(Device device) {
      // Each level may be absent; any missing step yields null rather than throwing.
      if (device == null || !device.isSetExtendedInfo()) {
         return null;
      }
      
      ExtendedInfo extInfo = device.getExtendedInfo();
      if (!extInfo.isSetCapabilities()) {
         return null;
      }
      final Dictionary capabilities = extInfo.getCapabilities();
      final Map<String, String> dict = capabilities.getEntries();
      if (dict == null) {
         return null;
      }
      // Also null when the capabilities hold no serial entry.
      return dict.get(DEVICE_SERIAL_KEY);
   }
   
   public static String stripActivityId(String publisherId){
      if (publisherId == null) {
         return null;
      }
      int index = publisherId.indexOf(ACTIVITY_SEPARATOR);
      return index == -1 ? publisherId : publisherId.substring(0, index);
   }
   
   /**
    * A null publisherId gives null, and a null newActivityId returns publisherId unchanged.
    */
   public static String replaceActivityId(String publisherId, String newActivityId){
      if (publisherId == null) {
         return null;
      }
      if(newActivityId == null){
         return publisherId;
      }
      return TextUtil.replaceAfter(publisherId, ACTIVITY_SEPARATOR, newActivityId);
   }

   /**
    * Creates a connection header protocol on the given byte channel.
    * 
    * @param bytechannel
    *           the byte channel to use
    * @return the header protocol to perform the reading/writing with.
    * @throws TException
    *            if {@code bytechannel} is not a base layer transport
    */
   public static z9b createConnectionHeaderProtocol(Transport bytechannel)
         throws TException {
      // Headers are read and written on the underlying channel, so a WhisperLinkTransport is
      // rejected before any protocol is built. A null channel is not an instance and passes this
      // check.
      if (bytechannel instanceof WhisperLinkTransport) {
         throw new TException(
               "Must use base layer transport for reading and writing connection headers");
      }

      return new ConnectionHeaderProtocol(bytechannel);
   }

   /**
    * Creates a response header protocol on the given byte channel.
    * 
    * @param bytechannel
    *           the byte channel to use
    * @return the header protocol to perform the reading/writing with.
    * @throws TException
    *            if {@code bytechannel} is not a base layer transport
    */
   public static z9b createResponseHeaderProtocol(Transport bytechannel)
         throws TException {
      if (bytechannel instanceof WhisperLinkTransport) {
         throw new TException(
               "Must use base layer transport for reading and writing response headers");
      }
      return new ResponseHeaderProtocol(bytechannel);
   }
   
   /**
    * Returns the SHA-256 digest as 64 lower-case hex digits. On any failure, including a null
    * input, the error is logged and the empty string is returned instead of throwing.
    */
   public static String sha256Hex(String input)
   {
      String result = "";
      try
      {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         byte[] hash = digest.digest(input.getBytes("UTF-8"));
         // Signum 1 keeps the value non-negative, so a hash with its top bit set prints without a
         // minus sign. %064x restores leading zero digits that BigInteger drops, so a hash
         // starting with byte 0x00 still yields 64 characters.
         result = String.format("%064x", new BigInteger(1, hash)); 
      }  
      catch(Exception ex)
      {
         Log2.error(TAG, "hash", ex);
      }
      
      return result;

   }
   
   public static String toDeviceCallbackString(DataExporter di){
      if(di == null){
         return "[devicecb=null]";
      }
      
      StringBuffer buffer = new StringBuffer();
      buffer.append("[devicecb: ");
      buffer.append("device=");
      buffer.append(toDeviceString(di.getDevice()));
      buffer.append(", cb=");
      buffer.append(di.getCallback());
      buffer.append(", channel=");
      buffer.append(di.getChannel());
      buffer.append(", connInfo=");
      buffer.append(di.getConnInfo());
      buffer.append("]");
      return buffer.toString();
   }
   
   /**
    * Creates a pre-configured connection to the WP registrar
    * 
    * @return the ServiceConnector instance (already connected)
    * @throws TException if a failure occured establishing a connection to the registrar
    */
   public static ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> openRegistrarClient() throws TException {
      // Connects immediately; the caller must close the returned connector.
      return openRegistrarClient(true);
   }
   
   /**
    * Creates a pre-configured connection to the WP registrar
    * 
    * @param autoConnect - whether the connection is automatically connected
    * 
    * @return the ServiceConnector instance
    * @throws TException if a failure occured establishing a connection to the registrar
    */
   public static ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> openRegistrarClient(boolean autoConnect) throws TException {
      final ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> client = new ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient>(createRegistrarServiceDescription(), new DiscoveryRpc.ServiceClient.ClientFactory());
      // Without autoConnect, the connector is returned unconnected and connecting is left to the
      // caller.
      if(autoConnect)
         client.connect();
      return client;
   }

   /**
    * @deprecated
    * 
    * Describes the given device.  
    * 
    * @param d the device to describe
    * 
    * @return device description string
    */
   @Deprecated
   public static String describeDevice(Device d){
      return toDeviceString(d);
   }
   
   /**
    * @deprecated
    * 
    * Describes the given device, including the set of routes
    * the device is reachable on 
    * 
    * @param device
    * @return device description including routes
    */
   @Deprecated
   public static String describeDeviceWithRoutes(Device device){
      return toDeviceStringWithRoutes(device);
   }
   
   /**
    * @deprecated
    * 
    * Describes a device callback and the corresponding transport it was added to.
    * 
    * @param dci the device callback structure
    * 
    * @return device callback description
    */
   @Deprecated
   public static String describeDeviceCallback(DataExporter dci){
      return toDeviceCallbackString(dci);
   }
   
   public static String escapeSid(final String sid) {
      // Commas are replaced because getServiceKey separates its fields with ','. For example,
      // "a,b" becomes "a?b". A null sid throws.
      return sid.replace(',', '?');
   }

   /**
    * Only services with access level G get a key, of the form "sid:<escaped sid>,aa:y". All others
    * get null.
    */
   public static String getServiceKey(final Description service) {
      if (hasAccessLevelG(service)) {
         return "sid:"+escapeSid(service.getSid())+",aa:y";
      } else {
         return null;
      }
      
   }

   /**
    * Must stay in step with isSupportedProtocol and createProtocol, which accept exactly these
    * three ids.
    */
   public static String getSupportedProtocols() {
      return "bp,cp,jp";
   }

   public static boolean isSupportedProtocol(String protocolId) {
      // hqp and hrp currently not supported
      if (BP_PROTOCOL.equals(protocolId)) {
         return true;
      }
      if ("cp".equals(protocolId)) {
      return true;
      }
      if ("jp".equals(protocolId)) {
      return true;
      }
      // sjp is recognised only to log an error and is never reported as supported, even though
      // getProtocolId can still return it.
      if ("sjp".equals(protocolId)) {
         Log2.error(TAG, "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
      return false;
      }
      return false;
   }

   public static boolean isNonCallbackService(final Description s){
      if(s != null){
         final String sid = s.getSid();
         // Null and empty sids count as neither callback nor non-callback services.
         if(!StringUtils4.isEmpty(sid) && !isCallbackId(sid)){
            return true;
         }
      }
      return false;
   }
   
   public static boolean isDmgrService(final Description s){
      if(s != null){
         return isDmgrSid(s.sid);
      }
      return false;
   }
   
   public static boolean isDmgrSid(final String sid){
      // Comparing against the sid set in createDmgrServiceDescription keeps the two in step; a
      // null sid gives false.
      final Description dmgr = WhisperLinkUtil.createDmgrServiceDescription();
      if(dmgr.getSid().equals(sid))
         return true;
      return false;
   }
   
   public static boolean isCallbackService(final Description s){
      if(s != null){
         return isCallbackId(s.getSid());
      }
      return false;
   }
   
   public static boolean isCallbackId(final String sid){
      // Either prefix qualifies; "wlink_cb_" does not start with "cb_", so the two checks do not
      // overlap.
      return !StringUtils4.isEmpty(sid) && (sid.startsWith(CALLBACK_PREFIX) || sid.startsWith(SHORT_CALLBACK_PREFIX));
   }

   /**
    * Non-callback sids, including null, come back unchanged, and short-prefixed ids give null.
    * Long-prefixed ids give the text after the last '_', so "wlink_cb_app_42" gives "42".
    * CALLBACK_PREFIX itself contains '_', so index is always above 0 on that path.
    */
   public static String getCallbackIdSuffix(final String sid){
      if(!isCallbackId(sid))
         return sid;
      
      if( !StringUtils4.isEmpty(sid) && sid.startsWith(SHORT_CALLBACK_PREFIX))
         return null;

      int index = sid.lastIndexOf(SEPARATOR);
      if(index > 0)
         return sid.substring(index + 1);
      
      return null;
   }
   
   public static String getDeviceType(final Device d) {
      // d must be non-null. An empty type value is returned as null, so callers see a single kind
      // of absent value.
      ExtendedInfo extInfo = d.getExtendedInfo();
      if (extInfo == null) {
         return null;
      }

      Dictionary attrs = extInfo.getCapabilities();
      if (attrs == null) {
         return null;
      }
      
      Map<String,String> dict = attrs.getEntries();
      if (dict == null) {
         return null;
      }
      
      String device_type = dict.get("dev.amazon.device.type");
      if (StringUtils4.isEmpty(device_type)) {
         return null;
      }
      
      return device_type;
   }

   public static WPServer.Builder createServerConfig(final String name, final CallbackHandlerApi[] handlers){
      return buildServerConfig(name, handlers, DEFAULT_PRIORITY, null);
   }
   public static WPServer createServer(final String name, final CallbackHandlerApi[] handlers){
      return createServer(name, handlers, DEFAULT_PRIORITY, null);
   }
   public static WPServer createServer(final String name, final CallbackHandlerApi[] handlers, final int priority){
      return createServer(name, handlers, priority, null);
   }

   public static WPServer createServer(final CallbackHandlerApi[] handlers) {
      return createServer(null, handlers, DEFAULT_PRIORITY, null);
   }
   
   public static WPServer createServer(final CallbackHandlerApi[] handlers, final int priority) {
      return createServer(null, handlers, priority, null);
   }
   
   /**
    * Creates a server for the given handlers.
    * @param name
    * @param handlers
    * @param priority
    * @param listener
    * @return the server
    */
   public static WPServer createServer(final String name, final CallbackHandlerApi[] handlers, final int priority, ServerEventHandler listener) {
      return new WPServer(buildServerConfig(name, handlers, priority, listener));
   }
   
   public static WPServer.Builder buildServerConfig(final String name, final CallbackHandlerApi[] handlers, final int priority, ServerEventHandler listener) {
      ArrayList<CallbackHandlerApi> handlersList = new ArrayList<CallbackHandlerApi>();
      // handlers must be non-null; null entries are skipped here.
      for( CallbackHandlerApi handler: handlers){
         if( handler != null ) {
            handlersList.add(handler);
            Log2.info(TAG, "Adding processor to WPServer :" + handler + ": is data provider :" + handler.isDataProvider());
         }
      }
      // add a processor from the ServerProcessorFactory feature when one is available
      if( AppContext.getInstance().hasFeature(ServerProcessorFactory.class)){
         // The factory receives the original array, null entries included, and its processor is
         // appended after the given handlers.
         CallbackHandlerApi proxyProcessor = AppContext.getInstance().getFeature(ServerProcessorFactory.class).createProcessor(handlers, listener);
         if(proxyProcessor != null) {
            handlersList.add(proxyProcessor);
         }
      }
      WPServer.Builder builder = new WPServer.Builder(handlersList);
      builder.priority = priority;
      // Without a name, the builder keeps its own default name.
      if(name != null)
         builder.name = name;
      return builder;
   }

   /**
    * Registers for device callbacks with the Registrar.
    * 
    * @param dci - the registrar callback
    * @throws TException if a failure occured establishing a connection to the registrar 
    */
   public static void registerDeviceCallback(DataExporter dci) throws TException{
      registerDeviceCallback(dci, null);
   }
   /**
    * Registers for device callbacks with the Registrar.
    * 
    * @param dci - the registrar callback
    * @param connHandler - the connection handler (nullable)
    * @throws TException if a failure occured establishing a connection to the registrar 
    */
   public static void registerDeviceCallback(DataExporter dci, final ServiceConnector.ConnectionHandler<DiscoveryRpc.ServiceInterface> connHandler) throws TException{
      // The connector is closed on every path, also when addRegistrarListener or connHandler
      // throws. connHandler runs only after the listener was added, and its client is closed as
      // soon as it returns.
      final ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> sc = openRegistrarClient(true);
      try{
         sc.getClient().addRegistrarListener(dci);
         if(connHandler != null)
            connHandler.onSuccess(sc.getClient());
      }finally{
         sc.close();
      }
   }

   /**
    * Unregisters the given registrar callback from the Registrar.
    * 
    * @param dci - the registrar callback to remove
    * @throws TException if a failure occured establishing a connection to the registrar 
    */
   public static void unregisterDeviceCallback(final DataExporter dci) throws TException{
      Log2.debug(TAG, "removing registrar callback");
      final ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> sc = 
         new ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient>(createRegistrarServiceDescription(),
               new DiscoveryRpc.ServiceClient.ClientFactory());
      try{
         // Connecting happens inside the try, so the connector is still closed when the connect
         // itself fails.
         final DiscoveryRpc.ServiceInterface client = sc.connect();
         Log2.debug(TAG, "connected to registrar", null);
         client.removeRegistrarListener(dci);
      }finally{
         sc.close();
      }
   }

   /**
    * The sid of a publisher's activity: the publisher id with its activity id replaced.
    */
   public static String resolveSid(String publisherId, String activityId){
      return replaceActivityId(publisherId, activityId);
   }

   public static PublisherId parsePublisherId(String sid) {
      if (sid == null || sid.length() == 0) {
         return null;
      }
      
      String activity = null;

      // Splits at the first separator: "pub##amzn_wplay##act" gives sid "pub" and activity "act".
      // A separator with nothing after it leaves the activity null.
      int activity_index = sid.indexOf(ACTIVITY_SEPARATOR);
      
      if (activity_index != -1) {
         String tmp = sid;
         sid = tmp.substring(0, activity_index);
         activity = tmp.substring(activity_index + ACTIVITY_SEPARATOR.length());
         if (activity != null && activity.length() == 0) {
            activity = null;
         }
      }
      Log2.info(TAG, "Publisher Id :" + sid + ": Activity Id :" + activity);
      PublisherId pid = new PublisherId(sid);
      pid.activityId = activity;
      return pid;
   }

   // utility function to check if the service is basic or not
   public static boolean isNotBasicAccess(int aa){
      // True only when neither LEVEL_C nor LEVEL_B is set.
      return !BitMask.hasAnyFlag(aa, new AccessLevel[] {AccessLevel.LEVEL_C, AccessLevel.LEVEL_B});
   }
   
   public static boolean isNotBasicAccessService(final Description s){
      if(s != null){
         return isNotBasicAccess(s.getAccessLevel());
      }
      return false;
   }
   // utility function to check service type F
   public static boolean hasServiceTypeF(final Description s){
      return BitMask.hasFlag(s.getSecurity(), ServiceTypeFlags.TYPE_F);
   }

   // utility function to check service type B
   public static boolean hasServiceTypeB(int security){
      return BitMask.hasFlag(security, ServiceTypeFlags.TYPE_B);
   }

   // utility function to check whether the service uses a secure server transport (type B or D)
   public static boolean hasSecurity(int security){
      return BitMask.hasAnyFlag(security, new ServiceTypeFlags[] {ServiceTypeFlags.TYPE_B, ServiceTypeFlags.TYPE_D});
   }

   // utility function to check whether connections to the service need a secure transport (type B)
   public static boolean requiresSecureTransport(int security){
      return hasServiceTypeB(security);
   }

   // utility function to check whether the service is reached through a bridge (type C)
   public static boolean requiresBridge(int security){
      return BitMask.hasFlag(security, ServiceTypeFlags.TYPE_C);
   }

   // utility function to check whether connections to the service carry an auth token (type D)
   public static boolean requiresAuthentication(int security){
      return hasServiceTypeD(security);
   }

   // utility function to check whether the sid is one of the core's own services
   public static boolean isReservedServiceId(String sid){
      return "amzn.reg".equals(sid) || isDmgrSid(sid) || STATE_SERVICE_SID.equals(sid);
   }

   /**
    * Tags the app data with its format, as format:data, within the supported length.
    */
   public static String addAppDataTag(String appData, String format){
      return truncateAppData(StringUtils4.isEmpty(appData) ? format : format + ":" + appData, TAG);
   }

   // utility function to check service type C
   public static boolean hasServiceTypeC(final Description s){
      return BitMask.hasFlag(s.getSecurity(), ServiceTypeFlags.TYPE_C);
   }

   // utility function to check service type D
   public static boolean hasServiceTypeD(int security){
      return BitMask.hasFlag(security, ServiceTypeFlags.TYPE_D);
   }

   // utility function to check service category F
   public static boolean hasServiceCategoryF(int category){
      return BitMask.hasFlag(category, ServiceCategory.CATEGORY_F);
   }

   // utility function to check service category B
   public static boolean hasServiceCategoryB(int category){
      return BitMask.hasFlag(category, ServiceCategory.CATEGORY_B);
   }

   // utility function to check access level G
   public static boolean hasAccessLevelG(final Description s){
      return BitMask.hasFlag(s.getAccessLevel(), AccessLevel.LEVEL_G);
   }

   // utility function to check if the access level is within the constraints specified
   public static boolean isAccessWithin(final Description s, int aa){
      int level = getAccessLevelRank(s);
      // With aa 0, a rank of 0 (none of D, E, F) or 100 (D) passes. Otherwise the rank must not
      // exceed aa, so aa 1000 admits D (100) and E (1000) but not F (1337).
      if( (aa == 0 && (level == 0 || level == 100)) || level <= aa)
         return true;
      return false;
   }

   // utility function to check if the service is E, F, or D
   public static boolean isAccessLevelEFD(int level){
      return BitMask.hasAnyFlag(level, new AccessLevel[] {AccessLevel.LEVEL_E, AccessLevel.LEVEL_F, AccessLevel.LEVEL_D});
   }

   public static String bytesToUtf8String(byte[] bytes){
      try {
        // Every Java platform must support UTF-8, so this catch only rethrows as unchecked. A null
        // array throws.
        return new String(bytes, "UTF8");
      } catch (final UnsupportedEncodingException e) {
        throw new RuntimeException(e);
      }
   }

   public static byte[] getUtf8Bytes(String s) {
      try {
         return s.getBytes("UTF8");
      } catch (final UnsupportedEncodingException e) {
         throw new RuntimeException(e);
      }
   }
   
   /**
    * Returns the integer rank of the given service's access level:
    * 100 for D, 1000 for E and 1337 for F. A return value of 0 means that
    * none of these levels is set.
    */
   public static Integer getAccessLevelRank(Description d){
      // Flags are tested in the order D, E, F, so a level with several set reports the first
      // match. For example, D and F together rank 100, not 1337.
      int level = d.getAccessLevel();
      
      if(BitMask.hasFlag(level, AccessLevel.LEVEL_D)){
         return 100;
      }else if(BitMask.hasFlag(level, AccessLevel.LEVEL_E)){
         return 1000;
      }else if(BitMask.hasFlag(level, AccessLevel.LEVEL_F)){
         return 1337;
      }      
      return 0;
   }
   
   public static z9b createBinaryProtocol(Transport transport){
      return new BinaryProtocol(transport);
   }

   public static z9b createProtocol(String id, Transport transport){
      // Null, empty and unsupported ids give null, and isSupportedProtocol rejects sjp, so only
      // bp, cp and jp build a protocol.
      if(StringUtils4.isEmpty(id) || !isSupportedProtocol(id))
         return null;
      
      if(BP_PROTOCOL.equals(id)){
         return new BinaryProtocol(transport);
      }else if("cp".equals(id)){
         return new CompactProtocol(transport);
      }else if("jp".equals(id)){
         return new JsonProtocol(transport);
      }
      
      return null;
   }

   /**
    * Reverse of createProtocol. SimpleJsonProtocol maps to "sjp" even though createProtocol never
    * produces it.
    */
   public static String getProtocolId(z9b protocol){
      if(protocol instanceof BinaryProtocol){
         return BP_PROTOCOL;
      }else if(protocol instanceof CompactProtocol){
         return "cp";
      }else if(protocol instanceof JsonProtocol){
         return "jp";
      }else if( protocol instanceof SimpleJsonProtocol){
         Log2.error(TAG, "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
         return "sjp";
      }
      return null;
   }
   /**
    * Pings the device manager on the given device.
    * 
    * @param device the device to ping
    * @param protocolID protocol to use to connect to the service
    * @param timeout the time out for connecting
    * @return true if successful, false otherwise
    */
   public static boolean pingDeviceManager(Device device, String protocolID, int timeout) {
      Description service = WhisperLinkUtil.createDmgrServiceDescription();
      ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client> connection = new ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client>(device, service, new DeviceExplorerService.Client.ClientFactory(), false);
      // A TException and a null service interface both report false. The connection is closed on
      // every path.
      try {
        DeviceExplorerService.ExplorerService validator = connection.connectWithProtocol(protocolID, null, timeout);
        if (validator == null) {
          return false;
        }
      } catch (TException e) {
        Log2.warning(TAG, "cannot connect to DeviceManager of device: " + toDeviceString(device));
        return false;
      } finally {
        connection.close();
      }

      return true;
   }
   /**
    * Searches the registrar for a matching Service Description that satisfies the given
    * filter for the device object in the filter.
    * 
    * @param filter - the filter
    * @return the Service Description that matches the criteria or null
    * @throws IllegalArgumentException - if the filter does not explicitly specify a device
    */
   public static Description lookupServiceDescription(final DeviceFilter filter){
      // A missing device is rejected before any Registrar connection is opened.
      if(filter.getDevice() == null){
         throw new IllegalArgumentException("Filter must specify device for description lookup");
      }

      ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> sc = null;
      List<Description> result = null;
      try{
         sc = openRegistrarClient(true);
         result = sc.getClient().getFilteredServices(filter);
      }catch(final TException e){
         Log2.error(TAG,"Failed to get Registrar Connection in description lookup", e);
         result = null;
      }
      finally {
         if( sc != null) {
            sc.close();
         }
      }

      // Zero matches and several matches both give null; only a single match is returned. A
      // Registrar failure also ends up here as null.
      if(result == null || result.size() != 1){
         return null;
      }else{
         return result.get(0);
      }
   }
   
   public static boolean containsService(final List<Description> services, final String substring){
      if(services == null)
         return false;
      // Matches by substring, not equality, and stops at the first hit. A null element or sid
      // throws.
      for(Description d : services){
         if(d.sid.contains(substring)){
            Log2.debug(TAG, "service id=" + d.sid);
            return true;
         }
      }
      return false;
   }
   
   /**
    * Refreshes the given device object from the Registrar
    * 
    * @param dci - the device callback holding the device to refresh
    */
   public static void refreshDevice(DataExporter dci){
      // dci.device must be non-null. When the Registrar lacks the device, dci keeps its old
      // device.
      Device d = getDeviceByUuid(dci.device.getUuid());
      if(d == null){
         Log2.debug(TAG, "Cannot refresh device " + toDeviceString(dci.device) + " as it is not present in Registrar.");
         return;
      }
      dci.setDevice(d);
   }
   
   /**
    * Loads the given Device from the Registrar. If the Device cannot be
    * obtained then null is returned.
    * 
    * @param uuid - the uuid to find
    * @return the Device or null
    */
   public static Device getDeviceByUuid(String uuid){
      if(StringUtils4.isEmpty(uuid)){
         return null;
      }
      
      Device d = null;
      ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> sc = null;
      try{
         sc = openRegistrarClient(true);
         // Registrar errors are logged and turned into null, so null means the device is either
         // unknown or unreachable.
         d = getDeviceFromRegistrar(uuid, sc.getClient());
      }catch(final TException e){
         Log2.warning(TAG, "Cannot obtain device object from Registrar, uuid=" + uuid);
      }finally{
         if(sc != null){
            sc.close();
         }
      }
      return d;
   }
   
   public static Device getDeviceFromRegistrar(String uuid, DiscoveryRpc.ServiceInterface si) throws TException{
      return si.getDevice(uuid);
   }
   
   /**
    * Returns whether the given uuid is the local device uuid 
    * 
    * @param uuid
    * @return true if the uuids match
    */
   public static boolean isLocalUuid(String uuid){
      if(StringUtils4.isEmpty(uuid)){
         return false;
      }
      // getLocalDeviceUuid yields null without an app context, which never equals a non-empty
      // uuid.
      return uuid.equals(getLocalDeviceUuid());
   }
   
   /**
    * Passes the given devices to the Registrar for verification.
    * 
    * @param devices the devices to verify
    */
   public static void registerDevices(List<Device> devices){
      // Failures are only logged; the caller gets no sign of whether verification ran.
      ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> sc = null;
      try{   
         sc = openRegistrarClient(true);
         sc.connect().verifyConnectivity(devices);
      }catch(final TException e){
         Log2.error(TAG, "Could not connect to Registrar", e);
      }finally{
         if(sc != null) sc.close();
      }
   }
   /**
    * Creates a connection to the device manager on the given device
    * 
    * @param device
    * @return the connection
    */
   public static ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client> createDeviceManagerConnection(Device device){
      ArrayList<String> supported = new ArrayList<String>();
      // Only the inet route is offered to the connector.
      supported.add("inet");
      ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client> connect = 
         new ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client>(device,
               createDmgrServiceDescription(), new DeviceExplorerService.Client.ClientFactory(), supported);
      return connect;
   }
   /**
    * Initializes the whisperlink consumer for the given package at the Registrar.
    * 
    * @param packageName the package name of the consumer
    */
   public static void initConsumer(final String packageName) {
     // Null or empty package names return without contacting the Registrar.
     if (StringUtils4.isEmpty(packageName)) {
        return;
     }
    ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> sc = null;
    try {
       sc = openRegistrarClient(true);
       sc.getClient().whisperlinkConsumerInit(packageName);
    } catch (final TException e) {
       Log2.error(TAG, "Exception when initializing whisperlink consumer :"
          + packageName, e);
    } finally {
       if (sc != null) {
          sc.close();
       }
    }
  }
}
