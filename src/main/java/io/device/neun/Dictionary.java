/*
 * Holds a short version number and a string-to-string map, and moves them to and from a Thrift
 * protocol stream. read walks fields until the stop marker, filling version from id 1 and entries
 * from id 2 and skipping anything else. write always emits version, emits entries only when
 * non-null, then writes a stop marker. Version presence is tracked in a one-slot flag array
 * because a primitive cannot be null, while entries presence is simply a non-null map.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Dictionary implements Persistable, Serializable {
  public static final int DEFAULT_VALUE = 0;

  public static final TField VERSION_FIELD = new TField("version", (byte) 6, (short)1);
  public static final TField ENTRIES_FIELD = new TField("entries", (byte) 13, (short)2);

public Dictionary() {
  }

  /**
   * The value only counts as set when __isset_vector[0] is true; clear and unsetVersion change
   * that flag.
   */
  public short version;
  public Map<String,String> entries;

  // isset id assignments
  private boolean[] __isset_vector = new boolean[1];

  /**
   * Marks version as set even when it is 0; entries is stored as given, not copied, and may be
   * null.
   */
  public Dictionary(
    short version, 
    Map<String,String> entries) {

    this();
    this.version = version;
    setVersionIsSet(true);

    this.entries = entries;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    TField __field;
    iprot.readStructBegin();
    
    while (true)
    {
      __field = iprot.readFieldBegin();
      // Type 0 is Thrift's stop marker that ends the struct; every other field is handled and then
      // closed with readFieldEnd.
      if (__field.type == 0) { 
        break;
      }
      
      // Unknown ids and fields with an unexpected type are skipped so the stream stays aligned;
      // fields absent from the input keep their current values, so reading into a used object can
      // leave old data.
      switch (__field.id)
      {
      case 1: if (__field.type == 6) {
        version = iprot.readI16();
        setVersionIsSet(true);
      } else { 
        TProtocolUtil.skip(iprot, __field.type);
      }
      break;
      case 2: if (__field.type == 13) {
          {
            TMap _map14 = iprot.readMapBegin();
            // A fresh map replaces any earlier one, sized at twice the declared count (5 entries
            // gives 10); a repeated key keeps the last value read.
            this.entries = new HashMap<String,String>(2*_map14.size);
            for (int _i15 = 0; _i15 < _map14.size; ++_i15) {
              String _key16;
              String _val17;
              _key16 = iprot.readString();
              _val17 = iprot.readString();
              this.entries.put(_key16, _val17);
            }
            iprot.readMapEnd();
          }
      } else { 
        TProtocolUtil.skip(iprot, __field.type);
      }
      break;
      default:
        TProtocolUtil.skip(iprot, __field.type);
        break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    
    // check for required fields of primitive type, which can't be checked in the validate method
    validate();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(new TStruct("Dictionary"));
    // Version is written whether or not hasVersion is true, so an unset version goes out as its
    // current value, 0 after clear.
    oprot.writeFieldBegin(VERSION_FIELD);
    oprot.writeI16(this.version);
    oprot.writeFieldEnd();
    // A null map is left out entirely, so a reader on a fresh object ends with entries null.
    if (this.entries != null) {
      oprot.writeFieldBegin(ENTRIES_FIELD);
      {
        // Both key and value types are 11, matching the paired readString calls in read.
        oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.entries.size()));
        for (Map.Entry<String, String> _iter18 : this.entries.entrySet())        {
          oprot.writeString(_iter18.getKey());
          oprot.writeString(_iter18.getValue());
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    // This stop marker is what ends read's loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public void clear() {
    setVersionIsSet(false);
    this.version = 0;
    this.entries = null;
  }

  @Override
  public int compareTo(Object $that) {
    if (!getClass().equals($that.getClass())) {
      return ClassCastHelper.a($that, this.getClass().getName());
    }

  Dictionary typedOther = (Dictionary) $that;
  int lastComparison = 0;
  
  // Order is version flag, then version value only when set, then whether entries exist, then the
  // maps, returning the first nonzero result.
  lastComparison = CompareUtil.o(this.__isset_vector[0], typedOther.__isset_vector[0]);
  if (lastComparison != 0) {
    return lastComparison;
  }
  if (__isset_vector[0]) {
    lastComparison = CompareUtil.n(this.version, typedOther.version);
    if (lastComparison != 0) {
      return lastComparison;
    }
  }
  lastComparison = CompareUtil.o(this.entries != null, typedOther.entries != null);
  if (lastComparison != 0) {
    return lastComparison;
  }
  if (this.entries != null) {
    lastComparison = CompareUtil.l(this.entries, typedOther.entries);
    if (lastComparison != 0) {
      return lastComparison;
    }
  }
    return 0;
  }

  public Dictionary copy() {
    return new Dictionary(this);
  }

  /**
   * The map is rebuilt, so later puts on either object don't reach the other; keys and values are
   * shared String references, and a null map stays null.
   */
  public Dictionary(Dictionary other) {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    this.version = other.version;
    if (other.entries != null) {
      Map<String, String> __this__entries = new HashMap<String, String>();
      for (Map.Entry<String, String> other_element : other.entries.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__entries_copy_key = other_element_key;

        String __this__entries_copy_value = other_element_value;

        __this__entries.put(__this__entries_copy_key, __this__entries_copy_value);
      }
      this.entries = __this__entries;
    }
  }

  public boolean isEqualTo(Dictionary other) {
    if (other == null) {
      return false;
    }
    
    
    // Version always counts as present, so the isset flag is ignored and objects differing only in
    // that flag are equal.
    boolean this_present_version = true;
    boolean that_present_version = true;
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version)) {
        return false;
      }
      if (!(this.version == other.version)) {
        return false;
      }
    }
    


    // A null map equals only another null map; an empty map is not equal to null.
    boolean this_present_entries = true && (this.entries != null);
    boolean that_present_entries = true && (other.entries != null);
    if (this_present_entries || that_present_entries) {
      if (!(this_present_entries && that_present_entries)) {
        return false;
      }
      if (!(this.entries.equals(other.entries))) {
        return false;
      }
    }
    

    return true;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof Dictionary)
      return isEqualTo((Dictionary)other);
    return false;
  }
  

  /**
   * Returns the live map, so changes made by the caller alter this object.
   */
  public Map<String,String> getEntries() {
    return this.entries;
  }

  public int getEntriesCount() {
    // A null map counts as zero, e.g. after clear.
    return (this.entries == null) ? 0 : this.entries.size();
  }

  @Override
  public int hashCode() {
    HashBuilder builder = new HashBuilder();
    
    // Like isEqualTo, version is fed in regardless of its flag, and the map only when non-null.
    builder.i(true);
    builder.h(version);
    
    boolean present_entries = true && (entries != null);
    builder.i(present_entries);
    if (present_entries)
      builder.g(entries);
    
    return builder.b;
  }

  public short getVersion() {
    return this.version;
  }

  public boolean hasEntries() {
    return this.entries != null;
  }

  public boolean hasVersion() {
    return this.__isset_vector[0];
  }

  /**
   * Creates the map on first use, so this works after clear or the no-arg constructor.
   */
  public void putEntry(String key, String val) {
    if (this.entries == null) {
      this.entries = new HashMap<String,String>();
    }
    this.entries.put(key, val);
  }

  public void setEntries(Map<String,String> entries) {
    this.entries = entries;
  }

  public void setEntriesIsSet(boolean value) {
    // Passing true does nothing; entries only becomes present by assigning a map.
    if (!value) {
      this.entries = null;
    }
  }

  public void setVersion(short version) {
    this.version = version;
    setVersionIsSet(true);
  }

  public void setVersionIsSet(boolean value) {
    this.__isset_vector[0] = value;
  }

  public void clearEntries() {
    this.entries = null;
  }

  /**
   * Only the flag changes; version keeps its value and is still written and printed.
   */
  public void unsetVersion() {
    this.__isset_vector[0] = false;
  }

  @Override
  public String toString() {
    // Produces e.g. Dictionary(version:3, entries:{a=b}); version is printed even when unset.
    StringBuffer sb = new StringBuffer("Dictionary(");
    boolean first = true;

    sb.append("version:");
    sb.append(this.version);
    first = false;
    if (!first) sb.append(", ");
    sb.append("entries:");
    if (this.entries == null) {
      sb.append("null");
    } else {
      sb.append(this.entries);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of read and the start of write; with an empty body neither ever fails here.
   */
  public void validate() throws TException {
    // no required fields to check
  }

}
