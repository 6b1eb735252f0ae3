package io.device.neun

import androidx.leanback.widget.BaseGridView

/**
 * Whether the D-pad may move the focus out of a grid at its ends. Leanback keeps these switches on
 * its grid's layout manager, whose class it doesn't open to apps, so they are reached by name.
 */
object GridViewHelper {
    fun setFocusOutSideAllowed(grid: BaseGridView, throughStart: Boolean, throughEnd: Boolean) =
        call(grid, "setFocusOutSideAllowed", throughStart, throughEnd)

    fun setFocusOutAllowed(grid: BaseGridView, throughFront: Boolean, throughEnd: Boolean) =
        call(grid, "setFocusOutAllowed", throughFront, throughEnd)

    private fun call(grid: BaseGridView, name: String, first: Boolean, second: Boolean) {
        val layoutManager = grid.layoutManager ?: return
        layoutManager.javaClass.getDeclaredMethod(name, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }
            .invoke(layoutManager, first, second)
    }
}
