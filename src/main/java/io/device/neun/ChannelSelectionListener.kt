package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/**
 * The host of a channel picker (MultiScreenActivity for CategoryWithChannelFragment) hears the
 * channel that the user picked.
 */
interface ChannelSelectionListener {
    fun onChannelSelected(liveStream: LiveChannelModel)
}

/** The picker's name for its host's listener. */
typealias ChannelListener = ChannelSelectionListener
