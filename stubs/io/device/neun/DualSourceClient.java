package io.device.neun;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the shared part of the device-discovery SDK's small Thrift clients: their factory, the input and output protocols, the sequence id, sending a call with its arguments, and reading its reply (nothing, or the result under field 0). */
public abstract class DualSourceClient implements DualSource {
    /** Makes clients of one kind over one protocol, or over an input and an output protocol. */
    public static class Factory<T extends DualSourceClient> implements ServiceClientFactory<T> {
        private final java.util.function.BiFunction<TProtocol, TProtocol, T> maker;

        protected Factory(java.util.function.BiFunction<TProtocol, TProtocol, T> maker) {
            this.maker = maker;
        }

        @Override
        public T getClient(TProtocol protocol) {
            return maker.apply(protocol, protocol);
        }

        @Override
        public T getClient(TProtocol input, TProtocol output) {
            return maker.apply(input, output);
        }
    }

    /** Writes a call's argument fields. */
    public interface Args {
        void write(TProtocol out) throws TException;
    }

    public final TProtocol input;
    public final TProtocol output;
    protected int seqId;

    protected DualSourceClient(TProtocol input, TProtocol output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public TProtocol getPrimary() {
        return input;
    }

    @Override
    public TProtocol getSecondary() {
        return output;
    }

    public void send(String name, Args args) throws TException {
        output.writeMessageBegin(new TMessage(name, TMessageType.CALL, ++seqId));
        output.writeStructBegin(new TStruct(name + "_args"));
        args.write(output);
        output.writeFieldStop();
        output.writeStructEnd();
        output.writeMessageEnd();
        output.getTransport().flush();
    }

    /** Reads the reply of the last call: the result (a string or a bool under field 0), null for none, or the exception that the service sent. */
    public Object readReply(String name) throws TException {
        TMessage reply = input.readMessageBegin();
        if (reply.type == TMessageType.EXCEPTION) {
            TApplicationException error = TApplicationException.read(input);
            input.readMessageEnd();
            throw error;
        }
        if (reply.seqid != seqId) {
            throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, name + " failed: out of sequence response");
        }
        Object result = null;
        input.readStructBegin();
        for (TField field = input.readFieldBegin(); field.type != TType.STOP; field = input.readFieldBegin()) {
            if (field.id == 0 && field.type == TType.STRING) {
                result = input.readString();
            } else if (field.id == 0 && field.type == TType.BOOL) {
                result = input.readBool();
            } else {
                TProtocolUtil.skip(input, field.type);
            }
            input.readFieldEnd();
        }
        input.readStructEnd();
        input.readMessageEnd();
        return result;
    }

    public static void writeString(TProtocol out, short id, String value) throws TException {
        if (value != null) {
            out.writeFieldBegin(new TField("arg" + id, TType.STRING, id));
            out.writeString(value);
            out.writeFieldEnd();
        }
    }
}
