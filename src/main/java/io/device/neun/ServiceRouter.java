/*
 * Routes incoming connections from a server transport to locally registered services. serve()
 * listens and loops on accept(), handing each client to a ConnectionHandler run through
 * TaskExecutor2. The handler validates the requested service id against the registrar, opens an
 * internal channel to the service (retrying after deregistering a service that cannot be reached),
 * and starts TransportBridge tasks on the bridge pool that copy bytes in each direction. The
 * stopped flag is shared by serve(), stop(), clearStopped() and setServerTransport(); after
 * stop(), clearStopped() must run before serve() will start again. Metrics go through Logger2
 * spans that are recorded when a loop or task ends.
 */
package io.device.neun;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.device.neun.Logger2.Metrics;
import org.apache.thrift.TException;

public class ServiceRouter {
   /**
    * Number of passes of the connect loop in ConnectionHandler.run(). With 2, a non-callback
    * service that fails with transport code 1 is deregistered and looked up once more. A callback
    * service gets a single pass regardless of this value.
    */
   public final static int MAX_ATTEMPTS = 2;

   /**
    * Both bounds are passed to bridgePool.shutdownAndAwait() at the end of serve(), and only when
    * backoffEnabled is true.
    */
   public final static long BACKOFF_MIN_MS = 2000;
   public final static long BACKOFF_MAX_MS = 5000;
   
   /**
    * Thirty seconds, that is 30000 ms. The field is not final, and lookupServiceConnection()
    * passes its current value to startServiceAndWait().
    */
   public static long SERVICE_WAIT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

   // Flag to denote whether or not we've been told to stop.
   public final AtomicBoolean stopped = new AtomicBoolean();

   // Server transport that incoming connections are accepted from.
   public ServerTransport serverTransport;

   public final RegistrarService2 registry;
   /**
    * Compared with each service's own isSecure() in validateService(). A mismatch in either
    * direction rejects the connection with code 404.
    */
   public final boolean secure;
   public final String channelName;

   /**
    * The constructor sets this to false, and nothing in this class changes it afterwards.
    */
   public boolean backoffEnabled;
   /**
    * Runs the TransportBridge copy tasks started by ConnectionHandler. ConnectionHandler itself
    * runs on TaskExecutor2 instead.
    */
   public TaskExecutor bridgePool;

   public String logTag = "TThreadPoolServiceRouter";

   public ServiceRouter(ServerTransport serverTransport,
                        RegistrarService2 registry,
                        boolean isSecure,
                        TaskExecutor bridgePool,
                        String channelName) {
      // Puts the upper-cased channel after the default tag. Channel "inet" gives
      // "TThreadPoolServiceRouter: INET: ", and a null channel gives "TThreadPoolServiceRouter:
      // null: ".
      logTag = String.format(
              "%s: %s: ", logTag, channelName == null ? "null" : channelName.toUpperCase());
      this.secure = isSecure;
      this.backoffEnabled = false;
      this.bridgePool = bridgePool;
      this.registry = registry;
      this.serverTransport = serverTransport;
      this.channelName = channelName;
   }

   public boolean isSocketTransport() {
      // instanceof is false for null, so this returns false when no transport is set.
      return serverTransport instanceof SocketServerTransport;
   }

   public boolean isSecure() {
      return secure;
   }

   public String getChannelName() {
      return channelName;
   }

   public boolean isStopped() {
      return stopped.get();
   }

