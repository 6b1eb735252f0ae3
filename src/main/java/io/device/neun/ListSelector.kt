package io.device.neun

import android.widget.TextView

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

    /** A list row's title: the name as it is, empty without one. */
    @JvmStatic
    fun formatTitle(title: String?): String = title.orEmpty()
}
