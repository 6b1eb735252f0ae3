package io.device.neun;

/**
 * Every callback is empty and i always returns false, so a subclass can override just the calls it
 * needs.
 */
public class l1 implements cs0.b {
    @Override
    public void a(@tn7 String groupName, String targetToken) {
    }

    @Override
    public void b(@tn7 n26 log, @tn7 String groupName, int flags) {
    }

    @Override
    public void c(@tn7 String groupName, cs0.a groupListener, long batchTimeInterval) {
    }

    @Override
    public void d(@tn7 n26 log, @tn7 String groupName) {
    }

    @Override
    public void e(@tn7 String groupName) {
    }

    @Override
    public void f(@tn7 String groupName) {
    }

    @Override
    public void g(boolean isEnabled) {
    }

    @Override
    public void h(@tn7 String groupName, String targetToken) {
    }

    @Override
    public boolean i(@tn7 n26 log) {
        return false;
    }
}
