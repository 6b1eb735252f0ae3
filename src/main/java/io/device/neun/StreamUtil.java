package io.device.neun;

import java.io.IOException;

public final class StreamUtil {

    /**
     * 读取数据
     */
    public static int readFrom(SampleSink stream, DataSupplier buffer, int stride,
                                boolean formatRequired) throws IOException {
        // Both helpers always pass 0 as the final argument.
        return stream.readData(buffer, stride, formatRequired, 0);
    }
    public static void sendTo(SampleSink stream, ParsableBytes buffer, int length) {
        stream.appendData(buffer, length, 0);
    }
}
