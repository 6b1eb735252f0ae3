/*
 * Adapts a Kotlin lambda into a lifecycle Observer whose equality and hash follow the wrapped
 * function.
 */
package com.galvalio.purpleneu.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(it: T) =
        function(it)

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * A fresh wrapper around the same lambda therefore matches an already registered observer.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() =
        function.hashCode()
}
