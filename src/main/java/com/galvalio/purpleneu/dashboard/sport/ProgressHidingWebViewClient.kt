package com.galvalio.purpleneu.dashboard.sport

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import io.device.neun.ActivitySportGuideBinding

/**
 * Hiding only sets GONE, so repeated onPageFinished calls for one load are harmless.
 */
class ProgressHidingWebViewClient(private val binding: ActivitySportGuideBinding) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Hide the progress bar when the WebView page finishes loading
        binding.progressBar.visibility = View.GONE
    }

}
