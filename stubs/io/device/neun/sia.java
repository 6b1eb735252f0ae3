package io.device.neun;

/** Stand-in: the obfuscated Thrift enum of a media service error's kind in the device-discovery SDK: a = an illegal argument, b = an illegal state, c = another error. */
public enum sia {
    a, b, c
}
