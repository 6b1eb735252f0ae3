package com.galvalio.purpleneu.dashboard.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSEventName
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.fetchdata.FetchDataActivity
import com.galvalio.purpleneu.models.FetchDataModel
import com.google.gson.Gson
import io.device.neun.CategoryViewModel2
import io.device.neun.DateUtils
import io.device.neun.RefreshBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Refreshes all content, or one type of it, through the fetch screen, which comes back here when
 * done; beside each type, when its last refresh was.
 */
class RefreshDataSettingFragment : BaseFragment() {
    private lateinit var binding: RefreshBinding

    // Shared with the settings screen, as the other settings pages share it.
    private val viewModel: CategoryViewModel2 by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.refreshAllContainer.setOnClickListener { refresh(null) }
        binding.refreshLiveTvContainer.setOnClickListener { refresh(PSStreamType.LIVE) }
        binding.refreshEpgContainer.setOnClickListener { refresh(PSStreamType.EPG) }
        binding.refreshMovieContainer.setOnClickListener { refresh(PSStreamType.VOD) }
        binding.refreshSeriesContainer.setOnClickListener { refresh(PSStreamType.SERIES) }

        viewModel.refreshData.observe(viewLifecycleOwner) { refreshData ->
            refreshData.forEach { refreshed ->
                val time = when (refreshed.streamType) {
                    PSStreamType.LIVE -> binding.refreshLiveTvTime
                    PSStreamType.EPG -> binding.refreshEpgTime
                    PSStreamType.VOD -> binding.refreshMovieTime
                    PSStreamType.SERIES -> binding.refreshSeriesTime
                    else -> null
                }
                time?.text = DateUtils.formatDate(refreshed.updated_at)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on return from the fetch screen, so the new times show.
        viewModel.loadRefreshData()
    }

    /**
     * A null type refreshes everything.
     */
    private fun refresh(streamType: PSStreamType?) {
        PurpleSDK.countly.recordEvent(PSEventName.REFRESH_DATA.name, streamType?.name ?: "ALL")
        appData.isDataFetched = false
        appData.isDataSynced = false
        val fetchData = FetchDataModel().apply {
            isFromSetting = true
            isRefreshAll = streamType == null
            mediaType = streamType?.name
        }
        startActivity(Intent(requireActivity(), FetchDataActivity::class.java).putExtra("FETCH_DATA_MODEL", Gson().toJson(fetchData)))
    }
}
