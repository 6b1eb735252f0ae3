package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.MultipartBody
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * The second step of a content fetch, once the type's categories are stored: asks the provider for
 * the type's streams (Xtream's form request with the query form as fallback, or OneStream's GET)
 * and hands them to the type's sync job, which replaces the stored rows. The callback then gets the
 * number of streams in the answer (on the main thread, as the sync jobs report) or the failure.
 */
class PortalRequest(
    private val callback: SdkCallback,
    private val executor: RequestExecutor,
    private val login: LoginConfig
) {
    suspend fun login(portalType: PSLoginType, dns: String, streamType: PSStreamType, username: String, password: String) {
        val answer = streams(portalType, dns, streamType, username, password) ?: return
        val categories = executor.db.categoryDao2().loadCategories(executor.session.user.uid, streamType, false, "DEFAULT", false)
        sync(portalType, streamType, answer, ArrayList(categories))
    }

    /** The provider's answer listing the type's streams; null once a failure went to the callback. */
    suspend fun streams(portalType: PSLoginType, dns: String, streamType: PSStreamType, username: String, password: String): String? {
        val action = streamsAction(streamType)
        return try {
            if (portalType == PSLoginType.ONESTREAM) {
                RequestExecutor.call(Request.Builder().url(UrlBuilder.buildOneStreamUrl(dns, login.credential ?: "", streamType.osName + "/streams")).build())
            } else {
                val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username)
                    .addFormDataPart("password", password).addFormDataPart("action", action).build()
                try {
                    RequestExecutor.call(Request.Builder().url(UrlBuilder.buildApiUrl(dns)).post(form).build())
                } catch (e: IOException) {
                    RequestExecutor.call(Request.Builder().url(UrlBuilder.buildQueryUrl(dns, username, password, action)).build())
                }
            }
        } catch (e: IOException) {
            callback.onSdkError(e)
            null
        }
    }

    /** Stores the streams of one answer with the type's sync job and reports how many it held. */
    suspend fun sync(loginType: PSLoginType, streamType: PSStreamType, answer: String, categories: ArrayList<CategoryModel>) {
        val count = try {
            if (answer.trimStart().startsWith("{")) JSONObject(answer).getJSONArray("content").length() else JSONArray(answer).length()
        } catch (e: Exception) {
            callback.onSdkError(e)
            return
        }
        val session = executor.session
        when (streamType) {
            PSStreamType.LIVE -> LiveChannelSync(session, loginType, answer, categories) { callback.onSdkResponse(count) }.sync()
            PSStreamType.VOD -> VodSyncTask(session, loginType, answer, categories) { callback.onSdkResponse(count) }.sync()
            PSStreamType.SERIES -> SeriesSyncTask(session, loginType, answer, categories) { callback.onSdkResponse(count) }.sync()
            else -> callback.onSdkError(IllegalArgumentException("No streams of type $streamType"))
        }
    }

    private fun streamsAction(streamType: PSStreamType): String = when (streamType) {
        PSStreamType.VOD -> "get_vod_streams"
        PSStreamType.SERIES -> "get_series"
        else -> "get_live_streams"
    }
}
