package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/**
 * The host of a guide, which plays the channel of a programme picked in it.
 */
interface ChannelPlayListener {
    fun playChannel(model: LiveChannelModel)
}
