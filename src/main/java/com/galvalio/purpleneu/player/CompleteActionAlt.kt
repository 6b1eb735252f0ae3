/*
 * Function object whose invoke forwards straight to the given completion callback.
 */
package com.galvalio.purpleneu.player

class CompleteActionAlt(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() = onComplete()
}
