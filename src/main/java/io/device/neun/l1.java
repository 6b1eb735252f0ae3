/*
 * No-op implementation of cs0.b: every void method ignores its arguments, and i returns false for
 * any log.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public class l1 implements cs0.b {
    @Override
    public void a(@NonNull String groupName, String targetToken) {
    }

    @Override
    public void b(@NonNull n26 log, @NonNull String groupName, int flags) {
    }

    @Override
    public void c(@NonNull String groupName, cs0.a groupListener, long batchTimeInterval) {
    }

    @Override
    public void d(@NonNull n26 log, @NonNull String groupName) {
    }

    @Override
    public void e(@NonNull String groupName) {
    }

    @Override
    public void f(@NonNull String groupName) {
    }

    @Override
    public void g(boolean isEnabled) {
    }

    @Override
    public void h(@NonNull String groupName, String targetToken) {
    }

    @Override
    public boolean i(@NonNull n26 log) {
        return false;
    }
}
