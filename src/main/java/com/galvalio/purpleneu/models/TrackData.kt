package com.galvalio.purpleneu.models

import io.device.neun.k92
import io.device.neun.xa6

class TrackData(
    var mappedTrackInfo: xa6.a,
    var rendererIndex: Int,
    initialIsDisabled: Boolean,
    initialOverride: k92.f?,
    var allowAdaptiveSelections: Boolean,
    var allowMultipleOverrides: Boolean,
    var trackType: Int
) {
    var isDisabled: Boolean = initialIsDisabled
    /**
     * A null initial override gives an empty list, never a list holding null.
     */
    var overrides: List<k92.f> = if (initialOverride == null) {
        emptyList()
    } else {
        listOf(
            initialOverride
        )
    }
}
