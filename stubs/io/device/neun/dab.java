package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

/** Stand-in: the obfuscated name of libthrift's TProtocolUtil in the device-discovery SDK (b = skip); hands on. */
public final class dab {
    private dab() {}

    public static void b(z9b protocol, byte type) throws c9b {
        try {
            TProtocolUtil.skip(protocol.protocol, type);
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }
}
