/*
 * Holds a service description that Apache Thrift can serialize: the string fields sid,
 * friendlyName and appData, and the numeric fields accessLevel, security, flags, version and
 * minSupportedVersion. Whether a numeric field was assigned is tracked in issetVector, indexed by
 * the *_INDEX constants, while a string field counts as set when it is non-null. read(TProtocol)
 * fills the fields from an incoming struct and write(TProtocol) emits them, and the z9b overloads
 * delegate to these two. compareTo checks set-ness before value for every field, whereas isEqualTo
 * and hashCode treat accessLevel, security, flags and version as always present.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Description implements Persistable, Serializable {
    /**
     * These are slot positions in issetVector; minSupportedVersion has the highest index, so
     * MIN_SUPPORTED_VERSION_INDEX + 1 gives the array length of 5.
     */
    public static final int ACCESS_LEVEL_INDEX = 0;
    public static final int SECURITY_INDEX = 1;
    public static final int FLAGS_INDEX = 2;
    public static final int VERSION_INDEX = 3;
    public static final int MIN_SUPPORTED_VERSION_INDEX = 4;
    /**
     * In each descriptor the byte is the Thrift type code (11 string, 8 i32, 6 i16) and the short
     * is the field id on the wire; the ids run 1 to 4 and 6 to 9, and no id is 5.
     */
    public static final TField SID_FIELD = new TField("sid", (byte) 11, (short) 1);
    public static final TField FRIENDLY_NAME_FIELD = new TField("friendlyName", (byte) 11, (short) 2);
    public static final TField ACCESS_LEVEL_FIELD = new TField("accessLevel", (byte) 8, (short) 3);
    public static final TField VERSION_FIELD = new TField("version", (byte) 6, (short) 4);
    public static final TField SECURITY_FIELD = new TField("security", (byte) 8, (short) 6);
    public static final TField FLAGS_FIELD = new TField("flags", (byte) 8, (short) 7);
    public static final TField MIN_SUPPORTED_VERSION_FIELD = new TField("minSupportedVersion", (byte) 6, (short) 8);
    public static final TField APP_DATA_FIELD = new TField("appData", (byte) 11, (short) 9);
    public int accessLevel;
    /**
     * There is one flag per numeric field; the strings have no slot because a null value already
     * marks them unset.
     */
    private boolean[] issetVector;
    public String sid;
    public short minSupportedVersion;
    public String friendlyName;
    public int flags;
    public short version;
    public String appData;
    public int security;

    /**
     * Numeric fields start at zero and every flag starts false, so a fresh instance still writes
     * zeros for the four fields that write always sends.
     */
    public Description() {
        this.issetVector = new boolean[MIN_SUPPORTED_VERSION_INDEX + 1];
        this.accessLevel = 0;
        this.security = 0;
        this.flags = 0;
        this.version = 0;
    }

    /**
     * Only accessLevel, security, flags and version are marked set; minSupportedVersion stays
     * unset and appData stays null, so write omits both.
     */
    public Description(String sid, String friendlyName, int accessLevel, int security, int flags, short version) {
        this();
        this.sid = sid;
        this.friendlyName = friendlyName;
        this.accessLevel = accessLevel;
        this.issetVector[ACCESS_LEVEL_INDEX] = true;
        this.security = security;
        this.issetVector[SECURITY_INDEX] = true;
        this.flags = flags;
        this.issetVector[FLAGS_INDEX] = true;
        this.version = version;
        this.issetVector[VERSION_INDEX] = true;
    }

    public Description(Description other) {
        this.issetVector = new boolean[MIN_SUPPORTED_VERSION_INDEX + 1];
        // The flags are copied into a new array rather than shared, so a later set or unset on one
        // object does not change the other.
        System.arraycopy(other.issetVector, 0, this.issetVector, 0, other.issetVector.length);
        // The strings are shared by reference, which is enough because String is immutable; a null
        // field in the source simply stays null here.
        if (other.sid != null) {
            this.sid = other.sid;
        }
        if (other.friendlyName != null) {
            this.friendlyName = other.friendlyName;
        }
        this.accessLevel = other.accessLevel;
        this.security = other.security;
        this.flags = other.flags;
        this.version = other.version;
        this.minSupportedVersion = other.minSupportedVersion;
        if (other.appData != null) {
            this.appData = other.appData;
        }
    }

    public int getAccessLevel() {
        return this.accessLevel;
    }

    /**
     * Each numeric setter also raises its flag, so an explicit set to 0 can be told apart from a
     * field that was never set.
     */
    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
        this.issetVector[ACCESS_LEVEL_INDEX] = true;
    }

    /**
     * This clears only the flag and leaves the stored value; write still sends accessLevel,
     * because it ignores this flag.
     */
    public void unsetAccessLevel() {
        this.issetVector[ACCESS_LEVEL_INDEX] = false;
    }

    public boolean isSetAccessLevel() {
        return this.issetVector[ACCESS_LEVEL_INDEX];
    }

    public void setAccessLevelIsset(boolean value) {
        this.issetVector[ACCESS_LEVEL_INDEX] = value;
    }

    public int getSecurity() {
        return this.security;
    }

    public void setSecurity(int security) {
        this.security = security;
        this.issetVector[SECURITY_INDEX] = true;
    }

    public void unsetSecurity() {
        this.issetVector[SECURITY_INDEX] = false;
    }

    public boolean isSetSecurity() {
        return this.issetVector[SECURITY_INDEX];
    }

    public void setSecurityIsset(boolean value) {
        this.issetVector[SECURITY_INDEX] = value;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
        this.issetVector[FLAGS_INDEX] = true;
    }

    public void unsetFlags() {
        this.issetVector[FLAGS_INDEX] = false;
    }

    public boolean isSetFlags() {
        return this.issetVector[FLAGS_INDEX];
    }

    public void setFlagsIsset(boolean value) {
        this.issetVector[FLAGS_INDEX] = value;
    }

    public short getVersion() {
        return this.version;
    }

    public void setVersion(short version) {
        this.version = version;
        this.issetVector[VERSION_INDEX] = true;
    }

    public void unsetVersion() {
        this.issetVector[VERSION_INDEX] = false;
    }

    public boolean isSetVersion() {
        return this.issetVector[VERSION_INDEX];
    }

    public void setVersionIsset(boolean value) {
        this.issetVector[VERSION_INDEX] = value;
    }

    public short getMinSupportedVersion() {
        return this.minSupportedVersion;
    }

    /**
     * Raising this flag is what makes write, toString, isEqualTo and hashCode include
     * minSupportedVersion.
     */
    public void setMinSupportedVersion(short minSupportedVersion) {
        this.minSupportedVersion = minSupportedVersion;
        this.issetVector[MIN_SUPPORTED_VERSION_INDEX] = true;
    }

    public void unsetMinSupportedVersion() {
        this.issetVector[MIN_SUPPORTED_VERSION_INDEX] = false;
    }

    public boolean isSetMinSupportedVersion() {
        return this.issetVector[MIN_SUPPORTED_VERSION_INDEX];
    }

    public void setMinSupportedVersionIsset(boolean value) {
        this.issetVector[MIN_SUPPORTED_VERSION_INDEX] = value;
    }

    /**
     * The body is empty, so the calls from read and write perform no checks.
     */
    public void validate() throws TException {
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        TField readFieldBegin;
        protocol.readStructBegin();
        // The loop reads one field at a time until it reaches a field of type 0 (Thrift STOP);
        // fields with an unknown id or an unexpected type are skipped, not rejected.
        do {
            readFieldBegin = protocol.readFieldBegin();
            if (readFieldBegin.type == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // Fields are matched by id, not by name; read does not clear anything first, so a
            // field missing from the input keeps its earlier value and flag.
            switch (readFieldBegin.id) {
                case 1:
                    // Example: if id 1 arrives with type 8, skip consumes the i32 and sid stays
                    // unchanged.
                    if (readFieldBegin.type != 11) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        // String fields record no flag; a non-null value is what marks them set.
                        this.sid = protocol.readString();
                        break;
                    }
                case 2:
                    if (readFieldBegin.type != 11) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.friendlyName = protocol.readString();
                        break;
                    }
                case 3:
                    if (readFieldBegin.type != 8) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.accessLevel = protocol.readI32();
                        this.issetVector[ACCESS_LEVEL_INDEX] = true;
                        break;
                    }
                case 4:
                    if (readFieldBegin.type != 6) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.version = protocol.readI16();
                        this.issetVector[VERSION_INDEX] = true;
                        break;
                    }
                case 6:
                    if (readFieldBegin.type != 8) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.security = protocol.readI32();
                        this.issetVector[SECURITY_INDEX] = true;
                        break;
                    }
                case 7:
                    if (readFieldBegin.type != 8) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.flags = protocol.readI32();
                        this.issetVector[FLAGS_INDEX] = true;
                        break;
                    }
                case 8:
                    if (readFieldBegin.type != 6) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.minSupportedVersion = protocol.readI16();
                        this.issetVector[MIN_SUPPORTED_VERSION_INDEX] = true;
                        break;
                    }
                case 9:
                    if (readFieldBegin.type != 11) {
                        TProtocolUtil.skip(protocol, readFieldBegin.type);
                        break;
                    } else {
                        this.appData = protocol.readString();
                        break;
                    }
                default:
                    TProtocolUtil.skip(protocol, readFieldBegin.type);
                    break;
            }
            // Each field, whether handled or skipped, is closed with readFieldEnd before the next
            // readFieldBegin.
            protocol.readFieldEnd();
        } while (true);
    }

    /** read and write for the generated code that passes the obfuscated protocol z9b. */
    public void read(z9b protocol) throws c9b {
        // This delegates to read(TProtocol); any TException is passed to wrap and the result is
        // rethrown.
        try {
            read((TProtocol) protocol);
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    public void write(z9b protocol) throws c9b {
        try {
            write((TProtocol) protocol);
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // validate runs before anything is written, so a failure there would leave the protocol
        // untouched.
        validate();
        protocol.writeStructBegin(new TStruct("Description"));
        // A null string is left out of the output entirely, not written as an empty string.
        if (this.sid != null) {
            protocol.writeFieldBegin(SID_FIELD);
            protocol.writeString(this.sid);
            protocol.writeFieldEnd();
        }
        if (this.friendlyName != null) {
            protocol.writeFieldBegin(FRIENDLY_NAME_FIELD);
            protocol.writeString(this.friendlyName);
            protocol.writeFieldEnd();
        }
        // These four fields are written on every call whatever their flags say, so an unset field
        // is sent with its current value, which is 0 by default.
        protocol.writeFieldBegin(ACCESS_LEVEL_FIELD);
        protocol.writeI32(this.accessLevel);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(VERSION_FIELD);
        protocol.writeI16(this.version);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(SECURITY_FIELD);
        protocol.writeI32(this.security);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(FLAGS_FIELD);
        protocol.writeI32(this.flags);
        protocol.writeFieldEnd();
        // Among the numeric fields only this one is optional on the wire; it is written only when
        // its flag is set.
        if (this.issetVector[MIN_SUPPORTED_VERSION_INDEX]) {
            protocol.writeFieldBegin(MIN_SUPPORTED_VERSION_FIELD);
            protocol.writeI16(this.minSupportedVersion);
            protocol.writeFieldEnd();
        }
        // appData is written only when it is non-null.
        if (!(this.appData == null || this.appData == null)) {
            protocol.writeFieldBegin(APP_DATA_FIELD);
            protocol.writeString(this.appData);
            protocol.writeFieldEnd();
        }
        // writeFieldStop emits the type-0 marker that the read loop waits for.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public String getSid() {
        return this.sid;
    }

    /**
     * Passing null here has the same effect as unsetSid.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }

    public void unsetSid() {
        this.sid = null;
    }

    public boolean isSetSid() {
        return this.sid != null;
    }

    /**
     * Passing true has no effect, because a string counts as set exactly when it is non-null; only
     * false clears the value.
     */
    public void setSidIsset(boolean value) {
        if (!value) {
            this.sid = null;
        }
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void unsetFriendlyName() {
        this.friendlyName = null;
    }

    public boolean isSetFriendlyName() {
        return this.friendlyName != null;
    }

    public void setFriendlyNameIsset(boolean value) {
        if (!value) {
            this.friendlyName = null;
        }
    }

    public String getAppData() {
        return this.appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void unsetAppData() {
        this.appData = null;
    }

    public boolean isSetAppData() {
        return this.appData != null;
    }

    public void setAppDataIsset(boolean value) {
        if (!value) {
            this.appData = null;
        }
    }

    /**
     * Values go back to their defaults and the minSupportedVersion flag is cleared, but the flags
     * of accessLevel, security, flags and version keep whatever they were.
     */
    public void clear() {
        this.sid = null;
        this.friendlyName = null;
        this.accessLevel = 0;
        this.security = 0;
        this.flags = 0;
        this.version = 0;
        setMinSupportedVersionIsset(false);
        this.minSupportedVersion = 0;
        this.appData = null;
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        // An object of another class is ordered with ClassCastHelper.compareClassNames instead of
        // being cast.
        if (!getClass().equals(obj.getClass())) {
            return ClassCastHelper.compareClassNames(obj, getClass().getName());
        }
        Description other = (Description) obj;
        // Set-ness is compared first, so past this point both sids are null or both are non-null,
        // and other.sid cannot be null in the compareTo below.
        int sidSetCmp = CompareUtil.compareBooleans(this.sid != null, other.sid != null);
        if (sidSetCmp != 0) {
            return sidSetCmp;
        }
        String str = this.sid;
        if (!(str == null || (compareTo = str.compareTo(other.sid)) == 0)) {
            return compareTo;
        }
        int friendlyNameSetCmp = CompareUtil.compareBooleans(this.friendlyName != null, other.friendlyName != null);
        if (friendlyNameSetCmp != 0) {
            return friendlyNameSetCmp;
        }
        String str2 = this.friendlyName;
        if (!(str2 == null || (compareTo = str2.compareTo(other.friendlyName)) == 0)) {
            return compareTo;
        }
        // For the numeric fields the flags decide set-ness; two objects whose flags are both unset
        // compare equal whatever values they store, while isEqualTo compares these four values
        // directly.
        int accessLevelSetCmp = CompareUtil.compareBooleans(this.issetVector[ACCESS_LEVEL_INDEX], other.issetVector[ACCESS_LEVEL_INDEX]);
        if (accessLevelSetCmp != 0) {
            return accessLevelSetCmp;
        }
        if (this.issetVector[ACCESS_LEVEL_INDEX] && (compareTo = CompareUtil.compareInts(this.accessLevel, other.accessLevel)) != 0) {
            return compareTo;
        }
        int securitySetCmp = CompareUtil.compareBooleans(this.issetVector[SECURITY_INDEX], other.issetVector[SECURITY_INDEX]);
        if (securitySetCmp != 0) {
            return securitySetCmp;
        }
        if (this.issetVector[SECURITY_INDEX] && (compareTo = CompareUtil.compareInts(this.security, other.security)) != 0) {
            return compareTo;
        }
        int flagsSetCmp = CompareUtil.compareBooleans(this.issetVector[FLAGS_INDEX], other.issetVector[FLAGS_INDEX]);
        if (flagsSetCmp != 0) {
            return flagsSetCmp;
        }
        if (this.issetVector[FLAGS_INDEX] && (compareTo = CompareUtil.compareInts(this.flags, other.flags)) != 0) {
            return compareTo;
        }
        int versionSetCmp = CompareUtil.compareBooleans(this.issetVector[VERSION_INDEX], other.issetVector[VERSION_INDEX]);
        if (versionSetCmp != 0) {
            return versionSetCmp;
        }
        if (this.issetVector[VERSION_INDEX] && (compareTo = CompareUtil.compareShorts(this.version, other.version)) != 0) {
            return compareTo;
        }
        int minSupportedVersionSetCmp = CompareUtil.compareBooleans(this.issetVector[MIN_SUPPORTED_VERSION_INDEX], other.issetVector[MIN_SUPPORTED_VERSION_INDEX]);
        if (minSupportedVersionSetCmp != 0) {
            return minSupportedVersionSetCmp;
        }
        if (this.issetVector[MIN_SUPPORTED_VERSION_INDEX] && (compareTo = CompareUtil.compareShorts(this.minSupportedVersion, other.minSupportedVersion)) != 0) {
            return compareTo;
        }
        int appDataSetCmp = CompareUtil.compareBooleans(this.appData != null, other.appData != null);
        if (appDataSetCmp != 0) {
            return appDataSetCmp;
        }
        String str3 = this.appData;
        // If every field ties, the result is 0.
        if (str3 == null || (compareTo = str3.compareTo(other.appData)) == 0) {
            return 0;
        }
        return compareTo;
    }

    /**
     * This is the copy constructor, so the strings are shared and the flag array is not.
     */
    public Description deepCopy() {
        return new Description(this);
    }

    public boolean isEqualTo(Description other) {
        if (other == null) {
            return false;
        }
        // Two strings match when both are null, or when both are non-null and equal; one null and
        // one non-null gives false.
        boolean thisHasSid = this.sid != null;
        boolean thatHasSid = other.sid != null;
        if ((thisHasSid || thatHasSid) && (!thisHasSid || !thatHasSid || !this.sid.equals(other.sid))) {
            return false;
        }
        boolean thisHasFriendlyName = this.friendlyName != null;
        boolean thatHasFriendlyName = other.friendlyName != null;
        if ((thisHasFriendlyName || thatHasFriendlyName) && (!thisHasFriendlyName || !thatHasFriendlyName || !this.friendlyName.equals(other.friendlyName))) {
            return false;
        }
        // These four fields are compared by value alone, ignoring their flags, just as write
        // always sends them.
        if (this.accessLevel != other.accessLevel || this.security != other.security || this.flags != other.flags || this.version != other.version) {
            return false;
        }
        // minSupportedVersion matches when both are unset, or when both are set with equal values;
        // the stored values are ignored when both are unset.
        boolean thisHasMinSupportedVersion = this.issetVector[MIN_SUPPORTED_VERSION_INDEX];
        boolean thatHasMinSupportedVersion = other.issetVector[MIN_SUPPORTED_VERSION_INDEX];
        if ((thisHasMinSupportedVersion || thatHasMinSupportedVersion) && (!thisHasMinSupportedVersion || !thatHasMinSupportedVersion || this.minSupportedVersion != other.minSupportedVersion)) {
            return false;
        }
        boolean thisHasAppData = this.appData != null;
        boolean thatHasAppData = other.appData != null;
        if (thisHasAppData || thatHasAppData) {
            return thisHasAppData && thatHasAppData && this.appData.equals(other.appData);
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Description) {
            return isEqualTo((Description) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This mirrors isEqualTo: each field adds a presence boolean and, when present, its value,
        // so objects equal under isEqualTo get the same hash.
        HashBuilder builder = new HashBuilder();
        boolean hasSid = this.sid != null;
        builder.appendBoolean(hasSid);
        if (hasSid) {
            builder.appendObject(this.sid);
        }
        boolean hasFriendlyName = this.friendlyName != null;
        builder.appendBoolean(hasFriendlyName);
        if (hasFriendlyName) {
            builder.appendObject(this.friendlyName);
        }
        // The constant true marks the four numeric fields that isEqualTo always treats as present.
        builder.appendBoolean(true);
        builder.appendInt(this.accessLevel);
        builder.appendBoolean(true);
        builder.appendInt(this.security);
        builder.appendBoolean(true);
        builder.appendInt(this.flags);
        builder.appendBoolean(true);
        builder.appendShort(this.version);
        boolean hasMinSupportedVersion = this.issetVector[MIN_SUPPORTED_VERSION_INDEX];
        builder.appendBoolean(hasMinSupportedVersion);
        if (hasMinSupportedVersion) {
            builder.appendShort(this.minSupportedVersion);
        }
        boolean hasAppData = this.appData != null;
        builder.appendBoolean(hasAppData);
        if (hasAppData) {
            builder.appendObject(this.appData);
        }
        return builder.hash;
    }

    /** The service's id, name and version, for logs. */
    public String getSummary() {
        // Example: sid "a", friendlyName null and version 3 give [sid=a, name=null, version=3].
        return "[sid=" + sid + ", name=" + friendlyName + ", version=" + version + "]";
    }

    @Override
    public String toString() {
        // Example: new Description() prints Description(sid:null, friendlyName:null,
        // accessLevel:0, security:0, flags:0, version:0); minSupportedVersion and appData are
        // added only when set.
        StringBuffer stringBuffer = new StringBuffer("Description(");
        stringBuffer.append("sid:");
        String str = this.sid;
        if (str == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(str);
        }
        stringBuffer.append(", ");
        stringBuffer.append("friendlyName:");
        String str2 = this.friendlyName;
        if (str2 == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(str2);
        }
        stringBuffer.append(", ");
        stringBuffer.append("accessLevel:");
        stringBuffer.append(this.accessLevel);
        stringBuffer.append(", ");
        stringBuffer.append("security:");
        stringBuffer.append(this.security);
        stringBuffer.append(", ");
        stringBuffer.append("flags:");
        stringBuffer.append(this.flags);
        stringBuffer.append(", ");
        stringBuffer.append("version:");
        stringBuffer.append(this.version);
        if (this.issetVector[MIN_SUPPORTED_VERSION_INDEX]) {
            stringBuffer.append(", ");
            stringBuffer.append("minSupportedVersion:");
            stringBuffer.append(this.minSupportedVersion);
        }
        if (this.appData != null) {
            stringBuffer.append(", ");
            stringBuffer.append("appData:");
            String str3 = this.appData;
            if (str3 == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(str3);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }
}
