/*
 * Holds the device model, brand, device name and supported ABIs joined into one string.
 */
package com.pelberix.sdk.system

data class DeviceInfo(
    val model: String,
    val brand: String,
    val device: String,
    val abis: String
)
