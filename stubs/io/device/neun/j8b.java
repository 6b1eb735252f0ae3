package io.device.neun;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the obfuscated name of libthrift's TApplicationException in the device-discovery SDK (b = read, c = write); reading and writing hand on to the real class. */
public class j8b extends c9b {
    public final int type;

    public j8b(int type, String message) {
        super(message);
        this.type = type;
    }

    public static j8b b(z9b protocol) throws c9b {
        try {
            TApplicationException x = TApplicationException.read(protocol.protocol);
            return new j8b(x.getType(), x.getMessage());
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    public void write(TProtocol protocol) throws TException {
        new TApplicationException(type, getMessage()).write(protocol);
    }

    public void c(z9b protocol) throws c9b {
        try {
            write(protocol.protocol);
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }
}
