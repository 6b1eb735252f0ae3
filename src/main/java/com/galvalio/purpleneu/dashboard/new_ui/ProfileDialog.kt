/*
 * Shows account details in a dialog. It first shows the stored activation device code. If AppData
 * reports a valid login, it then shows server info parsed from the connection's code-login JSON;
 * otherwise it shows the Xstream user record read from the SDK database. The view binding is
 * inflated in onCreateView, which must run before onViewCreated fills its text fields. AppData is
 * resolved through Koin when the fragment is constructed.
 */
package com.galvalio.purpleneu.dashboard.new_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import io.device.neun.AppResources
import io.device.neun.DateFormatter
import io.device.neun.DialogProfileBinding
import io.device.neun.ListSelector
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.toLongOrZero
import org.koin.android.ext.android.get

class ProfileDialog : DialogFragment() {

    private val sessionManager: AppData = get()

    private lateinit var binding: DialogProfileBinding

    companion object {
        // Simple name of the companion object, used as the fragment tag
        private val TAG: String = javaClass.simpleName

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): ProfileDialog {
            return ProfileDialog()
        }
    }

    /**
     * The dialog window uses this style in place of the default dialog theme.
     */
    override fun getTheme(): Int {
        return AppResources.style.MiddleDialog_Base
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtDeviceCode.text = PrefsStore.getString(
                PrefKeys.KEY_ACTIVATE_DEVICE_CODE).let {
            // Values that ListSelector.isEmpty rejects show as N/A. A null it lets through falls
            // back to an empty string.
            if(ListSelector.isEmpty(it)) "N/A" else it ?: ""
        }
        if(sessionManager.isValidLogin(sessionManager.connectionInfo)){
            val data = sessionManager.connectionInfo?.codeLoginData
            // Gson maps the stored code-login JSON onto ModelServerInfo, whose userInfo supplies
            // the status, username and expiry.
            val user = Gson().fromJson(data,ModelServerInfo::class.java)
            binding.txtStatus.text = user.userInfo.status
            // This path has no creation date, so the field is fixed to N/A. The trial and
            // connection fields keep their layout text.
            binding.txtCreatedAt.text = "N/A"
            binding.txtUsername.text = user.userInfo.username
            // The stored value is multiplied by 1000, so 86400 reaches DateFormatter as 86400000
            // and is formatted as day, short month and year. A null result from the formatter
            // shows N/A.
            binding.txtExpiryDate.text = DateFormatter.format(user.userInfo.expDate.toLongOrZero().times(1000L),"dd MMM yyyy") ?: "N/A"

        }else{
            // The record arrives through a callback. A null model leaves every field with the text
            // it already had.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { model: XstreamUserInfoModel? ->
                model?.let {
                    binding.txtStatus.text = it.account_status ?: "N/A"
                    binding.txtUsername.text = it.username ?: "N/A"
                    binding.txtIsTrial.text = it.set_is_trial ?: "N/A"
                    // Uses the same ListSelector.isEmpty test as the device code, so an empty
                    // connection count shows N/A.
                    binding.txtActiveConnections.text = if(!ListSelector.isEmpty(it.active_connection)) it.active_connection else "N/A"
                    binding.txtCreatedAt.text = DateFormatter.format(it.created_at.toLongOrZero().times(1000L),"dd MMM yyyy") ?: "N/A"
                    binding.txtExpiryDate.text = DateFormatter.format(it.expiry_date.toLongOrZero().times(1000L),"dd MMM yyyy") ?: "N/A"
                    binding.txtMaxConnections.text = it.max_connection ?: "N/A"
                }
            }
        }
    }
}
