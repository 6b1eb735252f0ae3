package io.device.neun;

/** Stand-in: an unidentified library's request (Interceptor and StateListener take it, CallUtils passes it on): dispatched by type, to a callback, at a priority. */
public interface Request {
    void dispatch(Type type, Callback callback, Priority priority);

    /** The kind of dispatch; no member is called. */
    interface Type {}
}
