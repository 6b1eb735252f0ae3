package io.device.neun;

/** Stand-in: the device-discovery SDK's update of what this device announces: the discovery record to announce. */
public class AnnouncementUpdate {
    public final Description record;

    public AnnouncementUpdate(Description record) {
        this.record = record;
    }

    @Override
    public String toString() {
        return "AnnouncementUpdate(" + record + ")";
    }
}
