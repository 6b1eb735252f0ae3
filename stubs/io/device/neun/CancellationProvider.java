package io.device.neun;

import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

/**
 * Stand-in: the renamed name under which the code asks Room's DBUtil for a query's cancellation
 * signal (Java code reaches it through instance, Kotlin code statically).
 */
public final class CancellationProvider {
    public static final CancellationProvider instance = new CancellationProvider();

    private CancellationProvider() {}

    public static CancellationSignal createSignal() {
        return DBUtil.createCancellationSignal();
    }
}
