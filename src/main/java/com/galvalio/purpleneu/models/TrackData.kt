/*
 * Records the track choice for one renderer index of the mapped track info: its track type, a
 * disabled flag, whether adaptive and multiple overrides are allowed, and the current selection
 * overrides.
 */
package com.galvalio.purpleneu.models

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

class TrackData(
    var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    var rendererIndex: Int,
    initialIsDisabled: Boolean,
    initialOverride: DefaultTrackSelector.SelectionOverride?,
    var allowAdaptiveSelections: Boolean,
    var allowMultipleOverrides: Boolean,
    var trackType: Int
) {
    var isDisabled: Boolean = initialIsDisabled
    /**
     * A null initial override gives an empty list, otherwise a one-element list; the var lets
     * callers replace it later.
     */
    var overrides: List<DefaultTrackSelector.SelectionOverride> = if (initialOverride == null) {
        emptyList()
    } else {
        listOf(
            initialOverride
        )
    }
}
