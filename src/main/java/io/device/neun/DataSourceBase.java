package io.device.neun;

/**
 * Base implementation of {@link CallbackHandlerApi} with default, mostly no-op behaviour.
 */
public abstract class DataSourceBase implements CallbackHandlerApi {
  /**
   * Zero, the index getDefaultIndex reports.
   */
  public static final int INVALID_ID = 0;
  @Override
  public int getDefaultIndex() {
    return INVALID_ID;
  }
  @Override
  public AccessDecision getDefaultMode(CommunicationChannel key) {
    return AccessDecision.DEFAULT;
  }
  /**
   * The lifecycle callbacks do nothing, so subclasses override only what they need and must
   * implement just getSchema and getDescription.
   */
  @Override
  public void onRelease() {
  }
  @Override
  public void onStart() {
  }
  @Override
  public void onStop() {
  }
  /** Always returns {@code false}. */
  @Override
  public boolean isEnabled() {
    return false;
  }
  /** Always returns {@code null}, meaning no alias. */
  @Override
  public String getAlias(String mp) {
    return null;
  }

  @Override
  public abstract w9b getSchema();

  @Override
  public abstract Description getDescription();

}
