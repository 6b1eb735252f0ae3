package com.galvalio.purpleneu.details

import io.device.neun.ValueObserver
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : ValueObserver, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onValueChanged(value: Any?) { function.invoke(value) }
    /**
     * Two wrappers around the same function compare equal, and hashCode matches that rule.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueObserver && other is FunctionAdapter && function == other.getFunctionDelegate()
    }
    override fun hashCode(): Int = function.hashCode()
}
