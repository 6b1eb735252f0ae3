/*
 * Holds one activity record with seven optional fields and converts it to and from the Thrift
 * protocol. A field counts as present exactly when it is non-null, and the isSet, unset, setXSet,
 * equality, hash, compare and toString code all rely on that one rule. read fills fields by
 * matching incoming field ids against the descriptors below and skips anything else; write emits
 * only present fields, in id order. The copy constructor and deepCopy build a new key, new lists
 * and new Property2 and Device elements, while enum and string fields are shared.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class WpActivity implements Persistable, Serializable {
	/**
	 * Descriptor for field id 1; type code 12 is Thrift's struct type. write emits these seven
	 * descriptors, and the cases in read's switch use the same ids and type codes.
	 */
	public static final TField KEY_DESC = new TField("key", (byte) 12,
			(short) 1);
	/**
	 * Enums travel as type 8, a 32-bit integer holding the enum's getValue.
	 */
	public static final TField TYPE_DESC = new TField("type", (byte) 8,
			(short) 2);
	public static final TField ACCESS_LEVEL_DESC = new TField("accessLevel",
			(byte) 8, (short) 3);
	/**
	 * Type 15 marks a list; its element type is set separately when writing.
	 */
	public static final TField PROPERTIES_DESC = new TField("properties",
			(byte) 15, (short) 4);
	public static final TField DEVICES_INVOLVED_DESC = new TField(
			"devicesInvolved", (byte) 15, (short) 5);
	/**
	 * Type 11 is Thrift's string type.
	 */
	public static final TField STORE_ID_DESC = new TField("storeId",
			(byte) 11, (short) 6);
	public static final TField APPLICATION_ID_DESC = new TField(
			"applicationId", (byte) 11, (short) 7);

	public PublisherId key;
	public ActivityType type;
	public AccessLevel accessLevel;
	public List<Property2> properties;
	public List<Device> devicesInvolved;
	public String storeId;
	public String applicationId;

	/**
	 * Leaves every field null, that is unset; read and the lazy addTo methods fill fields in
	 * later.
	 */
	public WpActivity() {
	}

	/**
	 * Sets only key and type; the other five fields stay unset.
	 */
	public WpActivity(PublisherId key, ActivityType type)

	{
		this();
		this.key = key;

		this.type = type;
	}

	/**
	 * Copies only the fields that are present on other. The key and each Property2 and Device
	 * element go through their own copy constructors into fresh ArrayLists, while enum values and
	 * strings are assigned directly. A null other throws a NullPointerException at the first
	 * isSetKey call.
	 */
	public WpActivity(WpActivity other) {
		if (other.isSetKey()) {
			this.key = new PublisherId(other.key);
		}
		if (other.isSetType()) {
			this.type = other.type;
		}
		if (other.isSetAccessLevel()) {
			this.accessLevel = other.accessLevel;
		}
		if (other.isSetProperties()) {
			List<Property2> __this__properties = new ArrayList<Property2>();
			for (Property2 other_element : other.properties) {
				__this__properties.add(new Property2(other_element));
			}
			this.properties = __this__properties;
		}
		if (other.isSetDevicesInvolved()) {
			List<Device> __this__devicesInvolved = new ArrayList<Device>();
			for (Device other_element : other.devicesInvolved) {
				__this__devicesInvolved.add(new Device(other_element));
			}
			this.devicesInvolved = __this__devicesInvolved;
		}
		if (other.isSetStoreId()) {
			this.storeId = other.storeId;
		}
		if (other.isSetApplicationId()) {
			this.applicationId = other.applicationId;
		}
	}

	public boolean isSetKey() {
		return this.key != null;
	}

	public PublisherId getKey() {
		return this.key;
	}

	public void setKey(PublisherId key) {
		this.key = key;
	}

	/**
	 * Only false has an effect, and it clears key. Passing true changes nothing, because presence
	 * comes from the field being non-null and there is no separate flag to set.
	 */
	public void setKeySet(boolean value) {
		if (!value) {
			this.key = null;
		}
	}

	public void unsetKey() {
		this.key = null;
	}

	public boolean isSetType() {
		return this.type != null;
	}

	public ActivityType getType() {
		return this.type;
	}

	public void setType(ActivityType type) {
		this.type = type;
	}

	public void setTypeSet(boolean value) {
		if (!value) {
			this.type = null;
		}
	}

	public void unsetType() {
		this.type = null;
	}

	public boolean isSetAccessLevel() {
		return this.accessLevel != null;
	}

	public AccessLevel getAccessLevel() {
		return this.accessLevel;
	}

	public void setAccessLevel(AccessLevel accessLevel) {
		this.accessLevel = accessLevel;
	}

	public void setAccessLevelSet(boolean value) {
		if (!value) {
			this.accessLevel = null;
		}
	}

	public void unsetAccessLevel() {
		this.accessLevel = null;
	}

	public boolean isSetProperties() {
		return this.properties != null;
	}

	/**
	 * Returns null, not an empty iterator, when properties is unset, so callers must check before
	 * iterating.
	 */
	public Iterator<Property2> propertiesIterator() {
		return (this.properties == null) ? null : this.properties.iterator();
	}

	/**
	 * Reports 0 for an unset list, so the size alone cannot tell an unset list from an empty one.
	 */
	public int getPropertiesSize() {
		return (this.properties == null) ? 0 : this.properties.size();
	}

	/**
	 * Creates the list on first use, so adding an element also marks properties as present.
	 * Example: on a new instance, one call leaves a list of size 1.
	 */
	public void addToProperties(Property2 elem) {
		if (this.properties == null) {
			this.properties = new ArrayList<Property2>();
		}
		this.properties.add(elem);
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<Property2> getProperties() {
		return this.properties;
	}

	/**
	 * Stores the given list without copying it; passing null unsets the field.
	 */
	public void setProperties(List<Property2> properties) {
		this.properties = properties;
	}

	public void setPropertiesSet(boolean value) {
		if (!value) {
			this.properties = null;
		}
	}

	public void unsetProperties() {
		this.properties = null;
	}

	public boolean isSetDevicesInvolved() {
		return this.devicesInvolved != null;
	}

	/**
	 * Same rule as propertiesIterator: returns null when devicesInvolved is unset.
	 */
	public Iterator<Device> devicesInvolvedIterator() {
		return (this.devicesInvolved == null) ? null : this.devicesInvolved
				.iterator();
	}

	public int getDevicesInvolvedSize() {
		return (this.devicesInvolved == null) ? 0 : this.devicesInvolved.size();
	}

	/**
	 * Creates the list lazily, like addToProperties.
	 */
	public void addToDevicesInvolved(Device elem) {
		if (this.devicesInvolved == null) {
			this.devicesInvolved = new ArrayList<Device>();
		}
		this.devicesInvolved.add(elem);
	}

	public List<Device> getDevicesInvolved() {
		return this.devicesInvolved;
	}

	public void setDevicesInvolved(List<Device> devicesInvolved) {
		this.devicesInvolved = devicesInvolved;
	}

	public void setDevicesInvolvedSet(boolean value) {
		if (!value) {
			this.devicesInvolved = null;
		}
	}

	public void unsetDevicesInvolved() {
		this.devicesInvolved = null;
	}

	public boolean isSetStoreId() {
		return this.storeId != null;
	}

	public String getStoreId() {
		return this.storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreIdSet(boolean value) {
		if (!value) {
			this.storeId = null;
		}
	}

	public void unsetStoreId() {
		this.storeId = null;
	}

	public boolean isSetApplicationId() {
		return this.applicationId != null;
	}

	public String getApplicationId() {
		return this.applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setApplicationIdSet(boolean value) {
		if (!value) {
			this.applicationId = null;
		}
	}

	public void unsetApplicationId() {
		this.applicationId = null;
	}

	/**
	 * Reads one struct from iprot. Each field whose id and type match is overwritten, and fields
	 * absent from the input keep their previous values, so call this on a fresh or cleared
	 * instance if stale values must not survive.
	 */
	@Override
	public void read(TProtocol iprot) throws TException {
		iprot.readStructBegin();
		// Loops field by field until the STOP marker, whose type code is 0, ends the struct.
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == 0)
				break;
			// Fields with an unknown id or an unexpected type are skipped
			switch (field.id) {
			case 1:
				// The key is a nested struct that decodes itself from the same protocol stream.
				if (field.type == 12) {
					this.key = new PublisherId();
					this.key.read(iprot);
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				// Type 8 carries the enum as an integer, and findByValue maps it back to an
				// ActivityType.
				if (field.type == 8) {
					this.type = ActivityType.findByValue(iprot
							.readI32());
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == 8) {
					this.accessLevel = AccessLevel
							.findByValue(iprot.readI32());
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 4:
				if (field.type == 15) {
					// The list header gives the element count, which both sizes the ArrayList and
					// bounds the loop, so exactly that many Property2 structs are read before
					// readListEnd.
					TList propertiesList = iprot.readListBegin();
					this.properties = new ArrayList<Property2>(propertiesList.size);
					for (int i = 0; i < propertiesList.size; ++i) {
						Property2 property;
						property = new Property2();
						property.read(iprot);
						this.properties.add(property);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 5:
				if (field.type == 15) {
					// Same list decoding as field 4, with Device elements.
					TList devicesList = iprot.readListBegin();
					this.devicesInvolved = new ArrayList<Device>(devicesList.size);
					for (int i = 0; i < devicesList.size; ++i) {
						Device device;
						device = new Device();
						device.read(iprot);
						this.devicesInvolved.add(device);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 6:
				if (field.type == 11) {
					this.storeId = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 7:
				if (field.type == 11) {
					this.applicationId = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type);
			}

			// Closes each field before the next readFieldBegin, whichever branch ran.
			iprot.readFieldEnd();
		}

		iprot.readStructEnd();

		// Runs after the whole struct is read, so it sees the final field values.
		validate();
	}

	/**
	 * Writes the struct named WPActivity: present fields in id order from 1 to 7, then a STOP
	 * field. Unset fields are left out entirely, so a read on the other side never sees them.
	 */
	@Override
	public void write(TProtocol oprot) throws TException {
		// Called before any output, so a failing check leaves nothing written.
		validate();

		oprot.writeStructBegin(new TStruct("WPActivity"));
		if (this.key != null) {
			oprot.writeFieldBegin(KEY_DESC);
			this.key.write(oprot);
			oprot.writeFieldEnd();
		}
		if (this.type != null) {
			oprot.writeFieldBegin(TYPE_DESC);
			oprot.writeI32(this.type.getValue());
			oprot.writeFieldEnd();
		}
		if ((this.accessLevel != null) && (this.accessLevel != null)) {
			oprot.writeFieldBegin(ACCESS_LEVEL_DESC);
			oprot.writeI32(this.accessLevel.getValue());
			oprot.writeFieldEnd();
		}
		if ((this.properties != null) && (this.properties != null)) {
			oprot.writeFieldBegin(PROPERTIES_DESC);
			// Element type 12 marks struct elements, and the count comes from the current size so
			// that the header matches the loop below.
			oprot.writeListBegin(new TList((byte) 12, this.properties.size()));
			for (Property2 property : this.properties) {
				property.write(oprot);
			}
			oprot.writeListEnd();
			oprot.writeFieldEnd();
		}
		if ((this.devicesInvolved != null) && (this.devicesInvolved != null)) {
			oprot.writeFieldBegin(DEVICES_INVOLVED_DESC);
			oprot.writeListBegin(new TList((byte) 12, this.devicesInvolved.size()));
			for (Device device : this.devicesInvolved) {
				device.write(oprot);
			}
			oprot.writeListEnd();
			oprot.writeFieldEnd();
		}
		if ((this.storeId != null) && (this.storeId != null)) {
			oprot.writeFieldBegin(STORE_ID_DESC);
			oprot.writeString(this.storeId);
			oprot.writeFieldEnd();
		}
		if ((this.applicationId != null) && (this.applicationId != null)) {
			oprot.writeFieldBegin(APPLICATION_ID_DESC);
			oprot.writeString(this.applicationId);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Has an empty body, so the calls from read and write never throw from here.
	 */
	public void validate() throws TException {
	}

	/**
	 * Key and type always appear, printed as null when unset; the other five fields appear only
	 * when set. Example: a new instance with only type set yields key:null, then type: followed by
	 * the enum's text, and no further entries.
	 */
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer("WPActivity(");

		ret.append("key:");
		if (this.key == null) {
			ret.append("null");
		} else {
			ret.append(this.key);
		}

		ret.append(", ");
		ret.append("type:");
		if (this.type == null) {
			ret.append("null");
		} else {
			ret.append(this.type);
		}
		if (isSetAccessLevel()) {
			ret.append(", ");
			ret.append("accessLevel:");
			if (this.accessLevel == null) {
				ret.append("null");
			} else {
				ret.append(this.accessLevel);
			}
		}
		if (isSetProperties()) {
			ret.append(", ");
			ret.append("properties:");
			if (this.properties == null) {
				ret.append("null");
			} else {
				ret.append(this.properties);
			}
		}
		if (isSetDevicesInvolved()) {
			ret.append(", ");
			ret.append("devicesInvolved:");
			if (this.devicesInvolved == null) {
				ret.append("null");
			} else {
				ret.append(this.devicesInvolved);
			}
		}
		if (isSetStoreId()) {
			ret.append(", ");
			ret.append("storeId:");
			if (this.storeId == null) {
				ret.append("null");
			} else {
				ret.append(this.storeId);
			}
		}
		if (isSetApplicationId()) {
			ret.append(", ");
			ret.append("applicationId:");
			if (this.applicationId == null) {
				ret.append("null");
			} else {
				ret.append(this.applicationId);
			}
		}
		ret.append(")");

		return ret.toString();
	}

	/**
	 * Unsets all seven fields, returning the object to the state the no-argument constructor
	 * leaves it in.
	 */
	public void clear() {
		this.key = null;
		this.type = null;
		this.accessLevel = null;
		this.properties = null;
		this.devicesInvolved = null;
		this.storeId = null;
		this.applicationId = null;
	}

	/**
	 * Any object that is not a WpActivity, including null, compares unequal; otherwise the
	 * field-by-field deepEquals decides.
	 */
	@Override
	public boolean equals(Object _that) {
		if (_that == null)
			return false;
		if (_that instanceof WpActivity)
			return deepEquals((WpActivity) _that);
		return false;
	}

	/**
	 * A field matches when both sides leave it unset, or when both set it with equal values; if
	 * one side sets it and the other does not, the method returns false at once. The key uses its
	 * own deepEquals, enums and strings use equals, and lists use List.equals, which compares
	 * elements in order.
	 */
	public boolean deepEquals(WpActivity _that) {
		if (_that == null)
			return false;
		boolean this_present_key = isSetKey();
		boolean that_present_key = _that.isSetKey();
		if ((this_present_key) || (that_present_key)) {
			if (!(this_present_key && that_present_key))
				return false;
			if (!this.key.deepEquals(_that.key))
				return false;
		}

		boolean this_present_type = isSetType();
		boolean that_present_type = _that.isSetType();
		if ((this_present_type) || (that_present_type)) {
			if (!(this_present_type && that_present_type))
				return false;
			if (!this.type.equals(_that.type))
				return false;
		}

		boolean this_present_accessLevel = isSetAccessLevel();
		boolean that_present_accessLevel = _that.isSetAccessLevel();
		if ((this_present_accessLevel) || (that_present_accessLevel)) {
			if (!(this_present_accessLevel && that_present_accessLevel))
				return false;
			if (!this.accessLevel.equals(_that.accessLevel))
				return false;
		}

		boolean this_present_properties = isSetProperties();
		boolean that_present_properties = _that.isSetProperties();
		if ((this_present_properties) || (that_present_properties)) {
			if (!(this_present_properties && that_present_properties))
				return false;
			if (!this.properties.equals(_that.properties))
				return false;
		}

		boolean this_present_devicesInvolved = isSetDevicesInvolved();
		boolean that_present_devicesInvolved = _that.isSetDevicesInvolved();
		if ((this_present_devicesInvolved) || (that_present_devicesInvolved)) {
			if (!(this_present_devicesInvolved && that_present_devicesInvolved))
				return false;
			if (!this.devicesInvolved.equals(_that.devicesInvolved))
				return false;
		}

		boolean this_present_storeId = isSetStoreId();
		boolean that_present_storeId = _that.isSetStoreId();
		if ((this_present_storeId) || (that_present_storeId)) {
			if (!(this_present_storeId && that_present_storeId))
				return false;
			if (!this.storeId.equals(_that.storeId))
				return false;
		}

		boolean this_present_applicationId = isSetApplicationId();
		boolean that_present_applicationId = _that.isSetApplicationId();
		if ((this_present_applicationId) || (that_present_applicationId)) {
			if (!(this_present_applicationId && that_present_applicationId))
				return false;
			if (!this.applicationId.equals(_that.applicationId))
				return false;
		}

		return true;
	}

	/**
	 * Feeds the builder each field's presence flag and, when the field is present, its value, in
	 * id order 1 to 7, and returns the accumulated total. Enums contribute their integer getValue,
	 * which is the same value write puts on the wire.
	 */
	@Override
	public int hashCode() {
		HashBuilder builder = new HashBuilder();

		boolean present_key = isSetKey();
		builder.append(present_key);
		if (present_key)
			builder.append(this.key);

		boolean present_type = isSetType();
		builder.append(present_type);
		if (present_type) {
			builder.append(this.type.getValue());
		}

		boolean present_accessLevel = isSetAccessLevel();
		builder.append(present_accessLevel);
		if (present_accessLevel) {
			builder.append(this.accessLevel.getValue());
		}

		boolean present_properties = isSetProperties();
		builder.append(present_properties);
		if (present_properties) {
			builder.append(this.properties);
		}

		boolean present_devicesInvolved = isSetDevicesInvolved();
		builder.append(present_devicesInvolved);
		if (present_devicesInvolved) {
			builder.append(this.devicesInvolved);
		}

		boolean present_storeId = isSetStoreId();
		builder.append(present_storeId);
		if (present_storeId) {
			builder.append(this.storeId);
		}

		boolean present_applicationId = isSetApplicationId();
		builder.append(present_applicationId);
		if (present_applicationId) {
			builder.append(this.applicationId);
		}

		return builder.total;
	}

	public WpActivity deepCopy() {
		return new WpActivity(this);
	}

	/**
	 * Orders by class name through ClassCastHelper when the classes differ. For two WpActivity
	 * objects, fields are compared in id order: first whether each is set, then, when both are
	 * set, their values. The first non-zero result is returned. A null argument throws a
	 * NullPointerException from getClass.
	 */
	@Override
	public int compareTo(Object otherObject) {
		if (!getClass().equals(otherObject.getClass())) {
			return ClassCastHelper.compareClassName(otherObject, getClass()
					.getName());
		}

		WpActivity other = (WpActivity) otherObject;
		int lastComparison = 0;

		lastComparison = CompareUtil.compareBooleans(isSetKey(),
				other.isSetKey());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Reaching here means both objects have key set or neither does, so checking this side
		// alone is enough before dereferencing other.key.
		if (isSetKey()) {
			lastComparison = this.key.compareTo(other.key);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = CompareUtil.compareBooleans(isSetType(),
				other.isSetType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetType()) {
			lastComparison = CompareUtil.compareValues(this.type,
					other.type);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = CompareUtil.compareBooleans(isSetAccessLevel(),
				other.isSetAccessLevel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAccessLevel()) {
			lastComparison = CompareUtil.compareValues(this.accessLevel,
					other.accessLevel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = CompareUtil.compareBooleans(isSetProperties(),
				other.isSetProperties());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Same pattern for lists, which are handed to CompareUtil.compareLists.
		if (isSetProperties()) {
			lastComparison = CompareUtil.compareLists(this.properties,
					other.properties);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = CompareUtil.compareBooleans(
				isSetDevicesInvolved(), other.isSetDevicesInvolved());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDevicesInvolved()) {
			lastComparison = CompareUtil.compareLists(this.devicesInvolved,
					other.devicesInvolved);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = CompareUtil.compareBooleans(isSetStoreId(),
				other.isSetStoreId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStoreId()) {
			// Strings use natural String ordering, which is case-sensitive and goes by UTF-16 code
			// unit.
			lastComparison = this.storeId.compareTo(other.storeId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = CompareUtil.compareBooleans(isSetApplicationId(),
				other.isSetApplicationId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApplicationId()) {
			lastComparison = this.applicationId.compareTo(other.applicationId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Zero only when every field has the same presence and its values compare equal.
		return 0;
	}
}
