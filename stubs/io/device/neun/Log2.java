package io.device.neun;

import android.util.Log;

/**
 * Stand-in: the device-discovery SDK's log facade, with the members that its files call (also under
 * the obfuscated names b/c debug, d/e error, f/g info, o/p warning, h metric): each message hands
 * on to android.util.Log, and each metric to the handler that setup installed (none until then).
 */
public final class Log2 {
    public static final String METRIC_PREFIX = "CACHE_CLIENT_MISS_";
    private static volatile boolean debugLogs = true;
    private static volatile Metrics handler;

    private Log2() {}

    /** The SDK's log and metrics handler. */
    public interface Metrics {
        /** A timing scope that a handler gives out; the counters of one span are kept together. */
        interface MetricsSpan {}

        /** An event that a handler records. */
        interface Event {}

        enum CounterKey { COUNTER, START_TIMER, STOP_TIMER, REMOVE_TIMER, RECORD }

        /** The counter kinds under the names of the connection files. */
        interface MetricsCounterKey {
            CounterKey COUNTER = CounterKey.COUNTER;
            CounterKey START_TIMER = CounterKey.START_TIMER;
            CounterKey STOP_TIMER = CounterKey.STOP_TIMER;
            CounterKey REMOVE_TIMER = CounterKey.REMOVE_TIMER;
            CounterKey RECORD = CounterKey.RECORD;
        }

        interface MetricType extends MetricsCounterKey {}

        enum PerfMarker { START, END }

        interface Timer {
            PerfMarker START = PerfMarker.START;
            PerfMarker END = PerfMarker.END;
        }

        interface TimerKey extends Timer {}

        void recordEvent(String key, String locale, String country, Event event);

        MetricsSpan createSpan();

        void recordCounter(MetricsSpan span, String metricKey, CounterKey counterKey, double value);

        void verbose(String tag, String text, Throwable err);

        void debug(String tag, String text, Throwable err);

        void warn(String tag, String text, Throwable err);

        void error(String tag, String text, Throwable err);
    }

    public static void setup(Metrics metrics) {
        handler = metrics;
    }

    /** Turns the debug and verbose lines on or off. */
    public static void setDebugLogs(boolean enabled) {
        debugLogs = enabled;
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void verbose(String tag, String message) { verbose(tag, message, null); }

    public static void verbose(String tag, String message, Throwable cause) {
        if (debugLogs) {
            Log.v(tag, message, cause);
        }
        Metrics h = handler;
        if (h != null) {
            h.verbose(tag, message, cause);
        }
    }

    public static void debug(String tag, String message) { debug(tag, message, null); }

    public static void debug(String tag, String message, Throwable cause) {
        if (debugLogs) {
            Log.d(tag, message, cause);
        }
        Metrics h = handler;
        if (h != null) {
            h.debug(tag, message, cause);
        }
    }

    public static void info(String tag, String message) { info(tag, message, null); }

    public static void info(String tag, String message, Throwable cause) {
        Log.i(tag, message, cause);
    }

    public static void warn(String tag, String message) { warn(tag, message, null); }

    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
        Metrics h = handler;
        if (h != null) {
            h.warn(tag, message, cause);
        }
    }

    public static void error(String tag, String message) { error(tag, message, null); }

    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
        Metrics h = handler;
        if (h != null) {
            h.error(tag, message, cause);
        }
    }

    public static void debugWithCause(String tag, String message, Throwable cause) { debug(tag, message, cause); }

    public static void infoWithCause(String tag, String message, Throwable cause) { info(tag, message, cause); }

    public static void warning(String tag, String message) { warn(tag, message, null); }

    public static void warning(String tag, String message, Throwable cause) { warn(tag, message, cause); }

    public static void warningWithCause(String tag, String message, Throwable cause) { warn(tag, message, cause); }

    public static void notice(String tag, String message) { info(tag, message, null); }

    public static void notice(String tag, String message, Throwable cause) { info(tag, message, cause); }

    public static void trace(String tag, String message, Throwable cause) { verbose(tag, message, cause); }

    public static void b(String tag, String message) { debug(tag, message, null); }

    public static void c(String tag, String message, Throwable cause) { debug(tag, message, cause); }

    public static void d(String tag, String message) { error(tag, message, null); }

    public static void e(String tag, String message, Throwable cause) { error(tag, message, cause); }

    public static void f(String tag, String message) { info(tag, message, null); }

    public static void g(String tag, String message, Throwable cause) { info(tag, message, cause); }

    public static void o(String tag, String message) { warn(tag, message, null); }

    public static void p(String tag, String message, Throwable cause) { warn(tag, message, cause); }

    public static Metrics.MetricsSpan createRecorder() {
        Metrics h = handler;
        return h == null ? null : h.createSpan();
    }

    public static void record(Metrics.MetricsSpan span, String metricKey, Metrics.CounterKey counterKey, double value) {
        Metrics h = handler;
        if (h != null) {
            h.recordCounter(span, metricKey, counterKey, value);
        }
    }

    public static void metric(Metrics.MetricsSpan span, String metricKey, Metrics.CounterKey counterKey, double value) {
        record(span, metricKey, counterKey, value);
    }

    public static void h(Metrics.MetricsSpan span, String metricKey, Metrics.CounterKey counterKey, double value) {
        record(span, metricKey, counterKey, value);
    }

    /** A start or end mark of a timed step, logged as a debug line. */
    public static void perf(String tag, String name, String message, Metrics.PerfMarker marker) {
        debug(tag, message + ": " + name + " " + marker, null);
    }
}
