/*
 * Holds seven optional device-description fields, six strings and a nested Dictionary, and moves
 * them through a Thrift protocol. A field counts as set only when it is non-null, and every isSet,
 * unset and setXIsSet(false) method works through that null check. Equality, hashing, ordering,
 * writing and toString all treat presence the same way. read consumes fields by id until a stop
 * marker, skipping unknown ids or mismatched types, then calls validate. write calls validate
 * first, emits only the non-null fields in id order 1 to 7, and ends with a stop marker.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ExtendedInfo implements Persistable, Serializable{
    
    /**
     * These fields are public, so assigning one directly has the same effect as its setter. A null
     * value means unset, and an unset field is left out of write, equality and hashing.
     */
    public String deviceClassMajor;
    public String deviceClassMinor;
    public String manufacturer;
    public String model;
    public String OSMajor;
    public String OSMinor;
    public Dictionary capabilities;

    // field type codes: 0 = stop, 11 = string, 12 = struct
    public static final TField DEVICE_CLASS_MAJOR_FIELD = new TField("deviceClassMajor", (byte) 11, (short)1);
    /**
     * The ids 1 to 7 on these descriptors must match the case labels in read, because a reader
     * finds each field only by id. Changing an id makes data written under the old id land in the
     * default skip branch.
     */
    public static final TField DEVICE_CLASS_MINOR_FIELD = new TField("deviceClassMinor", (byte) 11, (short)2);
    public static final TField MANUFACTURER_FIELD = new TField("manufacturer", (byte) 11, (short)3);
    public static final TField MODEL_FIELD = new TField("model", (byte) 11, (short)4);
    public static final TField OS_MAJOR_FIELD = new TField("OSMajor", (byte) 11, (short)5);
    public static final TField OS_MINOR_FIELD = new TField("OSMinor", (byte) 11, (short)6);
    public static final TField CAPABILITIES_FIELD = new TField("capabilities", (byte) 12, (short)7);

    /**
     * Sets the six string fields and leaves capabilities null. Until setCapabilities is called,
     * capabilities is therefore not written, not compared and not shown by toString.
     */
    public ExtendedInfo(
            String deviceClassMajor,
            String deviceClassMinor,
            String manufacturer,
            String model,
            String OSMajor,
            String OSMinor)
    {
        // The no-arg constructor does nothing, so every field starts null before the assignments
        // below.
        this();
        this.deviceClassMajor = deviceClassMajor;
        this.deviceClassMinor = deviceClassMinor;
        this.manufacturer = manufacturer;
        this.model = model;
        this.OSMajor = OSMajor;
        this.OSMinor = OSMinor;
    }
    
    public ExtendedInfo() 
    {
    }

    /**
   * Performs a deep copy on <i>other</i>.
   */
    public ExtendedInfo(ExtendedInfo other) {
        // Only fields set on the source are assigned, so any field unset there stays null here and
        // presence carries over exactly.
        if (other.isSetDeviceClassMajor()) {
            this.deviceClassMajor = other.deviceClassMajor;
        }
        if (other.isSetDeviceClassMinor()) {
            this.deviceClassMinor = other.deviceClassMinor;
        }
        if (other.isSetManufacturer()) {
            this.manufacturer = other.manufacturer;
        }
        if (other.isSetModel()) {
            this.model = other.model;
        }
        if (other.isSetOSMajor()) {
            this.OSMajor = other.OSMajor;
        }
        if (other.isSetOSMinor()) {
            this.OSMinor = other.OSMinor;
        }
        if (other.isSetCapabilities()) {
            // Capabilities is the only field rebuilt through a constructor, so the copy holds a
            // different Dictionary instance from the source. The string fields share references,
            // which is harmless because strings are immutable.
            this.capabilities = new Dictionary(other.capabilities);
        }
    }

    /**
     * Delegates to the copy constructor, so it copies exactly what that constructor copies.
     */
    public ExtendedInfo deepCopy() {
        return new ExtendedInfo(this);
    }
    
    public String getDeviceClassMajor() {
        return this.deviceClassMajor;
    }

    public void setDeviceClassMajor(String deviceClassMajor) {
        this.deviceClassMajor = deviceClassMajor;
    }

    public void unsetDeviceClassMajor() {
        // Clearing to null is the only way a field becomes unset; no separate flag exists.
        this.deviceClassMajor = null;
  }

    /** Returns true if field deviceClassMajor is set (has been assigned a value) and false otherwise */
    public boolean isSetDeviceClassMajor() {
        return this.deviceClassMajor != null;
    }

    /**
     * Passing true does nothing, because presence comes only from a non-null value, so call the
     * setter to mark the field set. Passing false clears the field. The other setXIsSet methods
     * below behave the same way.
     */
    public void setDeviceClassMajorIsSet(boolean value) {
        if (!value) {
            this.deviceClassMajor = null;
        }
    }

    public String getDeviceClassMinor() {
        return this.deviceClassMinor;
    }

    public void setDeviceClassMinor(String deviceClassMinor) {
        this.deviceClassMinor = deviceClassMinor;
    }

    public void unsetDeviceClassMinor() {
        this.deviceClassMinor = null;
    }

    /** Returns true if field deviceClassMinor is set (has been assigned a value) and false otherwise */
    public boolean isSetDeviceClassMinor() {
        return this.deviceClassMinor != null;
    }

    /**
     * Same rule as setDeviceClassMajorIsSet: only false has an effect, and it nulls the field.
     */
    public void setDeviceClassMinorIsSet(boolean value) {
        if (!value) {
            this.deviceClassMinor = null;
        }
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void unsetManufacturer() {
        this.manufacturer = null;
    }

    /** Returns true if field manufacturer is set (has been assigned a value) and false otherwise */
    public boolean isSetManufacturer() {
        return this.manufacturer != null;
    }

    /**
     * Only false has an effect here; it nulls the manufacturer field.
     */
    public void setManufacturerIsSet(boolean value) {
        if (!value) {
            this.manufacturer = null;
        }
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void unsetModel() {
        this.model = null;
    }

    /** Returns true if field model is set (has been assigned a value) and false otherwise */
    public boolean isSetModel() {
        return this.model != null;
    }

    /**
     * Only false has an effect here; it nulls the model field.
     */
    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }
    }

    public String getOSMajor() {
        return this.OSMajor;
    }

    public void setOSMajor(String OSMajor) {
        this.OSMajor = OSMajor;
    }

    public void unsetOSMajor() {
        this.OSMajor = null;
    }

    /** Returns true if field OSMajor is set (has been assigned a value) and false otherwise */
    public boolean isSetOSMajor() {
        return this.OSMajor != null;
    }

    /**
     * Only false has an effect here; it nulls the OSMajor field.
     */
    public void setOSMajorIsSet(boolean value) {
        if (!value) {
            this.OSMajor = null;
        }
    }

    public String getOSMinor() {
        return this.OSMinor;
    }

    public void setOSMinor(String OSMinor) {
        this.OSMinor = OSMinor;
    }

    public void unsetOSMinor() {
        this.OSMinor = null;
    }

    /** Returns true if field OSMinor is set (has been assigned a value) and false otherwise */
    public boolean isSetOSMinor() {
        return this.OSMinor != null;
    }

    /**
     * Only false has an effect here; it nulls the OSMinor field.
     */
    public void setOSMinorIsSet(boolean value) {
        if (!value) {
            this.OSMinor = null;
        }
    }

    public Dictionary getCapabilities() {
        return this.capabilities;
    }

    /**
     * Stores the given reference, not a copy, so later changes made through the caller's
     * Dictionary are seen by this object. Passing null makes the field unset.
     */
    public void setCapabilities(Dictionary capabilities) {
        this.capabilities = capabilities;
    }

    public void unsetCapabilities() {
        this.capabilities = null;
    }

    /** Returns true if field capabilities is set (has been assigned a value) and false otherwise */
    public boolean isSetCapabilities() {
        return this.capabilities != null;
    }

    /**
     * Only false has an effect here; it nulls the capabilities field.
     */
    public void setCapabilitiesIsSet(boolean value) {
        if (!value) {
            this.capabilities = null;
        }
    }

    @Override
    public boolean equals(Object _that) {
        // Any subclass instance passes the instanceof test below and is compared field by field
        // through deepEquals.
        if (_that == null)
        return false;
        if (!(_that instanceof ExtendedInfo))
        return false;
        return deepEquals((ExtendedInfo)_that);
    }

    /** Returns true if this struct is equal to another struct. */
    public boolean deepEquals(ExtendedInfo that) {
        if (that == null)
            return false;

        // Each field follows the same three-way rule. If only one side has the field set, the
        // structs differ. If both have it set, the values must match. If neither has it set, the
        // field is skipped. For example, model null on both sides matches, but model "X" against
        // null returns false at the first inner check.
        boolean this_present_deviceClassMajor = isSetDeviceClassMajor();
        boolean that_present_deviceClassMajor = that.isSetDeviceClassMajor();
        if (this_present_deviceClassMajor || that_present_deviceClassMajor) {
            if (!(this_present_deviceClassMajor && that_present_deviceClassMajor)) {
                return false;
            }
            // Both presence flags are true at this point, so deviceClassMajor is non-null and
            // calling equals on it cannot throw.
            if (!this.deviceClassMajor.equals(that.deviceClassMajor)) {
                return false;
            }
        }

        boolean this_present_deviceClassMinor = isSetDeviceClassMinor();
        boolean that_present_deviceClassMinor = that.isSetDeviceClassMinor();
        if (this_present_deviceClassMinor || that_present_deviceClassMinor) {
            if (!(this_present_deviceClassMinor && that_present_deviceClassMinor)) {
                return false;
            }
            if (!this.deviceClassMinor.equals(that.deviceClassMinor)) {
                return false;
            }
        }

        boolean this_present_manufacturer = isSetManufacturer();
        boolean that_present_manufacturer = that.isSetManufacturer();
        if (this_present_manufacturer || that_present_manufacturer) {
            if (!(this_present_manufacturer && that_present_manufacturer)) {
                return false;
            }
            if (!this.manufacturer.equals(that.manufacturer)) {
                return false;
            }
        }

        boolean this_present_model = isSetModel();
        boolean that_present_model = that.isSetModel();
        if (this_present_model || that_present_model) {
            if (!(this_present_model && that_present_model)) {
                return false;
            }
            if (!this.model.equals(that.model)) {
                return false;
            }
        }

        boolean this_present_OSMajor = isSetOSMajor();
        boolean that_present_OSMajor = that.isSetOSMajor();
        if (this_present_OSMajor || that_present_OSMajor) {
            if (!(this_present_OSMajor && that_present_OSMajor)) {
                return false;
            }
            if (!this.OSMajor.equals(that.OSMajor)) {
                return false;
            }
        }

        boolean this_present_OSMinor = isSetOSMinor();
        boolean that_present_OSMinor = that.isSetOSMinor();
        if (this_present_OSMinor || that_present_OSMinor) {
            if (!(this_present_OSMinor && that_present_OSMinor)) {
                return false;
            }
            if (!this.OSMinor.equals(that.OSMinor)) {
                return false;
            }
        }

        boolean this_present_capabilities = isSetCapabilities();
        boolean that_present_capabilities = that.isSetCapabilities();
        if (this_present_capabilities || that_present_capabilities) {
            if (!(this_present_capabilities && that_present_capabilities)) {
                return false;
            }
            // The nested Dictionary is compared through its isEqualTo method rather than equals.
            if (!this.capabilities.isEqualTo(that.capabilities)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode()    {
        // Each field adds its presence flag and, only when set, its value, in the same field order
        // that deepEquals uses. An unset field therefore contributes just a false flag.
        HashBuilder builder = new HashBuilder();

        builder.addBoolean(isSetDeviceClassMajor());
        if (isSetDeviceClassMajor())
            builder.addObject(deviceClassMajor);

        builder.addBoolean(isSetDeviceClassMinor());
        if (isSetDeviceClassMinor())
            builder.addObject(deviceClassMinor);

        builder.addBoolean(isSetManufacturer());
        if (isSetManufacturer())
            builder.addObject(manufacturer);

        builder.addBoolean(isSetModel());
        if (isSetModel())
            builder.addObject(model);

        builder.addBoolean(isSetOSMajor());
        if (isSetOSMajor())
            builder.addObject(OSMajor);

        builder.addBoolean(isSetOSMinor());
        if (isSetOSMinor())
            builder.addObject(OSMinor);

        builder.addBoolean(isSetCapabilities());
        if (isSetCapabilities())
            builder.addObject(capabilities);

        // The builder's accumulated value after all seven fields is returned as the hash.
        return builder.value;
    }

    @Override
    public int compareTo(Object _that) {
        // A different runtime class is ordered by ClassCastHelper.compareClasses instead of by
        // fields. A null argument throws NullPointerException at getClass, since it is
        // dereferenced before any check.
        if (!getClass().equals(_that.getClass())) {
            return ClassCastHelper.compareClasses(_that, getClass().getName());
        }
        ExtendedInfo that = (ExtendedInfo)_that;
        int lastComparison = 0;

        // Presence is compared before value for each field in turn, and the first nonzero result
        // decides the order. The value comparison runs only when both sides are set, because
        // unequal presence has already returned. For example, with equal earlier fields and models
        // "A" and "B", String.compareTo returns a negative number.
        lastComparison = CompareUtil.compareBooleans(this.isSetDeviceClassMajor(), that.isSetDeviceClassMajor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // If this side is set here, equal presence means the other side is set too, so
        // that.deviceClassMajor is non-null.
        if (this.isSetDeviceClassMajor()) {
            lastComparison = this.deviceClassMajor.compareTo(that.deviceClassMajor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBooleans(this.isSetDeviceClassMinor(), that.isSetDeviceClassMinor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetDeviceClassMinor()) {
            lastComparison = this.deviceClassMinor.compareTo(that.deviceClassMinor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBooleans(this.isSetManufacturer(), that.isSetManufacturer());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetManufacturer()) {
            lastComparison = this.manufacturer.compareTo(that.manufacturer);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBooleans(this.isSetModel(), that.isSetModel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetModel()) {
            lastComparison = this.model.compareTo(that.model);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBooleans(this.isSetOSMajor(), that.isSetOSMajor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetOSMajor()) {
            lastComparison = this.OSMajor.compareTo(that.OSMajor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBooleans(this.isSetOSMinor(), that.isSetOSMinor());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetOSMinor()) {
            lastComparison = this.OSMinor.compareTo(that.OSMinor);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBooleans(this.isSetCapabilities(), that.isSetCapabilities());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetCapabilities()) {
            // The nested Dictionary is ordered by its own compareTo, and only when both sides hold
            // one.
            lastComparison = this.capabilities.compareTo(that.capabilities);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero is reached only when every field matches in both presence and value.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField __field;
        // Fields are not cleared before reading. Any field missing from the input keeps whatever
        // value this object already held, so call clear first for a fresh result.
        iprot.readStructBegin();
        while (true)
        {
            __field = iprot.readFieldBegin();
            // Type 0 is the stop marker written by writeFieldStop; it ends the loop before any
            // field body is read.
            if (__field.type == 0) { 
            break;
            }
            switch (__field.id)
            {
                case 1: //DEVICE_CLASS_MAJOR
                    // A known id with an unexpected type is skipped rather than read, which leaves
                    // the current value untouched.
                    if (__field.type == 11) {
                        this.deviceClassMajor = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2: //DEVICE_CLASS_MINOR
                    if (__field.type == 11) {
                        this.deviceClassMinor = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3: //MANUFACTURER
                    if (__field.type == 11) {
                        this.manufacturer = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4: //MODEL
                    if (__field.type == 11) {
                        this.model = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5: //OS_MAJOR
                    if (__field.type == 11) {
                        this.OSMajor = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 6: //OS_MINOR
                    if (__field.type == 11) {
                        this.OSMinor = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 7: //CAPABILITIES
                    if (__field.type == 12) {
                        // A new Dictionary replaces any existing one before the nested struct is
                        // read into it, so earlier capabilities are discarded rather than merged.
                        this.capabilities = new Dictionary();
                        this.capabilities.read(iprot);
                    } else { 
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown ids are skipped by type, so input carrying extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot, __field.type);
                    break;
            }
            // Each field, whether read or skipped, is closed before the next field header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate runs after the whole struct is consumed; it checks nothing at present, so any
        // input that parses is accepted.
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // validate runs before anything is written, so a future check that throws here leaves the
        // output untouched.
        validate();

        oprot.writeStructBegin(new TStruct("ExtendedInfo"));
        // A null field is left out entirely rather than written as empty. A reader of this output
        // then keeps its own prior value for that field.
        if (this.deviceClassMajor != null) {
            oprot.writeFieldBegin(DEVICE_CLASS_MAJOR_FIELD);
            oprot.writeString(this.deviceClassMajor);
            oprot.writeFieldEnd();
        }
        if (this.deviceClassMinor != null) {
            oprot.writeFieldBegin(DEVICE_CLASS_MINOR_FIELD);
            oprot.writeString(this.deviceClassMinor);
            oprot.writeFieldEnd();
        }
        if (this.manufacturer != null) {
            oprot.writeFieldBegin(MANUFACTURER_FIELD);
            oprot.writeString(this.manufacturer);
            oprot.writeFieldEnd();
        }
        if (this.model != null) {
            oprot.writeFieldBegin(MODEL_FIELD);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (this.OSMajor != null) {
            oprot.writeFieldBegin(OS_MAJOR_FIELD);
            oprot.writeString(this.OSMajor);
            oprot.writeFieldEnd();
        }
        if (this.OSMinor != null) {
            oprot.writeFieldBegin(OS_MINOR_FIELD);
            oprot.writeString(this.OSMinor);
            oprot.writeFieldEnd();
        }
        if (this.capabilities != null) {
            if (this.capabilities != null) {
                // The nested Dictionary writes its own struct body between the field begin and end
                // markers.
                oprot.writeFieldBegin(CAPABILITIES_FIELD);
                this.capabilities.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        // The stop marker is what ends read's loop on the receiving side; without it a reader
        // would keep reading field headers past this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Called by both read and write, so adding checks here affects deserialization and
     * serialization alike.
     */
    public void validate() throws TException {
        // nothing to validate
    }

    @Override
    public String toString() {
        // The six string fields always appear, printed as "null" when unset, while capabilities
        // appears only when set. For example, a struct built by the no-arg constructor prints as
        // ExtendedInfo(deviceClassMajor:null, deviceClassMinor:null, manufacturer:null,
        // model:null, OSMajor:null, OSMinor:null).
        StringBuffer strBuffer = new StringBuffer("ExtendedInfo(");
        strBuffer.append("deviceClassMajor:");
        if (this.deviceClassMajor == null) {
            strBuffer.append("null");
        } else {
            strBuffer.append(this.deviceClassMajor);
        }
        strBuffer.append(", ");
        strBuffer.append("deviceClassMinor:");
        if (this.deviceClassMinor == null) {
            strBuffer.append("null");
        } else {
            strBuffer.append(this.deviceClassMinor);
        }
        strBuffer.append(", ");
        strBuffer.append("manufacturer:");
        if (this.manufacturer == null) {
            strBuffer.append("null");
        } else {
            strBuffer.append(this.manufacturer);
        }
        strBuffer.append(", ");
        strBuffer.append("model:");
        if (this.model == null) {
            strBuffer.append("null");
        } else {
            strBuffer.append(this.model);
        }
        strBuffer.append(", ");
        strBuffer.append("OSMajor:");
        if (this.OSMajor == null) {
            strBuffer.append("null");
        } else {
            strBuffer.append(this.OSMajor);
        }
        strBuffer.append(", ");
        strBuffer.append("OSMinor:");
        if (this.OSMinor == null) {
            strBuffer.append("null");
        } else {
            strBuffer.append(this.OSMinor);
        }
        if (isSetCapabilities())
        {
            strBuffer.append(", ");
            strBuffer.append("capabilities:");
            if (this.capabilities == null) {
                strBuffer.append("null");
            } else {
                strBuffer.append(this.capabilities);
            }
        }
        strBuffer.append(")");
        return strBuffer.toString();
    }

    /**
     * Nulls all seven fields, leaving the same state the no-arg constructor produces; this is
     * useful before read, which does not reset fields itself.
     */
    public void clear() {
        this.deviceClassMajor = null;
        this.deviceClassMinor = null;
        this.manufacturer = null;
        this.model = null;
        this.OSMajor = null;
        this.OSMinor = null;
        this.capabilities = null;
    }
    
}
