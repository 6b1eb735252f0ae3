package io.device.neun;

/** Stand-in: App Center's channel (not served) under its obfuscated names: b is its listener, which l1 implements, a a group's listener. */
public final class cs0 {
    private cs0() {}

    public interface a {}

    public interface b {
        void a(String groupName, String targetToken);

        void b(n26 log, String groupName, int flags);

        void c(String groupName, a groupListener, long batchTimeInterval);

        void d(n26 log, String groupName);

        void e(String groupName);

        void f(String groupName);

        void g(boolean isEnabled);

        void h(String groupName, String targetToken);

        boolean i(n26 log);
    }
}
