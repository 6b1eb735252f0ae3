/*
 * Static guards that throw when a condition fails and otherwise return nothing or hand back the
 * checked argument, so a caller can check and assign in one step. Each has a form without a
 * message and one that turns its message object into the exception text with String.valueOf, so a
 * null message reads "null". Argument checks throw IllegalArgumentException, null checks
 * NullPointerException, state checks IllegalStateException, and the index check
 * IndexOutOfBoundsException.
 */
package io.device.neun;

import android.os.Looper;
import android.text.TextUtils;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;
import androidx.annotation.Nullable;

public final class Preconditions {
    @Pure
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    @Pure
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    @Pure
    public static void checkMainThread() {
        // Loopers are compared by identity. A thread that never prepared a Looper has a null
        // myLooper(), so it fails too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }

    @EnsuresNonNull({"#1"})
    @Pure
    public static String checkNotEmpty(@Nullable String string) {
        // TextUtils.isEmpty treats null and a zero-length string alike, so both throw, while a
        // string of spaces passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    @EnsuresNonNull({"#1"})
    @Pure
    public static String checkNotEmpty(@Nullable String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    @EnsuresNonNull({"#1"})
    @Pure
    public static <T> T requireNonNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    @EnsuresNonNull({"#1"})
    @Pure
    public static <T> T requireNonNull(@Nullable T obj, Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }

    @Pure
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    @Pure
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    @EnsuresNonNull({"#1"})
    @Pure
    public static <T> T checkStateNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
        return obj;
    }

    @EnsuresNonNull({"#1"})
    @Pure
    public static <T> T checkStateNotNull(@Nullable T obj, Object errorMessage) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return obj;
    }

    @Pure
    public static int checkElementIndex(int index, int start, int end) {
        // The range is half-open, with start included and end excluded. With start 0 and end 3,
        // indexes 0 to 2 pass and 3 throws; when start equals end, every index is rejected.
        if (index < start || index >= end) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
