package io.device.neun;

public final class InvokeAdapter implements ListenerGroup.Listener {
    public final int value;
    public final boolean flag;

    public InvokeAdapter(int i, boolean z) {
        this.value = i;
        this.flag = z;
    }

    /**
     * obj must be a TrackSelectionParams.Receiver, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        int i = value;
        boolean z = flag;
        ((TrackSelectionParams.Receiver) obj).onChanged(i, z);
    }
}
