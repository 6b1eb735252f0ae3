package io.device.neun;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers that map Java reflection types to Thrift type codes and read or write values
 * through TProtocol by those codes. Structs are handled reflectively through ThriftField
 * annotations and an optional __isset_vector field.
 */
public final class MarshalHelper {
  // debug string
  public static final String LOG_TAG = "MarshalHelper";

  // -- TType related methods -----------------------------------------------------------------------------------

  // maps a Java type to its Thrift type code (-1 if it cannot be converted)
  public static byte getTType(Type t) {
    // Codes follow the Thrift type numbering. The enum test must stay ahead of the plain Class
    // fallback, or enums would become structs (12). String, byte[] and DiscoveredServiceInfo all
    // map to 11, so readers use the declared type to tell them apart.
    if (Void.class.equals(t) || void.class.equals(t)) {
      return 1; // void
    }

    if (Boolean.class.equals(t) || boolean.class.equals(t)) {
      return 2; // bool
    }

    if (Byte.class.equals(t) || byte.class.equals(t)) {
      return 3; // byte
    }

    if (Double.class.equals(t) || double.class.equals(t)) {
      return 4; // double
    }

    if (Short.class.equals(t) || short.class.equals(t)) {
      return 6; // i16
    }

    if (Integer.class.equals(t) || int.class.equals(t)) {
      return 8; // i32
    }

    if (Long.class.equals(t) || long.class.equals(t)) {
      return 10; // i64
    }

    if (String.class.equals(t) || byte[].class.equals(t)) {
      return 11; // string
    }

    // parameter identifies our "built-in" Service Endpoint type
    if (DiscoveredServiceInfo.class.equals(t)) {
      return 11; // string
    }

    // exception to "is structure" rule:
    // generic byte array types are written as strings
    if (t instanceof GenericArrayType) {
      GenericArrayType g_arr = (GenericArrayType) t;
      if (g_arr.getGenericComponentType().equals(byte.class) || g_arr.getGenericComponentType().equals(Byte.class)) {
        return 11; // string
      }
    }

    if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType().equals(List.class)) {
      return 15; // list
    }

