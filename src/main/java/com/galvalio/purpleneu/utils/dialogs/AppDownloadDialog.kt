package com.galvalio.purpleneu.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.galvalio.purpleneu.utils.AppData
import io.device.neun.DialogAppDownloadBinding
import io.device.neun.R
import io.device.neun.axa
import io.device.neun.g13
import io.device.neun.jg9
import io.device.neun.showToastRes
import io.device.neun.showToastText
import io.device.neun.u74
import io.device.neun.uk7
import io.device.neun.uq8
import io.device.neun.yk2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.io.File

class AppDownloadDialog():DialogFragment() {
    private var disposable : yk2?=null
    private var downloadId : Int =-1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppDownloadBinding.inflate(inflater,container,false)
        return binding.root
    }
    private lateinit var binding: DialogAppDownloadBinding
    private var onDownloadComplete: ((filePath: String?)->Unit)? =null
    private val appData : AppData by inject()
    private val appDownloadUrl:String by lazy {
        requireArguments().getString(APP_DOWNLOAD_URL)?:""
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        binding.tvDownloading.text =resources.getString(R.string.downloading).replace("##","0")
        val filePath = File(requireActivity().filesDir, R.string.apk_file_name.toString()+".apk").path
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
            withContext(Dispatchers.Main) {
                val req = jg9(appDownloadUrl, filePath).apply {
                    l(uq8.HIGH)
                    j(uk7.ALL)
                    i(requireActivity().packageName.hashCode())
                }
                val onStart = u74<jg9> { request ->
                    requireActivity().showToastText("The download has started, this will take a minute to complete")
                    downloadId=request.id
                }
                val onError = u74<g13> {
                    requireActivity().showToastText("Download Initiate Failed")
                }
                appData.getDownloader(requireActivity())?.e1(req, onStart,onError)?:kotlin.run {
                    requireActivity().showToastText("Download Failed") };
                disposable=appData.downloadUpdates.c6 { download ->
                    if(download.id==downloadId){
                        when(download.status){
                            axa.QUEUED -> requireActivity().showToastText("added in queue")
                            axa.ADDED -> requireActivity().showToastText("added for downloaded")
                            axa.COMPLETED -> {
                                onDownloadComplete?.invoke(download.i4())
                                dismiss() }
                            axa.DOWNLOADING -> {
                                binding.tvDownloading.text = resources.getString(R.string.downloading).replace("##",download.progress.toString())
                                binding.progressBar.progress=download.progress
                                }
                            axa.FAILED -> {
                                appData.handleDownloadFailure(requireActivity(), downloadId = downloadId) {
                                    if(download.n() ==g13.CONNECTION_TIMED_OUT){
                                        requireActivity().showToastRes(R.string.connection_timed_out)
                                    }else{
                                        requireActivity().showToastText(download.n().throwable?.message?:"Unknown error")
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
        disposable?.dispose()
        disposable=null
        super.onDestroy()
    }

    override fun getTheme():Int = R.style.AppDownloadDialogTheme
    companion object{
        private const val APP_DOWNLOAD_URL = "APP_DOWNLOAD_URL"
        val TAG: String = this::class.java.simpleName
        fun newInstance(appDownloadUrl: String,onComplete:((filePath: String?)->Unit)?=null): AppDownloadDialog =
                AppDownloadDialog().apply {
                    arguments=bundleOf(APP_DOWNLOAD_URL to appDownloadUrl)
                    onDownloadComplete=onComplete
                }
    }
}
