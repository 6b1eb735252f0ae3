package io.device.neun;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSink;

public final class ByteArrayChunkSink extends TypedCallback<byte[]> {
    public final DataSink sink;

    public ByteArrayChunkSink(DataSink sink, ResultSubscriber subscriber) {
        super(subscriber);
        this.sink = sink;
    }

    @Override
    public final void onChunk(byte[] bytes) throws IOException {
        // Each chunk is written to the sink as it arrives.
        this.sink.write(bytes, 0, bytes.length);
    }
}
