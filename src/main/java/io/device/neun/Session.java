/*
 * Thrift-style record for a session holding an int id, a data key string, a byte total, a nested
 * DataExporter and an optional mime type, serialized field by field through a TProtocol. Presence
 * is tracked two ways: the two primitives use bits in a boolean array, while the object fields
 * count as set when non-null. read accepts fields in any order and skips unknown ids or mismatched
 * wire types. write always emits the id and byte total but emits object fields only when they are
 * non-null. compareTo orders field by field on presence and then value, and equals and hashCode
 * walk the same field sequence.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Session implements Persistable, Serializable {
    public static final int ZERO_VALUE = 0;
    public static final int ONE_VALUE = 1;

    // set flags for sessionId (index 0) and totalBytes (index 1)
    private boolean[] __isset_vector = new boolean[2];

    public int sessionId;
    /**
     * Wire descriptor with Thrift type 8 (i32) and field id 1; read matches on the id, not the
     * name.
     */
    public static final TField SESSION_ID_FIELD = new TField("sessionId", (byte) 8, (short) 1);
    public String dataKey;
    /**
     * Thrift type 11 (string), field id 2.
     */
    public static final TField DATA_KEY_FIELD = new TField("dataKey", (byte) 11, (short) 2);
    public long totalBytes;
    /**
     * Thrift type 10 (i64), field id 3.
     */
    public static final TField TOTAL_BYTES_FIELD = new TField("totalBytes", (byte) 10, (short) 3);
    public DataExporter dataExporter;
    /**
     * Thrift type 12 (nested struct), field id 4; the DataExporter writes its own contents.
     */
    public static final TField DATA_EXPORTER_FIELD = new TField("dataExporter", (byte) 12, (short) 4);
    public String mimeType;
    /**
     * Thrift type 11 (string), field id 5; the four-argument constructor leaves this field null.
     */
    public static final TField MIME_TYPE_FIELD = new TField("mimeType", (byte) 11, (short) 5);

    public Session() {
    }

    /**
     * Marks both primitive fields as set; the object fields count as set simply by being non-null,
     * and mimeType stays null.
     */
    public Session(
            int sessionId,
            String dataKey,
            long totalBytes,
            DataExporter dataExporter) {
                        this();
                this.sessionId = sessionId;
        setSessionIdSet(true);
                this.dataKey = dataKey;
                        this.totalBytes = totalBytes;
        setTotalBytesSet(true);
                this.dataExporter = dataExporter;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public Session(Session other) {
        // Presence bits are copied first so the copy reports the same set or unset state even for
        // zero-valued primitives. The strings are shared, and the DataExporter is rebuilt through
        // its copy constructor.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.sessionId = other.sessionId;
        if (other.isSetDataKey()) {
            this.dataKey = other.dataKey;
        }
        this.totalBytes = other.totalBytes;
        if (other.isSetDataExporter()) {
            this.dataExporter = new DataExporter(other.dataExporter);
        }
        if (other.isSetMimeType()) {
            this.mimeType = other.mimeType;
        }
    }

    public Session copy() {
        return new Session(this);
    }

    /**
     * Resets every field to its default and clears both presence bits, so every isSet method
     * returns false afterwards.
     */
    public void clear() {
        setSessionIdSet(false);
        this.sessionId = 0;
        this.dataKey = null;
        setTotalBytesSet(false);
        this.totalBytes = 0;
        this.dataExporter = null;
        this.mimeType = null;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    /**
     * Assigning the value also sets presence bit 0, which compareTo checks before comparing ids.
     */
    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
        setSessionIdSet(true);
    }

    /**
     * Only the presence bit is cleared; sessionId keeps its value, which write and equalsSession
     * still use.
     */
    public void unsetSessionId() {
        __isset_vector[0] = false;
    }

    /** Returns true if field sessionId is set (has been assigned a value) and false otherwise */
    public boolean isSetSessionId() {
        return __isset_vector[0];
    }

    /**
     * Gives direct access to presence bit 0; setSessionId and read set this bit themselves.
     */
    public void setSessionIdSet(boolean value) {
        __isset_vector[0] = value;
    }

    public String getDataKey() {
        return this.dataKey;
    }

    /**
     * The key has no presence bit, so passing null here is the same as clearing it.
     */
    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void clearDataKey() {
        this.dataKey = null;
    }

    /** Returns true if field dataKey is set (has been assigned a value) and false otherwise */
    public boolean isSetDataKey() {
        // Presence means non-null, so an empty string still counts as set.
        return this.dataKey != null;
    }

    /**
     * Only false has an effect, nulling the key; true cannot mark presence because presence is
     * defined by a non-null value.
     */
    public void setDataKeyIsset(boolean value) {
        if (!value) {
            this.dataKey = null;
        }
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
        setTotalBytesSet(true);
    }

    /**
     * Clears bit 1 only; totalBytes keeps its value.
     */
    public void unsetTotalBytes() {
        __isset_vector[1] = false;
    }

    /** Returns true if field totalBytes is set (has been assigned a value) and false otherwise */
    public boolean isSetTotalBytes() {
        return __isset_vector[1];
    }

    public void setTotalBytesSet(boolean value) {
        __isset_vector[1] = value;
    }

    public DataExporter getDataExporter() {
        return this.dataExporter;
    }

    public void setDataExporter(DataExporter dataExporter) {
        this.dataExporter = dataExporter;
    }

    public void clearDataExporter() {
        this.dataExporter = null;
    }

    /** Returns true if field dataExporter is set (has been assigned a value) and false otherwise */
    public boolean isSetDataExporter() {
        return this.dataExporter != null;
    }

    /**
     * As with the key, only false acts here, by dropping the exporter.
     */
    public void setDataExporterIsset(boolean value) {
        if (!value) {
            this.dataExporter = null;
        }
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void clearMimeType() {
        this.mimeType = null;
    }

    /** Returns true if field mimeType is set (has been assigned a value) and false otherwise */
    public boolean isSetMimeType() {
        return this.mimeType != null;
    }

    /**
     * Only false acts here, by nulling the mime type.
     */
    public void setMimeTypeIsset(boolean value) {
        if (!value) {
            this.mimeType = null;
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: // SESSION_ID
                    if (field.type == 8) {
                        // Reading the id also sets its presence bit, so a stream without field 1
                        // leaves the bit as it was.
                        this.sessionId = iprot.readI32();
                        setSessionIdSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // DATA_KEY
                    if (field.type == 11) {
                        // The wire type matches DATA_KEY_FIELD, and there is no presence bit to
                        // update.
                        this.dataKey = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // TOTAL_BYTES
                    if (field.type == 10) {
                        this.totalBytes = iprot.readI64();
                        setTotalBytesSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // DATA_EXPORTER
                    if (field.type == 12) {
                        // A fresh DataExporter is created and filled from the stream, replacing
                        // any previous one.
                        this.dataExporter = new DataExporter();
                        this.dataExporter.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // MIME_TYPE
                    if (field.type == 11) {
                        this.mimeType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Each readFieldBegin is paired with readFieldEnd, including for skipped fields.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body, so neither read nor write rejects any combination of fields.
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // sessionId and totalBytes are written whatever their presence bits say, so an unset value
        // is sent as 0 or its last value; object fields are written only when non-null.
        validate();

        TStruct struct = new TStruct("Session");
        oprot.writeStructBegin(struct);
        oprot.writeFieldBegin(SESSION_ID_FIELD);
        oprot.writeI32(this.sessionId);
        oprot.writeFieldEnd();
        if (this.dataKey != null) {
            oprot.writeFieldBegin(DATA_KEY_FIELD);
            oprot.writeString(this.dataKey);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TOTAL_BYTES_FIELD);
        oprot.writeI64(this.totalBytes);
        oprot.writeFieldEnd();
        if (this.dataExporter != null) {
            oprot.writeFieldBegin(DATA_EXPORTER_FIELD);
            this.dataExporter.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.mimeType != null) {
            if (isSetMimeType()) {
                oprot.writeFieldBegin(MIME_TYPE_FIELD);
                oprot.writeString(this.mimeType);
                oprot.writeFieldEnd();
            }
        }
        // The stop marker (type 0) ends the struct, matching the loop exit in read.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        // no required fields to check
    }

    @Override
    public String toString() {
        // Primitives are printed even when unset, and mimeType appears only when non-null; for
        // example, a new Session prints Session(sessionId:0, dataKey:null, totalBytes:0,
        // dataExporter:null).
        StringBuffer sb = new StringBuffer("Session(");
        sb.append("sessionId:");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("dataKey:");
        if (this.dataKey == null) {
            sb.append("null");
        } else {
            sb.append(this.dataKey);
        }
        sb.append(", ");
        sb.append("totalBytes:");
        sb.append(this.totalBytes);
        sb.append(", ");
        sb.append("dataExporter:");
        if (this.dataExporter == null) {
            sb.append("null");
        } else {
            sb.append(this.dataExporter);
        }
        if (this.mimeType != null) {
            sb.append(", ");
            sb.append("mimeType:");
            if (this.mimeType == null) {
                sb.append("null");
            } else {
                sb.append(this.mimeType);
            }
        }
        sb.append(")");
        return sb.toString();
    }


    @Override
    public int compareTo(Object other_) {
        if (!getClass().equals(other_.getClass())) {
            // Objects of different classes are ordered through ClassCastHelper, using this class's
            // name.
            return ClassCastHelper.compareClassNames(other_, getClass().getName());
        }

        // For each field, presence is compared first with CompareUtil.compareBooleans, and values
        // are compared only when both sides are set; the first nonzero result decides the order.
        int lastComparison = 0;
        Session other = (Session)other_;

        // Compare sessionId
        lastComparison = CompareUtil.compareBooleans(__isset_vector[0], other.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[0]) {
            lastComparison = CompareUtil.compareInts(this.sessionId, other.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Compare dataKey
        lastComparison = CompareUtil.compareBooleans(isSetDataKey(), other.isSetDataKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDataKey()) {
            // Natural String order, so for example a key of "a" sorts before "b".
            lastComparison = this.dataKey.compareTo(other.dataKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Compare totalBytes
        lastComparison = CompareUtil.compareBooleans(__isset_vector[1], other.__isset_vector[1]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[1]) {
            lastComparison = CompareUtil.compareLongs(this.totalBytes, other.totalBytes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Compare dataExporter
        lastComparison = CompareUtil.compareBooleans(isSetDataExporter(), other.isSetDataExporter());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDataExporter()) {
            // Nested ordering is delegated to DataExporter's compareTo.
            lastComparison = this.dataExporter.compareTo(other.dataExporter);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Compare mimeType
        lastComparison = CompareUtil.compareBooleans(isSetMimeType(), other.isSetMimeType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMimeType()) {
            lastComparison = this.mimeType.compareTo(other.mimeType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The primitives count as present on both sides, so they are compared by value whatever their
     * bits say, whereas compareTo consults the bits. Each object field must be null on both sides
     * or equal on both.
     */
    public boolean equalsSession(Session that) {
        if (that == null)
            return false;

        boolean this_present_sessionId = true;
        boolean that_present_sessionId = true;
        if (this_present_sessionId || that_present_sessionId) {
            if (!(this_present_sessionId && that_present_sessionId))
                return false;
            if (this.sessionId != that.sessionId)
                return false;
        }

        boolean this_present_dataKey = true && this.isSetDataKey();
        boolean that_present_dataKey = true && that.isSetDataKey();
        if (this_present_dataKey || that_present_dataKey) {
            if (!(this_present_dataKey && that_present_dataKey))
                return false;
            if (!this.dataKey.equals(that.dataKey))
                return false;
        }

        boolean this_present_totalBytes = true;
        boolean that_present_totalBytes = true;
        if (this_present_totalBytes || that_present_totalBytes) {
            if (!(this_present_totalBytes && that_present_totalBytes))
                return false;
            if (this.totalBytes != that.totalBytes)
                return false;
        }

        // A null exporter on exactly one side makes the sessions unequal.
        boolean this_present_dataExporter = true && this.isSetDataExporter();
        boolean that_present_dataExporter = true && that.isSetDataExporter();
        if (this_present_dataExporter || that_present_dataExporter) {
            if (!(this_present_dataExporter && that_present_dataExporter))
                return false;
            // The nested comparison uses DataExporter's equalsDataExporter.
            if (!this.dataExporter.equalsDataExporter(that.dataExporter))
                return false;
        }

        boolean this_present_mimeType = true && this.isSetMimeType();
        boolean that_present_mimeType = true && that.isSetMimeType();
        if (this_present_mimeType || that_present_mimeType) {
            if (!(this_present_mimeType && that_present_mimeType))
                return false;
            if (!this.mimeType.equals(that.mimeType))
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object that) {
        // Uses instanceof, so a subclass instance also reaches equalsSession.
        if (that == null)
            return false;
        if (that instanceof Session)
            return this.equalsSession((Session)that);
        return false;
    }

    @Override
    public int hashCode() {
        // For each field, appends a presence flag and then the value, following the field order
        // and presence rules of equalsSession, with the primitives always flagged as present.
        HashBuilder builder = new HashBuilder();

        boolean present_sessionId = true;
        builder.appendBoolean(present_sessionId);
        if (present_sessionId)
            builder.appendInt(sessionId);

        boolean present_dataKey = true && (isSetDataKey());
        builder.appendBoolean(present_dataKey);
        if (present_dataKey)
            builder.appendObject(dataKey);

        boolean present_totalBytes = true;
        builder.appendBoolean(present_totalBytes);
        if (present_totalBytes)
            builder.appendLong(totalBytes);

        boolean present_dataExporter = true && (isSetDataExporter());
        builder.appendBoolean(present_dataExporter);
        if (present_dataExporter)
            builder.appendObject(dataExporter);

        boolean present_mimeType = true && (isSetMimeType());
        builder.appendBoolean(present_mimeType);
        if (present_mimeType)
            builder.appendObject(mimeType);

        // Returns the builder's accumulated hash field directly.
        return builder.hash;
    }

}
