package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of a device with the services that it offers, with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class DeviceRecord implements Serializable {
    private static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short) 1);
    private static final TField SERVICES_FIELD = new TField("services", TType.LIST, (short) 2);

    public Device device;
    public List<Description> services;

    public DeviceRecord() {
    }

    public DeviceRecord(Device device, List<Description> services) {
        this.device = device;
        this.services = services;
    }

    public Device getDevice() {
        return device;
    }

    public List<Description> getServices() {
        return services;
    }

    public DeviceRecord(DeviceRecord other) {
        this.device = other.device == null ? null : new Device(other.device);
        if (other.services != null) {
            this.services = new ArrayList<>();
            for (Description element : other.services) {
                this.services.add(new Description(element));
            }
        }
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRUCT) {
                device = new Device();
                device.read(in);
            } else if (field.id == 2 && field.type == TType.LIST) {
                TList list = in.readListBegin();
                services = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    Description element = new Description();
                    element.read(in);
                    services.add(element);
                }
                in.readListEnd();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("DeviceRecord"));
        if (device != null) {
            out.writeFieldBegin(DEVICE_FIELD);
            device.write(out);
            out.writeFieldEnd();
        }
        if (services != null) {
            out.writeFieldBegin(SERVICES_FIELD);
            out.writeListBegin(new TList(TType.STRUCT, services.size()));
            for (Description element : services) {
                element.write(out);
            }
            out.writeListEnd();
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceRecord && Objects.equals(device, ((DeviceRecord) other).device) && Objects.equals(services, ((DeviceRecord) other).services);
    }

    @Override
    public int hashCode() {
        return Objects.hash(device, services);
    }

    @Override
    public String toString() {
        return "DeviceRecord(" + "device:" + device + ", " + "services:" + services + ")";
    }
}
