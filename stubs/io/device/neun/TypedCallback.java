package io.device.neun;

import java.io.IOException;

/**
 * Stand-in: the base of an unidentified library's chunk callbacks (ByteArrayChunkSink): each
 * chunk of a result arrives at onChunk, on behalf of the subscriber that asked for it.
 */
public abstract class TypedCallback<T> {
    public final ResultSubscriber subscriber;

    public TypedCallback(ResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public abstract void onChunk(T chunk) throws IOException;
}