   /**
    * Listens on the server transport and accepts connections until stopped, handing each accepted
    * connection to a {@link ConnectionHandler}.
    */
   public void serve() throws TransportException {
      // serve() needs a transport and a cleared stopped flag; otherwise it closes whatever
      // transport is set and throws IllegalStateException. A listen() failure also closes the
      // transport before the error is wrapped and rethrown.
      if (!stopped.get() && serverTransport != null) {
         try {
            Logger2.info(logTag, "Starting to listen on :" + channelName + ": isSecure :" + this.secure);
            serverTransport.listen();
         } catch (TransportException ttx) {
            closeTransport();
            throw new TransportException("Error occurred during listening", ttx);
         }
      } else {
         closeTransport();
         
         throw new IllegalStateException("Fail to serve the thread pool, " +
                 "stopped=" + stopped.get() + ", serverTransport=" + serverTransport);
      }

      // One span covers the whole accept loop and is also handed to every ConnectionHandler.
      // Accept counters and per-connection setup timers therefore accumulate in the same span.
      Metrics.MetricsSpan metricsSpan = Logger2.createSpan();
      try {
         while (!stopped.get()) {
            Transport client;
            try {
               client = serverTransport.accept();
               Logger2.debug(logTag, "Accepted connection on :" + channelName + ": isSecure :" + this.secure +
                       ": client :" +
                       client, null);
            } catch (ConnectionFailedException cfe) {
               // Counter keys join prefix, code and channel, so code 699 on channel "inet" gives
               // "ROUTER_WPTE_ERROR_CODE_699_inet". A failed accept never ends the loop: continue
               // returns to the stopped check.
               Logger2.recordCounter(metricsSpan, String.format("%s%s_%s",
                          "ROUTER_WPTE_ERROR_CODE_",
                          cfe.getCode(),
                       this.channelName),
                       Metrics.CounterKey.COUNTER, 1);
               Logger2.debug(logTag, "Incoming connection exception. Code: " + cfe.getCode()
                       + " in " + channelName + ": is secure? " + this.secure, null);

               // 699: the remote side closed the connection prematurely.
               if (cfe.getCode() == 699) {
                  Logger2.warn(logTag, "Remote side closed prematurely. Ignoring exception.", null);
               } else {
                  Logger2.exception(logTag, "Incoming connection failed: ", cfe);
               }

               continue;
            } catch (TransportException ttx) {
               Logger2.recordCounter(metricsSpan, String.format("%s%s_%s",
                          "ROUTER_TTE_ERROR_CODE_",
                          ttx.getCode(),
                       this.channelName),
                       Metrics.CounterKey.COUNTER, 1);
               Logger2.debug(logTag, "Incoming connection failed during accept :" + ttx.getCode(), ttx);
               // 6: the server socket itself failed.
               if (ttx.getCode() == 6) {
                  // Code 6 is the only accept failure that leaves serve(). It passes through the
                  // outer catch, which logs and rethrows it, and the finally still records the
                  // span.
                  Logger2.debug(logTag, "Server Socket exception. Exiting accept()", null);
                  throw ttx;
               }

               continue;
            }

            // stop() may land while accept() is blocked, so a client accepted after that is closed
            // instead of dispatched. Returning here runs the finally but skips the bridge-pool
            // shutdown after the loop.
            if (stopped.get()) {
               if (client != null && client.isOpen()) {
                  client.close();
               }

               return;
            }

            // Declared outside the try so the rejection handler can remove the timer. metricKeyFor
            // returns null for a null client and the simple class name for a non-WhisperLink one.
            String key = null;
            try {
               // ConnectionHandler.run() builds its key from the same prefix and the same client.
               // It therefore stops this timer on success or removes it on failure.
               key = metricKeyFor(client, "SERVER_CONNECTION_SETUP_TIME_");
               Logger2.recordCounter(metricsSpan, key, Metrics.CounterKey.START_TIMER, 0);

               Logger2.recordCounter(metricsSpan, metricKeyFor(client, "ROUTER_ACCEPT_"), Metrics.CounterKey.COUNTER, 1);

               ConnectionHandler handler = new ConnectionHandler(client);

               handler.setMetricsSpan(metricsSpan); 

               // Handlers run on TaskExecutor2 under a name such as "TThreadPoolServiceRouter:
               // INET: _ConnId=7" for connection id 7. Only the byte-copying bridges use
               // bridgePool.
               TaskExecutor2.execute(
                       logTag + connectionIdTag(client),
                       handler);
            } catch (RejectedExecutionException ree) {
               // This exception should not occur because the shutdown logic should prevent any new
               // tasks from being started.
               Logger2.recordCounter(metricsSpan, key, Metrics.CounterKey.REMOVE_TIMER, 0);
               // The setup timer started above is dropped and the span recorded here, because no
               // handler will run to do either.
               Logger2.recordCounter(metricsSpan, null, Metrics.CounterKey.RECORD, 0);

               Logger2.error(logTag, "Execution Rejected, " +
                       "this should not be possible if shutdowns are called correctly", ree);
               // A WhisperLink client gets response code 504 before it is closed; other transports
               // are just closed.
               if (client instanceof WhisperLinkTransport) {
                  ((WhisperLinkTransport) client).setResponseCode(504);
               }

               if (client != null && client.isOpen()) {
                  client.close();
               }
            }
         }
      } catch (Exception ex) {
         Logger2.exception(logTag, "Exception while Serving...", ex);
         throw ex;
      } finally {
        // RECORD is wrapped in its own try so that a metrics failure cannot replace an exception
        // already propagating out of the loop.
        try {
          Logger2.recordCounter(metricsSpan, null, Metrics.CounterKey.RECORD, 0);
        } catch (Exception ex) {
          Logger2.error(logTag, "Metrics bug", ex);
        }
      }

      // Reached only when the while condition sees stopped. Both the return after a late accept
      // and any thrown exception skip this shutdown.
      if (backoffEnabled) {
         bridgePool.shutdownAndAwait(BACKOFF_MIN_MS, BACKOFF_MAX_MS);
      }
   }

