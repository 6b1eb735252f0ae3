/*
 * Runs a blocking server loop that accepts one client at a time and wraps it in transports and
 * protocols from the configured factories. A processor then handles that client's requests until
 * it reports no more. The optional event handler is told when serving starts, gets a context per
 * client, is called before each request and releases the context afterward. The volatile stopped
 * flag, written by stop from another thread, ends the loop.
 */
package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class PollingWorker extends AbstractServer {
    public volatile boolean stopped = false;

    public PollingWorker(AbstractServer.AbstractServerBuilder abstractServerBuilder) {
        super(abstractServerBuilder);
    }

    @Override
    public void run() {
        // Resetting the flag here means a stop call made before run starts has no lasting effect.
        this.stopped = false;
        try {
            this.serverTransport.listen();
        } catch (TransportException e) {
            e.printStackTrace();
            // If listening fails, run returns before onStart and setServing, so the server is
            // never marked as serving.
            return;
        }
        if (this.eventHandler != null) {
            this.eventHandler.onStart();
        }
        setServing(true);
        // Serves one client at a time until stopped.
        while (!this.stopped) {
            ServerContext context = null;
            Transport inputTransport = null;
            Transport outputTransport = null;
            z9b inputProtocol = null;
            z9b outputProtocol = null;
            try {
                Transport client = this.serverTransport.accept();
                if (client != null) {
                    TProcessor processor = this.processorFactory.getProcessor(client);
                    inputTransport = this.inputTransportFactory.getTransport(client);
                    outputTransport = this.outputTransportFactory.getTransport(client);
                    inputProtocol = this.inputProtocolFactory.getProtocol(inputTransport);
                    outputProtocol = this.outputProtocolFactory.getProtocol(outputTransport);
                    if (this.eventHandler != null) {
                        context = this.eventHandler.createContext(inputProtocol, outputProtocol);
                    }
                    // process returns true while the client keeps sending requests, so
                    // beforeProcess runs once before each request, including the first.
                    do {
                        if (this.eventHandler != null) {
                            this.eventHandler.beforeProcess(context, inputTransport, outputTransport);
                        }
                    } while (processor.process(inputProtocol, outputProtocol));
                }
            } catch (TransportException e) {
                // The client went away; wait for the next one.
            } catch (TException e) {
                // stop sets the flag before it interrupts the transport, so errors caused by that
                // interruption are seen with stopped already true and are not printed.
                if (!this.stopped) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                if (!this.stopped) {
                    e.printStackTrace();
                }
            }
            // Cleanup runs after every pass, including when accept returned null or processing
            // threw, so releaseContext may receive null values.
            if (this.eventHandler != null) {
                this.eventHandler.releaseContext(context, inputProtocol, outputProtocol);
            }
            if (inputTransport != null) {
                inputTransport.close();
            }
            if (outputTransport != null) {
                outputTransport.close();
            }
        }
        setServing(false);
    }

    @Override
    public void stop() {
        this.stopped = true;
        this.serverTransport.interrupt();
    }
}
