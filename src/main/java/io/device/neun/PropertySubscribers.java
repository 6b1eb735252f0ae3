/*
 * Holds a source property together with lists of valid and invalid DataExporter subscribers, and
 * moves them to and from a Thrift protocol. write emits each non-null field under its TField
 * header, and read rebuilds the fields by numeric id, so ids 1, 2 and 3 in the constants and in
 * the read switch must stay in step. A field counts as present exactly when it is non-null, and
 * isSet, unset, equals, hashCode, compareTo and toString all follow that rule. deepCopy and the
 * copy constructor clone every element, while the two-argument constructor and the setters keep
 * the caller's objects.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * 源属性与订阅者列表
 */
public class PropertySubscribers implements Persistable, Serializable {
    /**
     * Thrift type 12 is STRUCT, and id 1 is the key that read() matches in its first case.
     */
    public static final TField PROPERTY_FIELD = new TField("property", (byte) 12, (short) 1);// 源属性
    /**
     * Type 15 is LIST, and write() writes its elements as structs (type 12).
     */
    public static final TField VALID_SUBSCRIBERS_FIELD = new TField("validSubscribers",
            (byte) 15, (short) 2);// 有效的订阅者列表
    /**
     * Id 3 is matched by read()'s third case, and write() emits it only when the list is non-null.
     */
    public static final TField INVALID_SUBSCRIBERS_FIELD = new TField("invalidSubscribers",
            (byte) 15, (short) 3);// 无效的订阅者列表

    public Property2 property;

    public List<DataExporter> validSubscribers;

    /**
     * Null means absent: write() then omits field 3, and toString() leaves it out entirely.
     */
    public List<DataExporter> invalidSubscribers;// optional

    public PropertySubscribers() {
    }

    /**
     * Passing false clears the list. Passing true does nothing, because presence comes only from
     * the field being non-null.
     */
    public void setValidSubscribersIsSet(boolean value) {
        if (!value) {
            this.validSubscribers = null;
        }
    }

    /**
     * Stores both arguments by reference, so later changes to the caller's list show up here.
     * invalidSubscribers stays null.
     */
    public PropertySubscribers(Property2 property2, List<DataExporter> list) {
        this.property = property2;
        this.validSubscribers = list;
    }

    /**
     * Property and each DataExporter are rebuilt through their copy constructors into new
     * ArrayLists, so the copy shares no list or element with the source. Null fields in the source
     * stay null.
     */
    public PropertySubscribers(PropertySubscribers propertySubscribers) {
        if (propertySubscribers.property != null) {
            this.property = new Property2(propertySubscribers.property);
        }
        if (propertySubscribers.validSubscribers != null) {
            ArrayList<DataExporter> arrayList = new ArrayList<>();
            Iterator<DataExporter> it = propertySubscribers.validSubscribers.iterator();
            while (it.hasNext()) {
                arrayList.add(new DataExporter(it.next()));
            }
            this.validSubscribers = arrayList;
        }
        if (propertySubscribers.invalidSubscribers != null) {
            ArrayList<DataExporter> arrayList2 = new ArrayList<>();
            Iterator<DataExporter> it2 = propertySubscribers.invalidSubscribers.iterator();
            while (it2.hasNext()) {
                arrayList2.add(new DataExporter(it2.next()));
            }
            this.invalidSubscribers = arrayList2;
        }
    }

    public void unsetInvalidSubscribers() {
        this.invalidSubscribers = null;
    }

