package io.device.neun;

import com.google.android.exoplayer2.upstream.DataSink;

public final class ByteArrayChunkSink extends TypedCallback<byte[]> {
    public final DataSink sink;

    public ByteArrayChunkSink(DataSink sink, ResultSubscriber subscriber) {
        super(subscriber);
        this.sink = sink;
    }

    @Override
    public final void onChunk(byte[] bytes) {
        // Each chunk is written to the sink's target as it arrives.
        this.sink.target.write(bytes);
    }
}
