/*
 * Tracks mDNS service records and turns them into device records. resolveService runs each name
 * through processServiceAdded. It reuses a device already in discoveryStore when the record is
 * unchanged, and otherwise asks serviceResolver to resolve the service. onServiceResolved builds
 * the device and description and hands them to populateDevice. populateDevice picks an nj2 call by
 * record state, notifies serviceProvider of new or changed results and marks the record COMPLETED.
 * recordStore and devicesByName are the state these methods share.
 */
package io.device.neun;

import java.util.HashMap;
import java.util.Map;

public class JmdnsDiscoveryManager {

    public static final String TAG = "JmdnsServiceManager";


    public lg recordStore;

    /**
     * Keyed by deviceRecord.h().r(). populateDevice fills it and compares against the previous
     * entry; removeService and clearCache take entries out.
     */
    public Map<String, wg2> devicesByName = new HashMap<>();

    public ea3 clientConfig;
    public nhb serviceResolver;
    public mj2 discoveryStore;

    public oc2 serviceProvider;

    public JmdnsDiscoveryManager(ea3 clientConfig, nhb serviceResolver, oc2 serviceProvider) {
        this.clientConfig = clientConfig;
        this.serviceResolver = serviceResolver;
        this.serviceProvider = serviceProvider;
        this.discoveryStore = serviceProvider.h();
        this.recordStore = new lg();
    }

    public synchronized void clearCache() {
        l26.f("JmdnsServiceManager", "clearCacheForDiscoveryManager2()");
        devicesByName.clear();
    }

    public synchronized void resetRecords() {
        recordStore.b();
    }

    public final ze2 processServiceAdded(String serviceName) {

        final String sn = serviceName;
        final String t = "processServiceAdded " + sn;
        // kg.d returns null for a name it cannot turn into a record; here that throws
        // IllegalArgumentException, which resolveService catches and logs.
        kg record =  kg.d(sn);

        if (record == null) {
            throw new IllegalArgumentException(String.format("Could not create a mdns record. Service Name: %s", sn));
        }

        kg existing = recordStore.d(record);

        // A known record is replaced by the new one unless everything matches and the device is
        // still in discoveryStore. An incomplete j() or a changed id c() gives NEED_RESOLVE when
        // discoveryStore.F(id) is true, else NEED_CONNECT. A changed sequence f() or a missing
        // device gives NEED_CONNECT.
        if (existing != null) {
            boolean hashKeyResolved = existing.j();
            boolean sameId = existing.c().equals(record.c());
            boolean sameSequence = record.f() == existing.f();

            boolean needResolve = discoveryStore.F(record.c());

            if (!hashKeyResolved || !sameId) {
                l26.b("JmdnsServiceManager", t + " Known record, complete=" + hashKeyResolved + " sameHash=" + sameId);
                recordStore.h(existing, record);
                record.n(needResolve ? kg.a.NEED_RESOLVE : kg.a.NEED_CONNECT);
            } else if (!sameSequence) {
                l26.b("JmdnsServiceManager", t + " Known record, different sequence.");
                recordStore.h(existing, record);
                record.n(kg.a.NEED_CONNECT);
            } else {
                // This is the only path that returns a device: id and sequence match and
                // discoveryStore still has it, so the stored record is kept unchanged.
                ze2 existingDevice = discoveryStore.o(record.h(), false);
                if (existingDevice != null) {
                    l26.b("JmdnsServiceManager",  t + " Known record, in DiscoveryStore.");
                    return existingDevice;
                } else {
                    l26.b("JmdnsServiceManager",  t + " Known record, not in DiscoveryStore.");
                    recordStore.h(existing, record);
                    record.n(kg.a.NEED_CONNECT);
                }
            }
        } else {
            // An unseen name is added as NEED_CONNECT, so populateDevice will take the nj2.d path
            // for it.
            l26.b("JmdnsServiceManager", t + " Unknown record.");
            record.n(kg.a.NEED_CONNECT);
            recordStore.a(record);
        }

        return null;
    }

    public boolean hasRecord(String serviceName) {
        return recordStore.e(serviceName) != null;
    }

    /**
     * True for unknown names; otherwise returns the negation of the j() flag that
     * processServiceAdded reads as complete.
     */
    public boolean isDiscoveryNeeded(String serviceName) {
        kg record =  recordStore.e(serviceName);
        if (record == null) {
            return true;
        }

        return !record.j();
    }

