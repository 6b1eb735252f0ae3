package io.device.neun;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface StringPredicate {
  /**
   * Returns whether the predicate holds for {@code input}.
   *
   * @param input
   *     a String
   */
  boolean matches(String input);
}
