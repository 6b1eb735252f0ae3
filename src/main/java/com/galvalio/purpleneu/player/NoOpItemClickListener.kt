package com.galvalio.purpleneu.player

import android.view.View
import com.galvalio.purpleneu.models.EpisodeWithDownload

/**
 * Accepts a view, position and episode for an item click and ignores all three.
 */
class NoOpItemClickListener : (View, Int, EpisodeWithDownload) -> Unit {
    override fun invoke(view: View, position: Int, episode: EpisodeWithDownload) {
        // No operation
    }
}
