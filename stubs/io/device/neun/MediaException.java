package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift exception of the media service, a struct with its message and its kind (g: an illegal argument, an illegal state, or another error); the SDK's IDL is not here, so the field id is this stand-in's own. */
public class MediaException extends c9b {
    private static final TField MESSAGE_FIELD = new TField("message", TType.STRING, (short) 1);
    private static final TField TYPE_FIELD = new TField("type", TType.I32, (short) 2);

    public String message;
    public sia type = sia.c;

    public MediaException() {
    }

    public MediaException(String message) {
        super(message);
        this.message = message;
    }

    public sia g() {
        return type;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRING) {
                    message = in.readString();
                } else if (field.id == 2 && field.type == TType.I32) {
                    int ordinal = in.readI32();
                    type = ordinal >= 0 && ordinal < sia.values().length ? sia.values()[ordinal] : sia.c;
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
            out.writeStructBegin(new TStruct("MediaException"));
            if (message != null) {
                out.writeFieldBegin(MESSAGE_FIELD);
                out.writeString(message);
                out.writeFieldEnd();
            }
            out.writeFieldBegin(TYPE_FIELD);
            out.writeI32(type.ordinal());
            out.writeFieldEnd();
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }
}
