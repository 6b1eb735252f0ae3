package io.device.neun;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: the device-discovery SDK's transport to a service in this process, whose client comes from the object cache that services register under their ids instead of over bytes. */
public abstract class ObjectCacheTransport extends Transport {
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    public static void register(String key, Object target) {
        if (target != null) {
            CACHE.put(key, target);
        }
    }

    public static void unregister(String key) {
        CACHE.remove(key);
    }

    public static Object getCachedClient(String key) {
        return key == null ? null : CACHE.get(key);
    }

    public static Object getCachedObject(String key) {
        return getCachedClient(key);
    }

    public abstract String getCacheKey();
}
