package io.device.neun;

/** Stand-in: the obfuscated Thrift enum of a media player's condition in the device-discovery SDK: a good, b bandwidth warning, c content warning, d content error, e channel error, f unknown error. */
public enum ErrorType {
    a, b, c, d, e, f
}
