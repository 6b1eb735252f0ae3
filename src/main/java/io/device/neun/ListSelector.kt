package io.device.neun

import android.widget.TextView

object ListSelector {
    /**
     * Calls back with the items, as the ArrayList that a screen's row keeps, only when there are
     * any.
     */
    @JvmStatic
    fun <T> selection(items: List<T>, onItems: (ArrayList<T>) -> Unit) {
        if (items.isNotEmpty()) onItems(ArrayList(items))
    }

    /** The text to show for a value that may be missing: empty for null. */
    @JvmStatic
    fun clean(text: String?): String = text?.trim().orEmpty()

    /** A name to keep with a download: empty for null. */
    @JvmStatic
    fun normalize(text: String?): String = text.orEmpty()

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

    /** A category's title as the settings list shows it: trimmed, and empty for none. */
    @JvmStatic
    fun formatTitle(title: String?): String = title?.trim().orEmpty()
}
