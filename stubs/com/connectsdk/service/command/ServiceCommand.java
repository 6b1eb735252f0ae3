package com.connectsdk.service.command;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Stand-in for Connect SDK's ServiceCommand (served by no registry): one HTTP command to a device (its method, target path and payload) with the listener of its answer, and the processor that sends commands. */
public class ServiceCommand<T extends ResponseListener<? extends Object>> {
    /** Sends commands and ends subscriptions. */
    public interface ServiceCommandProcessor {
        void sendCommand(ServiceCommand<?> command);

        void unsubscribe(URLServiceSubscription<?> subscription);

        void unsubscribe(ServiceSubscription<?> subscription);
    }

    public final String httpMethod;
    public final String target;
    public final Object payload;
    public final ResponseListener<Object> responseListener;

    public ServiceCommand(String httpMethod, String target, Object payload, ResponseListener<Object> responseListener) {
        this.httpMethod = httpMethod;
        this.target = target;
        this.payload = payload;
        this.responseListener = responseListener;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getTarget() {
        return target;
    }

    public Object getPayload() {
        return payload;
    }

    public ResponseListener<Object> getResponseListener() {
        return responseListener;
    }
}