    @Override
    public void read(TProtocol tProtocol) throws TException {
        TField field;
        tProtocol.readStructBegin();
        while (true) {
            field = tProtocol.readFieldBegin();
            byte type = field.type;
            if (type != 0) {
                // Declared inside the loop, so the element counter starts at zero for each list
                // field.
                int i = 0;
                switch (field.id) {
                    case 1:
                        // A field with the right id but the wrong wire type is skipped rather than
                        // raising an error, which leaves property unchanged.
                        if (type == 12) {
                            this.property = new Property2();
                            this.property.read(tProtocol);
                            break;
                        } else {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                    case 2:
                        if (type == 15) {
                            TList validList = tProtocol.readListBegin();
                            // Presizes the list from the count in the header. For example, a
                            // header of size 3 reads three DataExporter structs in a row before
                            // readListEnd().
                            this.validSubscribers = new ArrayList<>(validList.size);
                            while (i < validList.size) {
                                DataExporter dataExporter = new DataExporter();
                                dataExporter.read(tProtocol);
                                this.validSubscribers.add(dataExporter);
                                i++;
                            }
                            tProtocol.readListEnd();
                            break;
                        } else {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                    case 3:
                        if (type == 15) {
                            TList invalidList = tProtocol.readListBegin();
                            // Replaces any existing invalid list, including one built up through
                            // addToInvalidSubscribers.
                            this.invalidSubscribers = new ArrayList<>(invalidList.size);
                            while (i < invalidList.size) {
                                DataExporter dataExporter2 = new DataExporter();
                                dataExporter2.read(tProtocol);
                                this.invalidSubscribers.add(dataExporter2);
                                i++;
                            }
                            tProtocol.readListEnd();
                            break;
                        } else {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                    default:
                        // Unknown ids are skipped by their wire type, so a stream that carries
                        // extra fields still reads.
                        TProtocolUtil.skip(tProtocol, type);
                        break;
                }
                // Runs after every handled or skipped field, keeping each readFieldBegin paired
                // with an end.
                tProtocol.readFieldEnd();
            } else {
                tProtocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    /**
     * Creates the list on first add. This also makes field 3 present for write(), equals() and
     * toString().
     */
    public void addToInvalidSubscribers(DataExporter dataExporter) {
        if (this.invalidSubscribers == null) {
            this.invalidSubscribers = new ArrayList<>();
        }
        this.invalidSubscribers.add(dataExporter);
    }

    @Override
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return ClassCastHelper.a(obj, getClass().getName());
        }
        PropertySubscribers propertySubscribers = (PropertySubscribers) obj;
        int propertyComparison = CompareUtil.o(this.property != null, propertySubscribers.property != null);
        if (propertyComparison != 0) {
            return propertyComparison;
        }
        Property2 thisProperty = this.property;
        // Reached only when both sides agree on presence, so a non-null thisProperty means the
        // other property is non-null too.
        if (thisProperty != null && (propertyComparison = thisProperty.compareTo(propertySubscribers.property)) != 0) {
            return propertyComparison;
        }
        int validComparison = CompareUtil.o(this.validSubscribers != null, propertySubscribers.validSubscribers != null);
        if (validComparison != 0) {
            return validComparison;
        }
        List<DataExporter> list = this.validSubscribers;
        if (list != null && (validComparison = CompareUtil.k(list, propertySubscribers.validSubscribers)) != 0) {
            return validComparison;
        }
        int invalidComparison = CompareUtil.o(this.invalidSubscribers != null, propertySubscribers.invalidSubscribers != null);
        if (invalidComparison != 0) {
            return invalidComparison;
        }
        List<DataExporter> list2 = this.invalidSubscribers;
        // If both lists are null, or CompareUtil.k reports no difference, the objects compare as
        // equal.
        if (list2 == null || (invalidComparison = CompareUtil.k(list2, propertySubscribers.invalidSubscribers)) == 0) {
            return 0;
        }
        return invalidComparison;
    }

    /**
     * Creates the list on first add, so callers need not call setValidSubscribers beforehand.
     */
    public void addToValidSubscribers(DataExporter dataExporter) {
        if (this.validSubscribers == null) {
            this.validSubscribers = new ArrayList<>();
        }
        this.validSubscribers.add(dataExporter);
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.writeStructBegin(new TStruct("PropertySubscribers"));
        if (this.property != null) {
            tProtocol.writeFieldBegin(PROPERTY_FIELD);
            this.property.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        if (this.validSubscribers != null) {
            tProtocol.writeFieldBegin(VALID_SUBSCRIBERS_FIELD);
            // Element type 12 (STRUCT) plus the current size. read() uses this count to know how
            // many DataExporter structs follow.
            tProtocol.writeListBegin(new TList((byte) 12, this.validSubscribers.size()));
            Iterator<DataExporter> it = this.validSubscribers.iterator();
            while (it.hasNext()) {
                it.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.invalidSubscribers != null && this.invalidSubscribers != null) {
            tProtocol.writeFieldBegin(INVALID_SUBSCRIBERS_FIELD);
            tProtocol.writeListBegin(new TList((byte) 12, this.invalidSubscribers.size()));
            Iterator<DataExporter> it2 = this.invalidSubscribers.iterator();
            while (it2.hasNext()) {
                it2.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    /**
     * Marks all three fields absent, after which write() emits only an empty struct with its STOP
     * marker.
     */
    public void clear() {
        this.property = null;
        this.validSubscribers = null;
        this.invalidSubscribers = null;
    }

    /**
     * Goes through the copy constructor, so changing the copy's lists or elements does not affect
     * this object.
     */
    public PropertySubscribers deepCopy() {
        return new PropertySubscribers(this);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses, while compareTo requires exactly the same class.
        if (obj == null || !(obj instanceof PropertySubscribers)) {
            return false;
        }
        return equalsTo((PropertySubscribers) obj);
    }

    /**
     * Each field must be absent on both sides, or present and equal on both. For example, a null
     * validSubscribers on this side and an empty list on the other are unequal, while two nulls
     * are equal.
     */
    public boolean equalsTo(PropertySubscribers propertySubscribers) {
        if (propertySubscribers == null) {
            return false;
        }
        Property2 thisProperty = this.property;
        boolean thisHasProperty = thisProperty != null;
        Property2 otherProperty = propertySubscribers.property;
        boolean otherHasProperty = otherProperty != null;
        if ((thisHasProperty || otherHasProperty)
                && (!thisHasProperty || !otherHasProperty || !thisProperty.equals(otherProperty))) {
            return false;
        }
        List<DataExporter> list = this.validSubscribers;
        boolean thisHasValid = list != null;
        List<DataExporter> list2 = propertySubscribers.validSubscribers;
        boolean otherHasValid = list2 != null;
        if ((thisHasValid || otherHasValid) && (!thisHasValid || !otherHasValid || !list.equals(list2))) {
            return false;
        }
        List<DataExporter> list3 = this.invalidSubscribers;
        boolean thisHasInvalid = list3 != null;
        List<DataExporter> list4 = propertySubscribers.invalidSubscribers;
        boolean otherHasInvalid = list4 != null;
        return !(thisHasInvalid || otherHasInvalid) || (thisHasInvalid && otherHasInvalid && list3.equals(list4));
    }

    public List<DataExporter> getInvalidSubscribers() {
        return this.invalidSubscribers;
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping. The size methods return 0 instead.
     */
    public Iterator<DataExporter> invalidSubscriberIterator() {
        List<DataExporter> list = this.invalidSubscribers;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    public int invalidSubscribersSize() {
        List<DataExporter> list = this.invalidSubscribers;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public Property2 getProperty() {
        return this.property;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect write(), equals() and
     * hashCode().
     */
    public List<DataExporter> getValidSubscribers() {
        return this.validSubscribers;
    }

    public Iterator<DataExporter> validSubscriberIterator() {
        List<DataExporter> list = this.validSubscribers;
        if (list == null) {
            return null;
        }
        return list.iterator();
    }

    public int validSubscribersSize() {
        List<DataExporter> list = this.validSubscribers;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int hashCode() {
        HashBuilder hashBuilder = new HashBuilder();
        boolean hasProperty = this.property != null;
        hashBuilder.i(hasProperty);
        if (hasProperty) {
            hashBuilder.g(this.property);
        }
        boolean hasValid = this.validSubscribers != null;
        hashBuilder.i(hasValid);
        if (hasValid) {
            hashBuilder.g(this.validSubscribers);
        }
        boolean hasInvalid = this.invalidSubscribers != null;
        hashBuilder.i(hasInvalid);
        if (hasInvalid) {
            hashBuilder.g(this.invalidSubscribers);
        }
        return hashBuilder.b;
    }

    public boolean isSetInvalidSubscribers() {
        return this.invalidSubscribers != null;
    }

    public boolean isSetProperty() {
        return this.property != null;
    }

    public boolean isSetValidSubscribers() {
        return this.validSubscribers != null;
    }

    /**
     * Keeps the given reference, and passing null marks field 3 absent for write() and toString().
     */
    public void setInvalidSubscribers(List<DataExporter> list) {
        this.invalidSubscribers = list;
    }

    public void setInvalidSubscribersIsSet(boolean value) {
        if (!value) {
            this.invalidSubscribers = null;
        }
    }

    public void setProperty(Property2 property2) {
        this.property = property2;
    }

    /**
     * Only false has an effect. Setting a property through setProperty is what makes the field
     * present.
     */
    public void setPropertyIsSet(boolean value) {
        if (!value) {
            this.property = null;
        }
    }

    public void setValidSubscribers(List<DataExporter> list) {
        this.validSubscribers = list;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("PropertySubscribers(");
        stringBuffer.append("property:");
        if (this.property == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.property);
        }
        stringBuffer.append(", ");
        stringBuffer.append("validSubscribers:");
        if (this.validSubscribers == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.validSubscribers);
        }
        if (this.invalidSubscribers != null) {
            stringBuffer.append(", ");
            stringBuffer.append("invalidSubscribers:");
            if (this.invalidSubscribers == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.invalidSubscribers);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void validate() throws TException {
    }

    public void unsetProperty() {
        this.property = null;
    }

    /**
     * Leaves field 2 absent, so the next write() skips it and validSubscribersSize() reports 0.
     */
    public void unsetValidSubscribers() {
        this.validSubscribers = null;
    }
}
