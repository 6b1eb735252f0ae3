package com.galvalio.purpleneu.epgguide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.epgguide.item.ProgramGuideItemView
import io.device.neun.ProgramGuideSchedule
import io.device.neun.R

/**
 * The guide's vertical list of channel rows. It tells its listeners which programme has the focus
 * and which one was clicked, and can put the focus on a programme of a channel.
 */
class ProgramGuideGridView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : VerticalGridView(context, attrs, defStyle) {

    interface ChildFocusListener {
        fun onChildFocusChanged(newFocus: View?, newChild: View?)
    }

    interface ScheduleSelectionListener<T> {
        /** The focus moved onto a programme. */
        fun onScheduleUpdated(schedule: ProgramGuideSchedule<T>)

        /** A programme was clicked. */
        fun onScheduleChanged(schedule: ProgramGuideSchedule<T>)

        /** The selected programme changed. */
        fun onProgramSelected(at: ProgramGuideSchedule<T>?)
    }

    private var programGuideManager: ProgramGuideManager<T>? = null
    private var childFocusListener: ChildFocusListener? = null
    private var scheduleSelectionListener: ScheduleSelectionListener<T>? = null
    private var keepCurrentProgramFocused = false
    private var focusWrapAround = false
    private var overlapStart = 0

    fun setProgramGuideManager(manager: ProgramGuideManager<T>) {
        programGuideManager = manager
    }

    fun setFeatureKeepCurrentProgramFocused(enabled: Boolean) {
        keepCurrentProgramFocused = enabled
    }

    fun setFeatureFocusWrapAround(enabled: Boolean) {
        focusWrapAround = enabled
    }

    /** The width of the channel column, which the programmes pass under. */
    fun setOverlapStart(px: Int) {
        overlapStart = px
    }

    fun setChildFocusListener(listener: ChildFocusListener?) {
        childFocusListener = listener
    }

    fun setScheduleSelectionListener(listener: ScheduleSelectionListener<T>?) {
        scheduleSelectionListener = listener
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        childFocusListener?.onChildFocusChanged(focusedChild, child)
        super.requestChildFocus(child, focused)
    }

    /** A programme's item took the focus. */
    fun onScheduleFocused(schedule: ProgramGuideSchedule<T>) {
        scheduleSelectionListener?.onProgramSelected(schedule)
        scheduleSelectionListener?.onScheduleUpdated(schedule)
    }

    /** A programme's item was clicked. */
    fun onScheduleClicked(schedule: ProgramGuideSchedule<T>) {
        scheduleSelectionListener?.onScheduleChanged(schedule)
    }

    /**
     * Selects the channel's row and gives the focus to its programme at programIndex, once the row
     * is laid out.
     */
    fun focusCurrentProgram(channelId: String, programIndex: Int) {
        val channelIndex = programGuideManager?.getChannelIndex(channelId) ?: return
        setSelectedPosition(channelIndex)
        post {
            val rowView = findViewHolderForAdapterPosition(channelIndex)?.itemView ?: return@post
            val row = rowView.findViewById<RecyclerView>(R.id.row) ?: return@post
            (row.findViewHolderForAdapterPosition(programIndex)?.itemView as? ProgramGuideItemView)?.requestFocus()
                ?: row.requestFocus()
        }
    }
}
