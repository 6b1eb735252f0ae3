package io.device.neun;

/** Stand-in: another obfuscated name of the device-discovery SDK's log facade (b debug, f info, o warning, p warning with cause, d error, e error with cause, i perf mark); each hands on to Log2. */
public final class l26 {
    private l26() {}

    /** The holder of the perf marks (c). */
    public static final class b {
        private b() {}

        public enum c { START, END }
    }

    public static void b(String tag, String message) { Log2.debug(tag, message); }

    public static void f(String tag, String message) { Log2.info(tag, message); }

    public static void o(String tag, String message) { Log2.warn(tag, message); }

    public static void p(String tag, String message, Throwable cause) { Log2.warn(tag, message, cause); }

    public static void d(String tag, String message) { Log2.error(tag, message); }

    public static void e(String tag, String message, Throwable cause) { Log2.error(tag, message, cause); }

    public static void i(String tag, String name, String message, b.c marker) {
        Log2.perf(tag, name, message, marker == b.c.START ? Log2.Metrics.PerfMarker.START : Log2.Metrics.PerfMarker.END);
    }
}
