package io.device.neun;

/** Stand-in: the obfuscated Thrift enum of a media player's state in the device-discovery SDK: a no source, b preparing, c ready, d playing, e paused, f seeking, g finished, h error. */
public enum PlaybackState2 {
    a, b, c, d, e, f, g, h
}
