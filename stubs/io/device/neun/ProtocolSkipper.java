package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/** Stand-in: the renamed name under which the device-discovery SDK calls libthrift's TProtocolUtil.skip; hands on. */
public final class ProtocolSkipper {
    private ProtocolSkipper() {}

    public static void skip(TProtocol protocol, byte type) throws TException { TProtocolUtil.skip(protocol, type); }
}
