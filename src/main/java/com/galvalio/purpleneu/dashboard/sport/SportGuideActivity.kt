/*
 * Shows a web widget in a transparent WebView with JavaScript on, keeping a progress bar visible
 * from the load call until ProgressHidingWebViewClient hides it when the page finishes.
 */
package com.galvalio.purpleneu.dashboard.sport

import android.graphics.Color
import android.os.Bundle
import android.view.View
import io.device.neun.ActivitySportGuideBinding
import io.device.neun.BaseActivity

class SportGuideActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySportGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // The client must be attached before loadUrl so its onPageFinished callback can hide the
        // progress bar.
        binding.webView.webViewClient = ProgressHidingWebViewClient(binding)
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.settings.javaScriptEnabled = true

        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl("https://www.tvsportguide.com/widget/YOUR_WIDGET_ID/?heading=Events&border_color=custom&autoscroll=0&custom_colors=0D122B,1C2446,ffffff")
    }
}
