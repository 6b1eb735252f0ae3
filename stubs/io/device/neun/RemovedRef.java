package io.device.neun;

/** Stand-in: kotlinx.coroutines' internal Removed marker: a removed node's reference to the node (CoroutineSupport). */
public final class RemovedRef {
    public final LockFreeNode ref;

    public RemovedRef(LockFreeNode ref) { this.ref = ref; }
}
