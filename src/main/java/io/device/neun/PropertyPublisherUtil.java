/*
 * Static helpers that register, update and deregister a service's properties with a broker
 * service. The overloads funnel into a few terminal methods. Short forms fill in the local device
 * from WhisperLinkUtil. Sid forms work on a copy of the description with its sid resolved. Name
 * forms wrap each name in a Property2 with a null value, and single-item forms wrap the item in a
 * list. Each terminal method opens its own connector to the broker request, makes one remote call,
 * logs connection or Thrift failures, and always closes the connector. No state is shared between
 * calls.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TException;

public class PropertyPublisherUtil {
  /**
   * Prefix for every log line this class writes.
   */
  public static final String TAG = "WPEN.PropertyPublisherUtil";

  /**
   * Resolves the sid on a copy, then continues through the name-only broker overload below.
   */
  public static void registerPropertyNameInBroker(Description description, String sid, String name, Device deviceContext) {
	  // Copy so the caller's description keeps its sid
	  description = new Description(description);
	  // Only the copy's sid is replaced; the rest of the description is carried over by the copy
	  // constructor.
	  description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
	  PropertyPublisherUtil.registerPropertyNameInBroker(description, name, deviceContext);
  }

  /**
   * Registers properties on behalf of the service with the given sid.
   */
  public static void registerServiceProperties(Description description, String sid, List<Property2> properties) {
    // The local device stands in as the device context whenever a caller gives none.
    registerServiceProperties(description, sid, properties, WhisperLinkUtil.getLocalDevice(false));
  }

  /**
   * Registers properties on behalf of the service with the given sid.
   */
  public static void registerServiceProperties(Description description, String sid, List<Property2> properties, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    // This call makes the remote registration once the copy carries the resolved sid.
    PropertyPublisherUtil.registerProperties(description, properties, deviceContext);
  }

  public static void registerProperties(Description description, List<Property2> properties) {
    registerProperties(description, properties, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerProperties(Description description, List<Property2> properties, Device deviceContext) {
      // Each call builds a fresh connector to the broker, so no connection outlives the method.
      PropertySyncCodec.PropertyService client = null;
      ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client> propertyPublisherServiceConnector = new ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client>(PropertyPublisherUtil.createBrokerRequest(), new PropertySyncCodec.Client.Factory());
      try {

        // If connect throws, no registration is attempted and control goes straight to the catch
        // and the finally.
        client = propertyPublisherServiceConnector.connect();
        client.registerProperties(description, properties, deviceContext);
      }
      catch (ConnectionFailedException e) {
        // The failure is only logged at debug and the caller gets no signal that registration did
        // not happen.
        Logger2.debug(TAG,"Connection failed when register properties from service, service=" + description.sid + ", reason=" + e.getReason());
      }
      catch (TException e) {
        Logger2.debug(TAG,"Failed to register properties from service, service=" + description.sid);
      }
      finally {
        // Closing in finally releases the connector after success, after a logged failure, and
        // after any unchecked exception that escapes.
        propertyPublisherServiceConnector.close();
      }
  }

  public static void registerPropertyNames(Description description, String sid, List<String> names) {
    registerPropertyNames(description, sid, names, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyNames(Description description, String sid, List<String> names, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    // This overload does not check names for null before the copy is made; the null check happens
    // in the overload it calls.
    PropertyPublisherUtil.registerPropertyNames(description, names, deviceContext);
  }

  public static void registerPropertyNames(Description description, List<String> names) {
    registerPropertyNames(description, names, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyNames(Description description, List<String> names, Device deviceContext) {
    List<Property2> properties = new ArrayList<Property2>();
    // A null list is logged and dropped without contacting the broker. An empty list still goes to
    // the broker, because the loop adds nothing and registerProperties runs anyway.
    if (names == null) {
      Logger2.warning(TAG, "Property Names are null");
      return;
    }
    for (String name:names) {
      // A null value registers the name alone. A null entry in names is not skipped here, unlike
      // in the broker variant, so it becomes a Property2 with a null name.
      properties.add(new Property2(name, null));
    }
	  registerProperties(description, properties, deviceContext);
  }

  public static void registerProperty(Description description, Property2 property) {
    registerProperty(description, property, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerProperty(Description description, Property2 property, Device deviceContext) {
    List<Property2> properties = new ArrayList<Property2>();
    // The property is added as given, including null, and the list is passed on.
    properties.add(property);
    registerProperties(description, properties, deviceContext);
  }

  public static void registerProperty(Description description, String sid, Property2 property) {
    registerProperty(description, sid, property, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerProperty(Description description, String sid, Property2 property, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    List<Property2> properties = new ArrayList<Property2>(1);
    properties.add(property);
    registerProperties(description, properties, deviceContext);
  }

  public static void registerPropertyName(Description description, String name) {
    registerPropertyName(description, name, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyName(Description description, String name, Device deviceContext) {
    // A null name stops here with a warning, so no list holding null reaches
    // registerPropertyNames.
    if (name == null) {
      Logger2.warning(TAG, "Property Name cannot be null");
      return;
    }
    List<String> names = new ArrayList<String>(1);
    names.add(name);
    registerPropertyNames(description, names, deviceContext);
  }

  public static void registerPropertyName(Description description, String sid, String name) {
    registerPropertyName(description, sid, name, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyName(Description description, String sid, String name, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    PropertyPublisherUtil.registerPropertyName(description, name, deviceContext);
  }

  // Property deregistration methods
  public static void deregisterAll(Description description) {
    // Uses the description's own sid unchanged; callers that need a different sid go through
    // deregisterService.
    deregisterAll(description, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void deregisterAll(Description description, Device deviceContext) {
    PropertySyncCodec.PropertyService client = null;
    ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client> propertyPublisherServiceConnector = new ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client>(PropertyPublisherUtil.createBrokerRequest(), new PropertySyncCodec.Client.Factory());
    try {

      client = propertyPublisherServiceConnector.connect();
      // Asks the broker to drop every property held for the service in the description, on the
      // given device.
      client.deregisterAllProperties(description, deviceContext);
    }
    catch (ConnectionFailedException e) {
      // As with registration, failures are logged at debug and not rethrown.
      Logger2.debug(TAG,"Connection failed when deregister properties from service, service=" + description.sid + ", reason=" + e.getReason());
    }
    catch (TException e) {
      Logger2.debug(TAG,"Failed to deregister properties from service, service=" + description.sid);
    }
    finally {
      propertyPublisherServiceConnector.close();
    }
  }

  public static void deregisterService(Description description, String sid) {
    deregisterService(description, sid, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void deregisterService(Description description, String sid, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    Description serviceDescription = new Description(description);
    serviceDescription.sid = WhisperLinkUtil.resolveSid(serviceDescription.sid, sid);
    PropertyPublisherUtil.deregisterAll(serviceDescription, deviceContext);
  }


  /**
   * Builds a new request on each call, so the connector never shares a mutable Description with
   * other calls.
   */
  public static Description createBrokerRequest() {
      Description request = new Description();
      request.sid = "amzn.wpen.brok";
      // Requests broker-level access for the connection the connector opens.
      request.accessLevel = AccessLevel.BROKER.getValue();
      return request;
  }

  /* Publisher properties update methods */
  public static void updateProperties(Description description, String sid, List<Property2> properties) {
      updateProperties(description, sid, properties, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void updateProperties(Description description, String sid, List<Property2> properties, Device deviceContext) {
      // Copy so the caller's description keeps its sid
      description = new Description(description);
      description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
      PropertyPublisherUtil.updateProperties(description, properties, deviceContext);
  }

  public static void updateProperties(Description description, List<Property2> properties) {
    updateProperties(description, properties, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void updateProperties(Description description, List<Property2> properties, Device deviceContext) {
    // Null or empty lists are skipped before any connection is made. updateProperty(description,
    // null) still passes, because its list has size one and holds a null.
    if (properties == null || properties.size() == 0) {
        Logger2.debug(TAG,"Properties are missing. Skipping update.");
        return;
    }
    PropertySyncCodec.PropertyService client = null;
    ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client> propertyPublisherServiceConnector = new ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client>(PropertyPublisherUtil.createBrokerRequest(), new PropertySyncCodec.Client.Factory());
    try {

      client = propertyPublisherServiceConnector.connect();
      // Reports changed values for properties already published, as opposed to the register calls.
      client.publisherPropertiesChanged(description, properties, deviceContext);
    }
    catch (ConnectionFailedException e) {
      // This message leaves out the sid, unlike the TException message below.
      Logger2.debug(TAG,"Connection failed when connecting to Property Broker when updating properties, reason=" + e.getReason());
    }
    catch (TException e) {
      Logger2.debug(TAG,"Exception when connecting to Property Broker to update properties, service=" + description.sid);
    }
    finally {
      propertyPublisherServiceConnector.close();
    }

  }

  public static void updateProperty(Description description, Property2 property) {
    updateProperty(description, property, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void updateProperty(Description description, Property2 property, Device deviceContext) {
    List<Property2> properties = new ArrayList<Property2>(1);
    properties.add(property);
    updateProperties(description, properties, deviceContext);
  }

  public static void updateProperty(Description description, String sid, Property2 property) {
    updateProperty(description, sid, property, WhisperLinkUtil.getLocalDevice(false));
  }

  /**
   * Same as the sid-less form, but the update is sent under the resolved sid of a copy.
   */
  public static void updateProperty(Description description, String sid, Property2 property, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    List<Property2> properties = new ArrayList<Property2>(1);
    properties.add(property);
    PropertyPublisherUtil.updateProperties(description, properties, deviceContext);
  }

  /* Extended property registration methods */
  public static void registerPropertiesInBroker(Description description, String sid, List<Property2> properties) {
      registerPropertiesInBroker(description, sid, properties, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertiesInBroker(Description description, String sid, List<Property2> properties, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    // Registration goes through the extended-property call instead of registerProperties.
    PropertyPublisherUtil.registerPropertiesInBroker(description, properties, deviceContext);

  }

  public static void registerPropertiesInBroker(Description description, List<Property2> properties) {
    registerPropertiesInBroker(description, properties, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertiesInBroker(Description description, List<Property2> properties, Device deviceContext) {
    PropertySyncCodec.PropertyService client = null;
    ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client> propertyPublisherServiceConnector = new ServiceConnector<PropertySyncCodec.PropertyService, PropertySyncCodec.Client>(PropertyPublisherUtil.createBrokerRequest(), new PropertySyncCodec.Client.Factory());
    try {

      client = propertyPublisherServiceConnector.connect();
      // The only difference from registerProperties is this remote method; connection handling and
      // logging match.
      client.registerExtendedProperties(description, properties, deviceContext);
    }
    catch (ConnectionFailedException e) {
      Logger2.debug(TAG,"Connection failed when register properties from service, service=" + description.sid + ", reason=" + e.getReason());
    }
    catch (TException e) {
      Logger2.debug(TAG,"Failed to register properties from service, service=" + description.sid);
    }
    finally {
      propertyPublisherServiceConnector.close();
    }

  }

  public static void registerPropertyNamesInBroker(Description description, String sid, List<String> names) {
    registerPropertyNamesInBroker(description, sid, names, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyNamesInBroker(Description description, String sid, List<String> names, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    PropertyPublisherUtil.registerPropertyNamesInBroker(description, names, deviceContext);
  }

  public static void registerPropertyNamesInBroker(Description description, List<String> names) {
    registerPropertyNamesInBroker(description, names, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyNamesInBroker(Description description, List<String> names, Device deviceContext) {
    // The list is allocated before the null check, so a null names argument returns with an unused
    // empty list.
    List<Property2> properties = new ArrayList<Property2>();
    if (names == null) {
      Logger2.warning(TAG, "Property Names are null");
      return;
    }
    for (String name:names) {
      // Null names are dropped one by one. For example, ["a", null, "b"] sends two properties, and
      // a list holding only nulls sends an empty list.
      if(name == null){
          continue;
      }
      properties.add(new Property2(name, null));
    }
    registerPropertiesInBroker(description, properties, deviceContext);
  }

  public static void registerPropertyInBroker(Description description, String sid, Property2 property) {
    registerPropertyInBroker(description, sid, property, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyInBroker(Description description, String sid, Property2 property, Device deviceContext) {
    // Copy so the caller's description keeps its sid
    description = new Description(description);
    description.sid = WhisperLinkUtil.resolveSid(description.sid, sid);
    List<Property2> properties = new ArrayList<Property2>(1);
    properties.add(property);
    registerPropertiesInBroker(description, properties, deviceContext);
  }

  public static void registerPropertyNameInBroker(Description description, String name) {
    registerPropertyNameInBroker(description, name, WhisperLinkUtil.getLocalDevice(false));
  }

  public static void registerPropertyNameInBroker(Description description, String name, Device deviceContext) {
    // Rejects a null name before it is wrapped, matching registerPropertyName.
    if (name == null) {
      Logger2.warning(TAG, "Property Name cannot be null");
      return;
    }

    List<String> names = new ArrayList<String>(1);
    names.add(name);
    registerPropertyNamesInBroker(description, names, deviceContext);
  }

  /**
   * Uses the local device and continues through the sid overload at the top of the class.
   */
  public static void registerPropertyNameInBroker(Description description, String sid, String name) {
    registerPropertyNameInBroker(description, sid, name, WhisperLinkUtil.getLocalDevice(false));
  }
}
