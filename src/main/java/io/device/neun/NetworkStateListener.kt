package io.device.neun

/**
 * Told by NetworkThread whether the network is reachable, after each check.
 */
fun interface NetworkStateListener {
    fun onNetworkStateChanged(connected: Boolean)
}
