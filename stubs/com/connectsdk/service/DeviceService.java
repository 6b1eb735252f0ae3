package com.connectsdk.service;

/**
 * Stand-in for Connect SDK's DeviceService (served by no registry): one way of talking to a cast
 * device, and the kinds of pairing it may ask for.
 */
public class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }
}
