/*
 * Helpers that exchange device and service records with remote devices through their device
 * manager explorer service and report the outcome to a DiscoveryListener. exchangeServices retries
 * performExchange, caches the returned services and calls updateServices, which reports the
 * services that dropped out as lost and every returned one as found. If every attempt fails, the
 * device is reported lost. syncServices makes the same comparison against services stored for a
 * hash, without any network call. Route checks decide which known devices handleLostDevices
 * reports lost.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import io.device.neun.whisperlink.ConnectionOptions;

/**
 * Util for discovery
 */

public class DiscoveryUtil {

  public static final String TAG = "DiscoveryUtil";
  /**
   * The number of performExchange tries exchangeServices makes before it reports the device lost.
   */
  public static final int MAX_ATTEMPTS = 3;

  /**
   * Tells only whether a filtered connection to the remote device manager can be opened on the
   * device's route for channelName. The connector is closed in finally either way. A null service
   * and a ConnectionException both give false; any other exception propagates after the close.
   */
  public static boolean hasFilteredChannel(Device remoteDevice, String channelName,
      int maxAttempts, int timeoutMsec) {
    Description deviceManagerService = WhisperLinkUtil.createDmgrServiceDescription();

    List<String> filteredChannels = new ArrayList<>();
    filteredChannels.add(channelName);
    ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client>
        connector = new ServiceConnector<>(remoteDevice, deviceManagerService,
        new DeviceExplorerService.Client.ClientFactory(), filteredChannels, false);

    ConnectionOptions.Builder filterOptionsBuilder = new ConnectionOptions.Builder();
    filterOptionsBuilder.channelName = "FILTERED_CHANNELS";
    filterOptionsBuilder.route = remoteDevice.getRoutes().get(channelName);
    filterOptionsBuilder.timeout = timeoutMsec;
    ConnectionOptions filterOptions = new ConnectionOptions(filterOptionsBuilder);

    DeviceExplorerService.ExplorerService devicexsvc ;
    try {
      devicexsvc = connector.connectFiltered(filterOptions, maxAttempts);
      if (devicexsvc == null) {
        return false;
      }
    } catch (ConnectionException ce) {
      return false;
    } finally {
      connector.close();
    }
    return true;

  }
  // goal is to update your known services
  public static void updateServices(DiscoveryListener discoveryListener,
      DiscoveryConfig cfg, Device device, List<Description> cachedDescriptions,
      List<Description> serviceDescriptionList) {


    // toRemove becomes cached minus returned, which relies on Description equality and hashing.
    // Example: cached {A,B} and returned {B,C} reports A lost, then B and C found. Every returned
    // service is reported found, not only new ones. Lost services are reported before found ones.
    HashSet<Description> toRemove = new HashSet<>();

    if (cachedDescriptions != null && !cachedDescriptions.isEmpty()) {
      toRemove.addAll(cachedDescriptions);

      // If any services were returned by the exchange operation, then remove them from
      // toRemove.
      if (serviceDescriptionList != null && !serviceDescriptionList.isEmpty()) {
        toRemove.removeAll(serviceDescriptionList);
      }
      Log2.debug(TAG, "toRemove size=" + toRemove.size());

      for (Description service : toRemove) {
        discoveryListener.serviceLost(cfg, service, device);
      }
    }

    // If any newly discovered services were returned in the remote device, then
    // acknowledge their existence to the caller via discoveryListener.
    if (serviceDescriptionList != null) {
      for (Description newService : serviceDescriptionList) {
        discoveryListener.serviceFound(cfg, newService, device);
      }
    }

  }


  /**
   * A failed lookup is logged and handled like an empty list, so nothing is reported lost.
   */
  public static void handleLostDevices(DiscoveryConfig discoveryCfg,
      DiscoveryListener discoveryListener, DiscoveryRpc.ServiceInterface discoverySvc) {
    List<Device> knownDevices = null;
    try {
       knownDevices = discoverySvc.getKnownDevices(null);
    } catch (Exception exc) {
      Log2.error(TAG, "Exception when getting known devices from registrar", exc);
    }

    if (knownDevices == null || knownDevices.isEmpty()) {
      Log2.debug(TAG, "No known devices present. Not handling devices "
          + "lost.");
      return;
    }

    // Report every known remote device that has a route for this discovery type as lost.
    for (Device knownDevice : knownDevices) {
      // The local device is never reported lost.
      if (WhisperLinkUtil.isLocalDevice(knownDevice)) {
        continue;
      }

      // isRouteAvailable is false for any type other than mdns or tcomm, so under other types no
      // device is reported here.
      if (!isRouteAvailable(knownDevice, discoveryCfg.getDiscoveryType())) {
        continue;
      }

      discoveryListener.deviceLost(discoveryCfg, knownDevice);
    }
  }

