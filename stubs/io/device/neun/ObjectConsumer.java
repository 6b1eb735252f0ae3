package io.device.neun;

/** Stand-in: the one-method callback of an unidentified library that LoginActivityCallback implements; it takes each value. */
public interface ObjectConsumer {
    void accept(Object value);
}