   public void setServerTransport(ServerTransport serverTransport) {
      // A transport can be replaced only when none is set or the router is stopped. stop() closes
      // the transport but keeps the reference, so stopping first allows the swap.
      if (this.serverTransport != null && !stopped.get()) {
         throw new IllegalStateException("Cannot reset an active server transport for channel :" +
                 channelName + ". is secure? :" + secure);
      }

      this.serverTransport = serverTransport;
   }

   /**
    * serve() refuses to run while stopped is set, so restarting after stop() needs this reset.
    * compareAndSet leaves an already-cleared flag unchanged.
    */
   public void clearStopped() {
      stopped.compareAndSet(true, false);
   }

   /**
    * Stops the service from accepting new connections.
    */
   public void stop() {
      // compareAndSet lets only the first call close the transport; later calls just log. Because
      // the flag is set before closing, if the close makes accept() fail with a code other than 6,
      // the loop's next check sees stopped and ends.
      if(stopped.compareAndSet(false, true)) {
         Logger2.debug(logTag, "stop(), secure=" + secure);

         closeTransport();
      } else {
         Logger2.debug(logTag, "stop(), server socket already closed, secure=" + secure);
      }
   }

   /**
    * Closes the transport without clearing the reference or changing stopped. After a serve()
    * failure the flag is therefore still clear, and setServerTransport() refuses a new transport
    * until stop() is called.
    */
   public final void closeTransport() {
      if (serverTransport != null) {
         Logger2.debug(logTag, "Server socket stopping :" + channelName + ": is secure? :" + secure);
         serverTransport.close();
      } else {
         Logger2.debug(logTag, "Server socket null when stopping :" + channelName + ": is secure? :" + secure);
      }
   }

   /**
    * Static accessors for router fields. ConnectionHandler calls getRegistry, getLogTag and
    * getBridgePool through them.
    */
   public static RegistrarService2 getRegistry(ServiceRouter router) {
      return router.registry;
   }

   public static String getLogTag(ServiceRouter router) {
      return router.logTag;
   }

   public static TaskExecutor getBridgePool(ServiceRouter router) {
      return router.bridgePool;
   }

   public static String getRouterChannelName(ServiceRouter router) {
      return router.channelName;
   }

   public static long getServiceWaitTimeoutMs() {
      return SERVICE_WAIT_TIMEOUT_MS;
   }

   public static boolean isRouterSecure(ServiceRouter router) {
      return router.secure;
   }

   public static String metricKeyFor(Transport transport, String metricPrefix) {
      return buildMetricKey(transport, metricPrefix);
   }

