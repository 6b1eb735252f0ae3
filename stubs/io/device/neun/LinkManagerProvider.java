package io.device.neun;

/** Stand-in: the device-discovery SDK's platform feature that gives the link manager. */
public interface LinkManagerProvider extends Metric {
    LinkManager getLinkManager();
}
