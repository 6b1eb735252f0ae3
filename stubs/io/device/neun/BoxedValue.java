package io.device.neun;

/** Stand-in: a box of kotlinx.coroutines' internals that ValueBoxes wraps a value in (null and true get shared boxes). */
public final class BoxedValue {
    public final Object value;

    public BoxedValue(Object value) { this.value = value; }
}
