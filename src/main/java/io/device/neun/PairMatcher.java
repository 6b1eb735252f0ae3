package io.device.neun;

public interface PairMatcher {
  /**
   * Decides whether two values form a matching pair.
   */
  boolean matches(@mo7 rub a, @mo7 rub b);
}
