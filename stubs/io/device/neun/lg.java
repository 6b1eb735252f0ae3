package io.device.neun;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: the obfuscated store of the device-discovery SDK's mDNS records by service name: a = add, b = clear, d = the record of the same device, e = by name, h = replace. */
public class lg {
    private final Map<String, kg> records = new HashMap<>();

    public synchronized void a(kg record) {
        records.put(record.serviceName, record);
    }

    public synchronized void b() {
        records.clear();
    }

    public synchronized kg d(kg record) {
        for (kg known : records.values()) {
            if (known.uuid.equals(record.uuid)) {
                return known;
            }
        }
        return null;
    }

    public synchronized kg e(String serviceName) {
        return records.get(serviceName);
    }

    public synchronized void h(kg existing, kg record) {
        records.remove(existing.serviceName);
        records.put(record.serviceName, record);
    }
}
