package com.pelberix.sdk;

/**
 * Stand-in for the Massive client, a closed bandwidth-sharing (monetisation) SDK that no registry
 * serves and that is not rebuilt here. It keeps the client's life cycle so that the app's code
 * runs: init reports Initialized, start reports Started, each to the listener. It shares nothing
 * and opens no connection.
 */
public final class MassiveClient {
    private MassiveClientListener listener;
    private State state = State.Uninitialized;

    public void setListener(MassiveClientListener listener) {
        this.listener = listener;
    }

    public void init(InitCallback callback) {
        setState(State.Initialized);
        callback.onSuccess();
    }

    /** Only an initialised client starts. */
    public void start() {
        if (state == State.Initialized) setState(State.Started);
    }

    private void setState(State newState) {
        state = newState;
        if (listener != null) listener.onStateChange(newState);
    }
}
