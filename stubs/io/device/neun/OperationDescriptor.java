package io.device.neun;

/** Stand-in: kotlinx.coroutines' internal OpDescriptor that AtomicOperation extends: the operation itself (getSelf) and its agreed result on an object (awaitConsensus). */
public abstract class OperationDescriptor {
    public abstract OperationDescriptor getSelf();

    public abstract Object awaitConsensus(Object affected);

    @Override
    public String toString() { return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()); }
}
