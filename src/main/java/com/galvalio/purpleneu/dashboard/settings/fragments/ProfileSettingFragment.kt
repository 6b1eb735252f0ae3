/*
 * Fills a read-only profile screen with the stored activation code and account details taken from
 * one of two sources. When appData judges the connection info to be a valid login, details come
 * from the JSON in codeLoginData parsed into ModelServerInfo. Otherwise they come from a callback
 * on PurpleSDK's stored user-info query. onCreateView must run first to assign the binding that
 * onViewCreated writes into.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.galvalio.purpleneu.base.BaseFragment
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import io.device.neun.DateUtils
import io.device.neun.ListSelector
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.ProfileBinding
import io.device.neun.toLongOrZero

class ProfileSettingFragment : BaseFragment() {

    private lateinit var binding : ProfileBinding

    companion object {
        fun newInstance() = ProfileSettingFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.profileLayout.setFocusable(false)
        val deviceCode = PrefsStore.getString(PrefKeys.KEY_ACTIVATE_DEVICE_CODE)
        // An empty code shows N/A. The empty-string fallback only matters if ListSelector.isEmpty
        // returns false for a null code.
        binding.authenticationCodeEdit.text = if (ListSelector.isEmpty(deviceCode)) "N/A" else deviceCode ?: "";

        if (appData.isValidLogin(appData.connectionInfo)) {
            val codeLoginData = appData.connectionInfo?.codeLoginData
            val codeLoginInfo = Gson().fromJson(codeLoginData, ModelServerInfo::class.java)

            binding.accountStatusEdit.text = codeLoginInfo.userInfo.status;
            // This source supplies no creation date, so the field is fixed to N/A. Username,
            // trial, active and max connection fields are left untouched in this branch.
            binding.createdDateEdit.text = "N/A";
            // expDate is treated as seconds and multiplied by 1000 before formatMillis, and a null
            // result falls back to N/A.
            val expiryDate = DateUtils.formatMillis(codeLoginInfo.userInfo.expDate.toLongOrZero() * 1000, "dd MMM yyyy")
            binding.expiredDateEdit.text = expiryDate ?: "N/A";
        }
        else {
            // Results arrive in a callback. A null model sets nothing, so every field keeps its
            // layout text.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { xstreamUserInfoModel ->

                xstreamUserInfoModel?.let { userInfo ->
                    binding.userNameEdit.text = userInfo.username ?: "N/A";
                    binding.accountStatusEdit.text = userInfo.account_status ?: "N/A";
                    binding.isTrialEdit.text = userInfo.set_is_trial ?: "N/A";
                    binding.activeConnectionEdit.text = if (ListSelector.isEmpty(userInfo.active_connection)) "N/A" else userInfo.active_connection
                    val createdDate = DateUtils.formatMillis(userInfo.created_at.toLongOrZero() * 1000, "dd MMM yyyy")
                    binding.createdDateEdit.text = createdDate ?: "N/A";
                    val expiryDate = DateUtils.formatMillis(userInfo.expiry_date.toLongOrZero() * 1000, "dd MMM yyyy")
                    binding.expiredDateEdit.text = expiryDate ?: "N/A";
                    binding.maxConnectionEdit.text = userInfo.max_connection ?: "N/A";
                }
            };

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        // rootScrollView, not a generic root, is returned as the fragment's view.
        return binding.rootScrollView
    }

}
