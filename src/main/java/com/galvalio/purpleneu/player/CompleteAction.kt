/*
 * Wraps a completion callback as a function object that simply runs it.
 */
package com.galvalio.purpleneu.player

class CompleteAction(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() = onComplete()
}
