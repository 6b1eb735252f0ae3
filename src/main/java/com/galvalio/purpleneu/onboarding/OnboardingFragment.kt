package com.galvalio.purpleneu.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.device.neun.AppResources
import io.device.neun.ContextColors

class OnboardingFragment : OnboardingSupportFragment() {

    override fun o1(savedInstanceState: Bundle?) {
        super.o1(savedInstanceState)
        // The colour is read through t2() and passed to C4 on every o1 call, before any page is
        // shown.
        val `black` = ContextColors.getColor(t2(), AppResources.Color.onboardingColor)

        C4(`black`)
    }

    /**
     * Every page title is empty, and the content, background and page-change hooks below produce
     * nothing.
     */
    override fun Y3(position: Int): CharSequence = ""
    override fun q4(inflater: LayoutInflater, container: ViewGroup): View? = null

    /**
     * Finishing t2() ends the screen as a whole, not only this fragment.
     */
    override fun u4() {
        t2().finish()
    }

    /**
     * Returns a blank View rather than null, as the return type here is non-null.
     */
    override fun m4(
        inflater: LayoutInflater?,
        container: ViewGroup?,
    ): View = View(R())

    override fun n4(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        pageTitle: CharSequence?,
    ): View? {
        return null
    }

    override fun w4(newPage: Int, previousPage: Int) {

    }

    fun createCustomView(inflater: LayoutInflater?, container: ViewGroup?): Nothing? {
        return null
    }

    fun getPageLabel(pageIndex: Int): String {
        return ""
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnboardingFragment()
    }
}
