package io.device.neun

/**
 * The status of a stream report or a content request, as the panel names it; ALL is the filter
 * that shows every status.
 */
enum class ReportStatus(val title: String) {
    ALL("All"),
    PENDING("Pending"),
    IN_PROGRESS("In Progress"),
    COMPLETE("Complete"),
    CANT_COMPLETE("Can't Complete")
}
