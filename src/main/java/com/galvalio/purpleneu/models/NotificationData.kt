/*
 * Holds notification fields, all nullable except show_in_popup, an Int that defaults to 0 when the
 * constructor omits it.
 */
package com.galvalio.purpleneu.models

data class NotificationData(
    val created_at: String?,
    val id: Int?,
    val message: String?,
    val notification_type: Int?,
    val show_in_popup: Int = 0,
    val title: String?,
    val user_id: String?
)
