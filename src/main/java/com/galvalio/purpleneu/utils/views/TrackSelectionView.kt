package com.galvalio.purpleneu.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import io.device.neun.R

/**
 * The tracks of one renderer as a list to pick from: "None" (when the disable option is shown),
 * "Auto", then each track. A pick is reported with the renderer's new disabled flag and overrides.
 */
class TrackSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var showDisableOption = false
    private var allowMultipleOverrides = false
    private var allowAdaptiveSelections = false
    private var isDisabled = false
    private var overrides: List<SelectionOverride> = emptyList()
    private var selected = ""

    init {
        orientation = VERTICAL
    }

    fun setShowDisableOption(show: Boolean) {
        showDisableOption = show
    }

    fun setAllowMultipleOverrides(allow: Boolean) {
        allowMultipleOverrides = allow
    }

    fun setAllowAdaptiveSelections(allow: Boolean) {
        allowAdaptiveSelections = allow
    }

    /**
     * Lists the renderer's tracks, marking the current choice; comparator, when given, orders the
     * tracks of a group.
     */
    fun init(
        mappedTrackInfo: MappedTrackInfo,
        rendererIndex: Int,
        isDisabled: Boolean,
        overrides: List<SelectionOverride>,
        comparator: Comparator<Format>?,
        listener: (Boolean, List<SelectionOverride>) -> Unit
    ) {
        this.isDisabled = isDisabled
        this.overrides = overrides
        selected = ""
        removeAllViews()
        if (showDisableOption) {
            addRow(context.getString(R.string.track_none), isDisabled) { listener(true, emptyList()) }
        }
        addRow(context.getString(R.string.track_auto), !isDisabled && overrides.isEmpty()) { listener(false, emptyList()) }
        val groups = mappedTrackInfo.getTrackGroups(rendererIndex)
        for (groupIndex in 0 until groups.length) {
            val group = groups[groupIndex]
            val tracks = (0 until group.length).sortedWith { a, b ->
                comparator?.compare(group.getFormat(a), group.getFormat(b)) ?: 0
            }
            for (trackIndex in tracks) {
                val label = trackName(group.getFormat(trackIndex), trackIndex)
                val checked = !isDisabled && overrides.any { it.groupIndex == groupIndex && it.containsTrack(trackIndex) }
                if (checked) selected = label
                addRow(label, checked) { listener(false, listOf(SelectionOverride(groupIndex, trackIndex))) }
            }
        }
    }

    /** The name of the chosen track. */
    fun getSelected(): String = selected

    private fun addRow(label: String, checked: Boolean, onPick: () -> Unit) {
        val row = CheckedTextView(context)
        row.text = label
        row.isChecked = checked
        row.isFocusable = true
        row.setBackgroundResource(R.drawable.bg_button)
        row.setTextColor(context.getColor(R.color.text_color))
        row.setPadding(16, 8, 16, 8)
        row.setOnClickListener { onPick() }
        addView(row)
    }

    private fun trackName(format: Format, index: Int): String = listOfNotNull(
        format.label,
        format.language,
        if (format.width > 0) "${format.width}x${format.height}" else null,
        if (format.channelCount > 0) "${format.channelCount}ch" else null
    ).joinToString(" · ").ifEmpty { "Track ${index + 1}" }
}
