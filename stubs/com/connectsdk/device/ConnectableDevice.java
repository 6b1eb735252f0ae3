package com.connectsdk.device;

/**
 * Stand-in: Connect SDK's cast target device (Connect SDK is served by no registry, and casting
 * needs a device). MyApplication only keeps a list of them; no member is called.
 */
public class ConnectableDevice {}
