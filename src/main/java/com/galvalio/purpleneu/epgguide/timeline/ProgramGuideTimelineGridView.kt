/*
 * A horizontally scrolling RecyclerView that does not scroll when a child takes focus and keeps no
 * off-screen item views cached.
 */
package com.galvalio.purpleneu.epgguide.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

public open class ProgramGuideTimelineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        // Returning true reports the focus request as handled, so focusing a child never scrolls
        // the row.
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            // Suppresses the default scroll when a child gains focus
            override fun onRequestChildFocus(
                parent: RecyclerView,
                state: RecyclerView.State,
                child: View,
                focused: View?
            ): Boolean = true
        }

        isFocusable = false
        // With a cache of zero, scrolled-off items go straight to the recycled pool.
        setItemViewCacheSize(0)
    }

    public final override fun setItemViewCacheSize(newSize: Int) {
        super.setItemViewCacheSize(newSize)
    }
}
