/*
 * Here issue is a list of strings, while in ReportData it is a single String.
 */
package com.galvalio.purpleneu.models

data class ReportOption(
    val created_at: String?,
    val deleted_at: Any?,
    val id: Int?,
    val issue: List<String>?,
    val report_option_type: Int?,
    val updated_at: String?
)
