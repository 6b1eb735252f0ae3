package io.device.neun

import android.text.Spanned

/**
 * A row of the guide: the channel's id (which keys its programmes) and its name.
 */
interface ProgramGuideChannel {
    val id: String
    val name: Spanned?
}
