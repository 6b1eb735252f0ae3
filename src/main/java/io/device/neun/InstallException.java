/*
 * Carries an install failure as a checked exception that can also be serialized as a two-field
 * Thrift struct: an optional message (field 1) and an optional trace (field 2), both strings. A
 * field counts as set exactly when it is non-null, and that one rule drives the has-checks,
 * equality, ordering, toString and which fields write puts on the wire. read fills the fields from
 * a protocol stream, and write emits them in the same id order. validate is called at the end of
 * read and at the start of write. Copying, clearing and the unset methods all work by assigning or
 * nulling the same two public fields.
 */
package io.device.neun;

import java.io.Serializable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class InstallException extends Exception implements Persistable, Serializable {
    /**
     * Descriptors used by write; their ids 1 and 2 must stay in step with the case labels in read,
     * or written fields are skipped when read back.
     */
    public static final TField MESSAGE_FIELD_DESC;
    public static final TField TRACE_FIELD_DESC;
    /**
     * Public and mutable; null means unset, so assigning null directly has the same effect as
     * calling unsetMessage.
     */
    public String message;
    public String trace;

    static {
        // The byte 11 is Thrift's TType.STRING, matching the writeString and readString calls that
        // handle these fields.
        MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 1);
        TRACE_FIELD_DESC = new TField("trace", (byte) 11, (short) 2);
    }

    public InstallException() {
        super();
    }

    /**
     * Calls super() without a message, so Throwable's own detail message stays null and only the
     * overridden getMessage exposes this value.
     */
    public InstallException(String message) {
        super();
        this.message = message;
    }

    /**
     * Copies only the set fields, and sharing the String references is enough because strings are
     * immutable. Passing null throws NullPointerException at the first has-check.
     */
    public InstallException(InstallException other) {
        super();
        if(other.hasMessage()) {
            this.message = other.message;
        }

        if(other.hasTrace()) {
            this.trace = other.trace;
        }
    }

    public void clear() {
        this.message = null;
        this.trace = null;
    }

    /**
     * Orders first by message presence, then by message text, then by trace presence, then by
     * trace text, returning at the first difference. For example, two instances whose messages
     * both equal "disk full" are ordered by their traces. An object of another class is handed to
     * ClassCastHelper.compareClassNames with this class's name.
     */
    @Override
    public int compareTo(Object other) {
        if(!this.getClass().equals(other.getClass())) {
            return ClassCastHelper.compareClassNames(other, this.getClass().getName());
        }

        InstallException that = ((InstallException)other);
        int result = CompareUtil.compareBooleans(this.hasMessage(), that.hasMessage());
        if(result != 0) {
            return result;
        }

        if(this.hasMessage()) {
            // Text is compared with String.compareTo, which is lexicographic and case-sensitive.
            result = this.message.compareTo(that.message);
            if(result != 0) {
                return result;
            }
        }

        result = CompareUtil.compareBooleans(this.hasTrace(), that.hasTrace());
        if(result != 0) {
            return result;
        }

        if(this.hasTrace()) {
            result = this.trace.compareTo(that.trace);
            if(result != 0) {
                return result;
            }
        }

        return 0;
    }

    public InstallException copy() {
        return new InstallException(this);
    }

    /**
     * Treats two unset fields as equal and a set/unset pair as unequal; the strings are compared
     * with equals only when both are set. Example: message "a" with a null trace against message
     * "a" with trace "t" passes the message step and fails at the trace presence check.
     */
    public boolean deepEquals(InstallException other) {
        if(other == null) {
            return false;
        }

        int thisHas = this.hasMessage() ? 1 : 0;
        int otherHas = other.hasMessage() ? 1 : 0;
        if(thisHas != 0 || otherHas != 0) {
            if(thisHas == 0 || otherHas == 0) {
                return false;
            }

            if(!this.message.equals(other.message)) {
                return false;
            }
        }

        thisHas = this.hasTrace() ? 1 : 0;
        otherHas = other.hasTrace() ? 1 : 0;
        if(thisHas != 0 || otherHas != 0) {
            if(thisHas == 0 || otherHas == 0) {
                return false;
            }

            if(!this.trace.equals(other.trace)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Any InstallException, subclasses included, is compared field by field; null and other
        // types give false.
        return other != null && other instanceof InstallException ? this.deepEquals(((InstallException)other)) : false;
    }

    public String getTrace() {
        return this.trace;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, since equal instances always share it.
        return 0;
    }

    public boolean hasTrace() {
        return this.trace != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Reads fields in whatever order they arrive until the stop marker (type 0, TType.STOP). A
        // field id seen twice keeps its last value.
        protocol.readStructBegin();
        while(true) {
            TField field = protocol.readFieldBegin();
            if(field.type == 0) {
                break;
            }

            switch(field.id) {
                case 1: {
                    // A known id carrying a non-string type is skipped rather than failing, which
                    // leaves that field as it was before read.
                    if(field.type == 11) {
                        this.message = protocol.readString();
                    }
                    else {
                        TProtocolUtil.skip(protocol, field.type);
                    }

                    break;
                }
                case 2: {
                    if(field.type == 11) {
                        this.trace = protocol.readString();
                    }
                    else {
                        TProtocolUtil.skip(protocol, field.type);
                    }

                    break;
                }
                // Unknown field ids are skipped, so a struct carrying extra fields still parses.
                default: {
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                }
            }

            protocol.readFieldEnd();
        }

        protocol.readStructEnd();
        // validate has an empty body, so any mix of set and unset fields is accepted here and in
        // write.
        this.validate();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Passing true changes nothing; only false clears the field.
     */
    public void setMessageIsSet(boolean isSet) {
        if(!isSet) {
            this.message = null;
        }
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setTraceIsSet(boolean isSet) {
        if(!isSet) {
            this.trace = null;
        }
    }

    public void unsetMessage() {
        this.message = null;
    }

    public void unsetTrace() {
        this.trace = null;
    }

    public void validate() throws TException {
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        this.validate();
        protocol.writeStructBegin(new TStruct("InstallException"));
        // An unset field is simply absent from the output, so a fresh instance read from it keeps
        // null there.
        if(this.message != null) {
            protocol.writeFieldBegin(InstallException.MESSAGE_FIELD_DESC);
            protocol.writeString(this.message);
            protocol.writeFieldEnd();
        }

        if((this.trace != null) && (this.trace != null)) {
            protocol.writeFieldBegin(InstallException.TRACE_FIELD_DESC);
            protocol.writeString(this.trace);
            protocol.writeFieldEnd();
        }

        // The stop field is what ends the field loop in read.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        // Example output: InstallException(message:disk full, trace:...). The message part is
        // always present and shows null when unset, while the trace part is appended only when
        // trace is set.
        StringBuffer buffer = new StringBuffer("InstallException");
        buffer.append("(");
        buffer.append("message:");
        if(this.message == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.message);
        }

        if(this.trace != null) {
            buffer.append(", ");
            buffer.append("trace:");
            if(this.trace == null) {
                buffer.append("null");
            }
            else {
                buffer.append(this.trace);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }
}
