package io.device.neun;

/**
 * Single abstract method, so a lambda can implement it. The argument must not be null.
 */
@FunctionalInterface
public interface ActionCallback {
    void accept(@NotNullParam CallbackArgument callbackArgument);
}