    if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType().equals(Map.class)) {
      return 13; // map
    }

    if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType().equals(Set.class)) {
      return 14; // set
    }

    // enums are written as i32
    if (t instanceof Class && Enum.class.isAssignableFrom(((Class<?>) t))) {
      return 8;
    }

    // all other classes are treated as structures
    if (t instanceof Class) {
      // Any Class not matched above lands here, including a raw List.class, Map.class or
      // Set.class. Collections map to 13-15 only when declared with type arguments.
      return 12; // struct
    }

    // Reached by wildcards, type variables, non-byte generic arrays and parameterized types whose
    // raw type is not exactly List, Map or Set, for example ArrayList<String>. The -1 result
    // matches no case in the read and write switches.
    Log2.f(LOG_TAG, "Unknown Type " + t + " is NOT Class instance, but is:" + t.getClass());

    if (t instanceof ParameterizedType) {
      Log2.g(LOG_TAG, "Unknown Type " + t + " is a parameterized type with raw type "
                          + ((ParameterizedType) t).getRawType(),
             null);
    }

    Log2.e(LOG_TAG, "classToTType: Cannot convert to TType.  Type to convert:" + t, null);
    return -1;
  }

  // -- read methods --------------------------------------------------------------------------------------------------

  public static Object readValue(z9b prot, int ftype, Type t)
      throws ConnectionException {
    return readValueWithEndpoint(prot, ftype, t, null);
  }

  /**
   * ftype is the code taken from the wire and selects the decoder. t is the declared Java type: it
   * only chooses between integer and enum and between string, endpoint and raw bytes, and it
   * supplies element or struct types. Codes with no case, including 1 (void), return null without
   * reading anything.
   */
  public static Object readValueWithEndpoint(z9b prot, int ftype, Type t, ConnectionConfig endpointMechanism)
      throws ConnectionException {
    switch (ftype) {
    case 2: // bool
      return prot.c();
    case 3: // byte
      return prot.d();
    case 4: // double
      return prot.e();
    case 6: // i16
      return prot.h();
    case 8: // i32
      // Anything other than an int here is treated as a Class with a static findByValue(int). A
      // non-Class t or a missing method is logged and yields null.
      if (t.equals(Integer.TYPE) || t.equals(Integer.class))
        return prot.i();
      // need to handle read of nullable Enums

      // is t an Enum type, then find by value
      try {
        Method m = ((Class<?>) t).getMethod("findByValue", int.class);
        if (m != null) {
          return m.invoke(null, new Integer(prot.i()));
        }
      } catch (Exception e) {
        Log2.e(LOG_TAG, "Exception reading enum", e);
      }
      return null;
    case 10: // i64
      return prot.j();
    case 11: // string
      // Only an exact String, or an endpoint with a mechanism, is decoded specially. byte[], other
      // declared types and an endpoint without a mechanism all fall through to the read below. An
      // IOException from the mechanism becomes a ConnectionException.
      if (t.equals(String.class)) {
        return prot.s();
      } else if (t.equals(DiscoveredServiceInfo.class)) {
        if (endpointMechanism != null) {
          try {
            return endpointMechanism.b(prot.s());
          } catch (IOException e) {
            throw new ConnectionException("Could not deserialize service endpoint");
          }
        } else {
          Log2.d(LOG_TAG, "Trying to deserialize endpoint without providing mechanism");
        }
      }
      return prot.b();
    case 12: // struct
      return readStruct(prot, t);
    case 13: // map
      return readMap(prot, t);
    case 14: // set
      return readSet(prot, t);
    case 15: // list
      return readList(prot, t);
    }

    return null;
  }

  /**
   * Returns an array parallel to fields. Slot i holds the value of the wire field whose id equals
   * fields[i], or null when that id never arrived or its wire type did not match ftypes[i]. ftypes
   * must be at least as long as fields. If an id arrives twice, the later matching value wins.
   */
  public static Object[] readStructFields(z9b prot, short[] fields, Type[] ftypes, ConnectionConfig endpointMechanism)
      throws ConnectionException {
    // instanciate an array to catch the arguments
    Object[] object_list = new Object[fields.length];

    g9b field;
    prot.t();
    while (true) {
      field = prot.f();
      // field type 0 (stop) marks the end of the structure
      if (field.b == 0) {
        break;
      }

      // identify the field and preserve its value identifier (case spec not required to be 1, 2, 3, ...)
      int arg_number = -1;
      // Linear search. If fields lists an id twice, only the first slot is ever filled.
      for (int i = 0; i < fields.length; i++) {
        if (fields[i] == field.c) {
          arg_number = i;
          break;
        }
      }

      // ignore the parameter if it is not an argument (may be trace, for example)
      if (arg_number == -1) {
        dab.b(prot, field.b);
        prot.g();
        continue;
      }

      Type t = ftypes[arg_number];
      // The wire type must equal the code of the declared type. An enum therefore needs wire type
      // 8, and a declared type that maps to -1 never gets a value.
      if (field.b == MarshalHelper.getTType(t)) {
        // add the object to the list
        object_list[arg_number] = MarshalHelper.readValueWithEndpoint(prot, field.b, t, endpointMechanism);
      } else {
        dab.b(prot, field.b);
      }
      prot.g();
    }
    prot.u();
    return object_list;
  }

  /**
   * t must be a ParameterizedType with exactly one argument; otherwise this throws before reading
   * anything from prot.
   */
  public static List<Object> readList(z9b prot, Type t)
      throws ConnectionException {
    Type[] param_types = null;
    if (t instanceof ParameterizedType) {
      param_types = ((ParameterizedType) t).getActualTypeArguments();

      // list Type must have one argument only
      if (param_types == null || param_types.length != 1) {
        param_types = null;
      }
    }

    if (param_types == null) {
      throw new ConnectionException("List expects too many types, or is not parameterized");
    }
    // begin around collection now
    r9b tlist = prot.k();
    if (tlist.b < 0) {
      throw new ConnectionException("Negative list size");
    }
    // grow the list as elements arrive rather than trusting the declared size
    ArrayList<Object> list = new ArrayList<Object>();
    // read the elements into the list
    for (int i = 0; i < tlist.b; i++) {
      // Elements go through readValue, so no endpoint mechanism reaches them. The wire element
      // type, not the declared argument, picks the decoder.
      list.add(readValue(prot, tlist.a, param_types[0]));
    }
    prot.l();
    return list;
  }

  public static Map<Object, Object> readMap(z9b prot, Type t)
      throws ConnectionException {
    Type[] param_types = null;
    if (t instanceof ParameterizedType) {
      param_types = ((ParameterizedType) t).getActualTypeArguments();

      // map Type must have two arguments only
      if (param_types == null || param_types.length != 2) {
        param_types = null;
      }
    }

    if (param_types == null) {
      throw new ConnectionException("Map expects too many types, or is not parameterized");
    }
    s9b tmap = prot.m();
    if (tmap.c < 0) {
      throw new ConnectionException("Negative map size");
    }
    // grow the map as entries arrive rather than trusting the declared size
    Map<Object, Object> new_map = new HashMap<Object, Object>();
    // get the list of key,value pairs and add them to the hash map
    for (int i = 0; i < tmap.c; i++) {
      Object key = readValue(prot, tmap.a, param_types[0]);
      Object value = readValue(prot, tmap.b, param_types[1]);
      // Duplicate keys on the wire overwrite earlier ones, so the map can hold fewer entries than
      // the declared count.
      new_map.put(key, value);
    }
    prot.n();
    return new_map;
  }

  public static Set<Object> readSet(z9b prot, Type t)
      throws ConnectionException {
    Type[] param_types = null;
    if (t instanceof ParameterizedType) {
      param_types = ((ParameterizedType) t).getActualTypeArguments();

      // Set Type must have one argument only
      if (param_types == null || param_types.length != 1) {
        param_types = null;
      }
    }

    if (param_types == null) {
      throw new ConnectionException("Set expects too many types, or is not parameterized");
    }
    // begin around collection now
    TSet tset = prot.q();
    if (tset.b < 0) {
      throw new ConnectionException("Negative set size");
    }
    // grow the set as elements arrive rather than trusting the declared size
    Set<Object> set = new HashSet<Object>();
    // read the elements into the set
    for (int i = 0; i < tset.b; i++) {
      // Duplicate elements collapse, so the set can be smaller than the declared size.
      set.add(readValue(prot, tset.a, param_types[0]));
    }
    prot.r();
    return set;
  }

  // recursively read structure members
  public static Object readStruct(z9b prot, Type theType)
      throws ConnectionException {
    // legacy DeviceCallback structure
    if ((theType.equals(DataExporter.class))) {
      Log2.b(LOG_TAG, "legacy DeviceCallback readStruct marshaling");
      DataExporter sei = new DataExporter();
      sei.a(prot);
      return sei;
    }
    // theType must be a Class here; a parameterized type throws ClassCastException, not
    // ConnectionException.
    Class<?> struct_class = (Class<?>) theType;

    Object obj;
    // create preliminary object instance, so that we can stitch objects on
    try {
      // Requires a reachable no-argument constructor. Any failure is reported as
      // ConnectionException.
      obj = struct_class.newInstance();
    } catch (Exception e) {
      Log2.d(LOG_TAG, "Exception reading struct - cannot create class:" + struct_class);
      throw new ConnectionException(StringUtils4.a("Cannot instanciate ", struct_class));
    }
    // Only fields declared on this class itself are considered, and only those carrying
    // ThriftField. Wire fields are matched by annotation id, not by position.
    Field[] fields = struct_class.getDeclaredFields();
    ThriftField thriftFields[] = new ThriftField[fields.length];
    // read thrift attribute information into parallel array and locate set vector
    Field isset_vector_field = null;
    for (int i = 0; i < fields.length; i++) {
      thriftFields[i] = fields[i].getAnnotation(ThriftField.class);
      // The vector is taken from the freshly constructed object, so any flags the constructor set
      // are kept.
      if (isset_vector_field == null && fields[i].getName().equals("__isset_vector")) {
        isset_vector_field = fields[i];
      }
    }
    boolean[] isset_vector = null;
    if (isset_vector_field != null) {
      isset_vector_field.setAccessible(true);

      // get the "isset vector" so we can set its entires
      try {
        isset_vector = (boolean[]) isset_vector_field.get(obj);
      } catch (Exception e) {
        // couldn't attach "isSet" info, but we can still get values
        Log2.d(LOG_TAG, "Exception reading struct - cannot get isSet vector");
      }
    }
    g9b field;
    prot.t();
    while (true) {
      field = prot.f();
      // field type 0 (stop) marks the end of the structure
      if (field.b == 0) {
        break;
      }
      int field_index = -1;
      for (int i = 0; i < fields.length; i++) {
        ThriftField thriftField = thriftFields[i];
        if (thriftField != null) {
          if (thriftField.id() == field.c) {
            field_index = i;
            break;
          }
        }
      }
      // ignore the parameter if it is not in the structure (may be trace, for example)
      if (field_index == -1) {
        dab.b(prot, field.b);
        prot.g();
        continue;
      }
      Type t = fields[field_index].getGenericType();
      // The generic type is used so that List<String> and similar map to 13-15. A mismatch with
      // the wire type leaves the field at its constructed value.
      if (field.b != MarshalHelper.getTType(t)) {
        dab.b(prot, field.b);
        // and the field end must still be read
        prot.g();
        continue;
      }

      // Struct members are read without an endpoint mechanism.
      Object field_value = readValue(prot, MarshalHelper.getTType(t), t);
      prot.g();
      // set the field
      try {
        fields[field_index].set(obj, field_value);
        // The isset flag is set only after the field assignment succeeded. An index outside the
        // vector throws inside this try and is only logged, which leaves the value assigned but
        // unflagged.
        int set_index = thriftFields[field_index].isSetIndex();
        // if there is a isset vector index for this field, set its value
        if (set_index >= 0 && isset_vector != null) {
          isset_vector[set_index] = true;
        }
      } catch (Exception e) {
        // let it fall to avoid read error as well
        Log2.d(LOG_TAG, "Exception reading struct - cannot set field:" + fields[field_index].getName());
      }
    }
    // set isset vector, if we were able to fetch it
    if (isset_vector != null) {
      try {
        isset_vector_field.set(obj, isset_vector);
      } catch (Exception e) {
        // let it fall to avoid read error as well
        Log2.d(LOG_TAG, "Exception reading struct - cannot set isSet vector");
      }
    }
    prot.u();
    // Runs only after all fields are read; a ConnectionException from validate propagates to the
    // caller.
    validateStruct(obj, struct_class);
    return obj;
  }

  /**
   * Calls the public no-argument validate() if one exists, including an inherited one. Only a
   * ConnectionException thrown by validate escapes. Every other failure, including a
   * RuntimeException inside validate, is logged and the object is treated as unvalidated.
   */
  public static void validateStruct(Object obj, Class<?> struct_class)
      throws ConnectionException {
    try {
      // find method, use if it exists, else write a message to log
      Method m = struct_class.getMethod("validate", new Class[] {});
      if (m != null) {
        m.invoke(obj, new Object[] {});
      }
    } catch (SecurityException e) {
      Log2.d(LOG_TAG, "Exception calling validate.  data unvalidated");
    } catch (NoSuchMethodException e) {
      Log2.o(LOG_TAG, "No validate method, data unvalidated");
    } catch (IllegalArgumentException e) {
      Log2.e(LOG_TAG, "Exception calling validate.  data unvalidated", e);
    } catch (IllegalAccessException e) {
      Log2.e(LOG_TAG, "Exception calling validate.  data unvalidated", e);
    } catch (InvocationTargetException e) {
      Throwable e_cause = e.getCause();
      if (e_cause instanceof ConnectionException) {
        throw (ConnectionException) e_cause;
      }
      // validate failed for another reason, so data stays unvalidated
      Log2.e(LOG_TAG, "Exception calling validate.  data unvalidated", e);
    }
  }

  // -- write methods -----------------------------------------------------------------------------------------------------

  public static void writeValue(z9b prot, Type t, Object obj)
      throws ConnectionException {
    writeValueWithEndpoint(prot, t, obj, true, null);
  }

  public static void writeValueOptional(z9b prot, Type t, Object obj, boolean check_valid)
      throws ConnectionException {
    writeValueWithEndpoint(prot, t, obj, check_valid, null);
  }

  /**
   * The switch uses the declared type t, not obj's runtime class, so obj must match or its cast
   * throws ClassCastException. Codes without a case, such as 1 and -1, write nothing. check_valid
   * only affects the struct case. Collection elements are written through writeValue, which always
   * validates and carries no endpoint mechanism.
   */
  public static void writeValueWithEndpoint(z9b prot, Type t, Object obj, boolean check_valid,
      ConnectionConfig endpointMechanism)
      throws ConnectionException {
    switch (MarshalHelper.getTType(t)) {
    case 2: // bool
      prot.w((Boolean) obj);
      break;
    case 3: // byte
      prot.z((Byte) obj);
      break;
    case 4: // double
      prot.B((Double) obj);
      break;
    case 6: // i16
      prot.F((Short) obj);
      break;
    case 8: // i32
      if (obj instanceof Integer) {
        prot.I((Integer) obj);
      } else {
        // may be a static class, so use reflection to find nested "getValue()" function
        // obtain the field and get it
        try {
          Method m = ((Class<?>) t).getMethod("getValue", new Class[] {});
          if (m != null) {
            prot.H((Integer) m.invoke(obj, new Object[] {}));
          }
        } catch (Exception e) {
          Log2.e(LOG_TAG, "Exception reading enum", e);
        }
      }
      break;
    case 10: // i64
      prot.K((Long) obj);
      break;
    case 11: // string
      // byte[] is tested first. An endpoint without a mechanism is logged and nothing is written.
      // Any other value must be a String.
      if (obj instanceof byte[]) {
        prot.v((byte[]) obj);
      } else if (obj instanceof DiscoveredServiceInfo) {
        if (endpointMechanism == null) {
          Log2.d(LOG_TAG, "Trying to serialize endpoint without providing mechanism");
        } else {
          try {
            DiscoveredServiceInfo endpoint = (DiscoveredServiceInfo) obj;
            prot.T(endpointMechanism.a(endpoint));
          } catch (IOException e) {
            Log2.d(LOG_TAG, "We couldn't write JSON, something went REALLY wrong");
            throw new ConnectionException("Could not serialize service endpoint");
          }
        }
      } else {
        prot.T((String) obj);
      }
      break;
    case 12: // struct
      writeStruct(prot, t, obj, check_valid);
      break;
    case 13: // map
      writeMap(prot, t, (Map<?, ?>) obj);
      break;
    case 14: // set
      writeSet(prot, t, (Set<?>) obj);
      break;
    case 15: // list
      writeList(prot, t, (List<?>) obj);
      break;
    }
  }

  public static void writeField(z9b prot, short fid, Type t, Object obj, String name)
      throws ConnectionException {
    writeFieldWithEndpoint(prot, fid, t, obj, name, true, null);
  }

  public static void writeFieldWithEndpoint(z9b prot, short fid, Type t, Object obj, String name, boolean check_valid,
      ConnectionConfig endpointMechanism)
      throws ConnectionException {
    g9b field;
    Object objToWrite = obj;
    Type tToWrite = t;
    // A DiscoveredServiceInfo whose g() equals "DeviceCallback" is replaced by a DataExporter and
    // written as struct code 12, whatever t was. Every other value uses t's own code.
    if (obj instanceof DiscoveredServiceInfo) {
      DiscoveredServiceInfo sei = (DiscoveredServiceInfo) obj;
      // a DeviceCallback endpoint is written as the legacy DeviceCallback structure
      if (sei.g().equals("DeviceCallback")) {
        Log2.f(LOG_TAG, "Writing ServiceEndpoint as DeviceCallback");
        Device device = WhisperLinkUtil.getLocalDevice(false);

        Description description = new Description();
        description.sid = sei.c();

        DataExporter dataExporter = new DataExporter();
        dataExporter.device = device;
        dataExporter.callbackService = description;

        // The field name joins name and fid, so name "sid" with fid 3 gives "sid3".
        field = new g9b(name + (int) fid, (byte) 12, fid);

        tToWrite = DataExporter.class;
        objToWrite = dataExporter;
      } else {
        field = new g9b(name + (int) fid, MarshalHelper.getTType(t), fid);
        Log2.b(LOG_TAG, "Writing Field. Type=" + t + "  TType=" + (int) MarshalHelper.getTType(t));
      }
    } else {
      field = new g9b(name + (int) fid, MarshalHelper.getTType(t), fid);
      Log2.b(LOG_TAG, "Writing Field. Type=" + t + "  TType=" + (int) MarshalHelper.getTType(t));
    }

    // A null value writes nothing, not even the field header, so null members are simply absent on
    // the wire.
    if (objToWrite != null) {
      prot.C(field);
      writeValueWithEndpoint(prot, tToWrite, objToWrite, check_valid, endpointMechanism);
      prot.D();
    }
  }

  public static void writeList(z9b prot, Type t, List<?> list)
      throws ConnectionException {
    // Check that the type is a list (one parameter)
    Type[] param_types = null;
    // get parameterized types (if this is a list)
    if (t instanceof ParameterizedType) {
      // list types must have (only) one parameters
      // map types must have (only) two parameters
      param_types = ((ParameterizedType) t).getActualTypeArguments();
    }
    // check that list has only one parameter
    if (param_types == null || param_types.length != 1) {
      Log2.b(LOG_TAG, "List parameters not preserved");
      throw new ConnectionException("List has too many types, or is not parameterized");
    }
    // The header count is list.size(), and the element code comes from the declared argument, not
    // from the elements.
    prot.L(new r9b(MarshalHelper.getTType(param_types[0]), list.size()));
    // write each element
    for (Object obj : list) {
      writeValue(prot, param_types[0], obj);
    }
    prot.M();
  }

  /**
   * Entries are written in the map's own iteration order, so a HashMap gives no fixed order.
   */
  public static void writeMap(z9b prot, Type t, Map<?, ?> map)
      throws ConnectionException {

    // Check that the type is a Map (two parameters)
    Type[] param_types = null;
    // get parameterized types (if this is a map)
    if (t instanceof ParameterizedType) {
      // list types must have (only) one parameters
      // map types must have (only) two parameters
      param_types = ((ParameterizedType) t).getActualTypeArguments();
    }
    // check that map has two parameters
    if (param_types == null || param_types.length != 2) {
      throw new ConnectionException("Map has too many types, or is not parameterized");
    }

    // begin around map now
    prot.N(new s9b(MarshalHelper.getTType(param_types[0]), MarshalHelper.getTType(param_types[1]), map.size()));
    // write each key,value pair
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      // add the key
      writeValue(prot, param_types[0], entry.getKey());
      // add the value
      writeValue(prot, param_types[1], entry.getValue());
    }
    prot.O();
  }

  public static void writeSet(z9b prot, Type t, Set<?> set)
      throws ConnectionException {
    // Check that the type is a set (one parameter)
    Type[] param_types = null;
    // get parameterized types (if this is a set)
    if (t instanceof ParameterizedType) {
      // list types must have (only) one parameters
      // map types must have (only) two parameters
      param_types = ((ParameterizedType) t).getActualTypeArguments();
    }
    // check that set has only one parameter
    if (param_types == null || param_types.length != 1) {
      throw new ConnectionException("Set has too many types, or is not parameterized");
    }
    prot.R(new TSet(MarshalHelper.getTType(param_types[0]), set.size()));
    // write each element
    for (Object obj : set) {
      writeValue(prot, param_types[0], obj);
    }
    prot.S();
  }

  public static void writeStruct(z9b prot, Type theType, Object obj, boolean check_valid)
      throws ConnectionException {
    // legacy DeviceCallback structure
    if ((theType.equals(DataExporter.class))) {
      Log2.b(LOG_TAG, "legacy DeviceCallback writeStruct marshaling");
      DataExporter sei = new DataExporter((DataExporter) obj);
      sei.b(prot);
      return;
    }

    Class<?> struct_class = (Class<?>) theType;
    Field[] fields = struct_class.getDeclaredFields();
    ThriftField[] thriftFields = new ThriftField[fields.length];

    // if we can, validate the data...if the data must be validated, this will throw a ConnectionException
    if (check_valid) {
      // Validation runs before any bytes of this struct are written, so a ConnectionException from
      // validate leaves the output untouched by this struct. Passing false skips only this
      // top-level check, because nested structs go through writeField, which always validates.
      validateStruct(obj, struct_class);
    }

    // read thrift attribute information into parallel array and locate set vector
    Field isset_vector_field = null;
    for (int i = 0; i < fields.length; i++) {
      thriftFields[i] = fields[i].getAnnotation(ThriftField.class);
      if (isset_vector_field == null && fields[i].getName().equals("__isset_vector")) {
        isset_vector_field = fields[i];
      }
    }

    boolean[] isset_vector = null;
    if (isset_vector_field != null) {
      // make accessible
      isset_vector_field.setAccessible(true);

      // get the "isset vector" so we can get fields that are set
      try {
        isset_vector = (boolean[]) isset_vector_field.get(obj);
      } catch (Exception e) {
        // can't get the isSet vector
        Log2.d(LOG_TAG, "Exception writing struct - cannot get isSet vector");
      }
    }

    prot.U(new tab(struct_class.getSimpleName()));

    Object field_value;
    // Fields go out in getDeclaredFields order, which the JDK does not fix. Readers match by id,
    // so order is not relied on.
    for (int i = 0; i < fields.length; i++) {
      ThriftField thriftField = thriftFields[i];
      if (thriftField == null) {
        continue;
      }

      int set_index = thriftField.isSetIndex();

      field_value = null;
      try {
        field_value = fields[i].get(obj);
      } catch (Exception e) {
        // let it fall to ignore this field if the field cannot be read
        Log2.d(LOG_TAG, "Exception writing struct - cannot get field:" + fields[i].getName());
      }
      // if this is not java primitive, it must not be null in order to marshal
      boolean should_write = (set_index == -1 && field_value != null);
      // test isSet parameter if are able to write this type and there is a set_index
      boolean check_isset = (isset_vector != null && set_index >= 0 && isset_vector[set_index]);

      // Fields with an isset index of -1 are written whenever they are non-null. Fields with an
      // index are written only when their isset flag is true, and never when the isset vector
      // could not be fetched. For example, index -1 with value null is omitted, and index 0 with
      // flag false is omitted even if the value is 5.
      if (should_write || check_isset) {
        // writeField carries no endpoint mechanism, and a flagged field whose value is null still
        // writes nothing.
        writeField(prot, thriftField.id(), fields[i].getGenericType(), field_value, fields[i].getName());
      }
    }
    prot.E();
    prot.V();
  }
}
