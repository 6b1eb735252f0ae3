package io.device.neun;

import java.nio.ByteBuffer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift service of a data receiver (it takes the chunks of a transfer), with its client; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public final class DataReceiverRpc {
    private DataReceiverRpc() {}

    public interface ServiceInterface {
        void sendChunk(Session session, long offset, byte[] chunk) throws TException;
    }

    /** A client that sends each chunk and waits for the receiver's reply. */
    public static class Client extends DualSourceClient implements ServiceInterface {
        public Client(TProtocol input, TProtocol output) {
            super(input, output);
        }

        @Override
        public synchronized void sendChunk(Session session, long offset, byte[] chunk) throws TException {
            send("sendChunk", out -> {
                out.writeFieldBegin(new TField("session", TType.STRUCT, (short) 1));
                session.write(out);
                out.writeFieldEnd();
                out.writeFieldBegin(new TField("offset", TType.I64, (short) 2));
                out.writeI64(offset);
                out.writeFieldEnd();
                out.writeFieldBegin(new TField("chunk", TType.STRING, (short) 3));
                out.writeBinary(ByteBuffer.wrap(chunk));
                out.writeFieldEnd();
            });
            readReply("sendChunk");
        }
    }

    public static final class PublisherFactory {
        private PublisherFactory() {}

        /** Makes the clients of data receivers. */
        public static class DataClientFactory extends DualSourceClient.Factory<Client> {
            public DataClientFactory() {
                super(Client::new);
            }
        }
    }
}
