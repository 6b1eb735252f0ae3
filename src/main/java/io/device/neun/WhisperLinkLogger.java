/*
 * Logging and metrics sink whose debug setting comes from the app's debuggable flag. Message
 * methods build a "tag - text" string and then drop it without output, ignoring the Throwable.
 * Every metrics method does nothing, and createSpan() returns null, so the spans later passed back
 * into recordCounter are null.
 */
package io.device.neun;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.Map;

import io.device.neun.Logger2.Metrics;

/**
 * Default Logger2 implementation. Log messages are only formatted.
 * Note: metrics operations in this implementation are no-ops
 */
public class WhisperLinkLogger implements Metrics {
    public static final String TAG = "WhisperLink";
    public final boolean debugEnabled;

    public WhisperLinkLogger(Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the application's flags. context must be
        // non-null, since its application info is read directly.
        debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void recordEvent(String key, String locale, String country, Event event) {
        // No-op in the default logger.
    }

    @Override
    public MetricsSpan createSpan() {
        return null;
    }

    @Override
    public void recordCounter(MetricsSpan metricsSpan, String metricKey, CounterKey counterKey, double value) {
        // No-op in the default logger.
    }

    @Override
    public void verbose(String tag, String text, Throwable err) {
        String.format("%s - %s", tag, text);
    }

    @Override
    public void debug(String tag, String text, Throwable err) {
        // Either this app's debuggable flag or the global Logger2.DEBUG_ENABLED switch enables
        // formatting; otherwise debug() does no work.
        if (debugEnabled || Logger2.DEBUG_ENABLED) {
            String.format("%s - %s", tag, text);
        }
    }

    @Override
    public void warn(String tag, String text, Throwable err) {
        String.format("%s - %s", tag, text);
    }

    @Override
    public void error(String tag, String text, Throwable err) {
        String.format("%s - %s", tag, text);
    }

    /**
     * Each call returns a new, empty, mutable map keyed by Metric subclass.
     */
    public Map<Class<? extends Metric>, Metric> createStatsRegistry() {
        return new HashMap<>();
    }
}
