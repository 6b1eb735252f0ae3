package io.device.neun;

/**
 * Adds no methods of its own; nor does ExtraListener.
 */
public interface ChainedListener extends KotlinSet {
  interface ExtraListener extends KotlinSet {}
}
