/*
 * Picks and builds the transport used to reach a service on the local device or on a remote one,
 * drawing on the channel factories held in ComponentRegistry. getTransport enters
 * getTransportInternal, which first resolves connection info: it uses the local device, asks the
 * registrar client, or falls back to the caller's device when that call fails. Bridge services are
 * then sent to an internal transport wrapped in RoutedTransport; everything else goes to
 * buildTransport. buildTransport takes getInternalTransport for local destinations and
 * getExternalTransport for remote ones, then wraps raw transports in a WhisperLinkTransport, built
 * by AuthTokenService when security is required and that service is registered. The remaining
 * methods look up factories by id, route, discoverability or feature filter, and create
 * server-side listening transports.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import androidx.annotation.Nullable;
import io.nn.neun.ConnectionInfo;
import io.device.neun.whisperlink.ConnectionOptions;
import org.apache.thrift.TException;
import androidx.annotation.NonNull;

public class TransportManager {
	public static final String TAG = "TTransportManager";
	/**
	 * Several secondary names reuse a primary string: BT_SECONDARY equals BT_CHANNEL,
	 * DIAL_SECONDARY equals DIAL_CHANNEL, and SSDP_SECONDARY equals SSDP_CHANNEL.
	 */
	public static final String BINDER_CHANNEL = "binder";
	public static final String MEMORY_CHANNEL = "memory";
	public static final String HTTP_CHANNEL = "http";
	public static final String INET_CHANNEL = "inet";
	public static final String BT_CHANNEL = "bt";
	public static final String PROX_CHANNEL = "prox";
	public static final String CLOUD_CHANNEL = "cloud";
	public static final String WFD_CHANNEL = "wfd";
	public static final String UDP_CHANNEL = "udp";
	public static final String DIAL_CHANNEL = "dial";
	public static final String SSDP_CHANNEL = "ssdp";
	public static final String MDNS_CHANNEL = "mdns";
	public static final String BT_SECONDARY = "bt";
	public static final String TCOMM_CHANNEL = "tcomm";
	public static final String TCLOCAL_CHANNEL = "tclocal";
	public static final String DIAL_SECONDARY = "dial";
	public static final String ICINET_CHANNEL = "icinet";
	public static final String ICTCOMM_CHANNEL = "ictcomm";
	public static final String SSDP_SECONDARY = "ssdp";
	
	/**
	 * Pairs a transport with the id of the channel that produced it and, from
	 * createLocalTransport, a connection info string; the two-argument form leaves connectionInfo
	 * null. buildTransport and createLocalBridgeTransport report failure with a null transport
	 * instead of a null result.
	 */
	public static class TransportResult {
		public final Transport transport;
		public final String channelId;
		public final String connectionInfo;
		
		public TransportResult(@NonNull Transport transport, @Nullable String channelId){
			this(transport, channelId, null);
		}
		
		public TransportResult(@NonNull Transport transport, @Nullable String channelId, @Nullable String connectionInfo){
			this.transport = transport;
			this.channelId = channelId;
			this.connectionInfo = connectionInfo;
		}
		
		public String getChannelId() {
			return this.channelId;
		}
	}
	
	/**
	 * A null exclusion set excludes nothing; otherwise the channel's communication channel id is
	 * checked for membership.
	 */
	public static boolean isExcluded(CommunicationChannel channel, Set<String> excludedChannels) {
		if (excludedChannels != null && excludedChannels.contains(channel.getCommunicationChannelId())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * True only for an AuthenticatedTransport that reports itself authenticated; any other
	 * transport type returns false.
	 */
	public static boolean isAuthenticationTransport(Transport transport) {
		Log2.debug(TAG, "isAuthenticationFeatureTransport - transport:" + transport);
		return transport instanceof AuthenticatedTransport
			&& ((AuthenticatedTransport) transport).isAuthenticated();
	}
	
	/**
	 * Returns the INSTANCE created in InstanceHolder, so callers of getInstance share one manager.
	 */
	public static TransportManager getInstance() {
		return InstanceHolder.getInstance();
	}
	
	public ComponentRegistry getFactoryRegistry() {
		return ComponentRegistry.current();
	}

	public TransportResult getTransport(@Nullable Device destinationDevice, @NonNull Description serviceDescription, @Nullable final String channelId,
			@Nullable final String whisperLinkVersionId, int transportOptions, @Nullable final ConnectionOptions connectionOptions, @Nullable final Set<String> excludedChannels)
			throws TransportException {
		// Always passes API level 1, which selects getConnectionInfo on the registrar rather than
		// getConnectionInfo2.
		return getTransportInternal(destinationDevice, serviceDescription, channelId, whisperLinkVersionId, transportOptions, connectionOptions, excludedChannels, ApiLevel.API_LEVEL1);
	}

	public static class Holder extends InstanceHolder {
	}

	public static class InstanceHolder {
		/**
		 * Created when InstanceHolder is first initialized, which the JVM does once and
		 * thread-safely.
		 */
		public static final TransportManager INSTANCE = new TransportManager();

		public static TransportManager getInstance() {
			return INSTANCE;
		}
	}

	public TransportResult getTransportInternal(@Nullable Device destinationDevice, @NonNull Description serviceDescription, @Nullable final String channelId,
			@Nullable final String whisperLinkVersionId, int transportOptions, @Nullable final ConnectionOptions connectionOptions, @Nullable final Set<String> excludedChannels,
			final ApiLevel apiLevel) throws TransportException {
		ConnectionInfo connectionInformation = null;
		Device onDevice = destinationDevice;
		Device connectTo = destinationDevice;
		
		// A null destination means the local device: source and destination are then both the
		// local device, and no registrar lookup happens.
		if (onDevice == null || WhisperLinkUtil.isLocalDevice(onDevice)) {
			connectionInformation = new ConnectionInfo();
			connectionInformation.destination = connectionInformation.source = WhisperLinkUtil.getLocalDevice(true);
		}
		else {
			ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connector = null;
			try {
				// The registrar is asked for connection info keyed by the device id, and the API
				// level picks which registrar call is made.
				connector = WhisperLinkUtil.<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient>openRegistrarClient(true);
				if (apiLevel == ApiLevel.API_LEVEL1) {
					connectionInformation = connector.getClient().getConnectionInfo(onDevice.getId());
				} else if (apiLevel == ApiLevel.API_LEVEL2) {
					connectionInformation = connector.getClient().getConnectionInfo2(onDevice.getId());
				}
			}
			catch (TException e) {
				// On a Thrift failure, connection info is built with the local device as source
				// and the caller's device as destination.
				Log2.info(TAG, "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :" + e.getMessage());
				connectionInformation = new ConnectionInfo();
				connectionInformation.source = WhisperLinkUtil.getLocalDevice(true);
				connectionInformation.destination = destinationDevice;
			}
			finally {
				// The connector is closed on both the success and the failure path.
				if (connector != null) {
					connector.close();
				}
			}
			
			connectTo = connectionInformation.getDestination();
			// The registrar's destination is replaced by the caller's device when it is missing,
			// has no routes, or lacks a route for an explicitly requested channel. Example: with
			// channelId "inet" and a registrar device holding only a "bt" route, onDevice is used
			// instead.
			if ((connectTo == null || connectTo.getRouteCount()==0 || (!StringUtils4.isNullOrEmpty(channelId) && !connectTo.getRoutes().containsKey(channelId)))) {
				connectionInformation.setDestination(onDevice);
				connectTo = onDevice;
			}
			if(connectionOptions !=null && connectionOptions.getRoute() != null) { // this route should be used for this connection
				Device connectD2D = connectionInformation.getDestination();
				AddressInfo routeFromConnOption = connectionOptions.getRoute();
				// Puts the caller-supplied route into the map returned by getRoutes under
				// channelId, replacing any route held under that key.
				connectD2D.getRoutes().put(channelId, routeFromConnOption);
			}
		}
		
		// Bridge services bypass buildTransport and are served over an internal channel, whatever
		// device was resolved above.
		if (isBridgeService(serviceDescription)) {
			Log2.debug(TAG, String.format("Get transport for bridge service %s", serviceDescription.getSid()));
			return this.createLocalBridgeTransport(connectTo, serviceDescription, transportOptions, excludedChannels);
		}
		
		// Without connection options the timeout is the transportOptions integer itself, and with
		// them it is the options' timeout. Example: transportOptions 5000 and no options gives a
		// timeout of 5000.
		int timeout = connectionOptions == null
				? transportOptions
				: connectionOptions.getTimeout();
		
		return buildTransport(connectionInformation, serviceDescription, channelId,
				whisperLinkVersionId, transportOptions, timeout, connectionOptions, excludedChannels);
	}

	public enum ApiLevel {
		API_LEVEL1, API_LEVEL2,
	}

	public final boolean hasRouteForChannel(Device d, ChannelFactory factory) {
		// Needs a non-null factory and a non-null route on the device under that factory's id; the
		// device itself must not be null.
		return factory != null && d.getRoutes().get(factory.getCommunicationChannelId()) != null;
	}

	public final boolean isBridgeService(@NonNull Description serviceDescription) {
		int flags = serviceDescription.getFlags();
		
		// Bridge handling needs both the BRIDGE category flag and FULL access; either one alone is
		// not enough.
		return (BitMask.contains(flags, ServiceCategory.BRIDGE) &&	BitMask.contains(serviceDescription.getAccessLevel(), AccessLevel.FULL));
	}

	public final boolean hasRouteFor(Device d, String channel) {
		// A null device or an empty route table returns false before the route map is read.
		if (d == null || d.getRouteCount() == 0) {
			return false;
		}
		return d.getRoutes().containsKey(channel);
	}

	public final boolean isLocalRoute(@Nullable Device destinationDevice) {
		return destinationDevice == null || WhisperLinkUtil.isLocalDevice(destinationDevice);
	}

	public final boolean isChannelUsable(Device d, ChannelFactory factory,
			Set<String> excludedChannels) {
		// Checks run in order: the factory exists, reports ready, is not excluded, and has a route
		// on the device. This order means a null factory never reaches the later calls.
		if (factory != null && factory.isChannelReady()
				&& !isExcluded(factory, excludedChannels) && hasRouteForChannel(d, factory)) {
			return true;
		} else {
			return false;
		}
	}

	public final boolean isDiscoverableChannel(
			InternalChannelFactory factory, Set<String> excludedChannels) {
		if ((factory != null) && factory.isDiscoverable()
				&& !isExcluded(factory, excludedChannels)) {
			return true;
		} else {
			return false;
		}
	}

	public final boolean isWrappable(@NonNull Transport transport) {
		// BaseTransport and ObjectCacheTransport instances are used as they are; buildTransport
		// wraps every other transport in a WhisperLinkTransport.
		return !(transport instanceof BaseTransport || transport instanceof ObjectCacheTransport);
	}

	public void updateTransport2(final Transport transport2,
			final String serviceChannelId2, final TransportOptions options2) {
		// For a BaseTransport, the factory receives the inner wrapped transport rather than the
		// wrapper.
		if (transport2 instanceof BaseTransport) {
			BaseTransport bt = (BaseTransport) transport2;
			ChannelFactory cf = this.getChannelFactory(serviceChannelId2);
			cf.updateTransport(bt.getWrapped(), options2);
		}
		else {
			ChannelFactory cf = this.getChannelFactory(serviceChannelId2);
			cf.updateTransport(transport2, options2);
		}
	}
	
	public final ArrayList<CommunicationChannel> filterDiscoverable(
			final Collection<?> channels) {
		// Returns null, not an empty list, when the input is empty, while a non-empty input with
		// nothing discoverable gives an empty list. Elements are cast to CommunicationChannel, so
		// any other element type fails with ClassCastException.
		ArrayList<CommunicationChannel> temp = new ArrayList<CommunicationChannel>(channels.size());
		if (channels.size() > 0) {
			for (final CommunicationChannel channel : (Collection<CommunicationChannel>)channels) {
				if (channel.isDiscoverable()) {
					temp.add(channel);
				}
			}
		}
		else {
			temp = null;
		}
		return temp;
	}

	@Nullable
	public final String getAssociatedChannelId(@Nullable ConnectionOptions connectionOptions) {
		String result = null;
		
		// A lookup happens only for associated connection options; in every other case the result
		// stays null.
		if ((connectionOptions != null) && connectionOptions.isAssociated()) {
			ChannelFactory factory = findAssociatedChannel(connectionOptions.getFeatureFilter());
			Log2.debug(TAG, "AssociatedFactory obtained :" + factory);
			if (factory != null) {
				result = factory.getCommunicationChannelId();
			} else {
				result = null;
			}
			Log2.warn(TAG, "Associated Id obtained :" + result, null);
		}
		
		return result;
	}

	public final String getDeviceId() {
		return ComponentRegistry.current().getDeviceId();
	}

	public final ListeningTransport getServerTransport(final String channelId,
			final boolean secureTransport) throws TransportException {
		final ChannelFactory factory = getChannelFactory(channelId);
		// A missing factory throws rather than returning null, and the secure flag then picks
		// between the factory's plain and secure server transports.
		if (factory == null) {
			throw new TransportException(Messages.format(
					"Failed to get external communication factory for channel: ",
					channelId));
		}
		if (!secureTransport) {
			return factory.getServerTransport();
		} else {
			return factory.getSecureServerTransport();
		}
	}
	
	public ChannelFactory getChannelFactory(final String channelId) {
		return ComponentRegistry.current().getChannelFactory(channelId);
	}
	
	public ChannelFactory findChannel(final Device destinationDevice, final String channelId,
			final Set<String> excludedChannels) {
		ChannelFactory ch = null;

		// No device means no channel. A named channel must have a route on the device; with no
		// name, the first usable connected channel in TreeSet order is taken, or null if none
		// qualifies.
		if (destinationDevice == null) {
			ch = null;
		}
		else if (!StringUtils4.isNullOrEmpty(channelId)) {
			ch = getExternalChannel(destinationDevice, channelId);
		}
		else {
			final Set<ChannelFactory> channels = this.getConnectedExternalChannels(
					destinationDevice, excludedChannels);
			if (channels.iterator().hasNext()) {
				ch = channels.iterator().next();
			}
		}
		return ch;
	}
	
	public ChannelFactory getExternalChannel(final Device destinationDevice, final String channelId) {
		if (!StringUtils4.isNullOrEmpty(channelId) && hasRouteFor(destinationDevice, channelId) ) {
			// requested a specific channel for this kind of destination
			// device
			Log2.debug(TAG, "Getting external transport for channel:" + channelId);
			return getFactoryRegistry().getChannelFactory(channelId);
		}
		return null;
	}
	
	public ChannelFactory[] getExternalChannels() {
		final ChannelFactory[] result;
		
		final ArrayList<CommunicationChannel> discoverables = filterDiscoverable(ComponentRegistry.current().getChannelFactories());
		// A null from filterDiscoverable, meaning no factories are registered, is passed on as a
		// null array.
		if (discoverables != null) {
			result = new ChannelFactory[discoverables.size()];
			discoverables.toArray(result);
		} else {
			return null;
		}
		
		return result;
	}
	
	public final ListeningTransport getDelegateServerTransport(final String channelId,
			final boolean secureTransport) throws TransportException {

		final ListeningTransport serverTransport = this.getServerTransport(channelId, secureTransport);
		if (serverTransport == null) {
			throw new TransportException(Messages.format(
					"Failed to get delegate external server transport for channel: ",
					channelId));
		}
		// Plain transports are wrapped in SocketServerTransport; secure ones need a registered
		// AuthTokenService to wrap them, and this throws when it is absent.
		if (!secureTransport) {
			return new SocketServerTransport(serverTransport, channelId);
		}
		final ComponentRegistry factoryRegistry = ComponentRegistry.current();
		if (!factoryRegistry.has(AuthTokenService.class)) {
			throw new TransportException("Failed to get the external server transport");
		}
		final AuthTokenService authTokenService = factoryRegistry.get(AuthTokenService.class);
		return authTokenService.wrap(serverTransport, null, channelId, false, false);
	}

	public TransportResult getExternalTransport(final Device destinationDevice,
			final String channelId, final int timeout, final int connectTimeout,
			final boolean secureTransport, final Set<String> excludedChannels)
			throws TransportException {
		// Each failure here logs and returns null rather than throwing: no routes, no matching
		// factory, or no route for the chosen factory's id.
		if (destinationDevice == null || destinationDevice.getRouteCount()==0) { 
			Log2.info(TAG,
					"Unable to get external transport, device or routes is null, channel="
							+ channelId);
			return null;
		}
		final ChannelFactory ch = findChannel(destinationDevice, channelId, excludedChannels);
		if (ch == null) {
			Log2.info(TAG,
					"Unable to get external transport, channel factory is null, channel="+ channelId);
			return null;
		}
		Transport transport = null;
		
		// The route is looked up by the chosen factory's id, which can differ from channelId when
		// channelId was empty.
		final AddressInfo ai = destinationDevice.getRoutes().get(ch.getCommunicationChannelId());
		if (ai == null) {
			Log2.info(TAG,
					"Unable to get external transport, route info null, channel="+ channelId);
			return null;
		}
		// Both branches build the same options and differ only in which factory method creates the
		// transport.
		if (secureTransport) {
			TransportOptions.Builder builder = new TransportOptions.Builder();
			builder.route = ai;
			// Negative values are clamped to 0, and connectTimeout is stored in the retries field.
			// buildTransport passes its timeout argument in that position, so a timeout of -1
			// becomes 0 retries.
			builder.timeout = timeout<0 ? 0 : timeout;
			builder.retries = connectTimeout<0 ? 0 : connectTimeout;
			TransportOptions transportOptions = new TransportOptions(builder);
			transport = ch.getSecureTransport(transportOptions);
		} else {
			TransportOptions.Builder builder = new TransportOptions.Builder();
			builder.route = ai;
			builder.timeout = timeout<0 ? 0 : timeout;
			builder.retries = connectTimeout<0 ? 0 : connectTimeout;
			TransportOptions transportOptions = new TransportOptions(builder);
			transport = ch.getTransport(transportOptions);
		}
		return new TransportResult(transport, ch.getCommunicationChannelId());
	}
	
	public final ChannelFactory findAssociatedChannel(final TransportFeatures.FeatureFilter features) {
		if (features == null) {
			Log2.verbose(TAG, "Filter is null");
			return null;
		}
		// Matching factories are collected in a TreeSet and the first in its ordering wins, so the
		// choice follows ChannelFactory's natural ordering rather than registry order. A null
		// filter or no match returns null.
		final TreeSet<ChannelFactory> matchingChannelFactories = new TreeSet<>();
		for (final ChannelFactory factory : ComponentRegistry.current().getChannelFactories()) {
			Log2.verbose(TAG, "Looking at channel :"
					+ ((factory != null) ? factory.getCommunicationChannelId() : "No id"));
			if (factory != null && factory.getTransportFeatures() != null
					&& factory.getTransportFeatures().matches(features)) {
				matchingChannelFactories.add(factory);
			}
		}
		Log2.debug(TAG, "Associated channels size=" + matchingChannelFactories.size());
		if (matchingChannelFactories.size() > 0) {
			final ChannelFactory best = matchingChannelFactories.iterator().next();
			return best;
		}
		return null;
	}

	public InternalChannelFactory getInternalFactory(final String channelId) {
		return ComponentRegistry.current().getInternalChannel(null, channelId);
	}

	public InternalChannelFactory findInternalChannel(final Description serviceDescription,
			final String channelId, final Set<String> excludedChannels) {
		// The channel named by id is tried first, with the device id standing in when the id is
		// empty; failing that, the first discoverable, non-excluded internal channel in TreeSet
		// order is used.
		InternalChannelFactory channel = this.getInternalChannelFor(serviceDescription, channelId);
		if (channel == null) {
			final Set<InternalChannelFactory> internalChannels = this.getDiscoverableChannels(
					excludedChannels);
			if (internalChannels.iterator().hasNext()) {
				channel = internalChannels.iterator().next();
			}
		}
		return channel;
	}

	public InternalChannelFactory getInternalChannelFor(final Description serviceDescription,
			final String channelId) {
		String requestedChannel = channelId;
		// A null or empty channel id falls back to the device id as the channel key.
		if (StringUtils4.isNullOrEmpty(requestedChannel)) {
			requestedChannel = getDeviceId();
		}
		return getFactoryRegistry().getInternalChannel(serviceDescription, requestedChannel);
	}

	public InternalChannelFactory[] getInternalChannels() {
		final InternalChannelFactory[] result;
		
		final ArrayList<CommunicationChannel> discoverables = filterDiscoverable(ComponentRegistry.current().getInternalChannels());
		if (discoverables != null) {
			result = new InternalChannelFactory[discoverables.size()];
			discoverables.toArray(result);
		} else {
			return null;
		}
		
		return result;
	}
	
	public ListeningTransport createTransport(final Description serviceDescription,
			final InternalChannelFactory inetChannel, final int timeout)
			throws TransportException {
		ListeningTransport result = null;
		
		// Secure services get a secure server transport; others get a plain one, which is wrapped
		// in WrappedListeningTransport for bridge services.
		if (WhisperLinkUtil.hasSecurity(serviceDescription.security)) {
			result = inetChannel.getSecureServerTransport(serviceDescription.sid, timeout < 0 ? 0
			                                                                   		: timeout);
		} else {
			result = inetChannel.getTransport(serviceDescription.sid, timeout < 0 ? 0 : timeout);
			if (isBridgeService(serviceDescription)) {
				result = new WrappedListeningTransport(result);
			}
		}
		// DirectTransport and CacheTransport results are returned unwrapped. Everything else is
		// wrapped in SocketServerTransport, or by AuthTokenService when the service requires
		// security, which throws if that service is not registered.
		if (!(result instanceof DirectTransport || result instanceof CacheTransport)) {
			if (!WhisperLinkUtil.requiresSecureTransport(serviceDescription.getSecurity())) {
				result = new SocketServerTransport(result, inetChannel.getCommunicationChannelId(),
						true, true);
			} else {
				final ComponentRegistry factoryRegistry = ComponentRegistry.current();
				if (!factoryRegistry.has(AuthTokenService.class)) {
					throw new TransportException("Secure Transport not supported");
				}
				final AuthTokenService authTokenService = factoryRegistry.get(AuthTokenService.class);
				result = authTokenService.wrap(result, null, inetChannel.getCommunicationChannelId(),
						true, true);
			}
		}
		return result;
	}
	
	public TransportResult getInternalTransport(final Description serviceDescription,
			final String channelId, final int timeout, final Set<String> excludedChannels)
			throws TransportException {
		Transport transport = null;
		final InternalChannelFactory ch = this.findInternalChannel(serviceDescription,
				channelId, excludedChannels);
		if (ch == null) {
			Log2.info(TAG, "Unable to get internal transport, channel factory is null");
			return null;
		}
		// The presence of security settings picks a secure or a binary transport, and negative
		// timeouts become 0.
		if (WhisperLinkUtil.hasSecurity(serviceDescription.getSecurity())) {
			transport = ch.getSecureTransport(serviceDescription.getSid(),
					timeout < 0 ? 0 : timeout);
		} else {
			transport = ch.getBinaryTransport(serviceDescription.getSid(),
					timeout < 0 ? 0 : timeout);
		}
		return new TransportResult(transport, ch.getCommunicationChannelId());
	}

	public TransportResult createLocalTransport(final String channelId)
			throws TransportException {
		final ComponentRegistry factoryRegistry = ComponentRegistry.current();
		final ChannelFactory cf = factoryRegistry.getChannelFactory(channelId);
		if (cf == null) {
			throw new TransportException(Messages.format(
					"Could not find factory for channel :", channelId));
		}
		// The options carry no route, with zero timeout and zero retries.
		final TransportOptions.Builder builder = new TransportOptions.Builder();
		builder.timeout = 0;
		builder.retries = 0;
		final TransportOptions options = new TransportOptions(builder);
		
		final Transport tcpTransport = cf.getTransport(options);
		if (tcpTransport == null) {
			throw new TransportException(Messages.format(
					"Could not create transport for channel :", channelId));
		}
		// The transport is connected before asking for connection info, and it is closed again
		// when that info is null so it is not left open.
		tcpTransport.connect();
		final String tcpConnInfo = cf.getLocalTransportConnInfo(tcpTransport);
		if (tcpConnInfo == null) {
			tcpTransport.close();
			throw new TransportException(Messages.format(
					"Could not create connection info for channel :", channelId));
		}
		return new TransportResult(tcpTransport, channelId, tcpConnInfo);
	}

	public Set<ChannelFactory> getConnectedExternalChannels(
			final Device destinationDevice, final Set<String> excludedChannels) {
		// Returns an empty set, never null, for a missing device or empty routes. Each route key
		// is checked through isChannelUsable, so a key with no registered factory is dropped.
		final Set<ChannelFactory> result = new TreeSet<>();
		if (destinationDevice == null || destinationDevice.getRouteCount()==0) {
			return result;
		}
		for (final String channelId : destinationDevice.getRoutes().keySet()) {
			final ChannelFactory ch = getFactoryRegistry().getChannelFactory(channelId);
			Log2.debug(TAG, "Getting external transport for channel:" + channelId
					+ ": Channel connected? :" + ((ch == null) ? false : ch.isChannelReady())
					+ ": ext channel :" + ch);
			if (isChannelUsable(destinationDevice, ch, excludedChannels)) {
				result.add(ch);
			}
		}
		return result;
	}

	public Set<InternalChannelFactory> getDiscoverableChannels(final Set<String> excludedChannels) {
		final Set<InternalChannelFactory> result = new TreeSet<>();
		for (final InternalChannelFactory ch : getFactoryRegistry().getInternalChannels()) {
			if (isDiscoverableChannel(ch, excludedChannels)) {
				result.add(ch);
			}
		}
		return result;
	}

	public Transport createTransportFromRoute(final String channelId, final String route)
			throws TransportException {
		final ComponentRegistry factoryRegistry = ComponentRegistry.current();
		final ChannelFactory cf = factoryRegistry.getChannelFactory(channelId);
		if (cf == null) {
			throw new TransportException(Messages.format(
					"Could not find factory for channel :", channelId));
		}
		// The channel's own factory parses the route string; unlike createLocalTransport, the
		// transport is returned without being connected.
		final AddressInfo address = cf.parseRoute(route);
		Log2.debug(TAG, "Route obtained from channel :" + channelId + " is :" + address);
		final TransportOptions.Builder builder = new TransportOptions.Builder();
		builder.route = address;
		builder.timeout = 0;
		builder.retries = 0;
		final TransportOptions options = new TransportOptions(builder);
		final Transport tcpTransport = cf.getTransport(options);
		if (tcpTransport == null) {
			throw new TransportException(Messages.format(
					"Could not create transport for channel :", channelId));
		}
		return tcpTransport;
	}
	
	public final TransportResult createLocalBridgeTransport(Device destinationDevice, Description serviceDescription,
			int transportOptions, Set<String> excludedChannels) throws TransportException {
		// No channel id is passed, so getInternalChannelFor falls back to the device id, and the
		// transportOptions integer serves as the timeout.
		TransportResult result = getInternalTransport(serviceDescription, null, transportOptions, excludedChannels);
		
		// A transport that was found is wrapped in RoutedTransport toward the destination; a
		// failure gives a result with a null transport and channel id rather than a null result.
		if (result != null) {
			result = new TransportResult(new RoutedTransport(result.transport, destinationDevice, false), result.channelId);
		}
		else {
			result = new TransportResult(null, null);
		}
		
		return result;
	}
	
	@Nullable
	public final TransportResult buildTransport(@Nullable ConnectionInfo connectionInformation, @NonNull Description serviceDescription, @Nullable final String channelId,
			@Nullable final String whisperLinkVersionId, int transportOptions, int timeout, @Nullable final ConnectionOptions connectionOptions, @Nullable final Set<String> excludedChannels)
			throws TransportException {
		TransportResult result = null;
		// Destination and source are read straight away, so connectionInformation must not be
		// null.
		Device destDevice = connectionInformation.getDestination();
		Device srcDevice = connectionInformation.getSource();
		boolean requestSecure = false;
		
		String associatedChannelId = null;
		// A null or local destination takes the internal path, where channelId names an internal
		// channel.
		if (isLocalRoute(destDevice)) {
			Log2.debug(TAG, String.format("Get transport for local device %s", serviceDescription.getSid()));
			result = this.getInternalTransport(serviceDescription, channelId, transportOptions, excludedChannels);
		}
		else {
			Log2.debug(TAG, String.format("Get transport for remote device %s", serviceDescription.getSid() + "; channel:" +channelId));
			// Security is decided only for remote destinations, so local connections keep
			// requestSecure false and never get an AuthTokenService handler.
			requestSecure = WhisperLinkUtil.requiresSecureTransport(serviceDescription.getSecurity());
			result = this.getExternalTransport(destDevice, channelId, transportOptions, timeout, requestSecure, excludedChannels);
			if (result != null) {
				// The associated channel id is looked up only after an external transport has been
				// obtained.
				associatedChannelId = this.getAssociatedChannelId(connectionOptions);
			}
		}
		
		if (result != null) {
			ChannelFactory channelFactory = this.getFactoryRegistry().getChannelFactory(result.channelId);
			String nonce = null;
			// A nonce is taken from the factory's connection metadata only when the source device
			// has a route on the result's channel; otherwise it stays null.
			if ((channelFactory != null) && (srcDevice != null) && (srcDevice.getRouteCount()>0) && srcDevice.getRoutes().containsKey(result.channelId)) {
				AddressInfo sourceAddressInfo = srcDevice.getRoutes().get(result.channelId);
				nonce = channelFactory.getConnectionMetadata(sourceAddressInfo);
			}

			Transport transport = result.transport;
			if (isWrappable(transport)) {
				WhisperLinkTransport whisperLinkTransport = null;
				// AuthTokenService builds the handler for secure remote requests when it is
				// registered; otherwise a plain WhisperLinkTransport with the same arguments is
				// used. Both calls use srcDevice.getName(), so srcDevice must not be null on this
				// path.
				if (ComponentRegistry.current().has(AuthTokenService.class) && requestSecure) {
					whisperLinkTransport = ComponentRegistry.current().get(AuthTokenService.class).createHandler(transport, 
							associatedChannelId, serviceDescription, srcDevice,
							destDevice, result.channelId, whisperLinkVersionId, connectionInformation.getSourceServicesHash(),
							connectionInformation.getConnectionInfoVersion(), nonce, srcDevice.getName(), 
							WhisperLinkUtil.getDeviceType(srcDevice));
				} else {
					whisperLinkTransport = new WhisperLinkTransport(transport, associatedChannelId, serviceDescription, srcDevice,
							destDevice, result.channelId, whisperLinkVersionId, connectionInformation.getSourceServicesHash(),
							connectionInformation.getConnectionInfoVersion(), nonce, srcDevice.getName(), 
							WhisperLinkUtil.getDeviceType(srcDevice));
				}
				transport = whisperLinkTransport;
				if (connectionOptions != null && connectionOptions.isAppConnection()) {
					whisperLinkTransport.setAppConnection(true);
				}
			}
			// The new result carries no connectionInfo and keeps the channel id that produced the
			// transport.
			result = new TransportResult(transport, result.channelId);
		}
		else {
			// On failure the requested channelId, which may be null, is returned with a null
			// transport.
			result = new TransportResult(null, channelId, null);
		}
		
		return result;
	}
}