  /**
   * The device is reported found before any exchange. A device that then fails every attempt
   * therefore sees found followed by lost.
   */
  public static DeviceRecord exchangeServices(Device remoteDevice,
      DiscoveryListener discoveryListener,
      String deviceId, DiscoveryConfig discoveryConfig,
      DeviceRegistry deviceRegistry) {

    // Report that we have found a new device.
    discoveryListener.deviceFound(discoveryConfig, remoteDevice);

    // Get cached service data.
    List<Description> cachedDescriptions = deviceRegistry.getCachedServices(
        remoteDevice.getUuid());

    DeviceRecord deviceRecord;
    List<Description> serviceDescriptions;
    // connect to device manager svc  using filtered channel sessions
    for (int attempt = 0; attempt < MAX_ATTEMPTS; ++attempt) {
      Log2.debug(TAG, "Exchange services Attempt: " + attempt);
      // A null record covers both a failed attempt and a remote that returned nothing; the loop
      // retries at once, with no delay.
      deviceRecord = performExchange(deviceId, remoteDevice, discoveryConfig);
      if (deviceRecord == null) {
        continue;
      }
      // cachedDescriptions was read before the loop, so updateServices compares against the cache
      // as it was before this exchange.
      serviceDescriptions = deviceRecord.getServices();

      // Cache the services reported by the remote device.
      DeviceRegistry.cacheServices(remoteDevice.getUuid(), serviceDescriptions);

      // Report removed and newly discovered services, if any.
      updateServices(discoveryListener, discoveryConfig, remoteDevice, cachedDescriptions,
          serviceDescriptions);

      deviceRecord.getDevice().getUuid();

      String message = String.format("Succeed in exchanging services. Remote device: %s; Remote Service: %s",
          WhisperLinkUtil.toDeviceString(remoteDevice),
          deviceRecord.getServices());
      Log2.notice(TAG, message, null);


      // Returns on the first successful attempt.
      return deviceRecord;
    } // for loop for connection attempts

    String logMessage = String.format("Failed in exchanging services. Remote device: %s",
        WhisperLinkUtil.toDeviceString(remoteDevice));
    Log2.info(TAG, logMessage);

    //If we could not do the exchange services
    discoveryListener.deviceLost(discoveryConfig, remoteDevice);
    return null;
  }

  /**
   * @return true if the service exchange with the remote device succeeded, false
   * otherwise
   */
  public static boolean isExchangeSuccessful(String fromAddressInfoChannel,
      Device remoteAddressInfo, DiscoveryConfig config) {
    // The record is discarded here, so a successful check neither caches nor reports anything.
    return performExchange(fromAddressInfoChannel, remoteAddressInfo, config) != null;
  }

  public static boolean exchangeServicesWithRoute(String fromChannel,
      AddressInfo toRemoteAddressInfo, DiscoveryConfig config) {
    // The placeholder device carries a single route under fromChannel. performExchange looks up
    // its connection route by the config's channel and copies the route keyed by fromChannel onto
    // the returned record.
    Device toRemoteDevice = new Device();
    toRemoteDevice.friendlyName = "remoteDevice";
    toRemoteDevice.putRoute(fromChannel, toRemoteAddressInfo);
    return isExchangeSuccessful(fromChannel, toRemoteDevice, config);
  }

