package io.device.neun

import com.connectsdk.device.ConnectableDevice

/**
 * Told by the casting dialog when a device is connected to cast to, and when the user disconnects.
 */
interface CastConnectedListener {
    fun onConnected(device: ConnectableDevice)
    fun onDisconnected()
}
