/*
 * A single-method interface that turns a request into an ActionCallback.
 */
package io.device.neun;

@FunctionalInterface
public interface Interceptor {
    @NotNullParam
    ActionCallback intercept(@NotNullParam Request request);
}
