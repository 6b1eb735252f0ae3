package io.device.neun;

import java.io.IOException;

/** Stand-in: the device-discovery SDK's reader of the data behind a data key: its size, its bytes in chunks, then close. */
public interface DataReader {
    long getSize() throws IOException;

    int read(byte[] buffer) throws IOException;

    void close() throws IOException;
}
