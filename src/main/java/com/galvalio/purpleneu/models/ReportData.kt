/*
 * Describes one report through twelve nullable fields, most of them strings. report_option_type is
 * an Int.
 */
package com.galvalio.purpleneu.models

data class ReportData(
    val comment: String?,
    val created_at: String?,
    val episode_id: Any?,
    val issue: String?,
    val note: String?,
    val report_id: String?,
    val report_option_type: Int?,
    val reseller_id: String?,
    val status: String?,
    val title: String?,
    val user_id: String?,
    val user_name: String?
)