    /**
     * Unlike processServiceAdded, an unparsable name returns false instead of throwing. The record
     * is added as NEED_CONNECT without checking for an existing one.
     */
    public boolean addRecord(String serviceName) {
        kg record = kg.d(serviceName);

        if (record == null) {
            l26.d("JmdnsServiceManager", String.format("Could not create a mdns record. Service Name: %s", serviceName));
            return false;
        }

        record.n(kg.a.NEED_CONNECT);
        recordStore.a(record);

        l26.b("JmdnsServiceManager", String.format("Added new mdns record. Service Name: %s", serviceName));
        return true;
    }

    public void resolveService(String type, String serviceName, String domainName) {
        try {
            ze2 device = processServiceAdded(serviceName);
            // A returned device skips resolution and goes straight to nj2.l. Null means the
            // service must be resolved, and the START logged here pairs with the END in
            // onServiceResolved.
            if (device != null) {
               nj2.l(device, discoveryStore, serviceProvider, clientConfig, true);
            } else {
                serviceResolver.h(type, serviceName, domainName);
                l26.i("JmdnsServiceManager", "JmDNSResolveService", "Perf Logging", ((l26.b.c) null).START);
            }
        } catch (IllegalArgumentException e) {
            l26.p("JmdnsServiceManager", "Invalid service", e);
        }
    }

    /**
     * Drops the device from devicesByName only when dmc.Y(record.g()) is true. The record stays in
     * recordStore, so hasRecord still returns true afterwards.
     */
    public void removeService(String serviceName) {
        kg record = recordStore.e(serviceName);
        if (record == null) {
            l26.o("JmdnsServiceManager", "Service already removed, no record found. ServiceName: " + serviceName);
            return;
        }

        ze2 device = discoveryStore.o(record.h(), true);
        if (device == null) {
            l26.o("JmdnsServiceManager", "Device not found. Service Name: " + serviceName);
            return;
        }

        if (dmc.Y(record.g())) {
            l26.b("JmdnsServiceManager", "Not propagating loss of " + device.r());
            devicesByName.remove(device.r());
        }
    }
    public void onServiceResolved(j6a serviceEvent) {

        l26.i("JmdnsServiceManager", "JmDNSResolveService", "Perf Logging", ((l26.b.c) null).END);

        String serviceName = serviceEvent.getName();
        n6a info = serviceEvent.e();
        // The stored record for the name is combined with the event info. Device and description
        // must both be present; otherwise the event is logged and dropped.
        mg record = new mg(info, recordStore.e(serviceName));

        ze2 device = record.q();
        kc2 description = record.u();

        if (device == null || description == null) {
            l26.e("JmdnsServiceManager", "Failed to populate device or description", null);
            return;
        }

        populateDevice(device, description, serviceName);
    }

    public final void populateDevice(ze2 device, kc2 description, String serviceName) {

        wg2 deviceRecord = null;
        kg record = recordStore.e(serviceName);

        if (record == null) {
            l26.o("JmdnsServiceManager", "Cannot find the record. Service Name: " + serviceName);
            return;
        }

        // NEED_CONNECT goes through nj2.d. Any other state first tries nj2.m with the known id c()
        // and falls back to nj2.d when that yields null.
        if (record.e() == kg.a.NEED_CONNECT) {
            l26.f("JmdnsServiceManager", "Device info only or hash unknown, exchange services");
            deviceRecord = nj2.d(device, serviceProvider, "inet", clientConfig, discoveryStore);
        } else {
            l26.f("JmdnsServiceManager", "Services found with known hash");
            deviceRecord = nj2.m(device, record.c(), discoveryStore, serviceProvider, clientConfig, true);
            if (deviceRecord == null) {
                deviceRecord = nj2.d(device, serviceProvider, "inet", clientConfig, discoveryStore);
            }
        }

        if (deviceRecord != null) {
            // Only a non-null result sets l(true) and updates devicesByName, while COMPLETED below
            // is set even when both attempts returned null.
            record.l(true);
            mj2.L(deviceRecord.i());
            // notify only when the device is new or has changed
            wg2 previous = devicesByName.put(deviceRecord.h().r(), deviceRecord);
            if (previous == null || (!previous.h().e(deviceRecord.h()) || !previous.i().equals(deviceRecord.i()))) {
                serviceProvider.f().a(clientConfig, deviceRecord);
            }
        }

        record.n(kg.a.COMPLETED);
        l26.i("JmdnsServiceManager", "End2EndDiscovery_"+ clientConfig.L(), "Perf Logging", ((l26.b.c) null).END);
    }
}
