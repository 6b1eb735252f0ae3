package io.device.neun

import android.app.Activity
import android.app.Application
import android.util.Log
import com.dorvobex.purplesdk.sdknums.PSEventName
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The SDK's own analytics. The analytics server is not part of this app, so events stay on the
 * device: the latest ones are kept in memory (and logged in a debug build) for the app to read.
 */
class CountlyRequest {
    /** One recorded event; duration is in seconds for a timed event, else 0. */
    data class Event(val name: String, val segment: Map<String, String>, val time: Long, val duration: Long = 0L)

    private val recorded = ArrayDeque<Event>()
    private val started = HashMap<String, Long>()
    private var isDebug = false
    private var language = ""
    private var isCrashReporting = false

    /** The activity in the foreground, between attach and detach. */
    var currentActivity: String? = null
        private set

    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    fun initialize(application: Application, isDebug: Boolean, language: String, isCrashReporting: Boolean) {
        this.isDebug = isDebug
        this.language = language
        this.isCrashReporting = isCrashReporting
        EventReporter.shared.client = this
    }

    /** The tracker that the login events are recorded through. */
    fun getTracker(): CountlyRequest = this

    fun trackEvent(name: String, properties: Map<String, String>) = record(name, properties, 0L)

    fun attach(activity: Activity) {
        currentActivity = activity.javaClass.simpleName
    }

    fun detach() {
        currentActivity = null
    }

    /** An event with one segment value, e.g. which stream type an auto refresh fetched. */
    fun recordEvent(name: String, segment: String) = record(name, mapOf("segment" to segment), 0L)

    fun logEvent(name: String, segment: String) = recordEvent(name, segment)

    /** Starts a timed event, which endPlayerEvent ends. */
    fun startEvent(name: String) {
        synchronized(started) { started[name] = System.currentTimeMillis() }
    }

    /** Ends the timed player event with what was played and by which player. */
    fun endPlayerEvent(streamType: PSStreamType?, playerType: PSPlayerType) {
        val name = PSEventName.PLAYER.name
        val start = synchronized(started) { started.remove(name) } ?: return
        val segment = mapOf("stream_type" to (streamType?.name ?: ""), "player" to playerType.name, "language" to language)
        record(name, segment, (System.currentTimeMillis() - start) / 1000L)
    }

    private fun record(name: String, segment: Map<String, String>, duration: Long) {
        val event = Event(name, segment, System.currentTimeMillis(), duration)
        synchronized(recorded) {
            if (recorded.size == MAX_EVENTS) recorded.removeFirst()
            recorded.addLast(event)
        }
        if (isDebug) Log.d("CountlyRequest", event.toString())
    }

    private companion object {
        const val MAX_EVENTS = 100
    }
}
