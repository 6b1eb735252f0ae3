/*
 * Bridges the end of a logo animation to its fragment, marking the logo as finished and starting
 * the enter animation when a context was supplied.
 */
package com.galvalio.purpleneu.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context

class LogoAnimationListener(
    private val context: Context?,
    private val fragment: OnboardingSupportFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (context != null) {
            fragment.logoAnimationFinished = true
            fragment.playEnterAnimation()
        }
    }
}
