/*
 * Pairs a nullable Data payload with nullable message and status strings.
 */
package com.galvalio.purpleneu.models

data class AppSettingModel (
    val data: Data?,
    val message: String?,
    val status: String?
)
