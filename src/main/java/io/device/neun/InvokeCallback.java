/*
 * Adapts a Callback into a ListenerList listener that passes it to each EventHub.Receiver it is
 * invoked with.
 */
package io.device.neun;

public final class InvokeCallback implements ListenerList.Listener {
    public final Callback cb;

    public InvokeCallback(Callback cb) {
        this.cb = cb;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventHub.Receiver) obj).handle(this.cb);
    }
}
