/*
 * Holds a notification channel group's id, name, description, blocked flag and channels in a form
 * usable on every API level, and converts to and from the platform NotificationChannelGroup.
 * Platform calls go through the Api26Impl and Api28Impl holders and run only behind SDK checks or
 * @RequiresApi entry points. Instances come either from the Builder, which mutates and returns one
 * shared object, or from a platform group, whose channels are filtered to those naming this
 * group's id.
 */
package io.device.neun;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class NotificationChannelGroupCompat {
    public CharSequence name;
    /**
     * Starts as an immutable empty list and is replaced only by the platform-group constructor.
     */
    public List<gp7> channels = Collections.emptyList();
    public String description;
    public boolean blocked;
    public final String groupId;

    @RequiresApi(26)
    public static class Api26Impl {
        @DoNotInline
        public static NotificationChannelGroup createGroup(String str, CharSequence charSequence) {
            return new NotificationChannelGroup(str, charSequence);
        }

        @DoNotInline
        public static String getId(NotificationChannelGroup notificationChannelGroup) {
            return notificationChannelGroup.getId();
        }

        @DoNotInline
        public static CharSequence getName(NotificationChannelGroup notificationChannelGroup) {
            return notificationChannelGroup.getName();
        }

        @DoNotInline
        public static List<NotificationChannel> getChannels(NotificationChannelGroup notificationChannelGroup) {
            return notificationChannelGroup.getChannels();
        }

        @DoNotInline
        public static String getGroup(NotificationChannel notificationChannel) {
            return notificationChannel.getGroup();
        }
    }

    @RequiresApi(28)
    public static class Api28Impl {
        @DoNotInline
        public static boolean isBlocked(NotificationChannelGroup notificationChannelGroup) {
            return notificationChannelGroup.isBlocked();
        }

        @DoNotInline
        public static String getDescription(NotificationChannelGroup notificationChannelGroup) {
            return notificationChannelGroup.getDescription();
        }

        @DoNotInline
        public static void setDescription(NotificationChannelGroup notificationChannelGroup, String str) {
            notificationChannelGroup.setDescription(str);
        }
    }

    public static class Builder {
        /**
         * The Builder wraps a single instance, so build returns that same object each time, and
         * later setter calls change it.
         */
        public final NotificationChannelGroupCompat group;

        public Builder(@NonNull String str) {
            this.group = new NotificationChannelGroupCompat(str);
        }

        @NonNull
        public Builder setName(@Nullable CharSequence charSequence) {
            this.group.name = charSequence;
            return this;
        }

        @NonNull
        public Builder setDescription(@Nullable String str) {
            this.group.description = str;
            return this;
        }

        @NonNull
        public NotificationChannelGroupCompat build() {
            return this.group;
        }
    }

    @NonNull
    public String getGroupId() {
        return this.groupId;
    }

    @Nullable
    public CharSequence getName() {
        return this.name;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    @NonNull
    public List<gp7> getChannels() {
        return this.channels;
    }

    public NotificationChannelGroupCompat(@NonNull String str) {
        // getClass on null throws NullPointerException, which rejects a null id before it is
        // stored.
        str.getClass();
        this.groupId = str;
    }

    @RequiresApi(28)
    public NotificationChannelGroupCompat(@NonNull NotificationChannelGroup notificationChannelGroup) {
        // Passes an empty list; on API 28 and up, the two-argument constructor reads channels from
        // the group and ignores the list.
        this(notificationChannelGroup, (List<NotificationChannel>) Collections.<NotificationChannel>emptyList());
    }

    @RequiresApi(26)
    public NotificationChannelGroupCompat(@NonNull NotificationChannelGroup notificationChannelGroup, @NonNull List<NotificationChannel> list) {
        this(Api26Impl.getId(notificationChannelGroup));
        this.name = Api26Impl.getName(notificationChannelGroup);
        // Below API 28, description stays null and blocked stays false, since the platform group
        // offers neither there.
        if (Build.VERSION.SDK_INT >= 28) {
            this.description = Api28Impl.getDescription(notificationChannelGroup);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            this.blocked = Api28Impl.isBlocked(notificationChannelGroup);
            this.channels = createChannels(Api26Impl.getChannels(notificationChannelGroup));
        } else {
            // Before API 28, channels come from the caller's list instead of the group, filtered
            // the same way.
            this.channels = createChannels(list);
        }
    }

    @NonNull
    public Builder toBuilder() {
        // Copies only id, name and description; blocked and channels are not carried into the
        // builder's new instance.
        Builder builder = new Builder(this.groupId);
        builder.group.name = this.name;
        builder.group.description = this.description;
        return builder;
    }

    public NotificationChannelGroup toNotificationChannelGroup() {
        // Returns null below API 26, where no platform group type exists; blocked and channels are
        // never written to the platform object.
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        NotificationChannelGroup createGroup = Api26Impl.createGroup(this.groupId, this.name);
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Impl.setDescription(createGroup, this.description);
        }
        return createGroup;
    }

    @RequiresApi(26)
    public final List<gp7> createChannels(List<NotificationChannel> list) {
        ArrayList<gp7> arrayList = new ArrayList<>();
        for (NotificationChannel notificationChannel : list) {
            // A channel is kept only when its group id equals this id. Channels with no group
            // never match, since equals(null) is false, and input order is preserved.
            if (this.groupId.equals(Api26Impl.getGroup(notificationChannel))) {
                arrayList.add(new gp7(notificationChannel));
            }
        }
        return arrayList;
    }
}
