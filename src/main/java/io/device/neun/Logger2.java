package io.device.neun;

/**
 * Logging sink with an on/off switch. Message and throwable arguments are marked as never null.
 */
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

  void debug(@NonNullParam String msg);

  void info(@NonNullParam String msg);


  void warn(@NonNullParam String msg, @NonNullParam Throwable throwable);

  void error(@NonNullParam String msg, @NonNullParam Throwable throwable);
}
