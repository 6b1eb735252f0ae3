/*
 * Wraps an Android log tag with an optional bracketed prefix and a switch that decides whether
 * debug-level messages count as loggable. The constructor fixes the tag and records whether its
 * length fits Android's 23-character tag limit. setLogPrefix and forceLogging change the mutable
 * state, and formatMessage applies printf-style arguments and the prefix. Most of the message
 * methods go through formatMessage; the IfLoggable variants first ask isLoggable, which honours
 * the forced flag before consulting Log.isLoggable.
 */
package io.device.neun;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk public class TaggedLogger {
    @NonNull public final String tag;
    public final boolean tagWithinLimit;
    public boolean forceLoggable;
    public String logPrefix;

    @KeepForSdk public TaggedLogger(@NonNull String logTag) {
        super();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(logTag, "The log tag cannot be null or empty.");
        this.tag = logTag;
        // Log.isLoggable throws for tags over 23 characters on older Android releases, so the
        // length is checked once here and isLoggable skips that call for longer tags.
        this.tagWithinLimit = logTag.length() <= 23 ? true : false;
        this.forceLoggable = false;
    }

    // An empty prefix clears the stored prefix.
    public final void setLogPrefix(@NonNull String prefix) {
        // Example: prefix "net" is stored as "[net] " with a trailing space. TextUtils.isEmpty
        // also treats null as empty, so null clears the prefix too.
        this.logPrefix = !TextUtils.isEmpty(prefix) ? String.format("[%s] ", new Object[]{prefix}) : null;
    }

    /**
     * Without args the message is used verbatim, so a literal % sign is not read as a format
     * specifier. With args, Locale.ROOT keeps the output the same under every device locale.
     * Example: prefix "[net] ", message "x=%d" and argument 5 give "[net] x=5". An empty formatted
     * message yields just the prefix.
     */
    public final String formatMessage(@NonNull String message, @NonNull Object... args) {
        String formatted;
        if(args.length != 0) {
            formatted = String.format(Locale.ROOT, message, args);
        }
        else {
            formatted = message;
        }

        if(!TextUtils.isEmpty(this.logPrefix)) {
            String prefix = String.valueOf(this.logPrefix);
            message = String.valueOf(formatted);
            formatted = message.length() != 0 ? prefix.concat(message) : new String(prefix);
        }

        return formatted;
    }

    @KeepForSdk public void debug(@NonNull String message, @NonNull Object... args) {
        this.formatMessage(message, args);
    }

    @KeepForSdk public void debugIfLoggable(@NonNull String message, @NonNull Object... args) {
        // Returns before any formatting, so the arguments are not formatted when debug output is
        // off.
        if(!this.isLoggable()) {
            return;
        }

        this.formatMessage(message, args);
    }

    @KeepForSdk public void debugIfLoggable(@NonNull Throwable error, @NonNull String message, @NonNull Object... args) {
        if(!this.isLoggable()) {
            return;
        }

        this.formatMessage(message, args);
    }

    @KeepForSdk public void debug(@NonNull Throwable error, @NonNull String message, @NonNull Object... args) {
        this.formatMessage(message, args);
    }

    // Switches forced logging on or off.
    public final void forceLogging(boolean force) {
        this.forceLoggable = force;
    }

    @KeepForSdk public void info(@NonNull String message, @NonNull Object... args) {
        this.formatMessage(message, args);
    }

    @KeepForSdk public void info(@NonNull Throwable error, @NonNull String message, @NonNull Object... args) {
        this.formatMessage(message, args);
    }

    /**
     * The expression groups as forced OR (tag within limit AND Log.isLoggable at level 3, which is
     * Log.DEBUG). A forced logger is therefore loggable even with an over-long tag.
     */
    public final boolean isLoggable() {
        boolean loggable = this.forceLoggable || (this.tagWithinLimit) && (Log.isLoggable(this.tag, 3)) ? true : false;
        return loggable;
    }

    @KeepForSdk public void warn(@NonNull String message, @NonNull Object... args) {
    }

    @KeepForSdk public void warn2(@NonNull String message, @NonNull Object... args) {
        this.formatMessage(message, args);
    }

    @KeepForSdk public void warn(@NonNull Throwable error, @NonNull String message, @NonNull Object... args) {
        this.formatMessage(message, args);
    }
}
