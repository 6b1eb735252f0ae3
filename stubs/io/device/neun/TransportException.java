package io.device.neun;

import org.apache.thrift.transport.TTransportException;

/** Stand-in: the renamed name of libthrift's TTransportException in the device-discovery SDK (codes 0 unknown, 1 not open, 3 timed out, 4 end of file); an alias that extends it. */
public class TransportException extends TTransportException {
    public TransportException(int type, String message) {
        super(type, message);
    }

    public TransportException(int type, String message, Throwable cause) {
        super(type, message, cause);
    }
}