  /**
   * Sends the local device record, with local services, to the remote explorer service and
   * rewrites the returned record so its device keeps only the route found in remoteDevice under
   * deviceId. Any exception is logged and gives null. The connection close and the end of the perf
   * timer both run in finally.
   */
  public static DeviceRecord performExchange(String deviceId, Device remoteDevice,
      DiscoveryConfig cfg) {

    DeviceRecord deviceRecord = null;

    Log2.perf(TAG, "ExchangeServices_" + cfg.getDiscoveryType(),
        "Perf Logging", Log2.Metrics.Timer.START);
    ServiceConnector<DeviceExplorerService.ExplorerService, DeviceExplorerService.Client> deviceMgrConn = null;

    try {
      deviceMgrConn = WhisperLinkUtil.createDeviceManagerConnection(remoteDevice);
      DeviceExplorerService.ExplorerService remoteExplorerService = null;
      // connect to device manager svc  using filtered channel sessions
      String channelName = cfg.getChannel();
      ConnectionOptions.Builder semanticRouteBuilder = new ConnectionOptions.Builder();
      semanticRouteBuilder.channelName = "FILTERED_CHANNELS";
      semanticRouteBuilder.route = remoteDevice.getRoutes().get(channelName);
      ConnectionOptions semanticRouteOptions = new ConnectionOptions(semanticRouteBuilder);
      // The connection uses the route the remote device has for the config's channel, not the
      // deviceId route.
      remoteExplorerService = deviceMgrConn.connectWithFilter(semanticRouteOptions);
      Device localDevice = WhisperLinkUtil.getLocalDevice(false);

      Map<String, AddressInfo> deviceRoutes = localDevice.getRoutes();
      // The cloud route is removed from the local routes before the local record is built, so it
      // is not sent to the remote side.
      if ( deviceRoutes.containsKey("cloud") ) {
        Log2.verbose(TAG,"Stripping Tcomm Route",null);
        deviceRoutes.remove("cloud");
        localDevice.setRoutes(deviceRoutes);
      } else {
        Log2.verbose(TAG, "No Tcomm Route to Strip", null);
      }

      DeviceRecord localDeviceRecord = new DeviceRecord(localDevice,
          PlatformContext.getInstance().getServiceRegistry().getLocalServices());
      DeviceRecord remoteDeviceRecord = remoteExplorerService.exchangeDeviceServices(localDeviceRecord,
             cfg.getDiscoveryType());
      if ( remoteDeviceRecord == null ) {
        // The finally block still closes the connection on this early return.
        return null;
      }
      // The routes the remote side reported are dropped, and only the route used to reach it is
      // put back, under deviceId.
      remoteDeviceRecord.getDevice().setRoutes(null);
      remoteDeviceRecord.getDevice().putRoute(deviceId,
          remoteDevice.getRoutes().get(deviceId));
      deviceRecord = remoteDeviceRecord;
    } catch (Exception e) {
      Log2.error(TAG,
          "Failed to obtain device information for :" + remoteDevice.getUuid()
              + ". Adding to failed devices list", e);
    } finally {
      // deviceMgrConn is still null if creating the connection threw.
      if (deviceMgrConn != null) {
        deviceMgrConn.close();
      }
      Log2.perf(TAG, "ExchangeServices_" + cfg.getDiscoveryType(),
          "Perf Logging", Log2.Metrics.Timer.END);

    }
    // return the new device record.
    return deviceRecord;
  }

  public static DeviceRecord exchangeServicesWithRouteAndDevice(String fromChannel,
      AddressInfo toRemoteAddressInfo,
      DiscoveryConfig config) {
    Device toRemoteDevice = new Device();
    toRemoteDevice.friendlyName = "remoteDevice";
    toRemoteDevice.putRoute(fromChannel, toRemoteAddressInfo);
    // Same placeholder device as exchangeServicesWithRoute, but the exchanged record is returned
    // instead of a boolean.
    return performExchange(fromChannel, toRemoteDevice, config);
  }

  public static boolean hasInetRoute(Device remoteAddressInfo) {
    // True only for a non-null device whose route map has an inet key; the address itself is not
    // inspected.
    return (remoteAddressInfo != null && remoteAddressInfo.getRoutes() != null
        && remoteAddressInfo.getRoutes().containsKey("inet"));
  }

  public static boolean isRouteAvailable(Device device, String discoveryType) {
    // Maps the discovery type to its route check: mdns needs an inet route, tcomm an active cloud
    // route.
    if ("mdns".equals(discoveryType)) {
      return hasInetRoute(device);
    }
    if ("tcomm".equals(discoveryType)) {
      return hasActiveCloudRoute(device);
    }
    return false;
  }

