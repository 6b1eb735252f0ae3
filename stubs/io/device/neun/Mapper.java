package io.device.neun;

/** Stand-in: the value holder of an unidentified library that FunctionAdapter reads. */
public interface Mapper {
    Object getValue();
}
