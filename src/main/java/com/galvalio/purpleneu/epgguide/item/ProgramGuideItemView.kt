package com.galvalio.purpleneu.epgguide.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.device.neun.ProgramGuideSchedule
import io.device.neun.R

/**
 * One programme in a channel's row: its title over a bar that shows how much of it has run while
 * it is on air. Its width is its duration on the time axis.
 */
class ProgramGuideItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    var schedule: ProgramGuideSchedule<*>? = null
        private set

    private val titleView: TextView? get() = findViewById(R.id.program_title)
    private val progressView: ProgressBar? get() = findViewById(R.id.program_progress)

    fun setValues(schedule: ProgramGuideSchedule<*>, width: Int) {
        this.schedule = schedule
        layoutParams = layoutParams.apply { this.width = width }
        titleView?.text = schedule.displayTitle ?: ""
        updateProgress(System.currentTimeMillis())
    }

    /** Shows the share of the programme run by now; hidden when it is not on air. */
    fun updateProgress(now: Long) {
        val current = schedule
        if (current == null || current.isProgramNull() || now < current.startsAtMillis || now > current.endsAtMillis) {
            progressView?.visibility = View.GONE
        } else {
            progressView?.visibility = View.VISIBLE
            progressView?.progress = ((now - current.startsAtMillis) * 100 / maxOf(1L, current.endsAtMillis - current.startsAtMillis)).toInt()
        }
    }
}
