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

/** Stand-in: the device-discovery SDK's Thrift struct of a callback endpoint: the device, the service description to call back, its channel and connection info, with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class DataExporter implements Comparable<DataExporter>, Serializable {
    private static final TField DEVICE_FIELD = new TField("device", TType.STRUCT, (short) 1);
    private static final TField CALLBACKSERVICE_FIELD = new TField("callbackService", TType.STRUCT, (short) 2);
    private static final TField COMMCHANNELID_FIELD = new TField("commChannelId", TType.STRING, (short) 3);
    private static final TField CONNINFO_FIELD = new TField("connInfo", TType.STRING, (short) 4);

    public Device device;
    public Description callbackService;
    public String commChannelId;
    public String connInfo;

    public DataExporter() {
    }

    public DataExporter(Device device, Description callbackService) {
        this.device = device;
        this.callbackService = callbackService;
    }

    public DataExporter(DataExporter other) {
        this.device = other.device == null ? null : new Device(other.device);
        this.callbackService = other.callbackService == null ? null : new Description(other.callbackService);
        this.commChannelId = other.commChannelId;
        this.connInfo = other.connInfo;
    }

    public Device getDevice() { return device; }

    public void setDevice(Device device) { this.device = device; }

    public Description getCallbackService() { return callbackService; }

    public Description getDescription() { return callbackService; }

    public Description getCallback() { return callbackService; }

    public String getChannel() { return commChannelId; }

    public String getConnInfo() { return connInfo; }

    /** Obfuscated name of read. */
    public void a(z9b in) throws c9b { read(in); }

    /** Obfuscated name of write. */
    public void b(z9b out) throws c9b { write(out); }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRUCT) {
                    device = new Device();
                    device.read(in);
                } else if (field.id == 2 && field.type == TType.STRUCT) {
                    callbackService = new Description();
                    callbackService.read(in);
                } else if (field.id == 3 && field.type == TType.STRING) {
                    commChannelId = in.readString();
                } else if (field.id == 4 && field.type == TType.STRING) {
                    connInfo = in.readString();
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
            out.writeStructBegin(new TStruct("DataExporter"));
            if (device != null) {
                out.writeFieldBegin(DEVICE_FIELD);
                device.write(out);
                out.writeFieldEnd();
            }
            if (callbackService != null) {
                out.writeFieldBegin(CALLBACKSERVICE_FIELD);
                callbackService.write(out);
                out.writeFieldEnd();
            }
            if (commChannelId != null) {
                out.writeFieldBegin(COMMCHANNELID_FIELD);
                out.writeString(commChannelId);
                out.writeFieldEnd();
            }
            if (connInfo != null) {
                out.writeFieldBegin(CONNINFO_FIELD);
                out.writeString(connInfo);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    @Override
    public int compareTo(DataExporter other) {
        int result = TBaseHelper.compareTo(device != null, other.device != null);
        if (result == 0 && device != null) {
            result = device.compareTo(other.device);
        }
        if (result != 0) {
            return result;
        }
        result = TBaseHelper.compareTo(callbackService != null, other.callbackService != null);
        if (result == 0 && callbackService != null) {
            result = callbackService.compareTo(other.callbackService);
        }
        if (result != 0) {
            return result;
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataExporter && Objects.equals(device, ((DataExporter) other).device) && Objects.equals(callbackService, ((DataExporter) other).callbackService)
                && Objects.equals(commChannelId, ((DataExporter) other).commChannelId) && Objects.equals(connInfo, ((DataExporter) other).connInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(device, callbackService, commChannelId, connInfo);
    }

    @Override
    public String toString() {
        return "DataExporter(" + "device:" + device + ", " + "callbackService:" + callbackService + ")";
    }

    public boolean equalsDataExporter(DataExporter other) {
        return equals(other);
    }
}
