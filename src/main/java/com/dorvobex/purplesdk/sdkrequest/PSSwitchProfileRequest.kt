package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import io.device.neun.LoginConfig
import io.device.neun.RequestExecutor
import io.device.neun.SessionRepository
import org.koin.core.component.KoinComponent

class PSSwitchProfileRequest : KoinComponent{
    /**
     * It is internal so the SdkCallback forwarders in this package can reach it through their
     * owner reference.
     */
    internal val psApiRepository: RequestExecutor by lazy {
        getKoin().get()
    }

    private val psAuthData : SessionRepository by lazy {
        getKoin().get()
    }
    private lateinit var TAG : String
    private var hErrorListener: ((error: PSError) -> Unit)? = null
    private var hSuccessListener: ((status: Int) -> Unit)? = null

    /**
     * This is a nested builder with its own listeners. With the no-argument constructor hUid stays
     * 0, hLoginType null and hIsCurrentLogin false.
     */
    class SwitchProfileBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((error: PSError) -> Unit)? = null
        private var hSuccessListener: ((status: Int) -> Unit)? = null

        private var hLoginType : PSLoginType? = null
        private var hIsCurrentLogin = false
        private var hUid = 0L


        constructor()

        constructor(uid : Long) {
            hUid = uid
        }

        override fun setAsDefaultProfile(): SwitchProfileBuilder {
            return this
        }

        override fun onError(listener: (error: PSError) -> Unit): SwitchProfileBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (status: Int) -> Unit): SwitchProfileBuilder {
            hSuccessListener = listener
            return this
        }

        fun execute() {
        }
    }

    private fun init(builder: LoginConfig) {
    }
}
