package com.galvalio.purpleneu.player

import androidx.core.util.Consumer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forwards each received value to [function]; two adapters are equal when they wrap the same function.
 */
class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Consumer<Any?>, FunctionAdapter {

    override fun accept(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches any consumer whose delegate equals this function, so two adapters around one
     * function are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Consumer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the wrapped function, matching equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
