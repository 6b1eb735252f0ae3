package com.galvalio.purpleneu.models

/**
 * The panel's code for this device, shown on the activation screen; activated tells whether a
 * line has been linked to it. A null code means none could be had.
 */
data class DeviceCodeModel(
    val code: String?,
    val activated: Boolean?,
    val status: String?
)
