package io.device.neun

import android.view.animation.Interpolator

/** The grids' smooth-scroll curve: fast at first, slowing into place. */
class SmoothScrollInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
