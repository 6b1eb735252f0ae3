/*
 * Provider of T that adds nothing beyond the javax.inject Provider get method.
 */
package io.device.neun;

import javax.inject.Provider;

public interface TypedProvider<T> extends Provider<T> {
}
