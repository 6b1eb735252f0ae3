package com.tonyodev.fetch2core;

/**
 * Stand-in for Fetch2's callback type (com.tonyodev.fetch2core, served by no registry): one result
 * handed to the caller, on the main thread.
 */
public interface Func<R> {
    void call(R result);
}
