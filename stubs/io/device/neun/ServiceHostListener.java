package io.device.neun;

/** Stand-in: the device-discovery SDK's listener of the services that an app hosts; the SDK's files call none of its members. */
public class ServiceHostListener {
}
