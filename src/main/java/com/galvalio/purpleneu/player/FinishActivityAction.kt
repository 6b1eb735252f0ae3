/*
 * Closes the held PlayerActivity by calling finish when invoked.
 */
package com.galvalio.purpleneu.player

class FinishActivityAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
