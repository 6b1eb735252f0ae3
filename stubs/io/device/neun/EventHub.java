package io.device.neun;

/** Stand-in: the event hub of an unidentified library; a Receiver handles each callback handed to it (InvokeCallback). */
public final class EventHub {
    private EventHub() {}

    public interface Receiver {
        void handle(Callback callback);
    }
}
