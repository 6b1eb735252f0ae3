package io.device.neun;

/** Stand-in: the device-discovery SDK's server transport that wraps a channel's one (as for a bridge service) and hands each call on to it. */
public class WrappedListeningTransport extends ListeningTransport {
    public final ListeningTransport inner;

    public WrappedListeningTransport(ListeningTransport inner) {
        this.inner = inner;
    }

    @Override
    public Transport accept() throws TransportException {
        return inner.accept();
    }

    @Override
    public void ensureOpen() throws TransportException {
        inner.ensureOpen();
    }

    @Override
    public void closeSocket() {
        inner.close();
    }

    @Override
    public void interrupt() {
        inner.interrupt();
    }

    @Override
    public int getServerPort() {
        return inner.getServerPort();
    }
}
