package io.device.neun;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the device-discovery SDK's queue of the services that this device announces (added and removed ones), whose update the explorers announce. */
public class Announcer implements AnnouncerConfig {
    private final List<Description> added = new ArrayList<>();
    private final List<String> removed = new ArrayList<>();

    /** Queues services to announce; true when that changes what is announced. */
    public synchronized boolean queueAdd(List<Description> descriptions) {
        boolean changed = false;
        for (Description description : descriptions) {
            removed.remove(description.getSid());
            if (!added.contains(description)) {
                added.add(description);
                changed = true;
            }
        }
        return changed;
    }

    /** Queues services to withdraw; true when that changes what is announced. */
    public synchronized boolean queueRemove(List<String> serviceIds) {
        boolean changed = false;
        for (String sid : serviceIds) {
            added.removeIf(description -> sid.equals(description.getSid()));
            if (!removed.contains(sid)) {
                removed.add(sid);
                changed = true;
            }
        }
        return changed;
    }

    /** Whether announcing this service would change what is announced. */
    public synchronized boolean needsReannounce(Description description) {
        return !added.contains(description);
    }

    public synchronized void reset() {
        added.clear();
        removed.clear();
    }

    /** The latest service queued for announcing, or none. */
    @Override
    public synchronized AnnouncementUpdate getUpdate() {
        return new AnnouncementUpdate(added.isEmpty() ? null : added.get(added.size() - 1));
    }
}
