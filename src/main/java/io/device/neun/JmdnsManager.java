/*
 * Runs multicast DNS discovery and advertisement by wrapping each public request in a task for
 * TaskExecutor2, where the nested JmdnsWorker does the work. The started flag gates these tasks:
 * it takes the result of startJmdns and is cleared by stop, and until a start task succeeds, all
 * other requests are dropped, most with a debug log. Starting acquires the Wi-Fi multicast lock,
 * opens a JmdnsClient, browses SERVICE_TYPE and registers the local device's service. Stopping
 * unregisters, closes the client, releases the lock, reports lost devices and clears caches. The
 * worker's lastSearch, lastSnapshot and serviceCounter tie registration to device and snapshot
 * changes.
 */
package io.device.neun;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;

public class JmdnsManager {
    public static final String EXECUTOR_TAG = "JmdnsExecutor";
    public static final String TAG = "JmdnsManager";

    public JmdnsWorker worker;
    /**
     * Read and written only inside posted tasks; it is true only after startJmdns returned true
     * and until stop runs.
     */
    public boolean started;

    public JmdnsManager(Context context, DiscoveryConfig config) {
        this.worker = new JmdnsWorker(this, context, config);
        this.started = false;
    }

    public void addDiscoveryRecord(final Description description) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG,"Out of Order addDiscoveryRecord call. This should not happen");
                    return;
                }
                worker.createOrResetService(description);
            }
        };
        TaskExecutor2.t(TAG + "_addDR", task);
    }

    public void clearCacheForDm2() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG, "Out of Order clearCacheForDiscoveryManager2 call. This should not happen");
                    return;
                }
                worker.clearCacheDm2();
            }
        };
        TaskExecutor2.t(TAG + "_clrCacheDM2", task);
    }

    public void clearDiscoveredCache() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG,"Out of Order clearDiscoveredCache call. This should not happen");
                    return;
                }
                worker.clearDiscoveredCache();
            }
        };
        TaskExecutor2.t(TAG + "_clrCache", task);
    }

    public void removeDiscoveryRecord(Description description) {
        // Filtering happens on the caller's thread before posting; any accepted description
        // unregisters every service, not just the one described.
        if (!WhisperLinkUtil.isDmgrService(description)) {
            Log2.o(TAG, "Description not supported. Cannot remove service for Description: " + description);
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG,"Out of Order removeDiscoveryRecord call. This should not happen");
                    return;
                }
                worker.unregisterServices();
            }
        };
        TaskExecutor2.t(TAG + "_remDR", task);
    }

    public void resetSearch2(final Device device) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG,"Out of Order resetSearch call. This should not happen");
                    return;
                }
                worker.resetSearchIfChanged(device);
            }
        };
        TaskExecutor2.t(TAG + "_rstSrch", task);
    }

    public void resolveService(final String serviceType, final String serviceName, final String subType) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Unlike the other requests, a resolve before start is dropped without a log.
                if (!JmdnsManager.this.started) {
                    return;
                }
                worker.resolveServiceInstance(serviceType, serviceName, subType);
            }
        };
        TaskExecutor2.t(TAG + "_resolve", task);
    }

    public void search() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG,"Out of Order search call. This should not happen");
                    return;
                }
                worker.search();
            }
        };
        TaskExecutor2.t(TAG + "_srch", task);
    }

    public void start(final DiscoveryListener listener, final DiscoveryRpc.ServiceInterface callback) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A repeated start only logs, and the listener and callback passed to it are
                // discarded.
                if (JmdnsManager.this.started) {
                    Log2.f(TAG,"Ignoring start, already started.");
                } else {
                    JmdnsManager jmdnsManager = JmdnsManager.this;
                    // A failed start leaves started false, so a later start can retry.
                    // listener.h() supplies the DeviceRegistry used for snapshot ids.
                    jmdnsManager.started = jmdnsManager.worker.startJmdns(listener, listener.h(), callback);
                }
            }
        };
        TaskExecutor2.t(TAG + "_start", task);
    }

    public void stop() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.f(TAG,"Ignoring stop, already stopped.");
                    return;
                }
                worker.stopJmdns();
                // Cleared only after stopJmdns returns, so requests posted meanwhile still see the
                // worker as running.
                JmdnsManager.this.started = false;
            }
        };
        TaskExecutor2.t(TAG + "_stop", task);
    }

    public void stopSearch() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!JmdnsManager.this.started) {
                    Log2.d(TAG,"Out of Order stopSearch call. This should not happen");
                    return;
                }
                worker.stopSearchListener();
            }
        };
        TaskExecutor2.t(TAG + "_stopSrch", task);
    }

    public static final class JmdnsWorker {
        public static final String LOCAL_DOMAIN = ".local.";
        /**
         * The same type is both browsed by search and advertised by registerService.
         */
        public static final String SERVICE_TYPE = "_amzn-wplay._tcp.local.";
        public DiscoveryRpc.ServiceInterface callback;
        public final Context context;
        public final DiscoveryConfig discoveryConfig;
        public DiscoveryListener discoveryListener;
        public JmdnsServiceListener listener;
        /**
         * Despite its name, this holds the device last registered successfully by registerService.
         */
        public Device lastSearch;
        public String lastSnapshot;
        /**
         * Set by search and cleared by removeSearchListener; non-null means a listener is attached
         * for this type.
         */
        public volatile String lastSearchType;
        public WifiManager.MulticastLock multiCastLock;
        public JmdnsClient jmdns;
        /**
         * Seeded from ServiceUtil.g() and advanced by ServiceUtil.j on each changed registration;
         * it becomes part of the service name.
         */
        public int serviceCounter;
        public DeviceRegistry snapshot;
        public final JmdnsManager parent;

        public JmdnsWorker(JmdnsManager manager, Context context, DiscoveryConfig config) {
            this.serviceCounter = ServiceUtil.g();
            this.context = context;
            this.discoveryConfig = config;
            this.parent = manager;
        }

        public final void acquireMulticastLock() {
            // A new lock is created only when none is held, so repeated starts do not stack
            // acquisitions.
            if (!(this.multiCastLock != null && this.multiCastLock.isHeld())) {
                // Android filters incoming multicast packets unless a multicast lock is held, and
                // mDNS depends on them.
                WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
                this.multiCastLock = wifiManager.createMulticastLock("WP JMDNS Explorer");
                this.multiCastLock.acquire();
                Log2.b(TAG, "Multicast Lock acquired");
            }
        }

        public final void clearCacheDm2() {
            this.listener.h();
        }

        public final void clearDiscoveredCache() {
            this.listener.i();
            // Both the listener's cache and the client's cache are cleared.
            this.jmdns.k();
        }

        public final void createOrResetService(Description description) {
            Log2.f(TAG,"Creating or resetting service for Description: " + description);
            if (!WhisperLinkUtil.isDmgrService(description)) {
                Log2.p(TAG,"Description not supported. Unable to create or reset service for Description: " + description, null);
                return;
            }
            try {
                // All existing registrations are withdrawn first; if that fails, nothing is
                // registered and snapshot.e() is skipped.
                this.jmdns.unregisterAllServices();
            } catch (Exception e) {
                Log2.e(TAG, "Failed unregistering service", e);
                return;
            }
            String snapshotId = this.snapshot.A();
            Device localDevice = WhisperLinkUtil.getLocalDevice(true);
            // changed is false only when the local device equals the last registered one and the
            // snapshot id matches. For example, the same device with snapshot "A" then "B" gives
            // true, which advances serviceCounter.
            boolean changed = !(localDevice.e(this.lastSearch) && StringUtils4.c(this.lastSnapshot, snapshotId));
            Log2.c(TAG,String.format("Last updated snapshot: %s Current snapshot: %s Changed: %s", this.lastSnapshot, snapshotId, Boolean.valueOf(changed)), null);
            registerService(localDevice, description, snapshotId, changed);
            // Runs even when registerService skipped or failed the registration.
            this.snapshot.e();
        }

        public final void search() {
            try {
                // Detaching the previous listener first keeps the same listener from being
                // attached twice. lastSearchType is set only after Q0 returns, so a failure leaves
                // it unchanged.
                removeSearchListener();
                this.jmdns.Q0(SERVICE_TYPE, this.listener);
                this.lastSearchType = SERVICE_TYPE;
            } catch (Exception e) {
                Log2.e(TAG, "failed adding service listener", e);
            }
        }

        public final ListenerBase getListener() {
            return this.listener;
        }

        public final String getSubtype() {
            String h = ServiceUtil.h();
            // Returns null when ServiceUtil.h() is empty. For "x" the result is
            // "_x._sub._amzn-wplay._tcp.local.".
            if (!StringUtils4.a(h)) {
                return "_" + h + "._sub._amzn-wplay._tcp.local.";
            }
            return null;
        }

        public final void registerService(Device device, Description description, String snapshotId, boolean isSnapshotChanged) {
            if (isSnapshotChanged) {
                // Advancing only on change keeps the service name stable across re-registrations
                // of an unchanged device and snapshot.
                this.serviceCounter = ServiceUtil.j(this.serviceCounter);
            }
            // Without an "inet" route there is no port to advertise. This return leaves
            // lastSnapshot and lastSearch untouched, although the counter may already have
            // advanced.
            if (!device.p().containsKey("inet")) {
                Log2.o(TAG, "skipping registerService as local device does not contain inet route");
                return;
            }
            int port = ((AddressInfo) device.p().get("inet")).l();
            String deviceId = device.r();
            String createServiceName = ServiceUtil.b(description.getSid(), deviceId, snapshotId, this.serviceCounter);
            Map<String, String> properties = ServiceUtil.d("tcp", 1, device, description);
            // Drop entries with empty values before publishing the service
            Iterator<Map.Entry<String, String>> it = properties.entrySet().iterator();
            while (it.hasNext()) {
                if (StringUtils4.a(it.next().getValue())) {
                    it.remove();
                }
            }
            ServiceInfo serviceInfo = ServiceInfo.p(SERVICE_TYPE, createServiceName, ServiceUtil.h(), port, 0, 0, properties);
            try {
                this.jmdns.J3(serviceInfo);
                // Updated only after J3 succeeds, so after a failure the next comparison is still
                // against the last successful registration.
                this.lastSnapshot = snapshotId;
                this.lastSearch = device;
                Log2.b(TAG,"Successfully registered. Service Name: " + serviceInfo.L());
            } catch (IOException e) {
                Log2.e(TAG, "Failed to register service", e);
            }
        }

        public final void releaseMulticastLock() {
            if ((this.multiCastLock != null) && this.multiCastLock.isHeld()) {
                this.multiCastLock.release();
                // Nulled after release so acquireMulticastLock creates a fresh lock next time.
                this.multiCastLock = null;
                Log2.b(TAG, "Multicast Lock released");
            }
        }

        public final void removeSearchListener() {
            try {
                // Nothing is removed when no search is recorded; on failure lastSearchType stays
                // set.
                if (this.lastSearchType != null) {
                    this.jmdns.U1(this.lastSearchType, this.listener);
                    this.lastSearchType = null;
                }
            } catch (Exception e) {
                Log2.e(TAG, "failed removing service listener", e);
            }
        }

        public final void resetSearchIfChanged(Device lastDevice) {
            // lastSearch is set by a successful registerService. The search is re-run when it is
            // unset or when the g() values differ.
            String lastHint = this.lastSearch == null ? null : this.lastSearch.g();
            if (this.lastSearch == null || !StringUtils4.c(lastHint, lastDevice.g())) {
                // search() itself detaches the current listener before attaching it again.
                Log2.b(TAG, "resetSearch(): account hint was=" + lastHint + " now=" + lastDevice.g() + " last search=" + this.lastSearchType);
                search();
            }
        }

        public final void resolveServiceInstance(String serviceType, String serviceName, String subType) {
            Log2.f(TAG,String.format("Requesting to resolve service Service Type: %s Service Name: %s Subtype: %s", serviceType, serviceName, subType));
            // Only requests resolution; any result arrives through the client's listeners, not
            // here.
            this.jmdns.a1(serviceType, serviceName, subType);
        }

        public final boolean startJmdns(DiscoveryListener discoveryListener, DeviceRegistry deviceRegistry, DiscoveryRpc.ServiceInterface callback) {
            this.discoveryListener = discoveryListener;
            this.snapshot = deviceRegistry;
            this.callback = callback;
            Log2.f(TAG, "Starting JMDNS");
            // The listener is created once and kept across stop and start, so it keeps the
            // DiscoveryListener from the first start.
            if (this.listener == null) {
                Log2.g(TAG, "Fresh start, creating JmdnsServiceListener", null);
                this.listener = new JmdnsServiceListener(this.discoveryConfig, this.parent, this.discoveryListener);
            }
            try {
                acquireMulticastLock();
                // A name that cannot be resolved throws UnknownHostException, an IOException,
                // which the catch below handles.
                this.jmdns = JmdnsClient.w(InetAddress.getByName(NetworkAddress.d()));
                search();
                createOrResetService(WhisperLinkUtil.createDmgrServiceDescription());
                // Returns true even if registration failed, because search and
                // createOrResetService catch and log their own errors.
                return true;
            } catch (IOException e) {
                Log2.e(TAG, "Failed to initialize JMDNS", e);
                // Releases the lock taken above so a failed start does not leave it held.
                releaseMulticastLock();
                Log2.h(null, "JMDNS_START_FAILURE", Log2.Metrics.CounterKey.COUNTER, 1.0d);
                return false;
            }
        }

        public final void stopJmdns() {
            // Services are withdrawn while the client is still open.
            unregisterServices();
            try {
                Log2.f(TAG,"Stopping JMDNS");
                this.jmdns.close();
            } catch (IOException e) {
                Log2.e(TAG,"Failed to stop JMDNS", e);
                Log2.h(null, "JMDNS_STOP_FAILURE", Log2.Metrics.CounterKey.COUNTER, 1.0d);
            } finally {
                // The lock is released whether or not close succeeds.
                releaseMulticastLock();
            }
            // Lost devices are reported while discoveryListener and callback are still set, which
            // is why the fields are nulled only afterwards.
            DiscoveryUtil.handleLostDevices(this.discoveryConfig, this.discoveryListener, this.callback);
            // Must run before jmdns is nulled, because clearDiscoveredCache calls jmdns.k().
            clearDiscoveredCache();
            this.jmdns = null;
            this.discoveryListener = null;
            this.snapshot = null;
            this.callback =  null;
            // Uses the listener, which is kept so the next start can reuse it.
            clearCacheDm2();
        }

        public final void stopSearchListener() {
            removeSearchListener();
            // Callers are told the search stopped even if removing the listener failed.
            this.discoveryListener.c(this.discoveryConfig);
        }

        public final void unregisterServices() {
            // With these cleared, the next createOrResetService compares the device and snapshot
            // id against nulls.
            this.lastSearch = null;
            this.lastSnapshot = null;
            try {
                this.jmdns.unregisterAllServices();
            } catch (Exception e) {
                Log2.e(TAG, "failed unregistering service", e);
            }
        }
    }
}
