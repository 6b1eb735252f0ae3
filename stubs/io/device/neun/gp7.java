package io.device.neun;

import android.app.NotificationChannel;

/** Stand-in: androidx's NotificationChannelCompat, whose constructor from a platform channel the served core keeps package-private, under its obfuscated name: it keeps the channel (NotificationChannelGroupCompat). */
public class gp7 {
    public final NotificationChannel channel;

    public gp7(NotificationChannel channel) { this.channel = channel; }
}
