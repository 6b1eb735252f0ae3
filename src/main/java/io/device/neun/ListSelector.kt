package io.device.neun

import android.widget.TextView
import java.util.Locale

object ListSelector {
    /**
     * Shows the entered PIN digits one per view, as "*" while masked; views past the entered
     * digits are emptied.
     */
    @JvmStatic
    fun fillDigits(views: List<TextView>, digits: String, masked: Boolean) {
        views.forEachIndexed { i, view ->
            view.text = when {
                i >= digits.length -> ""
                masked -> "*"
                else -> digits[i].toString()
            }
        }
    }

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** A rating as one decimal ("7.5"); empty when there is none or it is not above zero. */
    @JvmStatic
    fun formatRating(rating: String?): String {
        val value = rating?.trim()?.toDoubleOrNull() ?: return ""
        return if (value > 0) String.format(Locale.US, "%.1f", value) else ""
    }

    /**
     * A length as "1h 52m" (or "45m"), from "hh:mm:ss" or a number of seconds; other text is shown
     * as it is, and nothing for none.
     */
    @JvmStatic
    fun formatDuration(duration: String?): String {
        val text = duration?.trim().orEmpty()
        val parts = text.split(":").map { it.toIntOrNull() ?: return text }
        val seconds = parts.fold(0) { total, part -> total * 60 + part }
        if (seconds <= 0) return ""
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }

    /** A category's title as the settings list shows it: trimmed, and empty for none. */
    @JvmStatic
    fun formatTitle(title: String?): String = title?.trim().orEmpty()
}
