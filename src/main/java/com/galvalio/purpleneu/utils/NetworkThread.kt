/*
 * Polls network availability on the IO dispatcher every 30 seconds and reports the result to a
 * NetworkStateListener. The loop runs while MyApplication has an instance and ends when stop
 * cancels the job. True is reported on every cycle that finds a connection, not only when the
 * state changes.
 */
package com.galvalio.purpleneu.utils

import io.device.neun.AppLogger
import io.device.neun.NetworkStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException

class NetworkThread(val detInterface : NetworkStateListener, val appData: AppData) {
    private var networkJob: Job? = null

    /**
     * Returns null if start was never called, and false once the job is cancelled or finished.
     */
    fun isJobActive(): Boolean? {
        return networkJob?.isActive
    }

    fun start() {
        AppLogger.log("NETWORK :: start >>  .......................")
        networkJob = CoroutineScope(Dispatchers.IO).launch {
            while (MyApplication.getInstance() != null) {
                try {
                    val connected = appData.isNetworkAvailable()
                    AppLogger.log("NETWORK :: start >>  called --------- connected:"+connected)
                    // A failed check is retried twice at once, and false is reported only if both
                    // retries fail. For example, the sequence false, true, false reports nothing
                    // that cycle.
                    if (!connected) {
                        val a = appData.isNetworkAvailable()
                        val b = appData.isNetworkAvailable()
                        AppLogger.log("NETWORK :: start >>  a:"+a+"  b:"+b)
                        if (!a && !b) {
                            detInterface.onNetworkStateChanged(false)
                        }
                    } else {
                        detInterface.onNetworkStateChanged(true)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // This delay is where cancellation from stop takes effect and ends the loop.
                delay(30000L)
            }
        }
    }

    fun stop() {
        AppLogger.log("NETWORK :: start >>  STOP  ----------- manually")
        // Cancel the network job if one was started
        networkJob?.let { it.cancel(null) }
    }
}
