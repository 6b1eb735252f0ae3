package io.device.neun;

import java.util.concurrent.Future;

/** Stand-in: the device-discovery SDK's callback of a finished media result (a). */
public interface MediaCallback<T> {
    void a(Future<T> result);
}
