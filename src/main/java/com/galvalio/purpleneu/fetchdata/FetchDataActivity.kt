/*
 * Refreshes the app's cached channel, guide, movie and series data, then opens the dashboard or
 * closes. onCreate reads a FetchDataModel passed as JSON, picks which frame to show, stores the
 * refresh time for a full refresh, and asks GuideViewModel for app settings. The settings observer
 * then starts the fetch. In a full refresh the SDK calls run as a chain: Live TV, EPG, VOD, then
 * series, with each step moving on after both success and error. The tab helpers mark the finished
 * step as checked and highlight the next one.
 */
package com.galvalio.purpleneu.fetchdata

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.galvalio.purpleneu.dashboard.DashboardActivity
import com.galvalio.purpleneu.models.AppSettingModel
import com.galvalio.purpleneu.models.FetchDataModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ActivityFetchDataBinding
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.GuideViewModel
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.getColorStateListCompat
import io.device.neun.showToastText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FetchDataActivity : BaseActivity() {

    private lateinit var binding: ActivityFetchDataBinding
    private val viewModel: GuideViewModel by inject()
    /**
     * Parsed from the "FETCH_DATA_MODEL" extra on first access and kept as one instance. onCreate
     * changes this instance, so the flags it sets are the ones every later step reads.
     */
    private val fetchDataModel: FetchDataModel by lazy {
        val jsonString = intent?.getStringExtra("FETCH_DATA_MODEL")
        Gson().fromJson(jsonString, FetchDataModel::class.java)
    }

    /**
     * Reached only from the series step. When opened from settings it just closes. Otherwise it
     * starts the dashboard and finishes, so Back does not return to this screen.
     */
    private fun openDashboardOrFinish() {
        if (fetchDataModel.isFromSetting) finish()
        else {
            val intent = Intent(
                this@FetchDataActivity,
                DashboardActivity::class.java
            )
            startActivity(intent)
            finish()
        }
    }

    private fun fetchEpgData() {
        // The tab update goes through runOnUiThread because this method is also entered from SDK
        // response callbacks.
        runOnUiThread { activateEpgTab() }
        PurpleSDK.fetchEpg()
            .onResponse {
                // A full refresh continues to VOD. A fetch of only EPG closes the activity without
                // opening the dashboard.
                if (fetchDataModel.isRefreshAll) fetchVodData() else finish()
            }
            .onError { error ->
                showToastText(context.getString(AppResources.Str.failed_to_load_epg_data))
                // On failure a toast is shown, but the chain still goes on, so one failing source
                // does not block the later ones.
                if (fetchDataModel.isRefreshAll) fetchVodData() else finish()
            }
            .execute()
    }

    /**
     * First step of a full refresh. Its errors are silent and lead on to EPG just as success does.
     */
    private fun fetchLiveTvData() {
        runOnUiThread { activateLiveTvTab() }
        PurpleSDK.fetchLiveTv()
            .onResponse {
                if (fetchDataModel.isRefreshAll) fetchEpgData() else finish()
            }
            .onError { error ->
                if (fetchDataModel.isRefreshAll) fetchEpgData() else finish()
            }
            .execute()
    }

    private fun fetchVodData() {
        runOnUiThread { activateMoviesTab() }
        PurpleSDK.fetchVod()
            .onResponse {
                if (fetchDataModel.isRefreshAll) fetchSeriesData() else finish()
            }
            .onError { error ->
                if (fetchDataModel.isRefreshAll) fetchSeriesData() else finish()
            }
            .execute()
    }

    /**
     * Last step of the chain. Both outcomes end in updateSeriesTab, so the screen leaves whether
     * or not series loaded.
     */
    private fun fetchSeriesData() {
        runOnUiThread { activateSeriesTab() }
        PurpleSDK.fetchSeries()
            .onResponse {
                runOnUiThread { updateSeriesTab() }
            }
            .onError { error ->
                runOnUiThread { updateSeriesTab() }
            }
            .execute()
    }

    /**
     * Marks series as done, then leaves through openDashboardOrFinish. Callers post it to the UI
     * thread because it touches views.
     */
    private fun updateSeriesTab() {
        binding.apply {
            frmSeries.isSelected = false
            ivSeriesCheck.visibility = View.VISIBLE
            ivSeries.visibility = View.GONE
            tvSeries.visibility = View.VISIBLE

            openDashboardOrFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFetchDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.indeterminateTintList =
            getColorStateListCompat(this, AppResources.Color.progress_tint)
        observeAppSettings()

        //Clear Glide cache
        lifecycleScope.launch(Dispatchers.IO) {
            // Glide's disk cache may only be cleared off the main thread, so this runs on the IO
            // dispatcher and is not awaited.
            Glide.get(this@FetchDataActivity).clearDiskCache()
        }

        //Live TV fetching flag
        if (fetchDataModel.mediaType.isNullOrBlank()) {
            // A blank or null mediaType means a full refresh. Setting LIVE here makes the later
            // branches start the chain at Live TV.
            fetchDataModel.isRefreshAll = true
            fetchDataModel.mediaType = PSStreamType.LIVE.toString()
        }

        //Refresh All flag
        if (fetchDataModel.isRefreshAll) PrefsStore.put(
            PrefKeys.KEY_LAST_REFRESH_DATA_TIME,
            System.currentTimeMillis()
        )

        //Set Frame by type
        if (fetchDataModel.isRefreshAll || fetchDataModel.mediaType == PSStreamType.LIVE.name) {
            // During a full refresh no frame is hidden, so all four stay as laid out. Only a lone
            // Live TV fetch hides the others.
            if (!fetchDataModel.isRefreshAll) showFrame(binding.frmLiveTV)
        }
        else if (fetchDataModel.mediaType == PSStreamType.EPG.name) showFrame(binding.frmEpg)
        else if (fetchDataModel.mediaType == PSStreamType.VOD.name) showFrame(binding.frmMovies)
        else if (fetchDataModel.mediaType == PSStreamType.SERIES.name) showFrame(binding.frmSeries)

        //Get App settings and Live TV Data
        viewModel.fetchAppSettings(PurpleSDK.getConfig()?.app_settings_url ?: "")
    }

    /**
     * Fetching begins only when appSettingsLiveData emits, so every data request waits for the
     * settings request to answer.
     */
    private fun observeAppSettings() {
        viewModel.appSettingsLiveData.observe(this) { response ->
            onSettingsChanged(response)
        }
    }

    private fun onSettingsChanged(response: Any?) {
        // Any emitted value starts the fetch below, but only an AppSettingModel is saved. For
        // example, country_category_alias "category_id" sets isCategoryIdAlias true; any other
        // value, or null, sets it false.
        if (response is AppSettingModel) {
            val model = response as AppSettingModel
            val modelData = model.data
            modelData?.country?.let { PurpleSDK.saveCountriesData(it) }
            appData.isCategoryIdAlias = modelData?.country_category_alias == "category_id"
            PrefsStore.put(PrefKeys.KEY_APP_SETTING, response)
        }
        // The frame is chosen again here before fetching. A mediaType matching none of the four
        // types shows nothing new, starts no fetch, and leaves the activity open.
        if (fetchDataModel.isRefreshAll || fetchDataModel.mediaType == PSStreamType.LIVE.name) {
            //Live Tv
            if (!fetchDataModel.isRefreshAll) showFrame(binding.frmLiveTV)
            fetchLiveTvData()
        } else {
            if (fetchDataModel.mediaType == PSStreamType.EPG.name) {
                showFrame(binding.frmEpg)
                fetchEpgData()
            } else if (fetchDataModel.mediaType == PSStreamType.VOD.name) {
                showFrame(binding.frmMovies)
                fetchVodData()
            } else if (fetchDataModel.mediaType == PSStreamType.SERIES.name) {
                showFrame(binding.frmSeries)
                fetchSeriesData()
            }
        }
    }


    private fun showFrame(layout: FrameLayout) {
        runOnUiThread { showOnlyFrame(layout) }
    }

    /**
     * Hides all four frames first, so exactly the given frame stays visible.
     */
    private fun showOnlyFrame(view: FrameLayout) {
        binding.frmLiveTV.visibility = View.GONE
        binding.frmEpg.visibility = View.GONE
        binding.frmMovies.visibility = View.GONE
        binding.frmSeries.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    /**
     * Assumes Live TV was the step before. It shows the Live TV check, clears its selection, and
     * selects EPG.
     */
    private fun activateEpgTab() {
        binding.apply {
            frmLiveTV.isSelected = false
            ivLiveTVCheck.visibility = View.VISIBLE
            ivLiveTV.visibility = View.GONE
            tvLiveTV.visibility = View.VISIBLE
            tvEpg.visibility = View.GONE
            ivEpg.visibility = View.VISIBLE

            frmEpg.isSelected = true
            ivEpgCheck.visibility = View.GONE
        }
    }

    /**
     * Only selects Live TV, since nothing comes before it in the chain.
     */
    private fun activateLiveTvTab() {
        binding.apply {
            tvLiveTV.visibility = View.GONE
            ivLiveTV.visibility = View.VISIBLE

            frmLiveTV.isSelected = true
            ivLiveTVCheck.visibility = View.GONE
        }
    }

    /**
     * Marks EPG as done and selects Movies, following the chain order.
     */
    private fun activateMoviesTab() {
        binding.apply {
            frmEpg.isSelected = false
            ivEpgCheck.visibility = View.VISIBLE
            ivEpg.visibility = View.GONE
            tvEpg.visibility = View.VISIBLE

            tvMovies.visibility = View.GONE
            ivMovies.visibility = View.VISIBLE

            frmMovies.isSelected = true
            ivMoviesCheck.visibility = View.GONE
        }
    }

    /**
     * Marks Movies as done and selects Series. updateSeriesTab later applies the matching done
     * state to Series.
     */
    private fun activateSeriesTab() {
        binding.apply {
            frmMovies.isSelected = false
            ivMoviesCheck.visibility = View.VISIBLE
            ivMovies.visibility = View.GONE
            tvMovies.visibility = View.VISIBLE

            tvSeries.visibility = View.GONE
            ivSeries.visibility = View.VISIBLE

            frmSeries.isSelected = true
            ivSeriesCheck.visibility = View.GONE
        }
    }
}
