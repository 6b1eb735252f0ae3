package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of an open connection (the remote device's id and the service), with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class ConnectionInfo implements Serializable {
    private static final TField UUID_FIELD = new TField("uuid", TType.STRING, (short) 1);
    private static final TField SERVICEID_FIELD = new TField("serviceId", TType.STRING, (short) 2);

    public String uuid;
    public String serviceId;

    public ConnectionInfo() {
    }

    public ConnectionInfo(String uuid, String serviceId) {
        this.uuid = uuid;
        this.serviceId = serviceId;
    }

    public ConnectionInfo(ConnectionInfo other) {
        this.uuid = other.uuid;
        this.serviceId = other.serviceId;
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRING) {
                uuid = in.readString();
            } else if (field.id == 2 && field.type == TType.STRING) {
                serviceId = in.readString();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("ConnectionInfo"));
        if (uuid != null) {
            out.writeFieldBegin(UUID_FIELD);
            out.writeString(uuid);
            out.writeFieldEnd();
        }
        if (serviceId != null) {
            out.writeFieldBegin(SERVICEID_FIELD);
            out.writeString(serviceId);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionInfo && Objects.equals(uuid, ((ConnectionInfo) other).uuid) && Objects.equals(serviceId, ((ConnectionInfo) other).serviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, serviceId);
    }

    @Override
    public String toString() {
        return "ConnectionInfo(" + "uuid:" + uuid + ", " + "serviceId:" + serviceId + ")";
    }
}
