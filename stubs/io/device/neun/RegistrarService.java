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

/** Stand-in: the device-discovery SDK's Thrift struct of a service endpoint as the registrar reports it (the device, the service's description and the channels it is reached on), with the members that the SDK's files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class RegistrarService implements Serializable {
    private static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short) 1);
    private static final TField SERVICE_FIELD = new TField("service", TType.STRUCT, (short) 2);
    private static final TField CHANNELIDS_FIELD = new TField("channelIds", TType.LIST, (short) 3);

    public Device device;
    public Description service;
    public List<String> channelIds;

    public RegistrarService() {
    }

    public Device getDevice() {
        return device;
    }

    public Description getService() {
        return service;
    }

    /** The channels, none when unset. */
    public List<String> getChannelIds() {
        return channelIds == null ? new ArrayList<>() : channelIds;
    }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRUCT) {
                    device = new Device();
                    device.read(in);
                } else if (field.id == 2 && field.type == TType.STRUCT) {
                    service = new Description();
                    service.read(in);
                } else if (field.id == 3 && field.type == TType.LIST) {
                    TList list = in.readListBegin();
                    channelIds = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        channelIds.add(in.readString());
                    }
                    in.readListEnd();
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
            if (device != null) {
                out.writeFieldBegin(DEVICE_FIELD);
                device.write(out);
                out.writeFieldEnd();
            }
            if (service != null) {
                out.writeFieldBegin(SERVICE_FIELD);
                service.write(out);
                out.writeFieldEnd();
            }
            if (channelIds != null) {
                out.writeFieldBegin(CHANNELIDS_FIELD);
                out.writeListBegin(new TList(TType.STRING, channelIds.size()));
                for (String channelId : channelIds) {
                    out.writeString(channelId);
                }
                out.writeListEnd();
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
        return other instanceof RegistrarService && Objects.equals(device, ((RegistrarService) other).device)
                && Objects.equals(service, ((RegistrarService) other).service) && Objects.equals(channelIds, ((RegistrarService) other).channelIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(device, service, channelIds);
    }

    @Override
    public String toString() {
        return "RegistrarService(device:" + device + ", service:" + service + ", channelIds:" + channelIds + ")";
    }
}
