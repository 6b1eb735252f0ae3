package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/** Stand-in: the device-discovery SDK's shared first step of its generated write(): the struct header under the given name. */
public final class StructWriter {
    private StructWriter() {}

    public static void begin(String name, TProtocol protocol) throws TException { protocol.writeStructBegin(new TStruct(name)); }

    public static void writeStructBegin(String name, TProtocol protocol) throws TException { begin(name, protocol); }
}
