package com.galvalio.purpleneu.epgguide

import io.device.neun.ProgramGuideChannel
import io.device.neun.ProgramGuideSchedule
import java.time.LocalDate
import java.time.ZoneId

/**
 * The guide's data: its channels with their programmes for one day (gaps filled with unscheduled
 * slots, so each row covers the whole day), the time range shown and the selected time. Listeners
 * hear when new data is set (onRefresh) and when the selected time moves (onTimelineUpdated).
 */
class ProgramGuideManager<T> {

    interface Listener {
        fun onRefresh()
        fun onTimelineUpdated()
    }

    companion object {
        /** How far the time axis starts before the range start; the guide runs on the device's clock. */
        fun getTimeOffset(): Long = 0L
    }

    val listeners = mutableListOf<Listener>()

    private var channels: List<ProgramGuideChannel> = emptyList()
    private val schedules = mutableMapOf<String, MutableList<ProgramGuideSchedule<T>>>()

    var startMillis = 0L
        private set
    var endMillis = 0L
        private set
    var selectedMillis = 0L
        private set

    val channelCount: Int get() = channels.size

    fun getChannel(index: Int): ProgramGuideChannel? = channels.getOrNull(index)

    fun getSchedules(channelIndex: Int): List<ProgramGuideSchedule<T>> =
        channels.getOrNull(channelIndex)?.let { schedules[it.id] } ?: emptyList()

    fun setTimeRange(start: Long, end: Long) {
        startMillis = start
        endMillis = end
        selectedMillis = start
    }

    /**
     * Takes the day's channels and programmes; the range becomes that day in the given zone.
     */
    fun setData(
        newChannels: List<ProgramGuideChannel>,
        newEntries: Map<String, List<ProgramGuideSchedule<T>>>,
        date: LocalDate,
        zone: ZoneId,
    ) {
        startMillis = date.atStartOfDay(zone).toInstant().toEpochMilli()
        endMillis = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        selectedMillis = startMillis
        channels = newChannels
        schedules.clear()
        newChannels.forEach { channel ->
            schedules[channel.id] = fillGaps(newEntries[channel.id].orEmpty().sortedBy { it.startsAtMillis }, channel)
        }
        listeners.toList().forEach { it.onRefresh() }
    }

    private fun fillGaps(entries: List<ProgramGuideSchedule<T>>, channel: ProgramGuideChannel): MutableList<ProgramGuideSchedule<T>> {
        val streamId = (channel as? io.device.neun.GuideChannel)?.channelStreamId()
        val filled = mutableListOf<ProgramGuideSchedule<T>>()
        var time = startMillis
        entries.forEach { entry ->
            if (entry.startsAtMillis > time) filled += ProgramGuideSchedule.createUnscheduled(time, entry.startsAtMillis, streamId)
            if (entry.endsAtMillis > time) {
                filled += entry
                time = entry.endsAtMillis
            }
        }
        if (time < endMillis) filled += ProgramGuideSchedule.createUnscheduled(time, endMillis, streamId)
        return filled
    }

    fun getChannelIndex(channelId: String?): Int? = channels.indexOfFirst { it.id == channelId }.takeIf { it >= 0 }

    /** The row index of the channel that holds this programme. */
    fun getChannelIndex(schedule: ProgramGuideSchedule<T>): Int? =
        channels.indexOfFirst { channel -> schedules[channel.id]?.any { it.id == schedule.id } == true }.takeIf { it >= 0 }

    /** The programme on air now on the channel, if any. */
    fun getCurrentProgram(channelId: String?): ProgramGuideSchedule<T>? =
        channelId?.let { schedules[it] }?.firstOrNull { !it.isProgramNull() && it.isOnAir() }

    /**
     * The channel's programme to focus with its place in the row: the one on air now, else the
     * first. Without a channel id the first channel is meant.
     */
    fun findChannelProgram(channelId: String?): Pair<Int, ProgramGuideSchedule<T>>? {
        val row = (channelId?.let { schedules[it] } ?: channels.firstOrNull()?.let { schedules[it.id] }) ?: return null
        val index = row.indexOfFirst { !it.isProgramNull() && it.isOnAir() }.takeIf { it >= 0 } ?: 0
        return row.getOrNull(index)?.let { index to it }
    }

    /** Moves the selected time into the range; false when the time lies outside it. */
    fun jumpTo(timeMillis: Long): Boolean {
        if (timeMillis < startMillis || timeMillis > endMillis) return false
        selectedMillis = timeMillis
        listeners.toList().forEach { it.onTimelineUpdated() }
        return true
    }

    /** Replaces the programme with the same id; null when the guide doesn't hold it. */
    fun updateProgram(program: ProgramGuideSchedule<T>): ProgramGuideSchedule<T>? {
        schedules.values.forEach { row ->
            val index = row.indexOfFirst { it.id == program.id }
            if (index >= 0) {
                row[index] = program
                return program
            }
        }
        return null
    }
}
