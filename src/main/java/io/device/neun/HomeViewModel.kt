/*
 * Builds the home screen rows and serves detail, EPG and notification lookups to the UI through
 * LiveData. fetchData runs on the IO dispatcher and reads the home section of the app settings. It
 * turns the fixed live, movie and series id lists, plus any top-pick entries, into HomeRowModel
 * rows using the load helpers, which query the PurpleSDK database by id. The finished list is
 * posted once, so observers never see a half-built set of rows. loadDetails and loadEpg write with
 * value, which LiveData accepts only on the main thread, while fetchData and loadNotification use
 * postValue.
 */
package io.device.neun

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvalio.purpleneu.models.HomeRowModel
import com.galvalio.purpleneu.models.NotificationModel
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
    private var appData: AppData,
    private val apiRepository: ApiRepository
) : ViewModel() {

    /**
     * Each mutable holder stays private and is exposed through a read-only LiveData getter, so
     * only this view model publishes values.
     */
    private val _homeRows = MutableLiveData<ArrayList<HomeRowModel>>()
    val homeRows: LiveData<ArrayList<HomeRowModel>> get() = _homeRows

    private val _epgDescriptions = MutableLiveData<List<EPGModelDescription>>()
    val epgDescriptions: LiveData<List<EPGModelDescription>> get() = _epgDescriptions

    /**
     * A failed detail request publishes null here, so observers can tell a failure apart from a
     * result.
     */
    private val _mediaInfo = MutableLiveData<MediaInfoModel?>()
    val mediaInfo: LiveData<MediaInfoModel?> get() = _mediaInfo

    private val _notification = MutableLiveData<NotificationModel?>()
    val notification: LiveData<NotificationModel?> get() = _notification

    fun fetchData(context: Context) {
        // Database lookups are blocking-style calls, so the whole build runs off the main thread;
        // the context is only used to read string resources.
        viewModelScope.launch(Dispatchers.IO) {
            // Rows collect in this local list, and the list is published only after every lookup
            // has finished.
            val homeRows = arrayListOf<HomeRowModel>()
            // If the settings, their data or the home section is null, no rows are built and an
            // empty list is still posted at the end.
            PrefsStore.getAppSettings()?.data?.home?.let { home ->
                withList(loadLiveTv(home.live_channel_id, false)) {
                    homeRows.add(
                        HomeRowModel(
                            PSStreamType.LIVE,
                            context.resources.getString(R.string.live),
                            it
                        )
                    )
                }
                withList(loadMovies(home.movies_id, false)) {
                    homeRows.add(
                        HomeRowModel(
                            PSStreamType.VOD,
                            context.resources.getString(R.string.latest_movie),
                            it
                        )
                    )
                }
                withList(loadSeries(home.shows_id, false)) {
                    homeRows.add(
                        HomeRowModel(
                            PSStreamType.SERIES,
                            context.resources.getString(R.string.latest_series),
                            it
                        )
                    )
                }
                // Top-pick rows come after the three fixed rows and keep their configured order,
                // because rows appear in the order they are added.
                home.top_picks?.let { topPicks ->
                    topPicks.forEach {
                        AppLogger.log("fetchData >> custom row = $it")
                        // A top-pick type matching none of the three MediaType values has no
                        // branch and adds no row.
                        when (it.type) {
                            MediaType.LIVE_TV.value -> {
                                withList(loadLiveTv(it.ids, false)) { live ->
                                    homeRows.add(
                                        HomeRowModel(
                                            PSStreamType.LIVE,
                                            it.title ?: context.resources.getString(R.string.recently_added),
                                            live
                                        )
                                    )
                                }
                            }
                            MediaType.MOVIE.value -> {
                                withList(loadMovies(it.ids, false)) { vod ->
                                    homeRows.add(
                                        HomeRowModel(
                                            PSStreamType.VOD,
                                            it.title ?: context.resources.getString(R.string.recently_added),
                                            vod
                                        )
                                    )
                                }
                            }
                            MediaType.SERIES.value -> {
                                withList(loadSeries(it.ids, false)) { series ->
                                    homeRows.add(
                                        HomeRowModel(
                                            PSStreamType.SERIES,
                                            it.title ?: context.resources.getString(R.string.recently_added),
                                            series
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            _homeRows.postValue(homeRows)
        }
    }

    // Falls back to recently added channels when nothing was found and loadDefault is set
    private fun loadLiveTv(ids: List<String>?, loadDefault: Boolean = true): List<BaseModel> {
        val data = arrayListOf<BaseModel>()
        ids?.forEach {
            // Each id is looked up separately, so a repeated id adds the same item twice, and a
            // null result is skipped. data is read as soon as the loop ends, so only results the
            // callback has delivered by then are counted.
            PurpleSDK.db.liveTv().getLiveTvByStreamIdScopeOff(it, true) { res ->
                res?.let { data.add(it) }
            }
        }
        // Example: ids ["5", "9"] where only "5" matches gives one item; if neither matches and
        // loadDefault is true, the recent live list is returned instead.
        return if (data.isEmpty() && loadDefault) loadRecent(PSStreamType.LIVE) else data
    }

    // Falls back to recently added movies when nothing was found and loadDefault is set
    private fun loadMovies(ids: List<String>?, loadDefault: Boolean = true): List<BaseModel> {
        val data = arrayListOf<BaseModel>()
        ids?.forEach {
            PurpleSDK.db.vod().getMovieByStreamIdScopeOff(it, true) { res ->
                res?.let { data.add(it) }
            }
        }
        return if (data.isEmpty() && loadDefault) loadRecent(PSStreamType.VOD) else data
    }

    // Falls back to recently added series when nothing was found and loadDefault is set
    private fun loadSeries(ids: List<String>?, loadDefault: Boolean = true): List<BaseModel> {
        val data = arrayListOf<BaseModel>()
        ids?.forEach {
            PurpleSDK.db.series().getSeriesBySeriesIdScopeOff(it, true) { res ->
                res?.let { data.add(it) }
            }
        }
        return if (data.isEmpty() && loadDefault) loadRecent(PSStreamType.SERIES) else data
    }

    /**
     * Passes 50 as the count to the matching recently-added query. A null or empty result leaves
     * the list empty.
     */
    private fun loadRecent(streamType: PSStreamType): List<BaseModel> {
        val data = arrayListOf<BaseModel>()
        when (streamType) {
            PSStreamType.LIVE -> {
                PurpleSDK.db.liveTv().getRecentlyAddedScopeOff(50) {
                    if (!it.isNullOrEmpty()) data.addAll(it)
                }
            }
            PSStreamType.VOD -> {
                PurpleSDK.db.vod().getRecentlyAddedScopeOff(50) {
                    if (!it.isNullOrEmpty()) data.addAll(it)
                }
            }
            PSStreamType.SERIES -> {
                PurpleSDK.db.series().getRecentlyAddedScopeOff(50) {
                    if (!it.isNullOrEmpty()) data.addAll(it)
                }
            }
            else -> {}
        }
        return data
    }

    /**
     * Only VOD requests movie details; every other type, LIVE included, goes to the series details
     * call.
     */
    fun loadDetails(streamType: PSStreamType, streamId: String) {
        if (streamType == PSStreamType.VOD) {
            PurpleSDK.getVodDetails(streamId)
                .onDescriptionResponse { _mediaInfo.value = it }
                .onError { _mediaInfo.value = null }
                .execute()
        } else {
            PurpleSDK.getSeriesDetails(streamId)
                .onDescriptionResponse { _mediaInfo.value = it }
                .onError { _mediaInfo.value = null }
                .execute()
        }
    }

    fun loadEpg(streamId: String?) {
        // With a network, an empty list is published; only without a network are descriptions read
        // from the local EPG table for this id.
        if (appData.isNetworkAvailable()) {
            _epgDescriptions.value = emptyList()
        } else {
            PurpleSDK.db.epgDesc().getEPGById(streamId) { _epgDescriptions.value = it }
        }
    }

    /**
     * Both callbacks use postValue, so they may run on any thread; a failed request publishes
     * null.
     */
    fun loadNotification(id: String?) {
        apiRepository.getNotifications(
            id,
            { _notification.postValue(it) },
            { _notification.postValue(null) }
        )
    }
}
