package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import io.device.neun.CategorySyncer
import io.device.neun.SessionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds one auth request's settings; instances are only created through AuthBuilder.execute, which
 * copies the builder's values in.
 */
class PSAuthRequest(): KoinComponent {
    /**
     * Set in init; reading it before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var TAG: String
    /**
     * Koin inject is lazy, so both repositories are resolved on first use, not at construction.
     */
    private val psAuthData: SessionRepository by inject()
    private val psApiRepository: CategorySyncer by inject()
    private var hBaseUrl: String? = null
    private var hUsername: String? = null
    private var hPassword: String? = null
    private var hSuccessListener: ((Int) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hIsUpdateConnection: Boolean = false

    class AuthBuilder: PSAuthRequestBuilder {
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        /**
         * False by default, meaning a new connection is added rather than an existing one updated.
         */
        private var hIsUpdateConnection: Boolean = false
        /**
         * Add base url
         * @param baseUrl BaseUrl for fetch data
         * */
        fun setUrl(baseUrl: String): AuthBuilder {
            this.hBaseUrl = baseUrl
            return this
        }
        /**
         * Add username
         * @param username Username for fetch data
         * */
        fun setUsername(username: String): AuthBuilder {
            this.hUsername = username
            return this
        }
        /**
         * Add password
         * @param password Password for fetch data
         * */
        fun setPassword(password: String): AuthBuilder {
            this.hPassword = password
            return this
        }
        /**
         * Success listener to get authentication result
         * */
        override fun onResponse(listener: (Int) -> Unit): AuthBuilder {
            this.hSuccessListener = listener
            return this
        }

        /**
         * Error listener to get error during authentication
         * */
        override fun onError(listener: (PSError) -> Unit): AuthBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * @param isUpdate add value as true if you want to update already available connection
         *
         * change it false if you want to add new connection
         * */
        fun updateConnection(isUpdate: Boolean): AuthBuilder{
            this.hIsUpdateConnection = isUpdate
            return this
        }
        /**
         * Execute function, use to call requests
         * */
        fun execute() {
            // Each call builds a new request from the current values, so later setter calls never
            // change a request already executed; unset values stay null.
            val request = PSAuthRequest()
            request.hBaseUrl = hBaseUrl
            request.hUsername = hUsername
            request.hPassword = hPassword
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.hIsUpdateConnection = hIsUpdateConnection
            request.init()
        }
    }

    private fun init(){
        TAG = this::class.java.simpleName
    }
}
