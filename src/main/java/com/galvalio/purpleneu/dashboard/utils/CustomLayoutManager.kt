/*
 * A three-column vertical grid layout manager whose smooth scrolls run through
 * CustomSmoothScroller with the interpolator supplied at construction.
 */
package com.galvalio.purpleneu.dashboard.utils

import android.content.Context
import android.view.animation.Interpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.device.neun.CustomSmoothScroller

class CustomLayoutManager(context: Context, private val interpolator: Interpolator) : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Targets the adapter position and hands off to startSmoothScroll below, which sets the
        // interpolator again.
        val scroller: RecyclerView.SmoothScroller = CustomSmoothScroller(recyclerView.context, interpolator)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) {
        // Scrollers of other types start unchanged; any CustomSmoothScroller, even one created
        // elsewhere, gets this manager's interpolator.
        if (smoothScroller is CustomSmoothScroller) {
            smoothScroller.interpolator = interpolator
        }
        super.startSmoothScroll(smoothScroller)
    }

    companion object {
        const val TAG = "HUHA_CustomLayoutMan"
    }
}
