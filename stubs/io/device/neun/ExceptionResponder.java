package io.device.neun;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the device-discovery SDK's processors' shared error reply: the message header, the exception, the end, then a flush of the transport. */
public final class ExceptionResponder {
    private ExceptionResponder() {}

    public static void respond(TProtocol out, TMessage message, TApplicationException x, TProtocol flushed) throws TException {
        out.writeMessageBegin(message);
        x.write(out);
        out.writeMessageEnd();
        flushed.getTransport().flush();
    }

    public static void respond(z9b out, u9b message, j8b x, z9b flushed) throws c9b {
        out.P(message);
        x.c(out);
        out.Q();
        flushed.a().c();
    }

    public static void writeException(z9b out, u9b message, j8b x, z9b flushed) throws c9b { respond(out, message, x, flushed); }

    public static void sendException(TProtocol out, TMessage message, TApplicationException x, TProtocol flushed) throws TException { respond(out, message, x, flushed); }

    public static void writeException(TProtocol out, TMessage message, TApplicationException x, TProtocol flushed) throws TException { respond(out, message, x, flushed); }
}
