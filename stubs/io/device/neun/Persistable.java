package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the device-discovery SDK's base type of its Thrift structs (its Thrift fork's TBase), with the members that its structs implement. */
public interface Persistable extends Comparable<Object> {
    void read(TProtocol protocol) throws TException;

    void write(TProtocol protocol) throws TException;
}
