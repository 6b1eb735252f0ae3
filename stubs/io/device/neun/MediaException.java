package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift exception of the media service, a struct with its message; the SDK's IDL is not here, so the field id is this stand-in's own. */
public class MediaException extends c9b {
    private static final TField MESSAGE_FIELD = new TField("message", TType.STRING, (short) 1);

    public String message;

    public MediaException() {
    }

    public MediaException(String message) {
        super(message);
        this.message = message;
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
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }
}