   /**
    * A null transport gives null, and any transport other than WhisperLinkTransport gives its
    * simple class name, ignoring the prefix. For a WhisperLink transport the key is the prefix,
    * then the value WhisperLinkUtil.getCallbackIdSuffix returns for its service id, then an
    * underscore and the channel. Prefix "ROUTER_ACCEPT_", suffix S and channel "inet" give
    * "ROUTER_ACCEPT_S_inet".
    */
   public static String buildMetricKey(Transport transport, String metricPrefix) {
      if (transport == null) {
         return null;
      }
      if (!(transport instanceof WhisperLinkTransport)) {
        return transport.getClass().getSimpleName();
      }
      
      WhisperLinkTransport whisperTransport = (WhisperLinkTransport) transport;
      String channel = whisperTransport.getChannel();

      return String.format("%s%s_%s",
              metricPrefix,
              WhisperLinkUtil.getCallbackIdSuffix(whisperTransport.getServiceId()),
              channel);
   }

   /**
    * Null and non-WhisperLink transports both get the placeholder "_ConnId=?".
    */
   public static String connectionIdTag(Transport transport) {
      if (transport instanceof WhisperLinkTransport) {
         return "_ConnId=" + ((WhisperLinkTransport)transport).getConnectionId();
      }

      return "_ConnId=?";
   }

   /**
    * Copies bytes one way, from inbound to outbound, until inbound reports no more data or fails.
    * ConnectionHandler pairs two of these over the same two transports, one for each direction.
    * Each bridge closes both transports when it ends, so whichever finishes first closes the ends
    * the other is using.
    */
   public static class TransportBridge implements Runnable {
      public final static String TAG = "TThreadPoolServiceRouter.TransportBridge";
      public final Transport inbound;
      public final Transport outbound;
      public final String label;
      public final String metricKey;
      public final Metrics.MetricsSpan metricsSpan;

      public TransportBridge(Transport inbound, Transport outbound, String label) {
         this.inbound = inbound;
         this.outbound = outbound;
         this.label = label;
         // The key is derived from the inbound side. Each bridge creates its own span rather than
         // sharing the router's.
         this.metricKey = metricKeyFor(inbound, "SERVER_METHOD_CALL_PROCESSING_TIME_");
         this.metricsSpan = Logger2.createSpan();
      }

