package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of the key of a publisher or activity, with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class PublisherId implements Comparable<PublisherId>, Serializable {
    private static final TField SID_FIELD = new TField("sid", TType.STRING, (short) 1);

    public String sid;
    /** The activity of the publisher, which parsePublisherId splits off; not sent. */
    public String activityId;

    public PublisherId() {
    }

    public PublisherId(String sid) {
        this.sid = sid;
    }

    public PublisherId(PublisherId other) {
        this.sid = other.sid;
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRING) {
                sid = in.readString();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("PublisherId"));
        if (sid != null) {
            out.writeFieldBegin(SID_FIELD);
            out.writeString(sid);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public int compareTo(PublisherId other) {
        int result = TBaseHelper.compareTo(sid != null, other.sid != null);
        if (result == 0 && sid != null) {
            result = sid.compareTo(other.sid);
        }
        if (result != 0) {
            return result;
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PublisherId && Objects.equals(sid, ((PublisherId) other).sid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid);
    }

    @Override
    public String toString() {
        return "PublisherId(" + "sid:" + sid + ")";
    }

    public boolean deepEquals(PublisherId other) {
        return equals(other);
    }
}
