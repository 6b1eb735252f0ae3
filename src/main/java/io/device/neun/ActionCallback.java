/*
 * Single-method callback that receives a CompletableObserver, usable as a lambda.
 */
package io.device.neun;

import io.reactivex.rxjava3.core.CompletableObserver;

@FunctionalInterface
public interface ActionCallback {
    void accept(@NotNullParam CompletableObserver callbackArgument);
}
