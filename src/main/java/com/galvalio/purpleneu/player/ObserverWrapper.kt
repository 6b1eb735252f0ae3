package com.galvalio.purpleneu.player

import io.device.neun.FunctionWrapper
import io.device.neun.ValueObserver

class ObserverWrapper<T>(private val function: (T) -> Unit) : ValueObserver<T>, FunctionWrapper {

    /**
     * Forwards every change to the wrapped function.
     */
    override fun onChanged(it: T) =
        function(it)

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Two wrappers are equal when they hold the same function, so removing by a new wrapper of it
     * matches.
     */
    override fun equals(other: Any?) =
        other is ValueObserver<*> && other is FunctionWrapper && function == other.getFunctionDelegate()

    override fun hashCode() =
        function.hashCode()
}
