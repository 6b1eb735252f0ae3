/*
 * A leanback vertical grid that slows smooth scrolls and weakens vertical flings, leaving
 * horizontal fling speed as given.
 */
package com.galvalio.purpleneu.dashboard.utils

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.leanback.widget.VerticalGridView

class CustomVGView : VerticalGridView {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Passes null attributes, so the grid starts with no XML attribute values.
     */
    constructor(context: Context) : super(context, null)

    override fun smoothScrollBy(
        dx: Int, dy: Int, interpolator: Interpolator?, duration: Int
    ) {
        super.smoothScrollBy(
            dx,
            dy,
            interpolator,
            scaleDuration(dy, duration)
        )
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Vertical velocity is cut to 35% and truncated toward zero; for example, 4000 becomes
        // 1400.
        return super.fling(velocityX, (0.35 * velocityY).toInt())
    }

    fun scaleDuration(dy: Int, duration: Int): Int {
        // The result depends only on duration: 200 ms becomes 1100 ms.
        return (5.5 * duration).toInt()
    }
}
