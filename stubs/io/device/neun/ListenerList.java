package io.device.neun;

/** Stand-in: the listener list of an unidentified library; Listener is the step it runs on each listener (InvokeCallback). */
public final class ListenerList {
    private ListenerList() {}

    public interface Listener {
        void invoke(Object listener);
    }
}
