package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of a lookup key: a service id on a device, with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class DeviceFilter implements Serializable {
    private static final TField SID_FIELD = new TField("sid", TType.STRING, (short) 1);
    private static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short) 2);

    public String sid;
    public Device device;

    public DeviceFilter() {
    }

    public DeviceFilter(String sid, Device device) {
        this.sid = sid;
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getServiceId() {
        return sid;
    }

    /** Whether only the local device is asked for: a filter naming this device. */
    public boolean isLocal() {
        return device != null && WhisperLinkUtil.isLocalDevice(device);
    }

    /** Whether devices of every kind are asked for: a filter naming no device. */
    public boolean isIncludeAll() {
        return device == null;
    }

    public DeviceFilter(DeviceFilter other) {
        this.sid = other.sid;
        this.device = other.device == null ? null : new Device(other.device);
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRING) {
                sid = in.readString();
            } else if (field.id == 2 && field.type == TType.STRUCT) {
                device = new Device();
                device.read(in);
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("DeviceFilter"));
        if (sid != null) {
            out.writeFieldBegin(SID_FIELD);
            out.writeString(sid);
            out.writeFieldEnd();
        }
        if (device != null) {
            out.writeFieldBegin(DEVICE_FIELD);
            device.write(out);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceFilter && Objects.equals(sid, ((DeviceFilter) other).sid) && Objects.equals(device, ((DeviceFilter) other).device);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid, device);
    }

    @Override
    public String toString() {
        return "DeviceFilter(" + "sid:" + sid + ", " + "device:" + device + ")";
    }
}
