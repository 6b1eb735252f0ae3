package com.galvalio.purpleneu.epgguide.timeline

import android.content.Context
import android.util.AttributeSet

/**
 * The guide's time axis. It keeps how far it has been scrolled, so the channel rows can follow
 * it, and scrolls to a given offset.
 */
class ProgramGuideTimelineRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ProgramGuideTimelineGridView(context, attrs, defStyle) {

    var currentScrollOffset = 0
        private set

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        currentScrollOffset += dx
    }

    fun scrollTo(offset: Int, smooth: Boolean) {
        val dx = offset - currentScrollOffset
        if (smooth) smoothScrollBy(dx, 0) else scrollBy(dx, 0)
    }

    /** Back to the start of a new time window. */
    fun resetScrollState() {
        currentScrollOffset = 0
        scrollToPosition(0)
    }
}
