/*
 * Shows a web-based speed test inside a WebView, with a progress bar that stays visible until a
 * page finishes loading. onCreateView inflates the binding. onViewCreated then configures the
 * WebView and attaches a client whose onPageFinished hides the progress bar. Last, it loads the
 * address read from the stored app settings.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.PrefsStore
import io.device.neun.SpeedTestBinding
import io.device.neun.isEmptyOrNull

class SpeedTestSettingFragment : BaseFragment()  {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: SpeedTestBinding

    companion object {
        fun create(): SpeedTestSettingFragment {
            val fragment =  SpeedTestSettingFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpeedTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressBar.visibility = View.VISIBLE
        // A fully transparent colour, so the fragment's own background shows behind the page until
        // content draws.
        binding.webView.setBackgroundColor(0x00000000)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.webViewClient = object : WebViewClient() {
            // This can run once for each page, including redirects; setting the bar to GONE again
            // changes nothing.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.isVerticalScrollBarEnabled = true

        // A null at any step of this chain leaves speedTestUrl null, which goes to the check
        // below.
        val speedTestUrl = PrefsStore.getAppSettings()?.data?.speed_test_api
        // Falls back to fast.com when no speed test address is configured
        binding.webView.loadUrl(if (isEmptyOrNull(speedTestUrl)) "https://fast.com/" else speedTestUrl ?: "")
    }

}
