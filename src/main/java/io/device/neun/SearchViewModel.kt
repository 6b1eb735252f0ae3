package io.device.neun

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.models.HomeRowModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The favourites page: one row each of favourite channels, movies and series, with the guide of
 * the focused channel and the details of the focused movie or series.
 */
class SearchViewModel : ViewModelBase() {

    private val _homeRows = MutableLiveData<ArrayList<HomeRowModel>>()
    val homeRows: LiveData<ArrayList<HomeRowModel>> get() = _homeRows

    private val _epgData = MutableLiveData<List<EPGModelDescription>>()
    val epgData: LiveData<List<EPGModelDescription>> get() = _epgData

    private val _mediaInfo = MutableLiveData<MediaInfoModel?>()

    /** Null when the details could not be had. */
    val mediaInfo: LiveData<MediaInfoModel?> get() = _mediaInfo

    /**
     * The rows keep the order live, movies, series; a type with no favourites gets no row. They
     * are published once, after the series query has answered.
     */
    fun load(context: Context) {
        val rows = ArrayList<HomeRowModel>()
        PurpleSDK.db.liveTv().searchAndSortByFavorite("", PSSortOption.DEFAULT, false, false) { live ->
            if (live.isNotEmpty()) rows.add(HomeRowModel(PSStreamType.LIVE, context.getString(R.string.live), live))
            PurpleSDK.db.vod().searchAndSortByFavorite(withContext = true) { vod ->
                if (!vod.isNullOrEmpty()) rows.add(HomeRowModel(PSStreamType.VOD, context.getString(R.string.movies), vod))
                PurpleSDK.db.series().searchAndSortByFavorite { series ->
                    if (series.isNotEmpty()) rows.add(HomeRowModel(PSStreamType.SERIES, context.getString(R.string.series), series))
                    _homeRows.postValue(rows)
                }
            }
        }
    }

    fun fetchEpg(epgChannelId: String?) {
        PurpleSDK.db.epgDesc().getEPGById(epgChannelId) { _epgData.postValue(it) }
    }

    /** VOD asks for the movie's details; any other type for the series'. */
    fun fetchMediaInfo(streamType: PSStreamType, vodIdOrSeriesId: String) {
        val request = if (streamType == PSStreamType.VOD) PurpleSDK.getVodDetails(vodIdOrSeriesId)
        else PurpleSDK.getSeriesDetails(vodIdOrSeriesId)
        request.onDescriptionResponse { _mediaInfo.postValue(it) }
            .onError { _mediaInfo.postValue(null) }
            .execute()
    }
}
