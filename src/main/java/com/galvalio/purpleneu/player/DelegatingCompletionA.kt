/*
 * Wraps a no-argument callback and runs it on each invocation.
 */
package com.galvalio.purpleneu.player

class DelegatingCompletionA(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onComplete.invoke()
    }
}
