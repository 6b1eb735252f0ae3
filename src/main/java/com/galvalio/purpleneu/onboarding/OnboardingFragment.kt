package com.galvalio.purpleneu.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.device.neun.AppResources
import androidx.core.content.ContextCompat

class OnboardingFragment : OnboardingSupportFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The colour is read through requireActivity() and set as the arrow colour on every
        // onCreate, before any page is shown.
        val `black` = ContextCompat.getColor(requireActivity(), AppResources.Color.onboardingColor)

        arrowColor = `black`
    }

    /**
     * Every page title is empty, and the content, background and page-change hooks below produce
     * nothing.
     */
    override fun getPageDescription(pageIndex: Int): CharSequence = ""
    override fun createHeaderView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    /**
     * Finishing requireActivity() ends the screen as a whole, not only this fragment.
     */
    override fun onOnboardingFinished() {
        requireActivity().finish()
    }

    /**
     * Returns a blank View rather than null, as the return type here is non-null.
     */
    override fun createFooterView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
    ): View = View(requireContext())

    override fun createPageContent(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        pageTitle: CharSequence?,
    ): View? {
        return null
    }

    override fun onPageChanged(newPage: Int, previousPage: Int) {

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
