/*
 * Shows the app's version change log and lets the user install an update, reading both from the
 * app settings in PrefsStore. The update button picks a download URL and asks for confirmation.
 * startInstall then either sends the user to grant unknown-source installs or opens
 * AppDownloadDialog, whose callback launches the package installer. The permission result returns
 * through installLauncher and reruns startInstall once granted. focusedIndex, written by the
 * list's selection listener, lets restoreFocus hand focus back to the update button.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.utils.dialogs.AppDownloadDialog
import io.device.neun.AppLogger
import io.device.neun.AppResources
import io.device.neun.ChangeLogAdapter
import io.device.neun.ChangeLogsBinding
import io.device.neun.CommonDialog
import io.device.neun.PrefsStore
import io.device.neun.RecyclerViewHelper
import io.device.neun.isEmptyOrNull
import io.device.neun.showToastRes

class ChangeLogsSettingFragment : BaseFragment() {
    private lateinit var binding: ChangeLogsBinding
    /**
     * Set by the update click handler before startInstall runs, because AppDownloadDialog is
     * created with it.
     */
    private var downloadUrl: String = ""
    private var focusedIndex: Int = -1

    /**
     * Created as a property initializer so it is registered before the fragment is created; the
     * settings screen's result goes to onInstallPermissionResult.
     */
    private val installLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onInstallPermissionResult(result)
        }

    /** Moves focus from the change log list back to the update button while the first row is selected. */
    fun restoreFocus(): Boolean {
        if (focusedIndex == 0) {
            if (binding.vgvChangeLog.hasFocus()) {
                return binding.btnUpdate.requestFocus()
            }
        }
        return false
    }

    private fun startInstall() {
        // On Android 8.0 and later without permission to install unknown apps, the settings page
        // for this package opens instead of the dialog; below 8.0 the dialog opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !requireActivity().packageManager.canRequestPackageInstalls()
        ) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            installLauncher.launch(
                intent.setData(Uri.parse(String.format("package:%s", requireActivity().packageName))),
            )
            return
        }

        val dialog =
            AppDownloadDialog.newInstance(downloadUrl) { downlaodLib ->
                val uri = appData.getApkUri(requireActivity(), downlaodLib)
                AppLogger.log(simpleName, "installApp: uri :: $uri   download lib=$downlaodLib")
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                    ).apply {
                        setDataAndType(uri, "application/vnd.android.package-archive")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Assigning flags replaces earlier ones with the read grant and
                            // addFlags then adds NEW_TASK, so Android 7.0 and later gets both
                            // while older versions get only NEW_TASK.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                startActivity(intent, null)
            }
        dialog.show(parentFragmentManager, AppDownloadDialog.TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChangeLogsBinding.inflate(inflater, container, false)

        binding.btnUpdate.setOnClickListener {
            val appSettingsModel = PrefsStore.getAppSettings() ?: return@setOnClickListener
            // Uses version_download_url unless it is null or empty, then version_download_url_apk,
            // then an empty string, which leads to the no-update toast.
            downloadUrl =
                appSettingsModel.data?.version_download_url.takeUnless { it.isEmptyOrNull() }
                    ?: appSettingsModel.data?.version_download_url_apk ?: ""
            if (!downloadUrl.isEmptyOrNull()) {
                // A null version_check counts as off and a null version_code becomes 0, so either
                // one fails the check below.
                val isVersionCheckEnabled = appSettingsModel.data?.version_check == true
                val serverVersionInt = appSettingsModel.data?.version_code ?: 0
                // the update is only offered for a server version code above 53
                if (isVersionCheckEnabled && serverVersionInt > 53) {
                    val version_update_msg =
                        appSettingsModel.data?.version_update_msg
                            ?: resources.getString(AppResources.Str.new_app_version_available)
                    CommonDialog
                        .Builder(requireActivity())
                        .setTitleRes(AppResources.Str.update_available)
                        .apply { messageText = version_update_msg }
                        .setButton1Res(AppResources.Str.update) { startInstall() }
                        .setButton2Res(AppResources.Str.cancel) {}
                        .build()
                    return@setOnClickListener
                }
            }
            // Reached for an empty URL, a disabled check or a version code of 53 or less; null
            // settings exit above without a toast.
            showToastRes(requireActivity(), AppResources.Str.no_update_available)
        }

        // Both start hidden so exactly one is shown below: the list for a non-empty change log,
        // the message otherwise.
        binding.vgvChangeLog.visibility = View.GONE
        binding.txtNoDataMsg.visibility = View.GONE

        // Sorted by version_code descending, so the newest entry is row 0, the position
        // restoreFocus checks.
        PrefsStore
            .getAppSettings()
            ?.data
            ?.version_changelog
            ?.let { list ->
                list.sortedByDescending { it.version_code }
            }?.let { sortedList ->
                if (sortedList.isNotEmpty()) {
                    binding.vgvChangeLog.visibility = View.VISIBLE

                    RecyclerViewHelper.configureVerticalGrid(
                        binding.vgvChangeLog,
                        1,
                    )
                    binding.vgvChangeLog.adapter = ChangeLogAdapter(sortedList)
                    binding.vgvChangeLog.setOnChildViewHolderSelectedListener(
                        object : OnChildViewHolderSelectedListener() {
                            override fun onChildViewHolderSelected(
                                parent: RecyclerView,
                                child: RecyclerView.ViewHolder?,
                                position: Int,
                                subposition: Int,
                            ) {
                                focusedIndex = position
                            }
                        },
                    )
                } else {
                    binding.txtNoDataMsg.visibility = View.VISIBLE
                }
            } ?: run {
            // Reached when settings, data or version_changelog is null.
            binding.txtNoDataMsg.visibility = View.VISIBLE
        }

        return binding.root
    }

    companion object {
        fun create(): ChangeLogsSettingFragment = ChangeLogsSettingFragment()
    }

    /**
     * Retries only when the settings screen returns RESULT_OK and the permission is now granted;
     * otherwise nothing further happens.
     */
    private fun onInstallPermissionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                requireActivity().packageManager.canRequestPackageInstalls()
            ) {
                startInstall()
            }
        }
    }
}