  public static boolean hasActiveCloudRoute(Device remoteAddressInfo) {
    // A cloud route counts as active only when its identifier is non-empty.
    return (remoteAddressInfo != null && remoteAddressInfo.getRoutes() != null
        && remoteAddressInfo.getRoutes().containsKey("cloud"
        ) && !StringUtils4.isEmpty(remoteAddressInfo.getRoutes()
        .get("cloud").getIdentifier()));
  }



  // Reports the cached services of a remote device as found, unless the device brought
  // no new information and no refresh was asked for.

  public static String updateKnownServices(Device remoteDevice, DeviceRegistry deviceRegistry,
      DiscoveryListener discoveryListener,
      DiscoveryConfig discoveryCfg,
      boolean checkServiceHash) {

    // deviceFound tells whether the listener took new information from the device.
    // checkServiceHash forces the cached services to be reported again even when it did not. The
    // UUID is returned on both paths.
    boolean deviceWasUpdated = discoveryListener.deviceFound(discoveryCfg, remoteDevice);
    if ( !deviceWasUpdated && !checkServiceHash ) {
      Log2.info(TAG,
          "Device found did not have new information. Skipping service found update for :"
              + remoteDevice.getUuid());
      return remoteDevice.getUuid();
    }

    List<Description> cachedDescriptions = deviceRegistry
        .getCachedServices(remoteDevice.getUuid());

    Log2.info(TAG, "Device found with known services. Services Count: " + cachedDescriptions.size());
    for (Description service : cachedDescriptions) {
      discoveryListener.serviceFound(discoveryCfg, service, remoteDevice);
    }

    return remoteDevice.getUuid();

  }

  // Synchronizes the services of a remote device with those stored for a service hash.
  // On a mismatch the stale services are reported lost and the hashed ones found.
  public static DeviceRecord syncServices(Device remoteDevice, String fromDeviceId,
      DeviceRegistry deviceRegistry,
      DiscoveryListener discoveryListener, DiscoveryConfig discoveryCfg, boolean forceSync) {

    // Look up the services stored for this service hash
    List<Description> remoteBonjourDsc = deviceRegistry
        .getServicesByHash(fromDeviceId);
    // An empty hash lookup returns null without reporting anything, not even the device.
    if (remoteBonjourDsc.isEmpty()) {
      String message = "Service hash not present in database for Device: "
          + WhisperLinkUtil.toDeviceString(remoteDevice);
      Log2.warning(TAG, message);
      return null;
    }

    // get the cached list of known services
    List<Description> cachedDescriptions = deviceRegistry
        .getCachedServices(remoteDevice.getUuid());
    // bring the cached list into order before comparing it
    DeviceRegistry.sortServices(cachedDescriptions);
    List<Description> serviceDescriptionList = remoteBonjourDsc;

    // List.equals compares elements in order, which is why the cached list is sorted first; the
    // hash list is compared in the order the registry returns it. On a match, updateKnownServices
    // reports the cached services only if the device changed or forceSync is set.
    if (cachedDescriptions.equals(serviceDescriptionList)) {
      updateKnownServices(remoteDevice, deviceRegistry, discoveryListener, discoveryCfg, forceSync);
    } else {
      // On a mismatch the device is always reported found, whatever deviceFound returns.
      discoveryListener.deviceFound(discoveryCfg, remoteDevice);


      // Example: cached [A,B] and hashed [A,C] reports B lost, then A and C found.
      HashSet<Description> toRemove = new HashSet<>();
      if (!cachedDescriptions.isEmpty()) {
        toRemove.addAll(cachedDescriptions);
        toRemove.removeAll(serviceDescriptionList);
        Log2.debug(TAG, "Remove Service Size: " + toRemove.size());
        for (Description service : toRemove) {
          discoveryListener.serviceLost(discoveryCfg, service, remoteDevice);
        }
      }
      // Report that we have found a new service.
      for (Description newService : serviceDescriptionList) {
        discoveryListener.serviceFound(discoveryCfg, newService, remoteDevice);
      }
    }
    // return the result of the remote services
    return new DeviceRecord(remoteDevice, remoteBonjourDsc);
  }

}
