package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of the media player state as the media service reports it, with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class MediaStatusRaw implements Serializable {
    private static final TField STATE_FIELD = new TField("state", TType.STRING, (short) 1);
    private static final TField CONDITION_FIELD = new TField("condition", TType.STRING, (short) 2);

    public String state;
    public String condition;

    public MediaStatusRaw() {
    }

    public MediaStatusRaw(String state, String condition) {
        this.state = state;
        this.condition = condition;
    }

    public MediaStatusRaw(MediaStatusRaw other) {
        this.state = other.state;
        this.condition = other.condition;
    }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRING) {
                    state = in.readString();
                } else if (field.id == 2 && field.type == TType.STRING) {
                    condition = in.readString();
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    public void write(TProtocol out) throws c9b {
        try {
            out.writeStructBegin(new TStruct("MediaStatusRaw"));
            if (state != null) {
                out.writeFieldBegin(STATE_FIELD);
                out.writeString(state);
                out.writeFieldEnd();
            }
            if (condition != null) {
                out.writeFieldBegin(CONDITION_FIELD);
                out.writeString(condition);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaStatusRaw && Objects.equals(state, ((MediaStatusRaw) other).state) && Objects.equals(condition, ((MediaStatusRaw) other).condition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, condition);
    }

    @Override
    public String toString() {
        return "MediaStatusRaw(" + "state:" + state + ", " + "condition:" + condition + ")";
    }
}
