/*
 * Groups OS and device details. toMap nests them as two maps under the keys os and device, with
 * sdk kept as an Int.
 */
package com.pelberix.sdk.system

data class SystemInfo(
    val os: OSInfo,
    val device: DeviceInfo
){
    fun toMap(): Map<String, Any> = mapOf(
        "os" to mapOf(
            "version" to os.version,
            "sdk" to os.sdk
        ),
        "device" to mapOf(
            "model" to device.model,
            "brand" to device.brand,
            "device" to device.device,
            "abis" to device.abis
        )
    )
}
