package io.device.neun;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TException;

/** Stand-in: the device-discovery SDK's registry of the callbacks that apps registered with the registrar, by the callback interface they serve; invoking one connects to it with its client factory and hands the client to the caller's handler. */
public class CallbackRegistry {
    private final Map<Class<?>, Set<DataExporter>> listeners = new HashMap<>();
    private final Map<DataExporter, TServiceClientFactory<?>> factories = new HashMap<>();

    public CallbackRegistry(Class<?>[] callbackClasses) {
        for (Class<?> callbackClass : callbackClasses) {
            listeners.put(callbackClass, new LinkedHashSet<>());
        }
    }

    public synchronized void addListener(DataExporter callback, TServiceClientFactory<?> factory, Class<?> callbackClass) {
        Set<DataExporter> registered = listeners.get(callbackClass);
        if (callback == null || registered == null) {
            throw new IllegalArgumentException("Unknown callback class " + callbackClass + " or null callback");
        }
        registered.add(callback);
        factories.put(callback, factory);
    }

    public synchronized void removeListener(DataExporter callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Null callback");
        }
        for (Set<DataExporter> registered : listeners.values()) {
            registered.remove(callback);
        }
        factories.remove(callback);
    }

    /** Forgets the callbacks of an app, whose callback ids end with its id. */
    public synchronized void removeAllFor(String appId) {
        for (Set<DataExporter> registered : listeners.values()) {
            registered.removeIf(callback -> callback.callbackService != null && callback.callbackService.sid != null
                    && callback.callbackService.sid.endsWith("_" + appId));
        }
        factories.keySet().removeIf(callback -> listeners.values().stream().noneMatch(set -> set.contains(callback)));
    }

    public synchronized void clear() {
        for (Set<DataExporter> registered : listeners.values()) {
            registered.clear();
        }
        factories.clear();
    }

    public synchronized Set<DataExporter> getListeners(Class<?> callbackClass) {
        Set<DataExporter> registered = listeners.get(callbackClass);
        return registered == null ? new LinkedHashSet<>() : new LinkedHashSet<>(registered);
    }

    /** Connects to the callback in the background; the handler gets the client, or the error code of a failed connection. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <N> void invokeCallback(DataExporter callback, ServiceConnector.ConnectionHandler<N> handler) {
        TServiceClientFactory factory;
        synchronized (this) {
            factory = factories.get(callback);
        }
        if (factory == null) {
            return;
        }
        ServiceConnector<N, ?> connector = new ServiceConnector(callback, factory);
        TaskExecutor2.execute("CallbackRegistry_invoke", () -> {
            try {
                connector.connectHandled(handler, null, true, null, 0);
            } catch (TException e) {
                Log2.warn("CallbackRegistry", "Callback failed", e);
            } finally {
                connector.close();
            }
        });
    }
}
