package io.device.neun;

/** Stand-in: the device-discovery SDK's transport that wraps another one (delegate) and hands each call on to it. */
public abstract class BaseTransport extends Transport {
    public Transport delegate;

    public BaseTransport(Transport delegate) {
        this.delegate = delegate;
    }

    public Transport getWrapped() {
        return delegate;
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public void open() throws TransportException {
        delegate.open();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TransportException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws TransportException {
        delegate.write(buffer, offset, length);
    }

    @Override
    public void flush() throws TransportException {
        delegate.flush();
    }

    @Override
    public String getConnectionInfo() {
        return delegate.getConnectionInfo();
    }
}
