package com.dorvobex.purplesdk.sdknums

/**
 * A snapshot of the SDK's session values, read when it is built.
 */
data class PSCodeModeConfigurations(
    val serverTimeInMilliSeconds: Long,
    val currentMessageCode: String?,
    val internalExpiryDate: Long,
    val requestUrlCode: String?,
    val internalApplicationId: String?,
    val applicationId: String?,
    val sUrlCodeKey: String?,
    val vpnSeed: String?,
    val onlySdkSessionId: String?,
    val sdkSeed: String?
)
