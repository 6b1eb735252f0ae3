package io.device.neun;

/** Stand-in: the device-discovery SDK's source of the announcement update that explorers announce. */
public interface AnnouncerConfig {
    AnnouncementUpdate getUpdate();
}
