/*
 * Turns the blocking Retrofit calls of ApiClient into fire-and-forget methods that report back
 * through callbacks. Each public method launches a coroutine on one shared scope. A private
 * suspend helper of the same or a similar name builds a cold flow that emits the single Response
 * from execute(). The public method catches thrown exceptions, then sends the parsed body to
 * onResponse on success, or logs the HTTP message and calls onError. The report, TMDB-post and
 * notification-delete methods instead send every outcome through one untyped callback.
 */
package io.device.neun

import com.galvalio.purpleneu.models.AppDeviceModel
import com.galvalio.purpleneu.models.AppSettingModel
import com.galvalio.purpleneu.models.DeviceCodeModel
import com.galvalio.purpleneu.models.NotificationModel
import com.galvalio.purpleneu.models.ReportModel
import com.galvalio.purpleneu.models.TmdbEpisodeModel
import com.galvalio.purpleneu.models.TmdbRequestModel
import com.galvalio.purpleneu.models.TmdbSearchModel
import com.galvalio.purpleneu.models.TmdbSeasonModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Response
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ApiRepository(private val apiInterface: ApiClient) {

    /**
     * SupervisorJob keeps one failed request from cancelling the others running in this scope, and
     * Dispatchers.IO suits the blocking execute() calls. Nothing in this class cancels the scope,
     * so launched requests keep running after their caller goes away, and every callback runs on
     * an IO thread, not the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun searchTMDBSeriesSeason(
        tmdbId: String?,
        onResponse: (TmdbSeasonModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            // flowOn moves the upstream execute() onto IO, and catch only covers that upstream
            // part: an I/O or conversion exception from execute() reaches onError, but an
            // exception thrown inside onResponse or onError in collect escapes to the launched
            // coroutine instead.
            searchTMDBSeriesSeasonRequest(tmdbId).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                // Both checks are needed: isSuccessful means a 2xx status, and a 2xx reply with an
                // empty body still gives a null body, so it goes to onError like a 404 would.
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    /**
     * The flow is cold, so execute() runs only when collect starts, and it runs again on every new
     * collection, each time emitting exactly one Response.
     */
    private suspend fun searchTMDBSeriesSeasonRequest(tmdbId: String?): Flow<Response<TmdbSeasonModel>> =
        flow {
            emit(apiInterface.searchTmdbSeason(tmdbId).execute())
        }


    private suspend fun sendReport(
        postBody: RequestBody
    ): Flow<Response<ResponseBody>> = flow {

        emit(apiInterface.sendReport(postBody).execute())
    }

    /**
     * onResponse gets either the Throwable from catch or the raw Response, whatever its status
     * code. A 500 reply therefore arrives here as a Response, not as an error, and the caller must
     * check the type and status itself.
     */
    fun sendReportRequest(
        postBody: RequestBody, onResponse: (Any) -> Unit
    ) {
        scope.launch {
            sendReport(postBody).flowOn(Dispatchers.IO).catch { e ->
                onResponse(e)
            }.collect { response ->
                onResponse(response)
            }
        }
    }



    private suspend fun sendTMDBRequest(postBody: RequestBody): Flow<Response<ResponseBody>> = flow {
        emit(apiInterface.sendTmdb(postBody).execute())
    }

    /**
     * Follows the same single-callback rule as sendReportRequest: a thrown exception arrives as a
     * Throwable, and any HTTP reply, successful or not, arrives as the Response object.
     */
    fun sendTmdbRequest(
        postBody: RequestBody, onResponse: (Any) -> Unit
    ) {
        scope.launch {
            sendTMDBRequest(postBody).flowOn(Dispatchers.IO).catch { e ->
                onResponse(e)
            }.collect { response ->
                onResponse(response)
            }
        }
    }


    /**
     * Kotlin tells this private overload apart from the public verifyDevice by its parameter list.
     * This one takes only the key, and it is the one the public method calls.
     */
    private suspend fun verifyDevice(deviceKey: String): Flow<Response<AppDeviceModel>> = flow {
        emit(apiInterface.verifyDevice(deviceKey).execute())
    }

    /**
     * Only deviceKey is sent in the request. A success delivers the parsed AppDeviceModel; a
     * non-2xx status or empty body delivers a Throwable carrying the HTTP message.
     */
    fun verifyDevice(
        deviceKey: String,
        extra1: String? = null,
        extra2: String? = null,
        extra3: String? = null,
        extra4: String? = null,
        onResponse: (AppDeviceModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            verifyDevice(deviceKey).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    private suspend fun getDeviceCode(macAddress: String): Flow<Response<DeviceCodeModel>> = flow {
        emit(apiInterface.getDeviceCode(macAddress).execute())
    }

    /**
     * The panel makes a device's code the first time it sees its MAC address and answers the same
     * code afterwards.
     */
    fun getDeviceCode(
        macAddress: String,
        onResponse: (DeviceCodeModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The MAC address is passed to the request exactly as given, so callers must use one
        // stable format for it to match the same device code each time.
        scope.launch {
            getDeviceCode(macAddress).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    private suspend fun deleteAllNotification(postBody: RequestBody): Flow<Response<ResponseBody>> =
        flow {
            emit(apiInterface.deleteAllNotification(postBody).execute())
        }

    /**
     * This method uses one callback, but unlike the report methods it checks the reply. On success
     * it passes the unread ResponseBody. On a thrown exception, a failure status or an empty body
     * it passes a Throwable, so the caller branches on the type.
     */
    fun deleteAppNotification(postBody: RequestBody, onResponse: (Any) -> Unit
    ) {
        scope.launch {
            deleteAllNotification(postBody).flowOn(Dispatchers.IO).catch { e ->
                onResponse(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onResponse(Throwable(response.message()))
                }
            }
        }
    }


    private suspend fun getAppSetting(url: String): Flow<Response<AppSettingModel>> = flow {
        emit(apiInterface.getAppSetting(url).execute())
    }

    fun getAppSetting(
        url: String, onResponse: (AppSettingModel) -> Unit, onError: (Throwable) -> Unit
    ) {
        // The URL is logged before the query string is added, so the log never shows the
        // platform_id that is actually sent.
        AppLogger.log("getAppSetting >> setting api :: $url")
        // The query is joined with a plain "?". So "settings" becomes "settings?platform_id=7",
        // but a url that already has a query, such as "settings?a=1", becomes
        // "settings?a=1?platform_id=7".
        scope.launch {
            // Platform 7 is used when the SDK has no config or platform id
            getAppSetting(url + "?platform_id=" + (PurpleSDK.config?.platform_id
                ?: 7)).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    private suspend fun getNotifications(userId: String?): Flow<Response<NotificationModel>> =
        flow {
            emit(apiInterface.getNotifications(userId).execute())
        }

    /**
     * userId may be null and is passed to getNotifications unchanged; whether null is allowed is
     * up to ApiClient.
     */
    fun getNotifications(
        userId: String?,
        onResponse: (NotificationModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            getNotifications(userId).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    private suspend fun getReports(userId: String?): Flow<Response<ReportModel>> = flow {
        emit(apiInterface.getReports(userId).execute())
    }

    /**
     * Calls the private getReports helper. A non-2xx status or a missing ReportModel body is
     * reported through onError with the HTTP message.
     */
    fun getReportsList(
        userId: String?, onResponse: (ReportModel) -> Unit, onError: (Throwable) -> Unit
    ) {
        scope.launch {
            getReports(userId).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    private suspend fun getTMDBRequest(userId: String?): Flow<Response<TmdbRequestModel>> = flow {
        emit(apiInterface.getTmdbRequest(userId).execute())
    }

    /**
     * The public and private methods differ only in the case of TMDB. The private one builds the
     * flow, and this one decides success from the status code and body.
     */
    fun getTmdbRequest(
        userId: String?,
        onResponse: (TmdbRequestModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            getTMDBRequest(userId).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }


    /**
     * streamType and searchText go to ApiClient.searchTmdb unchanged. Success requires both a 2xx
     * status and a parsed TmdbSearchModel.
     */
    fun searchTMDB(
        streamType: Int,
        searchText: String?,
        onResponse: (TmdbSearchModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            searchTMDBRequest(streamType, searchText).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    private suspend fun searchTMDBRequest(
        streamType: Int, searchText: String?
    ): Flow<Response<TmdbSearchModel>> = flow {
        emit(apiInterface.searchTmdb(streamType, searchText).execute())
    }

    /**
     * A null seasonNo is passed through as null rather than replaced with a default. The reply is
     * judged by the same status-and-body rule as the other typed calls.
     */
    fun searchTMDBSeriesEpisode(
        tmdbId: String?,
        seasonNo: Int?,
        onResponse: (TmdbEpisodeModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            searchTMDBSeriesEpisodeRequest(tmdbId, seasonNo).flowOn(Dispatchers.IO).catch { e ->
                onError(e)
            }.collect { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onResponse(data)
                } else {
                    AppLogger.log("API :: ${response.message()}")
                    onError(Throwable(response.message()))
                }
            }
        }
    }

    /**
     * The seasonNo argument of the public method arrives here under the name seasonNumber and is
     * forwarded unchanged together with tmdbId.
     */
    private suspend fun searchTMDBSeriesEpisodeRequest(
        tmdbId: String?, seasonNumber: Int?
    ): Flow<Response<TmdbEpisodeModel>> = flow {
        emit(apiInterface.searchTmdbEpisode(tmdbId, seasonNumber).execute())
    }


}
