/*
 * Downloads an APK from the URL passed in the arguments into the activity's files directory, shows
 * its progress in a dialog that cannot be cancelled, and hands the finished file path to a
 * callback. onViewCreated deletes any earlier file on the IO dispatcher, then on the main thread
 * enqueues the request through the downloader that AppData provides. The request id arrives in the
 * onStart callback, and updates from appData.downloadUpdates are filtered by that id. The
 * subscription is disposed in onDestroy, and instances should come from newInstance so the URL and
 * callback are set.
 */
package com.galvalio.purpleneu.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.galvalio.purpleneu.utils.AppData
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Func
import io.device.neun.DialogAppDownloadBinding
import io.device.neun.R
import io.device.neun.showToastRes
import io.device.neun.showToastText
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.io.File

class AppDownloadDialog():DialogFragment() {
    private var disposable : Disposable?=null
    /**
     * Stays -1 until onStart reports the enqueued request's id, so status updates are matched
     * against -1 before then.
     */
    private var downloadId : Int =-1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppDownloadBinding.inflate(inflater,container,false)
        return binding.root
    }
    private lateinit var binding: DialogAppDownloadBinding
    /**
     * Held in memory only; the arguments Bundle carries just the URL.
     */
    private var onDownloadComplete: ((filePath: String?)->Unit)? =null
    private val appData : AppData by inject()
    private val appDownloadUrl:String by lazy {
        // Falls back to an empty string when the argument is missing.
        requireArguments().getString(APP_DOWNLOAD_URL)?:""
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // "##" in the string resource is the progress placeholder, filled with 0 before any update
        // arrives.
        binding.tvDownloading.text =resources.getString(R.string.downloading).replace("##","0")
        // Resolves to filesDir/<apk_file_name>.apk, the same path that is cleared below and passed
        // to the Request.
        val filePath = File(requireActivity().filesDir, getString(R.string.apk_file_name)+".apk").path
        lifecycleScope.launch(Dispatchers.IO) {
            // Remove a previously downloaded file before starting a new download
            try {
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Switches back to the main thread because the code below touches views, shows toasts
            // and calls requireActivity.
            withContext(Dispatchers.Main) {
                val req = Request(appDownloadUrl, filePath).apply {
                    setPriority(Priority.HIGH)
                    setNetworkType(NetworkType.ALL)
                    setGroupId(requireActivity().packageName.hashCode())
                }
                val onStart = Func<Request> { request ->
                    requireActivity().showToastText("The download has started, this will take a minute to complete")
                    downloadId=request.id
                }
                val onError = Func<Error> {
                    requireActivity().showToastText("Download Initiate Failed")
                    dismiss()
                }
                // When getDownloader returns null, the elvis branch shows a failure toast and
                // closes the dialog.
                appData.getDownloader(requireActivity())?.enqueue(req, onStart,onError)?:kotlin.run {
                    requireActivity().showToastText("Download Failed")
                    dismiss() };
                disposable=appData.downloadUpdates.subscribe { download ->
                    if(download.id==downloadId){
                        when(download.status){
                            Status.QUEUED -> requireActivity().showToastText("added in queue")
                            Status.ADDED -> requireActivity().showToastText("added for downloaded")
                            Status.COMPLETED -> {
                                onDownloadComplete?.invoke(download.file)
                                dismiss() }
                            Status.DOWNLOADING -> {
                                // With progress 42, "##" becomes "42" and the bar is set to 42.
                                binding.tvDownloading.text = resources.getString(R.string.downloading).replace("##",download.progress.toString())
                                binding.progressBar.progress=download.progress
                                }
                            Status.FAILED -> {
                                // The block passed here chooses the timeout message or the
                                // throwable's message, then dismisses the dialog.
                                appData.handleDownloadFailure(requireActivity(), downloadId = downloadId) {
                                    if(download.error ==Error.CONNECTION_TIMED_OUT){
                                        requireActivity().showToastRes(R.string.connection_timed_out)
                                    }else{
                                        requireActivity().showToastText(download.error.throwable?.message?:"Unknown error")
                                    }
                                    dismiss()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the subscription so later updates no longer reach the destroyed fragment's binding
        // or activity.
        disposable?.dispose()
        disposable=null
        super.onDestroy()
    }

    override fun getTheme():Int = R.style.AppDownloadDialogTheme
    companion object{
        private const val APP_DOWNLOAD_URL = "APP_DOWNLOAD_URL"
        val TAG: String = AppDownloadDialog::class.java.simpleName
        /**
         * Puts the URL in the arguments and sets the callback directly on the new instance.
         */
        fun newInstance(appDownloadUrl: String,onComplete:((filePath: String?)->Unit)?=null): AppDownloadDialog =
                AppDownloadDialog().apply {
                    arguments=bundleOf(APP_DOWNLOAD_URL to appDownloadUrl)
                    onDownloadComplete=onComplete
                }
    }
}
