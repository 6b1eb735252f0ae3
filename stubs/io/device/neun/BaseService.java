package io.device.neun;

import org.apache.thrift.TProcessor;

/**
 * Stand-in: the device-discovery SDK's base of a service that runs in this process (the registrar,
 * a data exporter): its processor, lifecycle, the registrar registration and its callbacks, under
 * the names of both its kinds of service; each does nothing unless the service overrides it. Its
 * callback info is what the registrar gave back for it (none yet).
 */
public abstract class BaseService {
    protected DataExporter callbackInfo;

    public Class<?>[] getServiceClasses() {
        return new Class<?>[0];
    }

    public Object getService() {
        return this;
    }

    public Object getTarget() {
        return getService();
    }

    public TProcessor createCallbackHandler() {
        return null;
    }

    public TProcessor getProcessor() {
        return createCallbackHandler();
    }

    public Description getServiceDescription() {
        return callbackInfo == null ? null : callbackInfo.callbackService;
    }

    public DataExporter getCallbackInfo() {
        return callbackInfo;
    }

    public void start() {
    }

    public void onStop() {
    }

    public void stopService() {
        onStop();
    }

    public void reset() {
    }

    public void registerWithRegistrar() {
    }

    public void unregisterFromRegistrar() {
    }

    public void addListener(Class<?> callbackClass, DataExporter callback) {
    }

    public void removeListener(Class<?> callbackClass, DataExporter callback) {
    }

    public void cleanupAppCallbacks(String appId) {
    }

    public <N, T extends DualSource> void notifyCallbacks(Class<?> callbackClass, TServiceClientFactory<T> factory, ServiceConnector.ConnectionHandler<N> invoker) {
    }
}
