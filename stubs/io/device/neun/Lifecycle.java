package io.device.neun;

import org.apache.thrift.TException;

/** Stand-in: the device-discovery SDK's type of a part that starts and stops. */
public interface Lifecycle {
    void start() throws TException;

    void stop();
}
