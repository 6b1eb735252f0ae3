/*
 * Wraps an optional list of ReportData with a message and a status string. This is the same
 * three-field shape as NotificationModel.
 */
package com.galvalio.purpleneu.models

data class ReportModel(
    val data: List<ReportData>?,
    val message: String?,
    val status: String?
)
