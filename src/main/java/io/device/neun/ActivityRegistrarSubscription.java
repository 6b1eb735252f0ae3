/*
 * Holds a return code and an expiration time and moves them to and from a Thrift protocol stream
 * as a struct with field ids 1 and 2. read loops over incoming fields until the stop marker. It
 * fills fields whose id and wire type match, skips everything else, then calls validate. write
 * calls validate, emits the return code only when it is non-null, and always emits the expiration.
 * The return code counts as present when its reference is non-null, while the expiration's
 * presence is a flag in a one-slot boolean array that the setters, clear, read and the copy
 * constructor keep in step.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

public class ActivityRegistrarSubscription implements Persistable, Serializable {

    // isset id assignments
    public static final int __EXPIRATIONTIMEINMILLIS_ISSET_ID = 0;

    // field metadata initialization
    public static final TField RETURN_CODE_FIELD_DESC = new TField("returnCode", (byte) 8, (short) 1);
    public static final TField EXPIRATION_FIELD_DESC = new TField("expirationTimeInMillis", (byte) 10, (short) 2);

    /**
     * A primitive long cannot be null, so this flag is what tells an assigned 0 apart from a value
     * that was never set.
     */
    private boolean[] __isset_vector = new boolean[1];

    public ReturnCode returnCode;
    public long expirationTimeInMillis;

    public ActivityRegistrarSubscription() {
    }

    public ActivityRegistrarSubscription(ReturnCode returnCode, long expirationTimeInMillis) {

        this();
        this.returnCode = returnCode;
        this.expirationTimeInMillis = expirationTimeInMillis;
        // Marks the expiration as set even when the value passed is 0, so compareTo and
        // isSetExpirationTimeInMillis treat it as present.
        setExpirationTimeIsSet(true);
    }

    public ActivityRegistrarSubscription(ActivityRegistrarSubscription activityRegistrarSubscription) {

        // Presence flags are copied first so the new object reports the same set state; the return
        // code reference is then assigned directly.
        System.arraycopy(activityRegistrarSubscription.__isset_vector, 0, __isset_vector, 0,
                activityRegistrarSubscription.__isset_vector.length);
        if (activityRegistrarSubscription.isSetReturnCode()) {
            this.returnCode = activityRegistrarSubscription.returnCode;
        }
        this.expirationTimeInMillis = activityRegistrarSubscription.expirationTimeInMillis;
    }

    /**
     * Read this object from the given input protocol.
     */
    @Override
    public void read(TProtocol iprot) throws TException {

        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                iprot.readStructEnd();
                // validate runs only after the whole struct has been consumed, never on a
                // half-read object.
                validate();
                return;
            }
            // Fields are matched by numeric id, and a known id that arrives with an unexpected
            // wire type is skipped rather than misread, which keeps the stream aligned on the next
            // field.
            switch (field.id) {
                case 1: // RETURNCODE
                    if (field.type == 8) {
                        // findByValue maps the integer to a ReturnCode, and whatever it returns
                        // for an unknown integer becomes the field value.
                        returnCode = ReturnCode.findByValue(iprot.readI32());
                    } else {
                        ProtocolSkipper.skip(iprot, field.type);
                    }
                    break;
                case 2: // EXPIRATIONTIMEINMILLIS
                    if (field.type == 10) {
                        expirationTimeInMillis = iprot.readI64();
                        // The flag is set only after a successful 64-bit read, so a skipped or
                        // absent field leaves the expiration unset.
                        setExpirationTimeIsSet(true);
                    } else {
                        ProtocolSkipper.skip(iprot, field.type);
                    }
                    break;
                // Unknown field ids are skipped, so a struct carrying extra fields can still be
                // read.
                default:
                    ProtocolSkipper.skip(iprot, field.type);
                    break;
            }
            // Reached for every non-stop field, including skipped ones, which keeps field begin
            // and end calls paired.
            iprot.readFieldEnd();
        }
    }

    /**
     * Write this object to the given output protocol.
     */
    @Override
    public void write(TProtocol oprot) throws TException {

        validate();

        oprot.writeStructBegin(new TStruct("ActivityRegistrarSubscription"));
        // A null return code writes nothing, and a reader then leaves its own field null.
        if (this.returnCode != null) {
            oprot.writeFieldBegin(RETURN_CODE_FIELD_DESC);
            oprot.writeI32(this.returnCode.getValue());
            oprot.writeFieldEnd();
        }
        // The expiration goes out whatever its set flag says, so an unset value is sent as 0 and
        // the reading side marks it set.
        oprot.writeFieldBegin(EXPIRATION_FIELD_DESC);
        oprot.writeI64(this.expirationTimeInMillis);
        oprot.writeFieldEnd();
        // The stop marker is the type-0 field that ends the loop in read on the receiving side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void clear() {

        returnCode = null;
        // Both the flag and the value are reset, so after clear the expiration reads as 0 and
        // reports unset.
        setExpirationTimeIsSet(false);
        expirationTimeInMillis = 0L;
    }

    @Override
    public int compareTo(Object o) {

        // An exact class match is required; a subclass instance counts as a mismatch and gets the
        // result of ClassCastHelper.throwClassCast.
        if (!getClass().equals(o.getClass())) {
            return ClassCastHelper.throwClassCast(o, getClass().getName());
        }

        int lastComparison = 0;
        ActivityRegistrarSubscription typedOther = (ActivityRegistrarSubscription) o;

        // Ordering goes field by field: the presence of the return code, then its value, then the
        // presence of the expiration, then its value. The first nonzero step decides.
        lastComparison = CompareUtil.compareBoolean(this.returnCode != null, typedOther.returnCode != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.returnCode != null) {
            lastComparison = CompareUtil.compareObject(this.returnCode, typedOther.returnCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = CompareUtil.compareBoolean(__isset_vector[__EXPIRATIONTIMEINMILLIS_ISSET_ID],
                typedOther.__isset_vector[__EXPIRATIONTIMEINMILLIS_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both flags are set, because a flag mismatch has already
        // returned above.
        if (__isset_vector[__EXPIRATIONTIMEINMILLIS_ISSET_ID]) {
            lastComparison = CompareUtil.compareLong(this.expirationTimeInMillis, typedOther.expirationTimeInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Deep copy.
     */
    public ActivityRegistrarSubscription deepCopy() {

        return new ActivityRegistrarSubscription(this);
    }

    /**
     * Compares two objects for content equality
     */
    public boolean equalsTo(ActivityRegistrarSubscription activityRegistrarSubscription) {

        if (activityRegistrarSubscription == null) {
            return false;
        }

        // Two null return codes count as equal, while one null and one non-null do not.
        boolean this_rc = this.returnCode != null;
        boolean that_rc = activityRegistrarSubscription.returnCode != null;
        if (this_rc || that_rc) {
            if (!(this_rc && that_rc)) {
                return false;
            }
            if (!returnCode.equals(activityRegistrarSubscription.returnCode)) {
                return false;
            }
        }

        // The expiration is compared by value alone, without checking either set flag.
        return this.expirationTimeInMillis == activityRegistrarSubscription.expirationTimeInMillis;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }
        if (o instanceof ActivityRegistrarSubscription) {
            return equalsTo((ActivityRegistrarSubscription) o);
        }
        return false;
    }

    public long getExpirationTimeInMillis() {
        return this.expirationTimeInMillis;
    }

    public ReturnCode getReturnCode() {
        return this.returnCode;
    }

    @Override
    public int hashCode() {

        // The return code is hashed by its integer value, and a constant true is fed in ahead of
        // the expiration, so the set flag never changes the hash.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_rc = this.returnCode != null;
        builder.append(present_rc);
        if (present_rc) {
            builder.append(this.returnCode.getValue());
        }
        builder.append(true);
        builder.append(this.expirationTimeInMillis);
        return builder.toHashCode();
    }

    /**
     * Returns true if field expirationTimeInMillis is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExpirationTimeInMillis() {
        return __isset_vector[__EXPIRATIONTIMEINMILLIS_ISSET_ID];
    }

    /**
     * Returns true if field returnCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetReturnCode() {
        return this.returnCode != null;
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        setExpirationTimeIsSet(true);
    }

    public void setExpirationTimeIsSet(boolean value) {
        __isset_vector[__EXPIRATIONTIMEINMILLIS_ISSET_ID] = value;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Passing true changes nothing, because the return code's presence is only its non-null
     * reference; only false has an effect, and it clears the field.
     */
    public void setReturnCodeIsSet(boolean value) {
        if (!value) {
            this.returnCode = null;
        }
    }

    public void unsetExpirationTimeInMillis() {
        // Only the flag is cleared and the stored number is kept, so getExpirationTimeInMillis
        // still returns the old value.
        __isset_vector[__EXPIRATIONTIMEINMILLIS_ISSET_ID] = false;
    }

    public void unsetReturnCode() {
        this.returnCode = null;
    }

    public void validate() throws TException {

    }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer("ActivityRegistrarSubscription(");
        sb.append("returnCode:");
        if (this.returnCode == null) {
            sb.append("null");
        } else {
            sb.append(this.returnCode);
        }
        sb.append(", ");
        sb.append("expirationTimeInMillis:");
        // The expiration is printed even when its flag is unset.
        sb.append(this.expirationTimeInMillis);
        sb.append(")");
        return sb.toString();
    }
}
