/*
 * Pairs an instance logging contract (an on/off switch plus debug, info, warn and error calls
 * taking non-null messages) with static helpers bound to Log2. The static helpers are aliases:
 * several names map to one Log2 call, and the two-argument forms pass a null cause. The metric
 * helpers obtain a span from Log2.createRecorder and record values into it by key.
 */
package io.device.neun;

public interface Logger2 {

  /**
   * Check whether logging is enabled.
   *
   * @return {@code true} if logging is enabled, {@code false} otherwise
   */
  boolean isEnabled();

  /**
   * Enable (or disable) logging.
   *
   * @param enable {@code true} to enable logging,
   *               {@code false} to disable it
   */
  void setEnabled(boolean enable);

  /**
   * Unlike the static debug(tag, msg) below, this takes no tag; the implementing class decides
   * where the message goes.
   */
  void debug(@NonNullParam String msg);

  void info(@NonNullParam String msg);


  /**
   * On instances, warn and error require a throwable, while the static overloads below also accept
   * a message alone.
   */
  void warn(@NonNullParam String msg, @NonNullParam Throwable throwable);

  void error(@NonNullParam String msg, @NonNullParam Throwable throwable);

  // The SDK's files also call its log facade by this name: each static member hands on to Log2.
  boolean DEBUG_ENABLED = false;
  /**
   * Implicitly public static final, like DEBUG_ENABLED, and takes its value from
   * Log2.METRIC_PREFIX.
   */
  String CACHE_CLIENT_METRIC_PREFIX = Log2.METRIC_PREFIX;

  /**
   * Empty subinterface so that the member types of Log2.Metrics, such as MetricsSpan, CounterKey
   * and PerfMarker, can be named as Metrics.X here.
   */
  interface Metrics extends Log2.Metrics {}

  static void debug(String tag, String msg) { Log2.debug(tag, msg, null); }

  static void debug(String tag, String msg, Throwable cause) { Log2.debug(tag, msg, cause); }

  static void verbose(String tag, String msg) { Log2.verbose(tag, msg, null); }

  static void verbose(String tag, String msg, Throwable cause) { Log2.verbose(tag, msg, cause); }

  /**
   * trace goes to Log2.verbose, not to a separate level.
   */
  static void trace(String tag, String msg, Throwable cause) { Log2.verbose(tag, msg, cause); }

  static void info(String tag, String msg) { Log2.info(tag, msg, null); }

  static void info(String tag, String msg, Throwable cause) { Log2.info(tag, msg, cause); }

  static void infoWithCause(String tag, String msg, Throwable cause) { Log2.info(tag, msg, cause); }

  /**
   * notice and outcome are info-level, since both call Log2.info.
   */
  static void notice(String tag, String msg) { Log2.info(tag, msg, null); }

  static void outcome(String tag, String msg, Throwable cause) { Log2.info(tag, msg, cause); }

  static void warn(String tag, String msg) { Log2.warn(tag, msg, null); }

  static void warn(String tag, String msg, Throwable cause) { Log2.warn(tag, msg, cause); }

  /**
   * warning and caution are both the message-only warn.
   */
  static void warning(String tag, String msg) { Log2.warn(tag, msg, null); }

  static void caution(String tag, String msg) { Log2.warn(tag, msg, null); }

  static void warningWithCause(String tag, String msg, Throwable cause) { Log2.warn(tag, msg, cause); }

  static void error(String tag, String msg) { Log2.error(tag, msg, null); }

  static void error(String tag, String msg, Throwable cause) { Log2.error(tag, msg, cause); }

  static void errorWithCause(String tag, String msg, Throwable cause) { Log2.error(tag, msg, cause); }

  /**
   * exception, errorWithCause and error(tag, msg, cause) all make the same Log2.error call.
   */
  static void exception(String tag, String msg, Throwable cause) { Log2.error(tag, msg, cause); }

  /**
   * Changes Log2's debug setting. DEBUG_ENABLED above is a constant false and does not follow this
   * call.
   */
  static void enableDebugLogs() { Log2.setDebugLogs(true); }

  static void disableDebugLogs() { Log2.setDebugLogs(false); }

  /**
   * createSpan, startSpan and getMetricsSpan each call Log2.createRecorder, and nothing here keeps
   * the span. The caller must hold the one it gets and pass it to the record helpers.
   */
  static Metrics.MetricsSpan createSpan() { return Log2.createRecorder(); }

  static Metrics.MetricsSpan startSpan() { return Log2.createRecorder(); }

  static Metrics.MetricsSpan getMetricsSpan() { return Log2.createRecorder(); }

  /**
   * The four record helpers differ only in name; each passes span, key, counter key and value
   * unchanged to Log2.record.
   */
  static void recordCounter(Metrics.MetricsSpan span, String key, Metrics.CounterKey counterKey, double value) { Log2.record(span, key, counterKey, value); }

  static void recordMetric(Metrics.MetricsSpan span, String key, Metrics.CounterKey counterKey, double value) { Log2.record(span, key, counterKey, value); }

  static void logMetric(Metrics.MetricsSpan span, String key, Metrics.CounterKey counterKey, double value) { Log2.record(span, key, counterKey, value); }

  static void metric(Metrics.MetricsSpan span, String key, Metrics.CounterKey counterKey, double value) { Log2.record(span, key, counterKey, value); }

  static void perf(String tag, String name, String msg, Metrics.PerfMarker marker) { Log2.perf(tag, name, msg, marker); }
}
