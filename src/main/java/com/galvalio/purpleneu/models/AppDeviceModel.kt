/*
 * Pairs a nullable DeviceData payload with nullable message and status strings.
 */
package com.galvalio.purpleneu.models

data class AppDeviceModel (
    val data: DeviceData?,
    val message: String?,
    val status: String?
)
