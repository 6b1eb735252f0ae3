package io.device.neun;

/** Stand-in: the value base class of an unidentified library that ValueHolder extends; it keeps the value it is given. */
public abstract class BaseValue<T> {
    public final T value;

    public BaseValue(T value) {
        this.value = value;
    }
}
