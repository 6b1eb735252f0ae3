package io.device.neun

/**
 * A guide row that can also give its stream and logo.
 */
interface GuideChannel : ProgramGuideChannel {
    fun channelStreamId(): String?
    fun channelImageUrl(): String?
}
