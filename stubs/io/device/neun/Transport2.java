package io.device.neun;

/** Stand-in: the device-discovery SDK's channel under the name its channel factories compare by: channels order by their transport features. */
public interface Transport2 extends CommunicationChannel, Comparable<Transport2> {
    TransportFeatures getTransportFeatures();
}
