/*
 * Holds an optional list of NotificationData with a message and status string. Every field is
 * nullable, so readers must check for absent values.
 */
package com.galvalio.purpleneu.models

data class NotificationModel(
    val data: List<NotificationData>?,
    val message: String?,
    val status: String?
)
