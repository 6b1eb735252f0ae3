package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.models.TmdbEpisodeModel
import com.galvalio.purpleneu.models.TmdbSeasonModel

/**
 * A TMDB series (through the panel): its seasons, a season's episodes, and asking for one episode.
 */
class EpgViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _seriesDetails = MutableLiveData<TmdbSeasonModel?>()

    /** Null when the request failed. */
    val seriesDetails: LiveData<TmdbSeasonModel?> get() = _seriesDetails

    private val _seasonEpisodes = MutableLiveData<TmdbEpisodeModel?>()

    /** Null when the request failed. */
    val seasonEpisodes: LiveData<TmdbEpisodeModel?> get() = _seasonEpisodes

    private val _requestResponse = MutableLiveData<Any?>()

    /** The panel's answer as text, or the Throwable of a failed request. */
    val requestResponse: LiveData<Any?> get() = _requestResponse

    fun loadSeriesDetails(tmdbId: String?) {
        repository.searchTMDBSeriesSeason(tmdbId, { _seriesDetails.postValue(it) }, { _seriesDetails.postValue(null) })
    }

    fun loadSeasonEpisodes(tmdbId: String?, seasonNumber: Int) {
        repository.searchTMDBSeriesEpisode(
            tmdbId,
            seasonNumber,
            { _seasonEpisodes.postValue(it) },
            { _seasonEpisodes.postValue(null) }
        )
    }

    fun requestContent(
        resellerId: String?,
        userId: String?,
        type: Int,
        title: String?,
        date: String?,
        contentId: String?,
        episodeId: String?,
        image: String?,
        description: String?
    ) {
        val body = formBody(
            "user_id" to userId,
            "reseller_id" to resellerId,
            "report_option_type" to type,
            "tmdb_id" to contentId,
            "episode_id" to episodeId,
            "title" to title,
            "release_year" to date,
            "poster_path" to image,
            "overview" to description
        )
        repository.sendTmdbRequest(body) { _requestResponse.postValue(bodyText(it)) }
    }
}
