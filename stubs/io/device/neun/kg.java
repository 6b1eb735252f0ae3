package io.device.neun;

/**
 * Stand-in: the obfuscated mDNS record of the device-discovery SDK, parsed (d) from a service name
 * as ServiceUtil makes it (sid_uuid_snapshot_counter): h = the device's uuid, c = the services'
 * snapshot id, f = the counter, g = the account (which names don't carry), n/e = the record's
 * state, l/j = whether its services are known.
 */
public class kg {
    public enum a { NEED_RESOLVE, NEED_CONNECT, COMPLETED }

    public final String serviceName;
    public final String uuid;
    public final String snapshot;
    public final int counter;
    private a state;
    private boolean complete;

    kg(String serviceName, String uuid, String snapshot, int counter) {
        this.serviceName = serviceName;
        this.uuid = uuid;
        this.snapshot = snapshot;
        this.counter = counter;
    }

    /** The record of a service name, or null for a name of another form. */
    public static kg d(String serviceName) {
        String[] parts = serviceName == null ? new String[0] : serviceName.split("_");
        if (parts.length < 4) {
            return null;
        }
        try {
            int n = parts.length;
            return new kg(serviceName, parts[n - 3], parts[n - 2], Integer.parseInt(parts[n - 1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String h() { return uuid; }

    public String c() { return snapshot; }

    public int f() { return counter; }

    public String g() { return null; }

    public synchronized a e() { return state; }

    public synchronized void n(a state) { this.state = state; }

    public synchronized boolean j() { return complete; }

    public synchronized void l(boolean complete) { this.complete = complete; }
}
