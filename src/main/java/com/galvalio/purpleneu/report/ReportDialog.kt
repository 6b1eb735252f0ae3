/*
 * Shows a dialog for reporting a problem with a stream. It takes the stream values from its
 * arguments and fills an issue picker from saved app settings that match the stream type. It then
 * sends the chosen issue and the typed details through LoginViewModel.submitReport. onCreateView
 * registers the reportResponse observer before it wires the buttons, and submitting shows the
 * activity loader that handleSubmitResponse later hides. The issues list and popupWindow fields
 * are shared between initViews and showIssuePopup.
 */
package com.galvalio.purpleneu.report

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.LoginViewModel
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.ReportDialogBinding
import io.device.neun.ReportOptionAdapter
import io.device.neun.setTextSizeFromDimen
import io.device.neun.showToastRes
import io.device.neun.showToastText
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.Exception

class ReportDialog : DialogFragment() {
    private lateinit var binding: ReportDialogBinding
    private var popupWindow: PopupWindow? = null
    private var issues: List<String> = emptyList()
    private val viewModel: LoginViewModel by viewModel()

    companion object {
        val TAG: String = ReportDialog::class.java.simpleName

        // The bundle keys must match the ones read in initViews, where a null title or episode
        // becomes an empty string.
        fun newInstance(streamId: String?, streamType: Int, reportTitle: String? = null, episodeNo: String? = null): ReportDialog = ReportDialog().apply {
            arguments = bundleOf(
                "STREAM_ID" to streamId,
                "STREAM_TYPE" to streamType,
                "REPORT_TITLE" to reportTitle,
                "EPISODE_NO" to episodeNo
            )
        }
    }

    override fun getTheme(): Int = AppResources.Style.ReportDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportDialogBinding.inflate(inflater, container, false)
        applyMobileTextStyle()
        observeViewModel()
        initViews()
        return binding.root
    }

    private fun initViews() {
        // Bundle.getString with a default also returns the default for an explicit null, so a null
        // streamId arrives here as "". A missing type arrives as -1.
        val streamId = arguments?.getString("STREAM_ID", "") ?: ""
        val streamType = arguments?.getInt("STREAM_TYPE", -1) ?: -1
        val reportTitle = arguments?.getString("REPORT_TITLE", "") ?: ""
        val episodeNo = arguments?.getString("EPISODE_NO", "") ?: ""

        binding.btnSubmit.requestFocus()

        //Load Issues from settings list according to stream type
        val appSettings = PrefsStore.getAppSettings()
        // Only the first report_option whose type equals streamType is used. If none matches, as
        // with the -1 default, issues stays empty and the field keeps its layout text; otherwise
        // the first issue is preselected.
        appSettings?.data?.report_option?.firstOrNull { it.report_option_type == streamType }?.let { reportOption ->
            issues = reportOption.issue ?: emptyList()
            if (issues.isNotEmpty())
                binding.txtReportOption.setText(issues[0])
        }

        binding.txtReportOption.setOnClickListener { anchorView ->
            showIssuePopup(anchorView)
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnSubmit.setOnClickListener { submitView ->
            onSubmitClick(streamId, streamType, reportTitle, episodeNo, submitView)
        }
    }

    private fun onSubmitClick(
        streamId: String,
        streamType: Int,
        reportTitle: String,
        episodeNo: String,
        view: View
    ) {
        // The reseller and user ids come from the stored device model. Without it, no request is
        // sent and no loader is shown, so there is no loader to hide.
        val deviceData = PrefsStore.getDeviceModel()?.data
        if (deviceData == null) {
            // Handle null case
            showToastRes(requireActivity(), AppResources.Str.something_went_wrong)
        } else {
            (requireActivity() as? BaseActivity)?.showLoader()
            viewModel.submitReport(
                streamId = streamId,
                resellerId = deviceData.reseller_id,
                userId = deviceData.user_id,
                streamType = streamType,
                reportTitle = reportTitle,
                reportOption = binding.txtReportOption.text.toString(),
                reportDetails = binding.edtDetails.text.toString(),
                episodeNo = episodeNo
            )
        }

    }

    private fun showIssuePopup(anchorView: View) {
        // Closing any earlier popup keeps repeated taps from stacking windows.
        popupWindow?.dismiss()

        val inflater = requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(AppResources.Layout.popup_report_options, null)

        val rv = popupView.findViewById<View>(AppResources.Id.rv_report_options) as RecyclerView
        rv.layoutManager = LinearLayoutManager(requireActivity())

        // The popup is as wide as the anchor field and as tall as its list. It is assigned before
        // the adapter is made, so the selection callback dismisses this popup through the field.
        popupWindow = PopupWindow(popupView, anchorView.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        rv.adapter = ReportOptionAdapter(issues) { selectedIssue ->
            binding.txtReportOption.setText(selectedIssue)
            popupWindow?.dismiss()
        }
        // PopupWindow treats the offsets as pixels, so the list appears aligned to the field's
        // left edge and 20 pixels below it.
        popupWindow?.showAsDropDown(anchorView, 0, 20)
    }

    private fun applyMobileTextStyle() {
        // The smaller text size applies only when the stored device type is exactly "MOBILE".
        if (PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE) == "MOBILE") {
            binding.txtReportTitle.setTextSizeFromDimen(AppResources.Dimen.text_size_mobile)
            binding.txtReportOption.setTextSizeFromDimen(AppResources.Dimen.text_size_mobile)
        }
    }

    /** Observers **/
    private fun observeViewModel() {
        viewModel.reportResponse.observe(this, Observer { result ->
            handleSubmitResponse(result)
        })
    }

    /**
     * A Throwable counts as failure. Any other result is parsed from its toString text as a JSON
     * object.
     */
    private fun handleSubmitResponse(result: Any?) {
        (requireActivity() as? BaseActivity)?.hideLoader()
        if (result is Throwable) {
            // Handle error
            showToastRes(requireActivity(), AppResources.Str.report_failed)
        } else {
            try {
                var isSuccess: Boolean = false
                val js = JSONObject(result.toString())
                // Only an explicit "status":"error" is a failure. For example,
                // {"status":"error","message":"X"} toasts X, while {"status":"ok"}, or an object
                // with no status, dismisses with the success toast.
                if (js.has("status") && js.getString("status") == "error") {
                    isSuccess = false;
                } else {
                    isSuccess = true;
                }
                if (isSuccess) {
                    // Handle success
                    showToastRes(requireActivity(), AppResources.Str.report_submitted)
                    dismiss()
                } else {
                    activity?.showToastText(
                        js.optString("message", getString(AppResources.Str.something_went_wrong))
                    )
                }
            } catch (e: Exception) {
                // This runs when the result text is not a JSON object, for example a null result
                // whose text is "null".
                e.printStackTrace()
                // Handle exception
                showToastRes(requireActivity(), AppResources.Str.report_failed)
            }
        }
    }
}
