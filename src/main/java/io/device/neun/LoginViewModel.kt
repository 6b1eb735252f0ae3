package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.models.ReportModel

/**
 * Stream reports: sending one from the player, and a user's reports with their status.
 */
class LoginViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _reportLiveData = MutableLiveData<ReportModel?>()

    /** Null when the request failed. */
    val reportLiveData: LiveData<ReportModel?> get() = _reportLiveData

    private val _reportResponse = MutableLiveData<Any?>()

    /** The panel's answer as text, or the Throwable of a failed request. */
    val reportResponse: LiveData<Any?> get() = _reportResponse

    fun loadReports(userId: String?) {
        repository.getReportsList(userId, { _reportLiveData.postValue(it) }, { _reportLiveData.postValue(null) })
    }

    /**
     * The chosen option is the report's issue and the typed details its comment; an empty episode
     * number is sent as none.
     */
    fun submitReport(
        streamId: String,
        resellerId: String?,
        userId: String?,
        streamType: Int,
        reportTitle: String,
        reportOption: String,
        reportDetails: String,
        episodeNo: String
    ) {
        val body = formBody(
            "user_id" to userId,
            "reseller_id" to resellerId,
            "title" to reportTitle,
            "issue" to reportOption,
            "comment" to reportDetails,
            "report_option_type" to streamType,
            "stream_id" to streamId,
            "episode_id" to episodeNo.ifEmpty { null }
        )
        repository.sendReportRequest(body) { _reportResponse.postValue(bodyText(it)) }
    }
}
