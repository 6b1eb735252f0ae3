/*
 * Shows the EPG screen, or an update banner while EPG data is still updating, and opens the live
 * player for chosen channels. Each onResume asks the view model to fetch refresh data. The
 * refreshDataList observer then either shows the banner and focuses its button, or hides it and
 * swaps in a fresh EPGViewFragment. Channel clicks reaching onChannelClick can pass through a
 * parental-control unlock. The model is then stored in appData before LiveTVPlayerActivity starts.
 */
package com.galvalio.purpleneu.dashboard.epg

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.galvalio.purpleneu.R
import com.galvalio.purpleneu.fetchdata.FetchDataActivity
import com.galvalio.purpleneu.models.FetchDataModel
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSEventName
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ActivityEpgViewBinding
import io.device.neun.BaseActivity
import io.device.neun.ChannelClickListener
import io.device.neun.SplashViewModel
import io.device.neun.isParentalControl
import io.device.neun.isSpecialCategory
import io.device.neun.isUpdating
import io.device.neun.ParentalControlDialog
import io.device.neun.observeDistinct
import org.koin.androidx.viewmodel.ext.android.viewModel

class EpgViewActivity: BaseActivity(), ChannelClickListener {

    private val viewModel by viewModel<SplashViewModel>()
    private lateinit var binding: ActivityEpgViewBinding

    override fun onChannelClick(baseModel: LiveChannelModel) {
        // The unlock dialog appears only when the fragment's selected category is special and the
        // channel is parental-controlled; in every other case the player opens at once.
        if(EPGViewFragment.selectedCategoryId.isSpecialCategory() && baseModel.isParentalControl()) {
            ParentalControlDialog.Builder().setOnUnlocked {
                openPlayer(baseModel)
            }.show(this)
        } else {
            openPlayer(baseModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEpgViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowFlags()

        // Only entries whose stream type is EPG are acted on, and each emission of a non-updating
        // EPG entry replaces the container with a new fragment instance.
        viewModel.refreshDataList.observeDistinct(this) { updatedList ->
            updatedList.forEach { refreshDataModel ->
                if (refreshDataModel.streamType == PSStreamType.EPG) {
                    if (refreshDataModel.updated_at.isUpdating()) {
                        binding.linearUpdateEpg.visibility = View.VISIBLE
                        // Focus is requested 100 ms later rather than right away, after the banner
                        // has just been made visible.
                        binding.epgButton.postDelayed({
                            binding.epgButton.requestFocus()
                        }, 100)
                    } else {
                        binding.linearUpdateEpg.visibility = View.GONE
                        replaceFragment(EPGViewFragment(), R.id.fragment_container)
                    }
                }
            }
        }

        binding.epgButton.setOnClickListener {
            refreshEpg(PSStreamType.EPG)
        }
    }

    override fun onResume() {
        // Every resume re-queries refresh data, including on return from FetchDataActivity, so the
        // observer can switch from banner to EPG once updating ends.
        viewModel.fetchRefreshData()
        super.onResume()
    }

    private fun openPlayer(model: BaseModel){
        // The intent carries no extras; the chosen channel is passed only through
        // appData.selectedModel.
        appData.selectedModel = model
        val openMediaPlayer = Intent(this, LiveTVPlayerActivity::class.java)
        startActivity(openMediaPlayer)
    }

    private fun refreshEpg(streamType: PSStreamType?) {
        PurpleSDK.countly.recordEvent(PSEventName.REFRESH_DATA.name, streamType?.name ?: "ALL")
        appData.isDataFetched = false
        appData.isDataSynced = false
        val fetchData = FetchDataModel().apply {
            isFromSetting = true
            // A null stream type means refresh everything. Called from the button with EPG, this
            // gives isRefreshAll false, mediaType "EPG" and event label "EPG".
            isRefreshAll = streamType == null
            mediaType = streamType.toString()
        }
        val intent = Intent(this, FetchDataActivity::class.java).apply {
            // The whole request travels as JSON under the FETCH_DATA_MODEL key.
            putExtra("FETCH_DATA_MODEL", Gson().toJson(fetchData))
        }
        startActivity(intent)
    }
}
