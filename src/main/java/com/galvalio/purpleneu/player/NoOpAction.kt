package com.galvalio.purpleneu.player

/**
 * A no-argument function object whose invocation has no effect.
 */
class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
