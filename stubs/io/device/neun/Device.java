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

/** Stand-in: the device-discovery SDK's Thrift struct of a device (its id and name), with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class Device implements Comparable<Device>, Serializable {
    private static final TField UUID_FIELD = new TField("uuid", TType.STRING, (short) 1);
    private static final TField FRIENDLYNAME_FIELD = new TField("friendlyName", TType.STRING, (short) 2);

    public String uuid;
    public String friendlyName;

    public Device() {
    }

    public Device(String uuid, String friendlyName) {
        this.uuid = uuid;
        this.friendlyName = friendlyName;
    }

    public Device(Device other) {
        this.uuid = other.uuid;
        this.friendlyName = other.friendlyName;
    }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRING) {
                    uuid = in.readString();
                } else if (field.id == 2 && field.type == TType.STRING) {
                    friendlyName = in.readString();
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
            out.writeStructBegin(new TStruct("Device"));
            if (uuid != null) {
                out.writeFieldBegin(UUID_FIELD);
                out.writeString(uuid);
                out.writeFieldEnd();
            }
            if (friendlyName != null) {
                out.writeFieldBegin(FRIENDLYNAME_FIELD);
                out.writeString(friendlyName);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    @Override
    public int compareTo(Device other) {
        int result = TBaseHelper.compareTo(uuid != null, other.uuid != null);
        if (result == 0 && uuid != null) {
            result = uuid.compareTo(other.uuid);
        }
        if (result != 0) {
            return result;
        }
        result = TBaseHelper.compareTo(friendlyName != null, other.friendlyName != null);
        if (result == 0 && friendlyName != null) {
            result = friendlyName.compareTo(other.friendlyName);
        }
        if (result != 0) {
            return result;
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Device && Objects.equals(uuid, ((Device) other).uuid) && Objects.equals(friendlyName, ((Device) other).friendlyName);
    }

    /** Thrift's typed equals, under the name that io.nn.neun.ConnectionInfo calls. */
    public boolean isEqualTo(Device other) {
        return equals(other);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, friendlyName);
    }

    @Override
    public String toString() {
        return "Device(" + "uuid:" + uuid + ", " + "friendlyName:" + friendlyName + ")";
    }
}
