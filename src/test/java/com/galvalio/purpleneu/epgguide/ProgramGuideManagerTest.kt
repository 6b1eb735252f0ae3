package com.galvalio.purpleneu.epgguide

import android.text.SpannedString
import io.device.neun.ProgramGuideChannel
import io.device.neun.ProgramGuideSchedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * The guide's day: each channel's row covers the whole day (gaps are empty slots), the programme on
 * air now is what the guide focuses, and the selected time stays inside the day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgramGuideManagerTest {
    private val hour = TimeUnit.HOURS.toMillis(1)

    private class Channel(override val id: String) : ProgramGuideChannel {
        override val name = SpannedString(id)
    }

    private fun programme(id: Long, start: Long, end: Long) =
        ProgramGuideSchedule.create(id, Instant.ofEpochMilli(start), Instant.ofEpochMilli(end), true, "P$id", "s$id", "epg$id")

    @Test
    fun aDayOfProgrammesFillsTheRowFocusesTheOneOnAirAndKeepsTheSelectedTimeInTheDay() {
        val today = LocalDate.now(ZoneOffset.UTC)
        val dayStart = today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val now = System.currentTimeMillis()
        val onAir = programme(2, maxOf(dayStart + 1, now - hour / 2), minOf(dayStart + 24 * hour - 1, now + hour / 2))
        val manager = ProgramGuideManager<String>()
        var refreshed = 0
        manager.listeners.add(object : ProgramGuideManager.Listener {
            override fun onRefresh() { refreshed++ }
            override fun onTimelineUpdated() {}
        })
        manager.setData(listOf(Channel("a"), Channel("b")), mapOf("a" to listOf(onAir)), today, ZoneOffset.UTC)

        assertEquals(1, refreshed)
        val row = manager.getSchedules(0)
        // An empty slot before and after the programme, together spanning the whole day
        assertEquals(dayStart, row.first().startsAtMillis)
        assertEquals(dayStart + 24 * hour, row.last().endsAtMillis)
        assertTrue(row.zipWithNext().all { (a, b) -> a.endsAtMillis == b.startsAtMillis })
        assertEquals(listOf(true, false, true), row.map { it.isProgramNull() })
        // A channel without programmes is one empty slot
        assertEquals(1, manager.getSchedules(1).size)

        assertEquals(onAir, manager.getCurrentProgram("a"))
        assertEquals(1 to onAir, manager.findChannelProgram("a"))
        assertNull(manager.getCurrentProgram("b"))
        assertEquals(0, manager.getChannelIndex(onAir))

        assertTrue(manager.jumpTo(onAir.startsAtMillis))
        assertEquals(onAir.startsAtMillis, manager.selectedMillis)
        assertFalse(manager.jumpTo(dayStart - 1))
        assertEquals(onAir.startsAtMillis, manager.selectedMillis)
    }
}
