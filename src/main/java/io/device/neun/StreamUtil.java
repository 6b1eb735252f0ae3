/*
 * Thin wrappers that pass data straight to an ExoPlayer TrackOutput, always as the main
 * sample-data part (0).
 */
package io.device.neun;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class StreamUtil {

    /**
     * 读取数据
     */
    public static int readFrom(TrackOutput stream, DataReader buffer, int stride,
                                boolean formatRequired) throws IOException {
        // The boolean fills the allowEndOfInput slot, so with true the call can report end of
        // input instead of throwing; otherwise the bytes read are returned.
        return stream.sampleData(buffer, stride, formatRequired, 0);
    }
    public static void sendTo(TrackOutput stream, ParsableByteArray buffer, int length) {
        stream.sampleData(buffer, length, 0);
    }
}
