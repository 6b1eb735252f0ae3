package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.models.TmdbRequestModel
import com.galvalio.purpleneu.models.TmdbSearchModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.atomic.AtomicInteger

/**
 * Content requests: searching TMDB (through the panel) for a movie or series that the service
 * lacks, asking for it, and a user's requests with their status.
 */
class ChannelListViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _searchResult = MutableLiveData<TmdbSearchModel?>()

    /** Null when the search failed. */
    val searchResult: LiveData<TmdbSearchModel?> get() = _searchResult

    private val _requestList = MutableLiveData<TmdbRequestModel?>()

    /** Null when the request failed. */
    val requestList: LiveData<TmdbRequestModel?> get() = _requestList

    private val _requestResult = MutableLiveData<Any?>()

    /** The panel's answer as text, or the Throwable of a failed request. */
    val requestResult: LiveData<Any?> get() = _requestResult

    private val latestSearch = AtomicInteger()

    /**
     * VOD searches movies; any other type searches series. Only the answer to the latest search is
     * posted: the screens search again as the text or type changes, and an earlier answer that
     * arrives last would replace the results.
     */
    fun search(streamType: PSStreamType, searchText: String?) {
        val type = if (streamType == PSStreamType.VOD) MediaType.MOVIE.value else MediaType.SERIES.value
        val search = latestSearch.incrementAndGet()
        repository.searchTMDB(type, searchText, {
            if (search == latestSearch.get()) _searchResult.postValue(it)
        }, {
            if (search == latestSearch.get()) _searchResult.postValue(null)
        })
    }

    fun getRequests(userId: String?) {
        repository.getTmdbRequest(userId, { _requestList.postValue(it) }, { _requestList.postValue(null) })
    }

    fun sendRequest(
        resellerId: String?,
        userId: String?,
        type: Int,
        title: String?,
        date: String?,
        tmdbId: String?,
        image: String?,
        description: String?
    ) {
        val body = formBody(
            "user_id" to userId,
            "reseller_id" to resellerId,
            "report_option_type" to type,
            "tmdb_id" to tmdbId,
            "title" to title,
            "release_year" to date,
            "poster_path" to image,
            "overview" to description
        )
        repository.sendTmdbRequest(body) { _requestResult.postValue(bodyText(it)) }
    }
}
