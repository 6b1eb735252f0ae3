/*
 * Serves files to remote devices over RPC. Providers registered by service id turn a data key into
 * a file path, and startTransfer resolves that path, opens a reader through the injected factory
 * and hands both to a TransferWorker run on the task executor. The worker connects back to the
 * requester's callback service and pushes the file in chunks until the reader is drained, the
 * transfer is cancelled or an error occurs. Live workers are kept in transfers by session id so
 * cancelSession can reach them, and the completion callback removes them. registerWithRegistrar
 * advertises the provider ids present when it is called.
 */
package io.device.neun;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class DataExporterService extends BaseService implements DataExporterRpc.ServiceInterface {

    public static  final String SERVICE_NAME="DataExporterService";

    /**
     * Keyed by the sid of the Description given to registerProvider; startTransfer looks up the
     * sid parsed out of the requested service's publisher id.
     */
    public Map<String, DataProcessor> providers =  new HashMap<>();
    /**
     * A concurrent map because the completion callback removes entries from the worker's thread
     * while startTransfer and cancelSession use it from the caller's.
     */
    public Map<Integer, TransferWorker> transfers =  new ConcurrentHashMap<>();

    /**
     * Creates a DataReader for a resolved file path; an IOException from it makes startTransfer
     * return null.
     */
    public ServerEventHandler readerFactory;
    /**
     * Set on the first registerProvider call and not cleared anywhere in this class, onStop
     * included.
     */
    public volatile boolean started;
    /**
     * Next session id; it starts at a random double scaled by 100 and rounded, and is incremented
     * for each accepted transfer.
     */
    public int sessionCounter = (int)Math.round(100 * RandomSource.generator.nextDouble());

    public DataExporterService(ServerEventHandler readerFactory) {
        this.readerFactory = readerFactory;
    }

    public void registerProvider(Description service, DataProcessor processor) {
        providers.put(service.sid, processor);
        if(!started)started = true;
    }

    @Override
    public void cancelSession(int sessionId) throws TException {
        // Unknown or already finished session ids are ignored; cancel only flags the worker, which
        // stops after the chunk in progress.
        if(transfers.containsKey(sessionId))
        {
            TransferWorker transfer = (TransferWorker)(transfers.get(sessionId));
            if(null != transfer) transfer.cancel();
        }
    }

    @Override
    public Session startTransfer(Description service, String key, DataExporter receiver) throws TException {
        Log2.info(SERVICE_NAME, "Initiate transfer for :" + service + ": key :" + key + ": requester :" + WhisperLinkUtil.toDeviceCallbackString(receiver));

        if(null == service) return null;

        // The requested sid is decomposed into a publisher id and only its sid part selects the
        // provider; a null at any step below means no transfer and a null Session.
        PublisherId servicePublisherKey = WhisperLinkUtil.parsePublisherId(service.sid);
        Log2.debug(SERVICE_NAME, "key after decomposing :" + servicePublisherKey, null);

        if(null == servicePublisherKey) return null;

        String serviceKey = servicePublisherKey.sid;
        if(null == serviceKey) return null;

        DataProcessor provider = providers.get(serviceKey);
        Log2.debug(SERVICE_NAME, "provider for service :" + provider, null);

        if(null == provider) return null;

        // The provider maps the caller's key to a local path; a null path rejects the request.
        String filePath = provider.getFilePath(key);

        Log2.debug(SERVICE_NAME, "File PATH obtained is :" + filePath, null);


        if(null == filePath) return null;

        Session session = new Session();
        session.dataExporter = receiver;
        session.dataKey = key;
        // Post-increment: the returned session carries the current counter value, for example 42,
        // and the next request gets 43.
        session.sessionId = sessionCounter++;

        // Stays zero only until the reader reports the file size below.
        session.totalBytes = 0L;

        TransferSession transfer = new TransferSession();
        transfer.request = session;
        transfer.setBytesTransferred(0);

        DataReader reader = null;

        // A reader failure returns null before any worker or map entry exists, so there is nothing
        // to undo.
        try {
            reader = readerFactory.createReader(filePath);
            session.totalBytes = reader.getSize();
        } catch (IOException exception) {
            Log2.error(SERVICE_NAME, "Exception when getting a reader instance for :" + filePath + ". Message :" + exception.getMessage(), exception);
            return null;
        }

        TransferWorker worker;
        try {
            // The worker constructor throws when the receiver lacks a device or callback service;
            // the reader opened above is closed before the exception is rethrown to the caller.
            worker = new TransferWorker(transfer, reader, new TransferCallback() {
            @Override
            public void onTransferComplete(TransferSession transfer) {
                Log2.info(SERVICE_NAME, "Transfer completed :" + transfer.getRequest() + ": total :" + transfer.getBytesTransferred());
                // The boxed session id matches the Integer keys put into the map by startTransfer.
                transfers.remove(Integer.valueOf(transfer.getRequest().sessionId));
            }
            });
        } catch (IllegalArgumentException exception) {
            try {
                reader.close();
            } catch (IOException closeException) {
                Log2.error(SERVICE_NAME, "Exception when closing reader", closeException);
            }
            throw exception;
        }

        // Stored before the worker is started, so the completion callback's removal cannot run
        // ahead of the put and leave a stale entry.
        transfers.put(session.sessionId, worker);

        // Runs the transfer asynchronously; the caller gets the session back while bytes are still
        // being pushed.
        TaskExecutor2.execute(SERVICE_NAME + "_worker", worker);
        return session;
    }

    @Override
    public void onStop() {

    }

    public interface TransferCallback {
        void onTransferComplete(TransferSession transfer);
    }
    /**
     * Pushes one file to one receiver in BUFFER_SIZE pieces on an executor thread; it owns the
     * reader and closes it when run ends.
     */
    public static class TransferWorker extends TaskExecutor.PoolTask {
        public static final int BUFFER_SIZE = 1024;

        public TransferSession session =  null;
        public DataReader reader = null;
        /**
         * Volatile so a cancel from another thread is seen by the read loop at its next check.
         */
        public volatile boolean active = true;
        public Device device = null;
        public Description destinationService = null;

        public TransferCallback listener;

        /**
         * Takes the destination device and callback service from the request's DataExporter; a
         * missing one fails construction instead of failing later inside run.
         */
        public  TransferWorker(TransferSession session, DataReader reader, TransferCallback listener) {
            this.session = session;
            active = true;
            this.reader = reader;
            this.listener = listener;
            DataExporter receiver = session.getRequest().dataExporter;
            if(null != receiver) {
                device = receiver.device;
                destinationService = receiver.callbackService;
            }

            if(null == device) throw new IllegalArgumentException("Destination device cannot be null");
            if(null == destinationService) throw new IllegalArgumentException("Destination service cannot be null");
        }

        @Override
        public void cancel() {
            Log2.info(SERVICE_NAME, "Interrupted for :" + session.getRequest());
            active = false;
        }

        @Override
        public void run() {
            Log2.info(SERVICE_NAME, "Starting transfer for :" + destinationService + ": device :" + device + ": session :" + session.getRequest());

            // Connects back to the requester's callback service, whose DataReceiver interface
            // takes the chunks.
            ServiceConnector connection = new ServiceConnector<>(device, destinationService, new DataReceiverRpc.PublisherFactory.DataClientFactory());

            byte[] buffer = new byte[BUFFER_SIZE];
            try
            {
                DataReceiverRpc.ServiceInterface comms = (DataReceiverRpc.ServiceInterface) connection.connect();
                int bytes = 0;
                boolean failed = false;

                // Cancellation is checked only between chunks, so a cancel during a read still
                // lets that chunk be sent.
                do {
                    try
                    {
                        // A return of zero or less sends nothing and ends the loop after this
                        // pass.
                        bytes = reader.read(buffer);
                        Log2.debug(SERVICE_NAME, "Bytes read from reader :" + bytes, null);

                        if(bytes > 0) {
                            // The offset sent is the 1-based position of the chunk's first byte:
                            // the first 1024-byte chunk goes with 1, the next with 1025. The copy
                            // trims to the bytes actually read, so a final read of 300 bytes sends
                            // a 300-byte array.
                            comms.sendChunk(session.getRequest(), session.getBytesTransferred() + 1, Arrays.copyOf(buffer, bytes));
                            session.setBytesTransferred(session.getBytesTransferred() + bytes);
                            Log2.debug(SERVICE_NAME, "Bytes transferred so far :" + session.getBytesTransferred() + ". Total bytes :" + session.getRequest().totalBytes, null);
                        }
                    } catch (IOException exec) {
                        // A read or send error ends the loop; chunks already sent stay sent and
                        // nothing is retried.
                        Log2.error(SERVICE_NAME, "Exception when reading from file", exec);
                        failed = true;
                        break;
                    } catch (TException err) {
                        Log2.error(SERVICE_NAME, "Exception when contacting receiver to send bytes", err);
                        failed = true;
                        break;
                    }

                } while(active && bytes > 0);

                if (failed) Log2.warn(SERVICE_NAME, "Transfer stopped after an error :" + session.getRequest());
                // Runs after a failed chunk too, so the session leaves the transfers map.
                if(null != listener) listener.onTransferComplete(session);

            } catch (TException ex) {
                // Reached only when connect fails; no chunk was sent and the completion callback
                // is not invoked.
                Log2.error(SERVICE_NAME, "Exception when connecting to destination", ex);
            } finally {
                // The connection and the reader are released on every path out of run.
                connection.close();
                try {
                    reader.close();
                } catch (IOException e) {
                    Log2.error(SERVICE_NAME, "Exception when closing reader", e);
                }
            }
        }
    }

    /**
     * Pairs the RPC-facing Session with a running byte count that the worker advances; the count
     * sets the offset of the next chunk.
     */
    public static class TransferSession {
        public Session request;
        public long bytesTransferred;

        public Session getRequest() {
            return request;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public void setBytesTransferred(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }

    @Override
    public Object getService() {
        return this;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void registerWithRegistrar() {
        // Errors from the registry are logged, not thrown, and the connection is closed either
        // way.
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connection = null;
        try {
            connection = WhisperLinkUtil.openRegistrarClient(true);
            DiscoveryRpc.ServiceInterface registry = connection.connect();
            ArrayList<String> services = new ArrayList<>();
            // A snapshot of provider ids at call time; providers added later are not advertised
            // until this runs again.
            services.addAll(providers.keySet());
            registry.registerDataExporter(this.getCallbackInfo().callbackService, services);
        }
        catch (TException e) {
            Log2.error(SERVICE_NAME, "Exception connecting to Registrar", e);
        }
        finally {
            if(null != connection) connection.close();
        }

    }

    @Override
    public void unregisterFromRegistrar() {
        ServiceConnector<DiscoveryRpc.ServiceInterface, DiscoveryRpc.ServiceClient> connection = null;
        try {
            connection = WhisperLinkUtil.openRegistrarClient(true);
            DiscoveryRpc.ServiceInterface registry = connection.connect();
            // Withdraws this exporter's callback from the registry; failures are only logged.
            registry.deregisterDataExporter(getCallbackInfo().callbackService);
        }
        catch (TException e) {
            Log2.error(SERVICE_NAME, "Exception connecting to Registrar", e);
        }
        finally {
            if(null != connection) connection.close();
        }
    }

    @Override
    public TProcessor createCallbackHandler() {
        // Dispatches incoming DataExporter RPC calls to this instance's methods.
        return new DataExporterRpc.ServiceProcessor<>(this);
    }
}
