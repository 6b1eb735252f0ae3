package com.galvalio.purpleneu.player

/**
 * Supplies a no-argument callback whose call returns at once with no effect.
 */
class NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
