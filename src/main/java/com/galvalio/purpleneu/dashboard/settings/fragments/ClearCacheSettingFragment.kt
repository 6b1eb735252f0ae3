/*
 * Shows the current cache size and clears the cache on request, using appData for both the size
 * and the clearing. The size text comes from the clear_cache_msg string with its "##" placeholder
 * replaced: first with appData.getCacheSize() in onViewCreated, then with "0 B" after a clear.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.AppLogger
import io.device.neun.AppResources
import io.device.neun.ClearCacheBinding
import io.device.neun.showToastRes

class ClearCacheSettingFragment : BaseFragment() {
    private lateinit var binding: ClearCacheBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ClearCacheBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onClearCacheClick(view: View) {
        appData.clearCache()
        showToastRes(requireActivity(), AppResources.Str.cache_cleared)
        // The label is set to "0 B" without rereading the size; the log below records what
        // getCacheSize reports afterwards.
        resources
            .getString(AppResources.Str.clear_cache_msg)
            .replace("##", "0 B")
            .also { cacheString -> binding.txtCacheSize.text = cacheString }
        AppLogger.log(simpleName, "onViewCreated >> after cache=${appData.getCacheSize()}")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        resources
            .getString(AppResources.Str.clear_cache_msg)
            .replace("##", appData.getCacheSize())
            .also { cacheString -> binding.txtCacheSize.text = cacheString }

        // Set here, after onCreateView has assigned binding, which onClearCacheClick writes to.
        binding.btnClearCache.setOnClickListener(::onClearCacheClick)
    }

    companion object {
        fun create(): ClearCacheSettingFragment = ClearCacheSettingFragment()
    }
}
