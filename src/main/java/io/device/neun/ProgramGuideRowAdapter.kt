package io.device.neun

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvalio.purpleneu.epgguide.item.ProgramGuideItemView

/**
 * The guide's channel rows: each shows the channel's logo and name beside its programmes for the
 * day, laid out on the time axis and scrolled as far as the axis is.
 */
class ProgramGuideRowAdapter<T>(
    private val context: Context?,
    private val holder: ProgramGuideHolder<T>,
) : RecyclerView.Adapter<ProgramGuideRowAdapter.ProgramGuideRowViewHolder>() {

    override fun getItemCount(): Int = holder.getEpgData().channelCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProgramGuideRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_guide_row, parent, false))

    override fun onBindViewHolder(viewHolder: ProgramGuideRowViewHolder, position: Int) {
        val channel = holder.getEpgData().getChannel(position) ?: return
        viewHolder.channelName.text = channel.name
        val logoUrl = (channel as? GuideChannel)?.channelImageUrl()
        if (logoUrl == null) {
            Glide.with(viewHolder.channelLogo).clear(viewHolder.channelLogo)
            viewHolder.channelLogo.setImageDrawable(null)
        }
        logoUrl?.let { url ->
            context?.let { Glide.with(it).load(url).placeholder(R.drawable.placeholder_live_tv).into(viewHolder.channelLogo) }
        }
        val schedules = holder.getEpgData().getSchedules(position)
        viewHolder.row.adapter = ProgramListAdapter(schedules, holder)
        // A row bound while the axis is scrolled starts at the same time as the axis.
        var left = 0
        val offset = holder.getScrollOffset()
        for ((index, schedule) in schedules.withIndex()) {
            val width = TimelineUtils.widthForRange(schedule.startsAtMillis, schedule.endsAtMillis)
            if (left + width > offset) {
                (viewHolder.row.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, left - offset)
                break
            }
            left += width
        }
    }

    fun update() = notifyDataSetChanged()

    fun findChannelIndex(program: ProgramGuideSchedule<T>): Int? = holder.getEpgData().getChannelIndex(program)

    class ProgramGuideRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val channelName: TextView = itemView.findViewById(R.id.channel_name)
        val channelLogo: ImageView = itemView.findViewById(R.id.channel_logo)
        val row: RecyclerView = itemView.findViewById(R.id.row)

        /** Redraws the row's programmes after one of them changed. */
        fun updateLayout() {
            row.adapter?.notifyDataSetChanged()
        }
    }

    private class ProgramListAdapter<T>(
        private val schedules: List<ProgramGuideSchedule<T>>,
        private val holder: ProgramGuideHolder<T>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = schedules.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_guide_item, parent, false)) {}

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val schedule = schedules[position]
            val itemView = viewHolder.itemView as ProgramGuideItemView
            itemView.setValues(schedule, TimelineUtils.widthForRange(schedule.startsAtMillis, schedule.endsAtMillis))
            itemView.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus || schedule.isProgramNull()) return@setOnFocusChangeListener
                // A programme that begins off the axis brings its start into view.
                if (view.left < 0 || view.right > (view.parent as View).width) holder.getEpgData().jumpTo(maxOf(schedule.startsAtMillis, holder.getEpgData().startMillis))
                holder.getProgramGrid()?.onScheduleFocused(schedule)
            }
            itemView.setOnClickListener {
                if (schedule.isClickable) holder.getProgramGrid()?.onScheduleClicked(schedule)
            }
        }
    }
}
