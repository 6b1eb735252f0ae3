package io.device.neun;

/**
 * Error handler whose {@link #isRetryable} check always returns {@code false}.
 */
public final class NeverRetryHandler extends BaseErrorHandler {

  /**
   * The config may be null and is passed on unchanged.
   */
  public NeverRetryHandler(@NullableParam ErrorHandlerConfig config) {
    super(config);
  }

  @Override
  public boolean isRetryable(@NonNullParam Throwable error) {
    // The error is not inspected, so every failure is final.
    return false;
  }
}
