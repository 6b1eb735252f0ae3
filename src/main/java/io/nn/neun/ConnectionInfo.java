/*
 * Holds a connection record of two Device structs, a string hash and an int version, and moves it
 * through a Thrift protocol: read fills the public fields from incoming fields by id, and write
 * emits the non-null object fields and always the version. validate runs after each read and
 * before each write. Presence of the object fields is tracked by null, while the version has its
 * own flag in __isset_vector, which read, the setters, clear and the constructors keep up.
 * compareTo, isEqualTo, hashCode and toString each visit the fields in id order: destination,
 * source, hash, version.
 */
package io.nn.neun;

import io.device.neun.ClassCastHelper;
import io.device.neun.CompareUtil;
import io.device.neun.Device;
import io.device.neun.HashBuilder;
import io.device.neun.Persistable;
import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Thrift struct "ConnectionInfo": destination and source devices, the source's
 * services hash and the struct version.
 */
public class ConnectionInfo
  implements Persistable, Serializable
{
  public static final int serialVersionUID = 0;
  /**
   * Type bytes follow Thrift's TType codes: 12 is a struct, 11 a string and 8 a 32-bit integer;
   * the short is the field id that read switches on and write emits.
   */
  public static final TField destinationDesc = new TField("destination", (byte)12, (short)1);
  public static final TField sourceDesc = new TField("source", (byte)12, (short)2);
  public static final TField sourceServicesHashDesc = new TField("sourceServicesHash", (byte)11, (short)3);
  public static final TField connectionInfoVersionDesc = new TField("connectionInfoVersion", (byte)8, (short)4);

  // Index 0 tracks whether connectionInfoVersion has been set.
  private boolean[] __isset_vector = new boolean[1];

  /**
   * Destination device
   */
  public Device destination;

  /**
   * Source device
   */
  public Device source;

  /**
   * Hash of the source device's services
   */
  public String sourceServicesHash;

  /**
   * Version number of the ConnectionInfo object
   */
  public int connectionInfoVersion;

  public ConnectionInfo() {
  }

  public void clearDestination() {
    this.destination = null;
  }

  public void clearSource() {
    this.source = null;
  }

  public void clearSourceServicesHash() {
    this.sourceServicesHash = null;
  }

  /**
   * Checks nothing and never throws; read calls it once all fields are consumed and write calls it
   * before any bytes go out, so a check placed here runs on both paths.
   */
  public void validate()
    throws TException
  {
  }

  @Override
  public void read(TProtocol iprot)
    throws TException
  {
    TField __field = null;

    // Fields already on this object are not cleared first, so any field absent from the input
    // keeps its earlier value; call clear() before reusing an instance if that matters.
    iprot.readStructBegin();

    while (true)
    {
      __field = iprot.readFieldBegin();
      // Type 0 marks the end of the struct's fields.
      if (__field.type == 0) {
        break;
      }

      switch (__field.id) {
      // Id 0 belongs to no field of this struct, so it is skipped like an unknown id.
      case 0:
        TProtocolUtil.skip(iprot, __field.type);
        break;
      case 1:
        // A matching id with the wrong wire type is skipped rather than rejected; for example, id
        // 1 arriving as type 11 leaves destination as it was.
        if (__field.type == 12) {
          // A fresh Device is built each time, so an existing destination object is replaced, not
          // merged into.
          this.destination = new Device();
          this.destination.read(iprot);
        } else {
          TProtocolUtil.skip(iprot, __field.type);
        }
        break;
      case 2:
        if (__field.type == 12) {
          this.source = new Device();
          this.source.read(iprot);
        } else {
          TProtocolUtil.skip(iprot, __field.type);
        }
        break;
      case 3:
        if (__field.type == 11) {
          this.sourceServicesHash = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, __field.type);
        }
        break;
      case 4:
        if (__field.type == 8) {
          this.connectionInfoVersion = iprot.readI32();
          // The flag is set only when an i32 actually arrives; if field 4 is missing or has
          // another type, isSetConnectionInfoVersion keeps its prior value.
          setConnectionInfoVersionIsSet(true);
        } else {
          TProtocolUtil.skip(iprot, __field.type);
        }
        break;
      // Ids above 4 are skipped, which keeps the stream aligned on the next field header.
      default:
        TProtocolUtil.skip(iprot, __field.type);
      }

      iprot.readFieldEnd();
    }

    iprot.readStructEnd();

    validate();
  }

  @Override
  public void write(TProtocol oprot)
    throws TException
  {
    // Validation runs before writeStructBegin, so a thrown TException leaves nothing partial on
    // the output.
    validate();

    TStruct struct = new TStruct("ConnectionInfo");
    oprot.writeStructBegin(struct);
    // A null object field is omitted entirely, and a reader then sees that field as absent.
    if (this.destination != null) {
      oprot.writeFieldBegin(destinationDesc);
      this.destination.write(oprot);
      oprot.writeFieldEnd();
    }

    if (this.source != null) {
      oprot.writeFieldBegin(sourceDesc);
      this.source.write(oprot);
      oprot.writeFieldEnd();
    }

    if (this.sourceServicesHash != null) {
      oprot.writeFieldBegin(sourceServicesHashDesc);
      oprot.writeString(this.sourceServicesHash);
      oprot.writeFieldEnd();
    }

    // Written whatever the isset flag says: an instance holding 7 with the flag cleared still
    // emits field 4 with 7, and read on the other side then marks it set.
    oprot.writeFieldBegin(connectionInfoVersionDesc);
    oprot.writeI32(this.connectionInfoVersion);
    oprot.writeFieldEnd();

    // The stop marker is the type-0 field that ends the loop in read.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public void clear()
  {
    this.destination = null;
    this.source = null;
    this.sourceServicesHash = null;
    // Both the flag and the value are reset, unlike unsetConnectionInfoVersion, which leaves the
    // number in place.
    setConnectionInfoVersionIsSet(false);
    this.connectionInfoVersion = 0;
  }

  @Override
  public int compareTo(Object other) {
    // other is dereferenced before any check, so a null argument throws NullPointerException; an
    // object of any other class is ordered through ClassCastHelper instead of by fields.
    if (!getClass().equals(other.getClass())) {
      return ClassCastHelper.compareClassNames(other, getClass().getName());
    }

    int lastComparison = 0;
    ConnectionInfo typedOther = (ConnectionInfo)other;

    // Each field is compared first on presence and only then on value, so when both are null the
    // next field decides.
    lastComparison = CompareUtil.compareBooleans(this.destination != null, typedOther.destination != null);

    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.destination != null) {
      lastComparison = this.destination.compareTo(typedOther.destination);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = CompareUtil.compareBooleans(this.source != null, typedOther.source != null);

    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.source != null) {
      lastComparison = this.source.compareTo(typedOther.source);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = CompareUtil.compareBooleans(this.sourceServicesHash != null, typedOther.sourceServicesHash != null);

    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.sourceServicesHash != null) {
      lastComparison = this.sourceServicesHash.compareTo(typedOther.sourceServicesHash);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    // Here presence of the version is the isset flag, so version 0 with the flag set and version 0
    // without it compare as different.
    lastComparison = CompareUtil.compareBooleans(this.__isset_vector[0], typedOther.__isset_vector[0]);

    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.__isset_vector[0]) {
      lastComparison = CompareUtil.compareInts(this.connectionInfoVersion, typedOther.connectionInfoVersion);

      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the copy constructor, which builds new Device instances and shares the String
   * hash, which is immutable.
   */
  public ConnectionInfo deepCopy()
  {
    return new ConnectionInfo(this);
  }

  public boolean isEqualTo(ConnectionInfo other)
  {
    if (other == null) {
      return false;
    }

    boolean this_present_destination = this.destination != null;
    boolean other_present_destination = other.destination != null;

    // Fails only when exactly one side lacks the field or both have it with different contents;
    // two nulls pass.
    if ((this_present_destination) || (other_present_destination)) {
      if ((!this_present_destination) || (!other_present_destination)) {
        return false;
      }
      if (!this.destination.isEqualTo(other.destination)) {
        return false;
      }

    }

    boolean this_present_source = this.source != null;
    boolean other_present_source = other.source != null;

    if ((this_present_source) || (other_present_source)) {
      if ((!this_present_source) || (!other_present_source)) {
        return false;
      }
      if (!this.source.isEqualTo(other.source)) {
        return false;
      }

    }

    boolean this_present_sourceServicesHash = this.sourceServicesHash != null;
    boolean other_present_sourceServicesHash = other.sourceServicesHash != null;

    if ((this_present_sourceServicesHash) || (other_present_sourceServicesHash)) {
      if ((!this_present_sourceServicesHash) || (!other_present_sourceServicesHash)) {
        return false;
      }
      if (!this.sourceServicesHash.equals(other.sourceServicesHash)) {
        return false;
      }

    }

    // Compared by value alone, without looking at the isset flag.
    if (this.connectionInfoVersion != other.connectionInfoVersion)
    {
      return false;
    }

    return true;
  }

  @Override
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    // Accepts subclasses through instanceof, whereas compareTo requires exactly the same class.
    if ((that instanceof ConnectionInfo)) {
      return isEqualTo((ConnectionInfo)that);
    }
    return false;
  }

  public int getConnectionInfoVersion() {
    return this.connectionInfoVersion;
  }

  public Device getDestination() {
    return this.destination;
  }

  @Override
  public int hashCode() {
    HashBuilder builder = new HashBuilder();

    // Presence is appended before each value in the same field order as isEqualTo, so objects
    // equal there feed the same sequence to the builder.
    builder.appendBoolean(this.destination != null);

    if (this.destination != null)
    {
      builder.appendObject(this.destination);
    }
    builder.appendBoolean(this.source != null);

    if (this.source != null)
    {
      builder.appendObject(this.source);
    }
    builder.appendBoolean(this.sourceServicesHash != null);

    if (this.sourceServicesHash != null)
    {
      builder.appendObject(this.sourceServicesHash);
    }
    // The version always counts as present here, matching isEqualTo, which compares its value
    // whatever the flag says.
    builder.appendBoolean(true);
    builder.appendInt(this.connectionInfoVersion);
    return builder.total;
  }

  public Device getSource() {
    return this.source;
  }

  public String getSourceServicesHash() {
    return this.sourceServicesHash;
  }

  public boolean isSetConnectionInfoVersion() {
    return this.__isset_vector[0];
  }

  public boolean isSetDestination() {
    return this.destination != null;
  }

  public boolean isSetSource() {
    return this.source != null;
  }

  public boolean isSetSourceServicesHash() {
    return this.sourceServicesHash != null;
  }

  public void setConnectionInfoVersion(int connectionInfoVersion)
  {
    this.connectionInfoVersion = connectionInfoVersion;
    setConnectionInfoVersionIsSet(true);
  }

  /**
   * Changes only the flag; the stored number stays, so getConnectionInfoVersion returns it either
   * way.
   */
  public void setConnectionInfoVersionIsSet(boolean value) {
    this.__isset_vector[0] = value;
  }

  public void setDestination(Device destination) {
    this.destination = destination;
  }

  /**
   * Passing true does nothing, because presence of an object field is simply a non-null reference;
   * only false has an effect. The other IsSet setters for object fields follow the same rule.
   */
  public void setDestinationIsSet(boolean value) {
    if (!value)
      this.destination = null;
  }

  @Override
  public String toString()
  {
    // The version is printed even when its flag is unset, so the text cannot tell 0 from absent.
    StringBuffer buffer = new StringBuffer("ConnectionInfo(");

    buffer.append("destination:");
    if (this.destination == null) {
      buffer.append("null");
    } else {
      buffer.append(this.destination);
    }
    buffer.append(", ");
    buffer.append("source:");
    if (this.source == null) {
      buffer.append("null");
    } else {
      buffer.append(this.source);
    }
    buffer.append(", ");
    buffer.append("sourceServicesHash:");
    if (this.sourceServicesHash == null) {
      buffer.append("null");
    } else {
      buffer.append(this.sourceServicesHash);
    }
    buffer.append(", ");
    buffer.append("connectionInfoVersion:");
    buffer.append(this.connectionInfoVersion);
    buffer.append(")");
    return buffer.toString();
  }

  public void setSource(Device source) {
    this.source = source;
  }

  public void setSourceIsSet(boolean value) {
    if (!value)
      this.source = null;
  }

  public void setSourceServicesHash(String sourceServicesHash) {
    this.sourceServicesHash = sourceServicesHash;
  }

  public void setSourceServicesHashIsSet(boolean value) {
    if (!value)
      this.sourceServicesHash = null;
  }

  public void unsetConnectionInfoVersion()
  {
    this.__isset_vector[0] = false;
  }

  /**
   * The flag is set even when the value passed is 0, so write, compareTo and
   * isSetConnectionInfoVersion all treat the version as present.
   */
  public ConnectionInfo(Device destination, Device source, String sourceServicesHash, int connectionInfoVersion)
  {
    this();
    this.destination = destination;
    this.source = source;
    this.sourceServicesHash = sourceServicesHash;
    this.connectionInfoVersion = connectionInfoVersion;
    this.__isset_vector[0] = true;
  }

  public ConnectionInfo(ConnectionInfo other)
  {
    // The flag array is copied first so the version's presence matches other; the object fields
    // are then copied only when present, and absent ones stay null.
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);

    if (other.isSetDestination()) {
      // This copy gets its own Device instance rather than sharing other's reference.
      this.destination = new Device(other.destination);
    }
    if (other.isSetSource()) {
      this.source = new Device(other.source);
    }
    if (other.isSetSourceServicesHash()) {
      this.sourceServicesHash = other.sourceServicesHash;
    }

    this.connectionInfoVersion = other.connectionInfoVersion;
  }
}
