/*
 * Shows an endless row of half-hour time labels for a timeline. update sets the start time and a
 * pixel shift, then rebinds everything. The item at position p starts startMs + p × 30 minutes, is
 * labelled in displayTimezone and sized by TimelineUtils.widthForRange. baseOffset is shared by
 * all instances and read from resources only while it is still zero.
 */
package io.device.neun

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TimelineAdapter(res: Resources, private val displayTimezone: ZoneId) :
    RecyclerView.Adapter<TimelineAdapter.ViewHolder>() {
    private var startMs = 0L
    private var minusPX = 0
    /**
     * 30 minutes is 1,800,000 ms per slot.
     */
    private val intervalMs = TimeUnit.MINUTES.toMillis(30)

    init {
        // The absolute value keeps the offset positive. Once it is set, later adapters keep the
        // first value.
        if (baseOffset == 0) {
            baseOffset = abs(res.getDimensionPixelOffset(R.dimen.timeline_start_offset))
        }
    }

    fun update(startMs: Long, minusPX: Int) {
        this.startMs = startMs
        this.minusPX = minusPX
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.recycler_item_timeline
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For example, position 2 starts 3,600,000 ms after startMs.
        val start0 = startMs + (intervalMs * position)
        val end0 = start0 + intervalMs

        ((holder.itemView) as TextView).apply {
            timeFormatter.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(start0), displayTimezone)).apply {
                text = this
            }
            // With width 200, baseOffset 100 and minusPX 10, the first slot's margin is 100 − 100
            // − 10 = −10.
            val lp = (layoutParams as RecyclerView.LayoutParams)
            (TimelineUtils.widthForRange(start0.toLong(), end0.toLong())).also { width ->
                lp.width = width
                // Only the first slot is shifted so its centre lines up with the base offset
                lp.marginStart = if (position == 0) (baseOffset - (width / 2) - minusPX) else 0
            }
            layoutParams = lp
        }
    }

    /**
     * Even at Int.MAX_VALUE, position × intervalMs stays well within Long range, because
     * intervalMs is a Long.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE // infinite scroller
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Hours have no leading zero, e.g. 9:30 or 14:00.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("H:mm")
        var baseOffset: Int = 0
    }
}
