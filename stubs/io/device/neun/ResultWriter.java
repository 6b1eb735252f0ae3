package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the device-discovery SDK's shared write() of a void call's result struct, which has no fields. */
public final class ResultWriter {
    private ResultWriter() {}

    public static void write(String name, TProtocol protocol) throws TException { EmptyStructWriter.write(name, protocol); }

    public static void writeEmpty(String name, TProtocol protocol) throws TException { EmptyStructWriter.write(name, protocol); }

    public static void write(String name, z9b protocol) throws c9b {
        protocol.U(new tab(name));
        protocol.E();
        protocol.V();
    }
}
