/*
 * Keeps contact details as nullable strings and status as a nullable Int. Field names stay in
 * snake_case as written.
 */
package com.galvalio.purpleneu.models

data class Reseller(
    val name: String?,
    val email: String?,
    val skype_id: String?,
    val telegram_id: String?,
    val whatsup_no: String?,
    val status: Int?
)
