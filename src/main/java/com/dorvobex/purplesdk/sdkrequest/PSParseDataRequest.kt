package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import android.os.Handler
import android.os.Looper
import io.device.neun.PlaylistParser
import io.device.neun.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class PSParseDataRequest : KoinComponent{
    private val psAuthData : SessionRepository by lazy {
        getKoin().get()
    }
    private lateinit var TAG : String
    var hErrorListener: ((error: PSError) -> Unit)? = null
    var hSuccessListener: ((status: Int) -> Unit)? = null

    /**
     * This is a nested class, not an inner one. It keeps its own listeners and copies them into a
     * new PSParseDataRequest only when execute runs.
     */
    class ParseDataBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((error: PSError) -> Unit)? = null
        private var hSuccessListener: ((status: Int) -> Unit)? = null
        private var hResponse : String? = null
        private var hAppType : Int? = null

        constructor()

        constructor(response : String, appType : Int) {
            hResponse = response
            hAppType = appType
        }

        override fun setAsDefaultProfile(): ParseDataBuilder {
            return this
        }

        override fun onError(listener: (error: PSError) -> Unit): ParseDataBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (status: Int) -> Unit): ParseDataBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * The response must come from the two-argument constructor. With the no-argument
         * constructor hResponse stays null and the !! throws NullPointerException. hAppType may be
         * null.
         */
        fun execute() {
            val psRequest = PSParseDataRequest()
            psRequest.hErrorListener = hErrorListener
            psRequest.hSuccessListener = hSuccessListener
            psRequest.init(hResponse!!, hAppType)
        }
    }

    /**
     * Stores a playlist that the app was handed as text (the M3U export of the app that appType
     * names) as the current connection's content, replacing it; the success listener gets how many
     * entries were stored, on the main thread. Text without playlist entries changes nothing.
     */
    private fun init(response : String, appType: Int?) {
        TAG = "PSParseDataRequest"
        CoroutineScope(Dispatchers.IO).launch {
            val result: Any = try {
                if (!response.contains("#EXTINF:")) throw IllegalArgumentException("Not a playlist")
                PlaylistParser.importPlaylist(psAuthData.database, response, psAuthData.user.uid, null)
            } catch (e: Exception) {
                PSError(e)
            }
            Handler(Looper.getMainLooper()).post {
                if (result is PSError) ParseDataMapper(this@PSParseDataRequest).invoke(result)
                else ParseDataTask(this@PSParseDataRequest).invoke(result)
            }
        }
    }

    companion object {
        /** The appType of a Fisnik playlist export. */
        const val APP_TYPE_FISNIK = 1
        /** The appType of a Fusion playlist export. */
        const val APP_TYPE_FUSION = 2
    }
}
