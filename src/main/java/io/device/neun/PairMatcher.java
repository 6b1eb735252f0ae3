/*
 * Single-method interface deciding whether two non-null rub arguments match.
 */
package io.device.neun;

import org.jetbrains.annotations.NotNull;

public interface PairMatcher {
  boolean matches(@NotNull rub a, @NotNull rub b);
}
