package com.pelberix.sdk;

/**
 * Stand-in (part of the Massive SDK, see MassiveClient): the notification that its service shows
 * while it runs in the foreground.
 */
public final class MassiveNotificationOptions {
    private final String notificationTitle;
    private final String notificationText;
    private final int iconDrawable;

    public MassiveNotificationOptions(String notificationTitle, String notificationText, int iconDrawable) {
        this.notificationTitle = notificationTitle;
        this.notificationText = notificationText;
        this.iconDrawable = iconDrawable;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }
}
