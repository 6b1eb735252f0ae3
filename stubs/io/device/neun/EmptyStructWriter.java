package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/** Stand-in: the device-discovery SDK's shared write() of a struct with no fields set: header, field stop, end. */
public final class EmptyStructWriter {
    private EmptyStructWriter() {}

    public static void write(String name, TProtocol protocol) throws TException {
        protocol.writeStructBegin(new TStruct(name));
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
}
