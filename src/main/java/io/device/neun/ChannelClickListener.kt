package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/**
 * A screen that opens a channel clicked in it; a guide's play request is such a click.
 */
interface ChannelClickListener : ChannelPlayListener {
    fun onChannelClick(baseModel: LiveChannelModel)

    override fun playChannel(model: LiveChannelModel) = onChannelClick(model)
}
