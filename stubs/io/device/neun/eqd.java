package io.device.neun;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: the shrunk name of the Cast framework's API client (not served, and casting drives
 * another device): m sets (or, with null, removes) the callback of a message namespace, then
 * completes the task. No device is reached.
 */
public class eqd {
    public final Map<String, Object> messageCallbacks = new HashMap<>();

    public void m(String namespace, String name, Object callback, d2e client, ddb task) {
        synchronized (messageCallbacks) {
            if (callback == null) {
                messageCallbacks.remove(namespace);
            } else {
                messageCallbacks.put(namespace, callback);
            }
        }
        task.setResult(null);
    }
}
