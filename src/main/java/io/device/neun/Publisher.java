/*
 * Declares an interface extending ReactiveSource that adds no methods.
 */
package io.device.neun;

public interface Publisher extends ReactiveSource {
}
