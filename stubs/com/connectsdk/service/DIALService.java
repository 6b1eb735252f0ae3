package com.connectsdk.service;

/**
 * Stand-in for Connect SDK's DIAL service (served by no registry): launches registered apps on DIAL
 * devices. Casting is not rebuilt here and finds no device, so no app is launched.
 */
public class DIALService extends DeviceService {
    public static void registerApp(String appId) {
    }
}
