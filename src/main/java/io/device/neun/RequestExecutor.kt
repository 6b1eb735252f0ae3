package io.device.neun

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/** A server's answer other than 2xx; code 0 for a 2xx answer without a body. */
class SdkHttpException(val code: Int, val body: String?) : IOException("HTTP $code")

/**
 * The SDK's HTTP side (one per process, from Koin): it sends the requests of the login, config and
 * fetch jobs on its IO scope and reports each answer's text, or the failure, to the SdkCallback
 * that the job gives. Events that a job hands back to it go on to the listener of the job in
 * progress.
 */
class RequestExecutor(val db: PSDatabase, val session: SessionRepository) : SdkCallback {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The database and session under the names that the fetch jobs use.
    val syncer: PSDatabase get() = db
    val sessionInfo: ConnectionManager2 get() = session.connectionStore

    var loginConfig: LoginConfig? = null
        private set

    /** The job whose events this executor passes on. */
    var listener: SdkCallback? = null

    fun setLoginConfig(config: LoginConfig) {
        loginConfig = config
    }

    fun get(callback: SdkCallback, url: String) {
        scope.launch { deliver(callback) { call(Request.Builder().url(url).build()) } }
    }

    /** Posts the body; when that fails and a fallback URL is given, GETs that instead. */
    fun post(url: String, body: RequestBody, fallbackUrl: String?, callback: SdkCallback) {
        scope.launch {
            deliver(callback) {
                try {
                    call(Request.Builder().url(url).post(body).build())
                } catch (e: IOException) {
                    if (fallbackUrl == null) throw e
                    call(Request.Builder().url(fallbackUrl).build())
                }
            }
        }
    }

    /**
     * GETs each step in turn until one answers; that answer goes to onSdkResponseWithDns with its
     * step, else the last failure to onSdkError.
     */
    fun dns(requests: List<SyncRequest>, callback: SdkCallback) {
        scope.launch {
            var failure: Throwable = IOException("No server to ask")
            for (request in requests) {
                try {
                    val text = call(Request.Builder().url(request.url).build())
                    callback.onSdkResponseWithDns(text, request)
                    return@launch
                } catch (e: IOException) {
                    failure = e
                }
            }
            callback.onSdkError(failure)
        }
    }

    fun cancelPendingOperations() = scope.coroutineContext.cancelChildren()

    private inline fun deliver(callback: SdkCallback, request: () -> String) {
        val text = try {
            request()
        } catch (e: Exception) {
            callback.onSdkError(e)
            return
        }
        callback.onSdkResponse(text)
    }

    override fun onSdkCategory(categories: ArrayList<*>?) { listener?.onSdkCategory(categories) }
    override fun onSdkError(error: Throwable) { listener?.onSdkError(error) }
    override fun onSdkResponse(response: Any?) { listener?.onSdkResponse(response) }
    override fun onSdkResponseInInputStream(inputStream: InputStream) { listener?.onSdkResponseInInputStream(inputStream) }
    override fun onSdkResponseWithDns(response: Any?, request: SyncRequest) { listener?.onSdkResponseWithDns(response, request) }
    override fun onSdkToken(token: String) { listener?.onSdkToken(token) }
    override fun onSdkVpnResponse(vpnModel: VpnModel) { listener?.onSdkVpnResponse(vpnModel) }
    fun getTokenFromSdk(token: String) = onSdkToken(token)

    companion object {
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.MINUTES)
            .build()

        /** The answer's text for a 2xx answer with a body, else SdkHttpException. */
        @JvmStatic
        fun call(request: Request): String = client.newCall(request).execute().use { response ->
            val text = response.body?.string()
            if (!response.isSuccessful) throw SdkHttpException(response.code, text)
            if (text.isNullOrBlank()) throw SdkHttpException(0, text)
            text
        }

        /** Sends one step again; its answer comes with the step, a failure only on the last step. */
        @JvmStatic
        fun runRequest(executor: RequestExecutor, request: SyncRequest, isLast: Boolean, callback: SdkCallback) {
            executor.scope.launch {
                try {
                    callback.onSdkResponseWithDns(call(Request.Builder().url(request.url).build()), request)
                } catch (e: IOException) {
                    if (isLast) callback.onSdkError(e)
                }
            }
        }

        /** GETs the URL when the first answer was empty or unreadable. */
        @JvmStatic
        fun requestFallback(callback: SdkCallback, executor: RequestExecutor, url: String) = executor.get(callback, url)
    }
}
