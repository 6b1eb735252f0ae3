/*
 * Lets the user choose between a TV and a mobile device type and stores the choice in PrefsStore
 * under KEY_DEVICE_TYPE as the string "TV" or "MOBILE". onCreateView inflates the binding.
 * onViewCreated then reads the stored value, marks the matching row and wires the two row click
 * listeners. Each click saves the string, sets appData.isMobile and moves the check icon through
 * setSelectedOption.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.AppResources
import io.device.neun.DeviceTypeSettingBinding
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore

class DeviceTypeSettingFragment : BaseFragment() {
    companion object {
        fun create(): DeviceTypeSettingFragment {
            return DeviceTypeSettingFragment()
        }
    }

    /**
     * Assigned in onCreateView, so it can be read from onViewCreated onward; reading it earlier
     * throws.
     */
    lateinit var binding: DeviceTypeSettingBinding

    fun onTvClicked(view: View) {
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "TV")
        appData.isMobile = false
        setSelectedOption(binding.txtTv)
    }

    fun onMobileClicked(view: View) {
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "MOBILE")
        appData.isMobile = true
        setSelectedOption(binding.txtMobile)
    }

    /**
     * Both options are cleared before the icon is drawn, so only the passed view shows the check
     * mark, whichever row held it before.
     */
    fun setSelectedOption(view: TextView) {
        // 1. Clear checkmark from TV option
        binding.txtTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.txtTv.compoundDrawablePadding = 0

        // 2. Clear checkmark from Mobile option
        binding.txtMobile.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.txtMobile.compoundDrawablePadding = 0

        // 3. Apply checkmark to the currently selected view
        val checkIcon = ResourcesCompat.getDrawable(resources, AppResources.Drawable2.checkIcon, null)
        view.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null)
        // The padding value is in pixels, as setCompoundDrawablePadding expects.
        view.compoundDrawablePadding = 10
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val savedType = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE)
        // Any other stored value, including none at all, falls through to the TV option.
        if (savedType == "MOBILE") {
            setSelectedOption(binding.txtMobile)
        } else {
            setSelectedOption(binding.txtTv) // Default
        }
        binding.layoutTv.setOnClickListener {
            onTvClicked(it)
        }

        binding.layoutMobile.setOnClickListener {
            onMobileClicked(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceTypeSettingBinding.inflate(inflater, container, false)
        return binding.root
    }
}
