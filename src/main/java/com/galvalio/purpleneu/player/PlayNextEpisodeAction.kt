package com.galvalio.purpleneu.player

import com.dorvobex.purplesdk.sdkmodels.Episodes

/**
 * Plays the episode fixed at construction in the given PlayerActivity each time it is invoked.
 */
class PlayNextEpisodeAction(
    private val activity: PlayerActivity,
    private val nextEpisode: Episodes
) : () -> Unit {
    override fun invoke() {
        PlayerActivity.playEpisode(activity, nextEpisode)
    }
}
