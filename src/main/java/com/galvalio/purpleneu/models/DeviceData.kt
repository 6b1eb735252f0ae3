/*
 * Groups device, DNS credential, user and reseller fields into one record; every property is
 * nullable, so callers must handle null for each value.
 */
package com.galvalio.purpleneu.models

data class DeviceData(
    val device_key: String?,
    val dns: String?,
    val dns_username: String?,
    val dns_password: String?,
    val email: String?,
    val id: Int?,
    val name: String?,
    val reseller_id: String?,
    val dns_status: Int?,
    val status: Int?,
    val platform_id: Int?,
    val user_id: String?,
    val user_type: String?,
    val user_code: String?,
    val reseller: Reseller?
)
