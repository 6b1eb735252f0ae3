package io.device.neun;

import org.apache.thrift.TProcessor;

/**
 * Stand-in: the device-discovery SDK's server base (its Thrift fork's TServer): the server
 * transport, the factories that turn each accepted connection into transports, protocols and a
 * processor, and the handler of server events. This base serves nothing itself.
 */
public abstract class AbstractServer implements Runnable {
    /** Makes the processor of an accepted connection. */
    public interface ProcessorFactory {
        TProcessor getProcessor(Transport transport);
    }

    /** Turns an accepted connection into the transport that a side reads or writes. */
    public interface TransportFactory {
        Transport getTransport(Transport transport);
    }

    /** Collects a server's parts; the transports are used as accepted and protocols are binary unless set. */
    public static class AbstractServerBuilder<B extends AbstractServerBuilder<B>> {
        public final ServerTransport serverTransport;
        public ProcessorFactory processorFactory;
        public TransportFactory inputTransportFactory = transport -> transport;
        public TransportFactory outputTransportFactory = transport -> transport;
        public ProtocolFactory inputProtocolFactory = BinaryProtocol::new;
        public ProtocolFactory outputProtocolFactory = BinaryProtocol::new;
        public SessionHandler eventHandler;
        public int priority;

        public AbstractServerBuilder(ServerTransport serverTransport) {
            this.serverTransport = serverTransport;
        }
    }

    public final ServerTransport serverTransport;
    public final ProcessorFactory processorFactory;
    public final TransportFactory inputTransportFactory;
    public final TransportFactory outputTransportFactory;
    public final ProtocolFactory inputProtocolFactory;
    public final ProtocolFactory outputProtocolFactory;
    public SessionHandler eventHandler;
    private volatile boolean serving;

    public AbstractServer(AbstractServerBuilder<?> builder) {
        serverTransport = builder.serverTransport;
        processorFactory = builder.processorFactory;
        inputTransportFactory = builder.inputTransportFactory;
        outputTransportFactory = builder.outputTransportFactory;
        inputProtocolFactory = builder.inputProtocolFactory;
        outputProtocolFactory = builder.outputProtocolFactory;
        eventHandler = builder.eventHandler;
    }

    @Override
    public void run() {
        serve();
    }

    public void serve() {
    }

    public void stop() {
        stopImmediately();
    }

    public void stopImmediately() {
        setServing(false);
    }

    public void stopExternalTransports() {
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        this.serving = serving;
    }

    public SessionHandler getEventHandler() {
        return eventHandler;
    }
}
