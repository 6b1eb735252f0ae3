package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of a service endpoint as the registrar lists it (service id and address), with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class RegistrarService implements Serializable {
    private static final TField SID_FIELD = new TField("sid", TType.STRING, (short) 1);
    private static final TField ENDPOINT_FIELD = new TField("endpoint", TType.STRING, (short) 2);

    public String sid;
    public String endpoint;

    public RegistrarService() {
    }

    public RegistrarService(String sid, String endpoint) {
        this.sid = sid;
        this.endpoint = endpoint;
    }

    public RegistrarService(RegistrarService other) {
        this.sid = other.sid;
        this.endpoint = other.endpoint;
    }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRING) {
                    sid = in.readString();
                } else if (field.id == 2 && field.type == TType.STRING) {
                    endpoint = in.readString();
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
            out.writeStructBegin(new TStruct("RegistrarService"));
            if (sid != null) {
                out.writeFieldBegin(SID_FIELD);
                out.writeString(sid);
                out.writeFieldEnd();
            }
            if (endpoint != null) {
                out.writeFieldBegin(ENDPOINT_FIELD);
                out.writeString(endpoint);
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
        return other instanceof RegistrarService && Objects.equals(sid, ((RegistrarService) other).sid) && Objects.equals(endpoint, ((RegistrarService) other).endpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid, endpoint);
    }

    @Override
    public String toString() {
        return "RegistrarService(" + "sid:" + sid + ", " + "endpoint:" + endpoint + ")";
    }
}
