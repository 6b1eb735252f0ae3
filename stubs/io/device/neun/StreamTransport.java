package io.device.neun;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in: the device-discovery SDK's stream transport (its Thrift fork's TIOStreamTransport under its own field names): reads from inputStream, writes to outputStream. */
public class StreamTransport extends Transport {
    protected InputStream inputStream;
    protected OutputStream outputStream;

    public StreamTransport() {
    }

    public StreamTransport(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void open() throws TransportException {
    }

    @Override
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException ignored) {
            // Closing is best effort, as for the real stream transport.
        }
        inputStream = null;
        outputStream = null;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TransportException {
        if (inputStream == null) {
            throw new TransportException(1, "Cannot read from null inputStream");
        }
        try {
            int count = inputStream.read(buffer, offset, length);
            if (count < 0) {
                throw new TransportException(4, "End of stream");
            }
            return count;
        } catch (IOException e) {
            throw new TransportException(0, e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws TransportException {
        if (outputStream == null) {
            throw new TransportException(1, "Cannot write to null outputStream");
        }
        try {
            outputStream.write(buffer, offset, length);
        } catch (IOException e) {
            throw new TransportException(0, e.getMessage(), e);
        }
    }

    @Override
    public void flush() throws TransportException {
        if (outputStream == null) {
            throw new TransportException(1, "Cannot flush null outputStream");
        }
        try {
            outputStream.flush();
        } catch (IOException e) {
            throw new TransportException(0, e.getMessage(), e);
        }
    }
}
