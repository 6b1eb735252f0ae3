/*
 * Adapts a plain function into a LiveData Observer that passes each value on, with equality and
 * hash taken from the wrapped function so two wrappers of one function compare equal.
 */
package com.galvalio.purpleneu.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) { function.invoke(value) }
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }
    override fun hashCode(): Int = function.hashCode()
}
