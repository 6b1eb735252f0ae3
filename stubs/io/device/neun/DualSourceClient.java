package io.device.neun;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/** Stand-in: the shared part of the device-discovery SDK's Thrift clients of services without results: the input and output protocols, the sequence id, and the read of a call's empty reply. */
public abstract class DualSourceClient implements DualSource {
    protected final TProtocol input;
    protected final TProtocol output;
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

    /** Reads the reply of the last call: nothing, or the exception that the service sent. */
    protected void readVoidReply(String name) throws TException {
        TMessage reply = input.readMessageBegin();
        if (reply.type == TMessageType.EXCEPTION) {
            TApplicationException error = TApplicationException.read(input);
            input.readMessageEnd();
            throw error;
        }
        if (reply.seqid != seqId) {
            throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, name + " failed: out of sequence response");
        }
        TProtocolUtil.skip(input, TType.STRUCT);
        input.readMessageEnd();
    }
}
