/*
 * Function object that restarts playback on the given LiveTVPlayerActivity when invoked.
 */
package com.galvalio.purpleneu.player

class ReloadAction(private val activity: LiveTVPlayerActivity) : (() -> Unit) {
    override fun invoke() {
        LiveTVPlayerActivity.invokeStartPlayback(activity)
    }
}
