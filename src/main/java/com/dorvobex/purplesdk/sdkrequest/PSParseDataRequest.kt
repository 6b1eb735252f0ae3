package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import io.device.neun.SessionRepository
import org.koin.core.component.KoinComponent

class PSParseDataRequest : KoinComponent{
    private val psAuthData : SessionRepository by lazy {
        getKoin().get()
    }
    private lateinit var TAG : String
    private var hErrorListener: ((error: PSError) -> Unit)? = null
    private var hSuccessListener: ((status: Int) -> Unit)? = null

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

    private fun init(response : String, appType: Int?) {

    }
}
