package io.device.neun;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift service of a data exporter (start a transfer of a data key to a receiver, cancel it), with its processor; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public final class DataExporterRpc {
    private DataExporterRpc() {}

    public interface ServiceInterface {
        void cancelSession(int sessionId) throws TException;

        Session startTransfer(Description service, String key, DataExporter receiver) throws TException;
    }

    /** Reads each call, hands it to the service and writes its reply. */
    public static class ServiceProcessor<I extends ServiceInterface> implements TProcessor {
        private final I handler;

        public ServiceProcessor(I handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol in, TProtocol out) throws TException {
            TMessage message = in.readMessageBegin();
            int sessionId = 0;
            Description service = null;
            String key = null;
            DataExporter receiver = null;
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.I32) {
                    sessionId = in.readI32();
                } else if (field.id == 2 && field.type == TType.STRUCT) {
                    service = new Description();
                    service.read(in);
                } else if (field.id == 3 && field.type == TType.STRING) {
                    key = in.readString();
                } else if (field.id == 4 && field.type == TType.STRUCT) {
                    receiver = new DataExporter();
                    receiver.read(in);
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
            in.readMessageEnd();
            Session result = null;
            if ("cancelSession".equals(message.name)) {
                handler.cancelSession(sessionId);
            } else if ("startTransfer".equals(message.name)) {
                result = handler.startTransfer(service, key, receiver);
            } else {
                out.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
                new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + message.name + "'").write(out);
                out.writeMessageEnd();
                out.getTransport().flush();
                return true;
            }
            out.writeMessageBegin(new TMessage(message.name, TMessageType.REPLY, message.seqid));
            out.writeStructBegin(new TStruct(message.name + "_result"));
            if (result != null) {
                out.writeFieldBegin(new TField("success", TType.STRUCT, (short) 0));
                result.write(out);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            out.getTransport().flush();
            return true;
        }
    }
}
