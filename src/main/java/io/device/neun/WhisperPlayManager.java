/*
 * Reference-counts lifecycle listeners to start and stop a platform connection with its discovery
 * and bridge components, and fans lifecycle events out to those listeners. Public calls only
 * enqueue Runnable tasks; the tasks change state, refCount and startPending under stateLock. The
 * first added listener runs StartTask, which registers platformListener. Connection callbacks
 * reach ReadyTask or NotReadyTask, and onServiceDiscoveryReady, once called, marks the manager
 * STARTED and sends onCreate and onReady. Removing the last listener schedules a delayed
 * ShutDownTask, which notifies listeners and releases the components unless a listener has been
 * added again in the meantime.
 */
package io.device.neun;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import androidx.annotation.NonNull;

/**
 * Manages the lifecycle of the WhisperPlay services.
 * <p/>
 * The reference count is the number of added {@code LifecycleListener}s. The first
 * {@code LifecycleListener} starts WhisperPlay and removing the last one schedules a delayed
 * shut down.
 */
public class WhisperPlayManager implements LifecycleSource {
    public static final String LOG_TAG = "WhisperPlayImpl";
    public DiscoveryManagerImpl discovery;
    public PlatformBridge platformBridge;

    public ConnectionManager3 connectionManager;
    /**
     * Defaults to 10 seconds, which is 10000 ms; it is read each time refCount drops to zero, so
     * setTearDownDelay affects only later schedules.
     */
    public long tearDownDelayMs = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);

    /**
     * Overwritten by every addListener call, so StartTask registers with the context of the most
     * recent caller.
     */
    public Context appContext;
    public Object stateLock = new Object();
    @ThreadSafety.GuardedBy("stateLock")
    public volatile State2 state;
    /**
     * One runnable instance is reused for every delayed shutdown that gets scheduled.
     */
    public final Runnable delayedShutDownTask;
    @ThreadSafety.GuardedBy("stateLock")
    public int refCount;
    @ThreadSafety.GuardedBy("stateLock")
    public volatile boolean startPending;

    /**
     * A copy-on-write list lets invokeListeners iterate it on another task while add and remove
     * tasks change it.
     */
    public CopyOnWriteArrayList<LifecycleListener> listeners;
    /**
     * Filled by invokeListener on onReady, so that removal and shutdown send onNotReady only to
     * listeners that were actually ready.
     */
    public Set<LifecycleListener> readyListeners;

    /**
     * Carries the single callbacks sent through postListener, separate from the batch callbacks
     * run on TaskExecutor2.
     */
    public ExecutorService executor;

    /**
     * Default constructor.
     */
    public WhisperPlayManager() {
        state = State2.STOPPED;
        delayedShutDownTask = new DelayedShutDownTask();
        refCount = 0;
        startPending = false;
        listeners = new CopyOnWriteArrayList<>();
        readyListeners = Sets.newSet();
        executor = TaskExecutor2.createExecutor("WPLifecycle");
    }

    /**
     * Holder idiom: INSTANCE is built when Holder is first loaded, which the JVM does once and
     * without races.
     */
    public static class Holder {
        public static final WhisperPlayManager INSTANCE = new WhisperPlayManager();

        public static WhisperPlayManager get() {
            return INSTANCE;
        }
    }

    /**
     * Returns the singleton instance of the {@link WhisperPlayManager}.
     *
     * @return the associated manager instance
     */
    public static WhisperPlayManager getInstance() {
        return Holder.get();
    }

    public class ShutDownTask implements Runnable {
        public final boolean force;
        public final Exception error;

        /**
         * Default constructor.
         *
         * @param force whether the tear down should be forced
         * @param error the associated error to include
         */
        public ShutDownTask(final boolean force, final Exception error) {
            this.force = force;
            this.error = error;
        }

        @Override
        public void run() {
            // The whole shutdown runs under stateLock so that start, ready and add tasks cannot
            // interleave with it.
            synchronized (stateLock) {
                if (state == State2.STOPPED) {
                    Logger2.debug(LOG_TAG, "WhisperPlay already stopped");
                    return;
                }

                // The delayed shutdown is non-forced and gives up if a listener was added during
                // the delay; stop and connection failure force it through.
                if (!force && !listeners.isEmpty()) {
                    Logger2.debug(LOG_TAG, "There is LifecycleListener, skip shut down");
                    return;
                }

                Logger2.debug(LOG_TAG, "shutDown");
                // Resetting to 0 means the next added listener counts as the first again and
                // triggers StartTask.
                refCount = 0;
                // Copies are passed because invokeListeners iterates later on another task while
                // the next lines clear the originals; without the copies, that iteration would
                // find empty collections.
                invokeListeners(
                        new HashSet<LifecycleListener>(readyListeners), ListenerEvent.onNotReady, null);
                readyListeners.clear();
                invokeListeners(new ArrayList<LifecycleListener>(listeners), ListenerEvent.onDestroy, error);
                listeners.clear();
                // Discovery is dropped so StartTask builds a fresh one, while platformBridge and
                // connectionManager are kept and reused.
                if (discovery != null) {
                    discovery.reset();
                    discovery = null;
                }

                if (platformBridge != null) {
                    platformBridge.release();
                }
                Metrics.instance.get().stop();
                Logger2.outcome(LOG_TAG, "shutDown with platformListener:" + platformListener + ";"
                        + this, null);
                // Unregistering and then setting STOPPED last makes any later platform callback
                // see STOPPED and be ignored by ReadyTask, NotReadyTask and
                // onServiceDiscoveryReady.
                PlatformRegistry.unregister(platformListener);
                state = State2.STOPPED;
            }
        }
    }

    public class RemoveListenerTask implements Runnable {
        public final LifecycleListener listener;

        /**
         * Default constructor.
         *
         * @param listener the associated {@link LifecycleListener} to remove
         */
        public RemoveListenerTask(final LifecycleListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // An unknown listener only logs a warning and leaves refCount unchanged.
            if (!listeners.remove(listener)) {
                Logger2.warning(LOG_TAG, "Listener has never been added.");
                return;
            }
            // onNotReady is sent only if the listener had been ready; onDestroy always follows.
            // Both go through the executor.
            if (readyListeners.remove(listener)) {
                postListener(listener, ListenerEvent.onNotReady, null);
            }
            postListener(listener, ListenerEvent.onDestroy, null);

            synchronized (stateLock) {
                --refCount;
                Logger2.debug(LOG_TAG, String.format("removeListener, refCount:%d", refCount));
                // Example: with one listener, removal takes refCount from 1 to 0 and schedules
                // shutdown after 10000 ms; if a listener is added within that time, ShutDownTask
                // finds the list non-empty and skips.
                if (refCount == 0) {
                    scheduleShutDown(tearDownDelayMs);
                }
            }
        }
    }

    public class AddListenerTask implements Runnable {
        public final LifecycleListener listener;

        /**
         * Default constructor.
         *
         * @param listener the associated {@link LifecycleListener} to add
         */
        public AddListenerTask(final LifecycleListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // addIfAbsent ignores a second add of the same listener, so it is counted only once.
            if (!listeners.addIfAbsent(listener)) {
                Logger2.warning(LOG_TAG, "Listener is already added.");
                return;
            }

            synchronized (stateLock) {
                ++refCount;
                Logger2.debug(LOG_TAG, "addListener, refCount:" + refCount);
                // When refCount is 1 and the state is already STARTED, for example during a
                // pending delayed shutdown, startPending stays false, StartTask returns early, and
                // the block below sends this listener its callbacks.
                if (refCount == 1) {
                    startPending = state != State2.STARTED;
                    TaskExecutor2.execute("WhisperPlayImpl_start", new StartTask());
                }
                // A listener added after startup gets its own onCreate and then onReady, because
                // the batch calls in onServiceDiscoveryReady have already run.
                if (state == State2.STARTED) {
                    postListener(listener, ListenerEvent.onCreate, null);
                    postListener(listener, ListenerEvent.onReady, null);
                }
            }
        }
    }

    public class StartTask implements Runnable {
        public StartTask() {
        }

        /**
         * Starts the whisper play services.
         */
        @Override
        public void run() {
            synchronized (stateLock) {
                // Repeated start requests are no-ops while startup is under way or finished.
                if (state == State2.STARTED || state == State2.STARTING) {
                    Logger2.debug(LOG_TAG, "WhisperPlay already started");
                    return;
                }

                // From UNRECOVERABLE_ERROR a start is refused; only ShutDownTask sets STOPPED
                // again and so allows a new start.
                if (state != State2.STOPPED) {
                    Logger2.warning(LOG_TAG, "WhisperPlay is not stopped. Cannot start WhisperPlay.");
                    return;
                }

                // Components are created only when missing, so those kept from an earlier run are
                // reused.
                if (discovery == null) {
                    discovery = new DiscoveryManagerImpl(WhisperPlayManager.this);
                }

                if (platformBridge == null) {
                    platformBridge = new PlatformBridge();
                }

                if (connectionManager == null) {
                    connectionManager = new ConnectionManager3(WhisperPlayManager.this);
                }

                Logger2.debug(LOG_TAG, "start with platformListener:" + platformListener
                        + ";" + this);
                // A successful registration leaves the state at STARTING, and STARTED comes only
                // from onServiceDiscoveryReady; a failed one gives every listener onDestroy with
                // an exception.
                if (PlatformRegistry.register(appContext, platformListener)) {
                    state = State2.STARTING;
                } else {
                    state = State2.UNRECOVERABLE_ERROR;
                    invokeListeners(
                            listeners,
                            ListenerEvent.onDestroy,
                            new WhisperPlayException("Cannot start WhisperPlay")
                    );
                }
            }
        }
    }

    public class DelayedShutDownTask implements Runnable {
        @Override
        public void run() {
            Logger2.debug(LOG_TAG, "running delayed shut down...");
            // Non-forced, so ShutDownTask skips if listeners exist when this runs.
            shutDown(false, null);
        }
    }

    public class ReadyTask implements Runnable {

        @Override
        public void run() {
            if (state == State2.STOPPED) {
                Logger2.warning(LOG_TAG, "Platform ready after WP shut down. Ignoring...");
                return;
            }

            // Metrics are started on each ready signal and stopped in ShutDownTask.
            Metrics.instance.get().start();

            if (discovery != null) {
                Logger2.debug(LOG_TAG, "invoking Discovery onPlatformReady");
                discovery.onPlatformReady();
            }
        }
    }

    public class NotReadyTask implements Runnable {

        @Override
        public void run() {
            synchronized (stateLock) {
                if (state == State2.STOPPED) {
                    Logger2.warning(LOG_TAG, "Platform not ready after WP shut down. Ignoring...");
                    return;
                }
                // Falling back from STARTED to STARTING makes isStarted false until
                // onServiceDiscoveryReady runs again.
                state = State2.STARTING;
            }

            if (discovery != null) {
                discovery.onPlatformNotReady();
            }

            if (platformBridge != null) {
                platformBridge.pause();
            }

            // Unlike removal and shutdown, this notifies every listener, not only those in
            // readyListeners.
            invokeListeners(listeners, ListenerEvent.onNotReady, null);
        }
    }


    /**
     * Runs one callback on the calling thread. onReady records the listener in readyListeners
     * before calling it. Exceptions from the listener are logged and swallowed, so one failing
     * listener does not stop the loop in invokeListeners.
     */
    public final void invokeListener(
            final LifecycleListener listener, final ListenerEvent event, final Exception error) {
        Logger2.debug(LOG_TAG, String.format("invokeListener: callback function: %s, Listener: %s",
                event, listener));
        try {
            switch (event) {
                case onCreate:
                    listener.onCreate();
                    break;
                case onReady:
                    readyListeners.add(listener);
                    listener.onReady();
                    break;
                case onNotReady:
                    listener.onNotReady();
                    break;
                case onDestroy:
                    listener.onDestroy(error);
                    break;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "LifecycleListener error", e);
        }
    }

    /**
     * Queues one callback on executor, so the caller, often holding stateLock, does not run
     * listener code itself.
     */
    public final void postListener(
            final LifecycleListener listener, final ListenerEvent event, final Exception error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                invokeListener(listener, event, error);
            }
        });
    }

    /**
     * Runs the batch as one TaskExecutor2 task that iterates the collection when the task runs, so
     * passing the live list sees later changes, while passing a copy fixes the set of listeners.
     */
    public final void invokeListeners(
            final Collection<LifecycleListener> listeners,
            final ListenerEvent event,
            final Exception error) {
        TaskExecutor2.execute("WhisperPlayImpl_invkLsn", new Runnable() {
            @Override
            public void run() {
                Logger2.debug(LOG_TAG, String.format("invokeListeners: callback function: %s, Listeners:"
                                + " %s",
                        event, listeners));
                for (LifecycleListener lifecycleListener : listeners) {
                    invokeListener(lifecycleListener, event, error);
                }
            }
        });
    }

    public boolean isStarted() {
        return state == State2.STARTED;
    }

    /**
     * Throws ListenerException unless the state is exactly STARTED; STARTING and
     * UNRECOVERABLE_ERROR also fail.
     */
    public void checkStarted() throws ListenerException {
        if (!isStarted()) {
            throw new ListenerException();
        }
    }

    public final void onPlatformNotReady() {
        Logger2.debug(LOG_TAG, "onPlatformNotReady");

        TaskExecutor2.execute("WhisperPlayImpl_notRdy", new NotReadyTask());
    }

    public final void onPlatformReady() {
        Logger2.debug(LOG_TAG, "onPlatformReady");

        TaskExecutor2.execute("WhisperPlayImpl_rdy", new ReadyTask());
    }

    public void onServiceDiscoveryReady() {
        Logger2.debug(LOG_TAG, "onServiceDiscoveryReady");

        synchronized (stateLock) {
            if (state == State2.STOPPED) {
                Logger2.warn(LOG_TAG, "Platform ready after WP shut down. Ignoring...", null);
                return;
            }

            // On the first start, startPending sends onCreate and then onReady; after a not-ready
            // and ready cycle, startPending is false, so only onReady is sent again.
            state = State2.STARTED;
            if (startPending) {
                invokeListeners(listeners, ListenerEvent.onCreate, null);
                startPending = false;
            }
            invokeListeners(listeners, ListenerEvent.onReady, null);
        }
    }

    @Override
    public void setTearDownDelay(final long delayMs) {
        // Zero is allowed and makes the shutdown run with no delay; negative values are rejected
        // before any change.
        if (delayMs < 0) {
            throw new IllegalArgumentException("Tear down delay value should be 0 or larger");
        }

        tearDownDelayMs = delayMs;
        Logger2.debug(LOG_TAG, String.format("new tear down delay set to %d", tearDownDelayMs));
    }

    public final void scheduleShutDown(final long delayMs) {
        // The shared delayedShutDownTask is queued again on every call.
        TaskExecutor2.executeDelayed("WhisperPlayImpldelayShutDn", delayedShutDownTask, delayMs);
        Logger2.debug(LOG_TAG, String.format("scheduled shut down with delay %d", delayMs));
    }

    public final <T extends Metric> T getComponent(@NonNull Class<T> tClass) {
        // Returns null when ComponentRegistry holds no component for tClass.
        return ComponentRegistry.instance().has(tClass) ? ComponentRegistry.instance().get(tClass)
                : null;
    }

    /**
     * Passes platform-specific properties to the WhisperPlay SDK.
     *
     * @param properties String key-value mapping.
     */
    public void setProperties(@NonNull Map<String, String> properties) {
        // Checked explicitly because the @NonNull annotation alone does not stop a null at run
        // time.
        if (properties == null) {
            throw new IllegalArgumentException("Properties map cannot be null");
        }

        // If either key is present, both are copied into the builder, so a missing one arrives as
        // null; for example, {"ACCOUNT": "a"} updates with deviceName null. Nothing happens when
        // no AccountInfo component is registered.
        if (properties.containsKey("ACCOUNT")
                || properties.containsKey("DEVICE_NAME")) {
            AccountInfo accountInfo = getComponent(AccountInfo.class);
            if (accountInfo != null) {
                AccountInfo.Builder accountInfoBuilder = new AccountInfo.Builder();
                accountInfoBuilder.account = properties.get("ACCOUNT");
                accountInfoBuilder.deviceName = properties.get("DEVICE_NAME");
                accountInfo.update(accountInfoBuilder);
            }
        }

        if (properties.containsKey("ENABLE_DEBUG_LOGS")) {
            // Compares the lower-cased value with "true", so "TRUE" enables debug logs and any
            // other text disables them.
            if (String.valueOf(Boolean.TRUE).equals(properties.get("ENABLE_DEBUG_LOGS")
                    .toLowerCase())) {
                Logger2.enableDebugLogs();
            } else {
                Logger2.disableDebugLogs();
            }
        }
    }

    public DiscoveryApi getDiscoveryController() {
        return discovery;
    }

    public void shutDown(final boolean force, final Exception error) {
        // Only queues the task; the force flag and the error are acted on later, when ShutDownTask
        // runs.
        TaskExecutor2.execute("WhisperPlayImpl_shutDn", new ShutDownTask(force, error));
    }

    @Override
    public void setMobileConnectionAllowed(@NonNull final Context context,
                                           final boolean isMobileConnectionAllowed) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        Logger2.verbose(LOG_TAG, "isMobileConnectionAllowed set to "
                + isMobileConnectionAllowed + " "
                + context.getPackageName());
        // Broadcasts the flag only to the caller's own package; the manager's state is not changed
        // here.
        Intent i = new Intent("com.amazon.whisperplay.intent.mobile");
        i.putExtra("com.amazon.whisperplay.intent.mobile.extra", isMobileConnectionAllowed);
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    @Override
    public void addListener(@NonNull Context context, @NonNull LifecycleListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        if (listener == null) {
            throw new IllegalArgumentException("LifecycleListener cannot be null");
        }

        // The context is stored before the task is queued, so StartTask, queued by the add task,
        // sees it.
        appContext = context;
        TaskExecutor2.execute("WhisperPlayImpl_addLsn", new AddListenerTask(listener));
    }

    @Override
    public void removeListener(@NonNull final LifecycleListener listener) {
        TaskExecutor2.execute("WhisperPlayImpl_remLsn", new RemoveListenerTask(listener));
    }

    @Override
    public void stop() {
        // Forced, so the shutdown goes ahead even while listeners remain, and they receive
        // onDestroy with no error.
        shutDown(true, null);
    }

    public PlatformController getPlatformHelper() {
        return connectionManager;
    }

    public PlatformApi getPlatform() {
        return platformBridge;
    }

    public enum ListenerEvent {
        onCreate,
        onReady,
        onNotReady,
        onDestroy
    }

    /**
     * Each constant prints as its own name through toString.
     */
    public enum State2 {
        STOPPED("STOPPED"),
        STARTING("STARTING"),
        STARTED("STARTED"),
        UNRECOVERABLE_ERROR("UNRECOVERABLE_ERROR");

        private final String name;

        State2(final String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * Maps connection callbacks to lifecycle tasks: onConnected leads to ready, a disconnect or a
     * failed disconnect leads to not-ready, and a failed connect forces a shutdown whose exception
     * reaches every listener's onDestroy.
     */
    public final PlatformListener platformListener = new PlatformListener() {
        @Override
        public void onConnected() {
            Logger2.verbose(LOG_TAG, "onConnected");
            onPlatformReady();
        }

        @Override
        public void onDisconnectFailed(int errCode) {
            Logger2.verbose(LOG_TAG, "onDisconnectFailed");
            onPlatformNotReady();
        }

        @Override
        public void onConnectFailed(int errCode) {
            Logger2.verbose(LOG_TAG, "onConnectFailed");
            shutDown(true, new WhisperPlayException("Cannot start WhisperPlay"));
        }

        @Override
        public void onDisconnected() {
            Logger2.verbose(LOG_TAG, "onDisconnected");
            onPlatformNotReady();
        }
    };
}