      @Override
      public void run() {
         Logger2.debug(TAG, "Starting bridge " + label + ", in=" + inbound + ", out_=" + outbound);

         // With either transport missing nothing happens at all: no copy, no close and no span
         // record.
         if (inbound != null && outbound != null) {
            try {
               // Each read takes at most 4096 bytes, which are written and flushed at once and
               // timed per chunk. A 10000-byte burst therefore needs at least three passes of
               // 4096, 4096 and 1808 bytes. A read of 0 or less ends the loop normally.
               byte[] buffer = new byte[4096];
               int read;
               while ((read = inbound.read(buffer, 0, buffer.length)) > 0) {
                  Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.START_TIMER, 0);

                  outbound.write(buffer, 0, read);
                  outbound.flush();

                  Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.STOP_TIMER, 0);
               }
            } catch (TransportException ttx) {
               // The timer started for the failing chunk is removed, not stopped. End-of-stream
               // and socket-not-open are logged as ordinary closes at warn level; any other code
               // is logged as an error.
               Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.REMOVE_TIMER, 0);
               // 4: end of stream, 1: socket not open.
               if (ttx.getCode() == 4) {
                  Logger2.warn(TAG, label + " closed connection. EOF Reached. Message : " + ttx.getMessage(), null);
               } else if (ttx.getCode() == 1) {
                  Logger2.warn(TAG, label + " closed connection. Socket Not Open. Message : " + ttx.getMessage(), null);
               } else {
                  Logger2.error(TAG, "Transport error on " + label, ttx);
               }
            } catch (Exception ex) {
               Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.REMOVE_TIMER, 0);
               Logger2.error(
                       TAG,
                       "Error occurred during processing of message in " + label +
                               " message:" +
                               ex.getMessage(),
                       ex);
            } finally {
               // Both transports are closed on every exit, normal or failed, and the bridge's span
               // is recorded last.
               outbound.close();
               inbound.close();
               Logger2.recordCounter(metricsSpan, null, Metrics.CounterKey.RECORD, 0);
            }
         }
      }
   }

   /**
    * An inner class rather than a static one, so it reads the router's registry, secure flag,
    * bridge pool and log tag. metricsSpan stays null until serve() sets it, and run()'s finally
    * records it.
    */
   public class ConnectionHandler implements Runnable {
      public final Transport connection;
      public Metrics.MetricsSpan metricsSpan = null;

      public ConnectionHandler(Transport connection) {
         this.connection = connection;
      }

      // Bridges a transport between the requesting client and the process hosting
      // the service.
      public final void bridgeConnections(
              WhisperLinkTransport clientTransport,
              Transport serviceTransport,
              Transport assocTransport) throws TException {
         // The client's transport state is copied into a WhisperLink service transport before
         // open() is called on it.
         if (serviceTransport instanceof WhisperLinkTransport) {
            ((WhisperLinkTransport) serviceTransport).copyFromTransport(clientTransport);
         }

         serviceTransport.open();

         if (serviceTransport instanceof WhisperLinkTransport) {
            // After opening the service transport, the application connection
            // info may be available; copy it to the client transport.
            clientTransport.copyAppConnInfo((WhisperLinkTransport) serviceTransport);
         }

         // Starts up to three bridges: client to service, service to client, and an associated
         // one. The associated bridge runs in one direction only, from the client's associated
         // transport to assocTransport, and only when the caller passed assocTransport and the
         // client has an associated transport. A rejected submission becomes
         // ConnectionFailedException code 1001, which run() answers with 500.
         try {
            getBridgePool(ServiceRouter.this).execute(("Ext-Svc:" + clientTransport.getConnectionId()), new TransportBridge(clientTransport, serviceTransport, "External->Service Connection Id: " + clientTransport.getConnectionId()));
            bridgePool.execute(("Svc-Ext:" + clientTransport.getConnectionId()), new TransportBridge(serviceTransport, clientTransport, "Service->External Connection Id: " + clientTransport.getConnectionId()));
            if (assocTransport != null && clientTransport.hasAssociatedTransport()) {
               assocTransport.open();
               bridgePool.execute(("Assoc-Svc:" + clientTransport.getConnectionId()), new TransportBridge(clientTransport.getAssociatedTransport(), assocTransport, "External(Associated)->Service"));
            }
         } catch (RejectedExecutionException ree) {
            Logger2.verbose(getLogTag(ServiceRouter.this), "Transport bridge thread pool full. Connection Id: " + clientTransport.getConnectionId() + " Cannot execute connection :" + ree.getMessage());
            throw new ConnectionFailedException(1001);
         }
      }

      /**
       * Callbacks are not started on demand; the channel is opened directly. If no channel is
       * returned, the callback is removed from the registry, the client gets 404 and the lookup
       * throws.
       */
      public final Transport lookupCallbackConnection(WhisperLinkTransport clientTransport, String sid, int flags) throws TransportException {
        Transport serviceTransport = getRegistry(ServiceRouter.this).openInternalChannel(sid, flags);

        if (serviceTransport == null) {
          ServiceRouter.this.registry.removeCallback(sid);
          clientTransport.setResponseCode(404);
          throw new TransportException(Messages.format("No running callback found for connection, sid=", sid));
        }

        return serviceTransport;
      }

      /**
       * Waits up to SERVICE_WAIT_TIMEOUT_MS for the service to start before opening its channel,
       * and a null channel means 404. An interrupt during the wait propagates to run(), which
       * closes the transports.
       */
      public final Transport lookupServiceConnection(WhisperLinkTransport clientTransport, String sid, int flags)
        throws TransportException, InterruptedException {

        getRegistry(ServiceRouter.this).startServiceAndWait(sid, SERVICE_WAIT_TIMEOUT_MS);

        Transport serviceTransport = registry.openInternalChannel(sid, flags);

        if (serviceTransport == null) {
          Logger2.notice(logTag, "Service is null: " + sid);
          clientTransport.setResponseCode(404);
          throw new TransportException(Messages.format("No running service found for connection, sid=", sid));
        }

        return serviceTransport;
      }

      public void setMetricsSpan(Metrics.MetricsSpan metricsSpan) {
        this.metricsSpan = metricsSpan;
      }
      
      /**
       * Checks run in order, and the first failure sets the client's response code and throws. The
       * codes are: unknown sid 404, symmetric discovery from a device getDeviceByUuid cannot find
       * 505, local-only service 404, secure mismatch 404, and an app connection to a service whose
       * flags fail hasServiceCategoryF 506. The caller gets the registry's Description, not the
       * ServiceDescriptor wrapper.
       */
      public final Description validateService(
              String sid, WhisperLinkTransport clientTransport) throws TException {

         Description serviceDescriptor = getRegistry(ServiceRouter.this).getServiceOrDefault(sid);

         if (serviceDescriptor == null) {
            clientTransport.setResponseCode(404);
            throw new TransportException(Messages.format("No runnable service found for sid=", sid));
         }

         ServiceDescriptor service = new ServiceDescriptor(serviceDescriptor);

         String compId = clientTransport.getLocalDeviceUuid();
         boolean requiresSymmetricDiscovery = service.requiresSymmetricDiscovery();

         Logger2.debug(logTag, "Service: " + service.getName() + " requires symmetric discovery=" + requiresSymmetricDiscovery);

         if (requiresSymmetricDiscovery && WhisperLinkUtil.getDeviceByUuid(compId) == null) {
            clientTransport.setResponseCode(505);
            throw new TransportException(Messages.format("Incoming connection is from unknown device=", compId));
         }

         if (service.isLocalOnly()) {
            clientTransport.setResponseCode(404);
            throw new TransportException(Messages.format(
                "Local service ", sid, " can't be executed from remote device!"));
         }

         if (service.isSecure() != secure) {
            clientTransport.setResponseCode(404);
            throw new TransportException("This service requires a secure connection.");
         }

         if (clientTransport.isAppConnection() && !WhisperLinkUtil.hasServiceCategoryF(serviceDescriptor.flags)) {
            clientTransport.setResponseCode(506);
            throw new TransportException("Service does not allow direct application connection");
         }

         return serviceDescriptor;
      }

      @Override
      public void run() {
         WhisperLinkTransport clientTransport;
         Transport serviceTransport = null;
         Transport assocTransport = null;
         // Same prefix and client as the key serve() used to start the setup timer, so the
         // STOP_TIMER and REMOVE_TIMER calls below act on that timer.
         String metricKey = metricKeyFor(connection, "SERVER_CONNECTION_SETUP_TIME_");
         Description service = null;
         try {
            try {
               // A non-WhisperLink connection throws into the outer catch, which closes it.
               if (!(connection instanceof WhisperLinkTransport)) {
                  throw new TransportException("Wrong TTransport returned from server.  Does not implement TWhisperLinkTransport.");
               }

               clientTransport = (WhisperLinkTransport) connection;
               // The registry learns of the remote device before any service lookup.
               registry.handleDeviceUpdate(clientTransport.getRemoteDevice(), clientTransport.getLocalDeviceUuid());

               // Find the correct service to connect to based on sid.
               String sid = clientTransport.getServiceId();
               
               Logger2.info(
                     logTag,
                     String.format("Forwarding connection to Service: %s from Device: %s Connection Id: %s Channel: %s Threads: %d",
                     sid,
                     clientTransport.getLocalDeviceUuid(),
                     clientTransport.getConnectionId(),
                     clientTransport.getChannel(),
                     bridgePool.getThreadCount())
               );
               service = validateService(sid, clientTransport);

               // A callback is looked up only once; other services may be retried after deregistration.
               boolean callbackFound = false;
               // Trace for a non-callback service: pass one fails to bridge with code 1, the
               // service is removed from the store and attempts drops to 1. Pass two closes the
               // old transports, waits for the service again and retries; a second code-1 failure
               // leaves attempts at 0 and falls to the final 500. A callback sets callbackFound on
               // pass one, so a code-1 failure removes the callback and ends the loop. Lookup
               // exceptions are outside the inner try and are never retried.
               int attempts = MAX_ATTEMPTS;
               while (attempts > 0 && !callbackFound) {

                  attempts--;
                  int flags = service.getFlags();

                  if (WhisperLinkUtil.isCallbackService(service)) {
                    serviceTransport = lookupCallbackConnection(clientTransport, sid, flags);
                    callbackFound = true;
                  } else {
                    // Transports from the previous pass are closed before being replaced, so a
                    // retry does not keep the first channel open.
                    if (serviceTransport != null) {
                      serviceTransport.close();
                    }
                    serviceTransport = lookupServiceConnection(clientTransport, sid, flags);

                    if (clientTransport.hasAssociatedTransport()) {
                      if (assocTransport != null) {
                        assocTransport.close();
                      }
                      assocTransport = registry.openInternalChannel(sid, flags);
                    }
                  }

                  // On success the handler closes nothing, because the bridges now own the
                  // transports. The setup timer is stopped, and the finally records the span.
                  try {
                     // dispatch request.
                     bridgeConnections(clientTransport, serviceTransport, assocTransport);

                     clientTransport.flushResponseHeaders();

                     Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.STOP_TIMER, 0);
                     return;
                   } catch (ConnectionFailedException ttx) {
                     // A ConnectionFailedException is never retried. Code 1002 answers 503, and
                     // any other code, such as 1001 from a full bridge pool, answers 500. In both
                     // cases the exception goes to the outer catch.
                     Logger2.recordCounter(metricsSpan, String.format("%s%s_%s",
                               "ROUTER_WPTE_ERROR_CODE_",
                               ttx.getCode(),
                               channelName),
                             Metrics.CounterKey.COUNTER, 1);
                      Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.REMOVE_TIMER, 0);

                      if (ttx.getCode() != 1002) {
                         clientTransport.setResponseCode(500);
                      } else {
                         clientTransport.setResponseCode(503);
                         throw ttx;
                      }

                      throw ttx;
                   } catch (TransportException ttx) {
                      // Any code other than 1 answers 500 and ends the attempt. Code 1 deregisters
                      // the service or callback and lets the loop decide whether to try again.
                      Logger2.recordCounter(metricsSpan, metricKey, Metrics.CounterKey.REMOVE_TIMER, 0);

                      // 1: the service could not be connected to.
                      if (ttx.getCode() != 1) {
                        Logger2.recordCounter(metricsSpan,
                          String.format("%s%s_%s",
                                 "ROUTER_TTE_ERROR_CODE_",
                                 ttx.getCode(),
                                 channelName), 
                              Metrics.CounterKey.COUNTER, 1);
                         clientTransport.setResponseCode(500);
                         throw ttx;
                      }

                      Logger2.debug(logTag, "Unable to connect to service, deregistering: " + service, null);

                      if (WhisperLinkUtil.isCallbackService(service)) {
                        Logger2.recordCounter(metricsSpan, 
                            String.format("%s%s_%s", 
                                "ROUTER_TTE_ERROR_CODE_",
                                "CALLBACK_NOT_PRESENT",
                                channelName),
                          Metrics.CounterKey.COUNTER, 1);
                        registry.removeCallback(service.getSid());
                      } else {
                        Logger2.recordCounter(metricsSpan,
                            String.format("%s%s_%s",
                                "ROUTER_TTE_ERROR_CODE_",
                                "SERVICE_NOT_PRESENT",
                                channelName),
                          Metrics.CounterKey.COUNTER, 1);
                        registry.removeServiceFromStore(service.getSid());
                      }
                   }
               }

               // Reached only after code-1 failures: one for a callback, two for any other
               // service.
               clientTransport.setResponseCode(500);
               throw new TransportException("Can't connect to the service after retry, sid=" + sid);

            } catch (Exception ex) {
               // Closes every transport opened so far plus the client connection, then swallows
               // the exception so the handler task ends normally. A response code set earlier is
               // already on the client transport when it is closed.
               Logger2.debug(logTag, "Connection received but execution failed", ex);
               if (serviceTransport != null) {
                  serviceTransport.close();
               }

               if (assocTransport != null) {
                  assocTransport.close();
               }

               if (connection != null) {
                  connection.close();
               }
            }

         } finally {
            // Records the shared span on every exit, including the early return after a successful
            // bridge.
            Logger2.recordCounter(metricsSpan, null, Metrics.CounterKey.RECORD, 0);
         }
      }
   }
}
