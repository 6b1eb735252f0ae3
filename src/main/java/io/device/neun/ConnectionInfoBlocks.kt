package io.device.neun

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the device-playlist and config jobs (ConnectionInfoCoroutine, PlaylistLoadCoroutine) hand
 * their caller: the number of playlists saved, true for a config read, or null when nothing was
 * saved.
 */
typealias ConnectionInfoData = Any

/**
 * The blocks that those jobs run on the main thread to report; each hands the callback its value.
 * The continuation argument is the one a suspend lambda is built with, unused here.
 */
sealed class ReportBlock(
    private val callback: (ConnectionInfoData?) -> Unit,
    private val value: ConnectionInfoData?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback(value)
}

/** The panel gave no answer: nothing saved. */
class ResetLoginBlock(callback: (ConnectionInfoData?) -> Unit, c: Continuation<*>?) : ReportBlock(callback, null)

/** The panel answered with an error, e.g. no playlist for the device. */
class ShowErrorBlock(callback: (ConnectionInfoData?) -> Unit, c: Continuation<*>?) : ReportBlock(callback, null)

/** The answer couldn't be read or saved. */
class RetryLoginBlock(callback: (ConnectionInfoData?) -> Unit, c: Continuation<*>?) : ReportBlock(callback, null)

/** The config was read and kept. */
class LoadPlaylistBlock(callback: (ConnectionInfoData?) -> Unit, c: Continuation<*>?) : ReportBlock(callback, true)

/** The panel's answer was empty. */
class ClearPlaylistBlock(callback: (ConnectionInfoData?) -> Unit, c: Continuation<*>?) : ReportBlock(callback, null)

/** The config answer couldn't be read. */
class ReportErrorBlock(callback: (ConnectionInfoData?) -> Unit, c: Continuation<*>?) : ReportBlock(callback, null)
