package io.device.neun

import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A smooth scroller whose last stretch to the target eases with [interpolator] instead of the
 * default deceleration (CustomLayoutManager sets its own).
 */
class CustomSmoothScroller(context: Context, var interpolator: Interpolator) : LinearSmoothScroller(context) {
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
        val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
        val time = calculateTimeForDeceleration(Math.sqrt((dx * dx + dy * dy).toDouble()).toInt())
        if (time > 0) action.update(-dx, -dy, time, interpolator)
    }
}
