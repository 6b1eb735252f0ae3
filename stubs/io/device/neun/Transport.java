package io.device.neun;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Stand-in: the device-discovery SDK's byte transport (its Thrift fork's TTransport, whose failures
 * are TransportExceptions), with the members that its files call. asThrift() shows it to
 * libthrift's protocols, which the SDK's protocols hand on to.
 */
public abstract class Transport {
    public abstract boolean isOpen();

    public abstract void open() throws TransportException;

    public abstract void close();

    public abstract int read(byte[] buffer, int offset, int length) throws TransportException;

    public abstract void write(byte[] buffer, int offset, int length) throws TransportException;

    public void flush() throws TransportException {
    }

    /** Opens the transport when it is not open yet. */
    public void connect() throws TransportException {
        if (!isOpen()) {
            open();
        }
    }

    public int readAll(byte[] buffer, int offset, int length) throws TransportException {
        int got = 0;
        while (got < length) {
            int count = read(buffer, offset + got, length - got);
            if (count <= 0) {
                throw new TransportException(4, "Cannot read. Remote side has closed. Tried to read " + length + " bytes, but only got " + got + " bytes.");
            }
            got += count;
        }
        return got;
    }

    /** The package of the app at the other end, where the transport knows it. */
    public String getPackageName() {
        return null;
    }

    /** A description of the connection's far end, where the transport knows one. */
    public String getConnectionInfo() {
        return null;
    }

    /** This transport as a libthrift transport; a failure reaches libthrift with this transport's exception as its cause. */
    public TTransport asThrift() {
        return new TTransport() {
            @Override
            public boolean isOpen() {
                return Transport.this.isOpen();
            }

            @Override
            public void open() throws TTransportException {
                try {
                    Transport.this.open();
                } catch (TransportException e) {
                    throw new TTransportException(e.type, e.getMessage(), e);
                }
            }

            @Override
            public void close() {
                Transport.this.close();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws TTransportException {
                try {
                    return Transport.this.read(buffer, offset, length);
                } catch (TransportException e) {
                    throw new TTransportException(e.type, e.getMessage(), e);
                }
            }

            @Override
            public void write(byte[] buffer, int offset, int length) throws TTransportException {
                try {
                    Transport.this.write(buffer, offset, length);
                } catch (TransportException e) {
                    throw new TTransportException(e.type, e.getMessage(), e);
                }
            }

            @Override
            public void flush() throws TTransportException {
                try {
                    Transport.this.flush();
                } catch (TransportException e) {
                    throw new TTransportException(e.type, e.getMessage(), e);
                }
            }
        };
    }
}
