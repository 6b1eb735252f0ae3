package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the obfuscated name of the device-discovery SDK's struct base type (its Thrift fork's TBase: a = read, b = write); read and write serve the callers that pass a real protocol. */
public interface m8b extends Comparable<Object> {
    void a(z9b protocol) throws c9b;

    void b(z9b protocol) throws c9b;

    default void read(TProtocol protocol) throws TException {
        a(z9b.of(protocol));
    }

    default void write(TProtocol protocol) throws TException {
        b(z9b.of(protocol));
    }
}
