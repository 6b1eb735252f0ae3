package io.device.neun;

import java.util.concurrent.Future;

/** Stand-in: the device-discovery SDK's future result of a media player call, which can call back when done. */
public interface MediaResult<T> extends Future<T> {
    void addCallback(MediaCallback<T> callback);
}
