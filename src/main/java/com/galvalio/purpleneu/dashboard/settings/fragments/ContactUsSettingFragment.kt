/*
 * Shows the reseller's contact details from the device model stored in PrefsStore. The email text
 * is filled whenever a reseller is present. The WhatsApp, Skype and Telegram rows are each shown
 * only when their value is not null or empty, and hidden otherwise.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.ContactUsBinding
import io.device.neun.PrefsStore
import io.device.neun.isEmptyOrNull

class ContactUsSettingFragment : BaseFragment() {
    private lateinit var binding: ContactUsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ContactUsBinding.inflate(inflater, container, false)

        // The email row is hidden here, and the reseller block below does not change its
        // visibility.
        binding.emailLayout.visibility = View.GONE

        // If the device model, its data or its reseller is null, the block is skipped and the
        // three contact rows keep their layout visibility.
        PrefsStore.getDeviceModel()?.data?.reseller?.run {
            binding.emailText.text = email

            if (!whatsup_no.isEmptyOrNull()) {
                binding.numberLayout.visibility = View.VISIBLE
                binding.numberText.text = whatsup_no
            } else {
                binding.numberLayout.visibility = View.GONE
            }

            if (!skype_id.isEmptyOrNull()) {
                binding.skypeLayout.visibility = View.VISIBLE
                binding.skypeText.text = skype_id
            } else {
                binding.skypeLayout.visibility = View.GONE
            }

            if (!telegram_id.isEmptyOrNull()) {
                binding.telegramLayout.visibility = View.VISIBLE
                binding.telegramText.text = telegram_id
            } else {
                binding.telegramLayout.visibility = View.GONE
            }
        }

        return binding.root
    }

    companion object {
        fun create(): ContactUsSettingFragment = ContactUsSettingFragment()
    }
}
