/*
 * Static helpers for the logger: list and cursor conversions, log calls that pass each message to
 * AppLogger under the tag "?", and wrappers for initialization and configuration. They also send
 * new log entries out to listener lists. Each log helper takes its message as a function and
 * always invokes it before forwarding, so the text is built even when it is not used. The
 * Intrinsics checks reject null receivers and arguments by throwing before any work is done.
 */
package io.device.neun;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/pinlog/extensions/ExtensionsKt\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,141:1\n13309#2,2:142\n37#3,2:144\n*S KotlinDebug\n*F\n+ 1 Extensions.kt\ncom/pinlog/extensions/ExtensionsKt\n*L\n129#1:142,2\n132#1:144,2\n*E\n")
public final class ExtensionsKt {
    // Empties the list by removing elements from its end.
    public static final <T> void clearFromEnd(@NonNullParam List<T> list) {
        // Removing at the last index avoids shifting the remaining elements in array-backed lists;
        // for three items it removes indexes 2, 1, then 0.
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            return;
        }
        while (list.size() != 0) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * Calls AppLogger.debug; the sibling helpers below differ only in the AppLogger level they
     * call.
     */
    public static final void logDebug(@NonNullParam Function0<String> function0) {
        Intrinsics.checkNotNullParameter(function0, "m");
        AppLogger.debug("?", function0.invoke());
    }

    public static final void logError(@NonNullParam Function0<String> function0) {
        Intrinsics.checkNotNullParameter(function0, "m");
        AppLogger.error("?", function0.invoke());
    }

    /**
     * The exception is passed to AppLogger together with the invoked message, so the cause is
     * logged with the text.
     */
    public static final void logErrorWithCause(@NonNullParam Exception exc, @NonNullParam Function0<String> m) {
        Intrinsics.checkNotNullParameter(exc, "e");
        Intrinsics.checkNotNullParameter(m, "m");
        AppLogger.errorWithCause("?", m.invoke(), exc);
    }

    public static final void logWarn(@NonNullParam Function0<String> function0) {
        Intrinsics.checkNotNullParameter(function0, "m");
        AppLogger.warn("?", function0.invoke());
    }

    public static final void logInfo(@NonNullParam Function0<String> function0) {
        Intrinsics.checkNotNullParameter(function0, "m");
        AppLogger.info("?", function0.invoke());
    }

    public static final boolean initialize(@NonNullParam Application application) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        return AppLogger.initialize(application);
    }

    /**
     * Passes null for the two trailing arguments along with the fixed values 6 and null, exactly
     * as initializeWithNotification below does.
     */
    public static final boolean initializeWithUi(@NonNullParam Application application) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        return AppLogger.initializeWithUi(application, null, null, 6, null);
    }

    public static final boolean initializeWithNotification(@NonNullParam Application application) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        return AppLogger.initializeWithNotification(application, null, null, 6, null);
    }

    public static final void configure(@Nullable String[] tags, @Nullable String tag, @Nullable String text, boolean flag) {
        AppLogger.configure(tags, tag, text, flag);
    }

    // Bits of the mask mark the arguments that take their default values.
    public static void configureDefault(String[] tags, String tag, String text, boolean flag, int i, Object obj) {
        // For example, a mask of 5 (bits 1 and 4) replaces tags and text with null, while tag and
        // flag keep the values passed in; a mask of 0 forwards every argument unchanged.
        if ((i & 1) != 0) {
            tags = null;
        }
        if ((i & 2) != 0) {
            tag = null;
        }
        if ((i & 4) != 0) {
            text = null;
        }
        if ((i & 8) != 0) {
            flag = false;
        }
        AppLogger.configure(tags, tag, text, flag);
    }

    public static final void notifyLogListeners(@NonNullParam List<AppLogger.LogListener> list, @NonNullParam LogEntry logEntry) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(logEntry, "log");
        // Each listener runs in list order inside its own try block. An Exception from one
        // listener is reported through logInternal and the rest still receive the entry, but an
        // Error is not caught and ends the loop.
        for (AppLogger.LogListener listener : list) {
            try {
                listener.onLog(logEntry);
            } catch (Exception unused) {
                AppLogger.INSTANCE.logInternal("Could not notify " + listener + " about newly added log");
            }
        }
    }

    public static final void notifyStringListeners(@NonNullParam List<AppLogger.StringLogListener> list, @NonNullParam String str) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(str, "log");
        for (AppLogger.StringLogListener listener : list) {
            try {
                listener.onLog(str);
            } catch (Exception unused) {
                AppLogger.INSTANCE.logInternal("Could not notify " + listener + " about newly added log");
            }
        }
    }

    @NonNullParam
    public static final LogEntry toLogEntry(@NonNullParam Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        // The cursor must already sit on a row whose columns are, in order, an int, a string, an
        // int, a nullable string and a long.
        int i = cursor.getInt(0);
        String string = cursor.getString(1);
        // A null in column 1 throws here, while a null in column 3 falls back to an empty string.
        Intrinsics.checkNotNullExpressionValue(string, "getString(1)");
        int value = cursor.getInt(2);
        String extra = cursor.getString(3);
        if (extra == null) {
            extra = "";
        }
        // Column 4 is read through getLong, so the full long value is kept.
        return new LogEntry(i, string, value, extra, cursor.getLong(4));
    }

    @NonNullParam
    public static final String[] toStringArray(@NonNullParam Integer[] numbers) {
        // Each Integer is unboxed before conversion, so a null element throws; an empty array
        // gives an empty array, and {7, 42} gives {"7", "42"}.
        Intrinsics.checkNotNullParameter(numbers, "<this>");
        ArrayList arrayList = new ArrayList();
        int length = numbers.length;
        int i = 0;
        while (i < length) {
            arrayList.add(String.valueOf(numbers[i].intValue()));
            i++;
        }
        return (String[]) arrayList.toArray(new String[0]);
    }
}
