/*
 * Switches the current connection to a saved profile by logging in to it again.
 * SwitchProfileBuilder copies its listeners and uid into a new request and calls init. init wraps
 * the listeners with the config in credentials, takes the profile from SwitchProfileSupplier,
 * fills the config from the saved row and hands on to SwitchProfileTask. relogin runs a
 * PSLoginRequest with that config and routes its outcomes to the switch callbacks. switched
 * reports success with the uid of the account that is current when it runs.
 */
package com.dorvobex.purplesdk.sdkrequest

import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import io.device.neun.ConnectionDao
import io.device.neun.ConnectionQueryCallable
import io.device.neun.CredentialsRequest
import io.device.neun.LoginConfig
import io.device.neun.RequestExecutor
import io.device.neun.SessionRepository
import org.koin.core.component.KoinComponent

class PSSwitchProfileRequest : KoinComponent{
    internal val psApiRepository: RequestExecutor by lazy {
        getKoin().get()
    }

    private val psAuthData : SessionRepository by lazy {
        getKoin().get()
    }
    private lateinit var TAG : String
    private var hErrorListener: ((error: PSError) -> Unit)? = null
    private var hSuccessListener: ((status: Int) -> Unit)? = null

    class SwitchProfileBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((error: PSError) -> Unit)? = null
        private var hSuccessListener: ((status: Int) -> Unit)? = null

        private var hLoginType : PSLoginType? = null
        private var hIsCurrentLogin = false
        private var hUid = 0L


        constructor()

        /**
         * The no-argument constructor leaves uid at 0, so the lookup then asks for the row whose
         * uid is 0.
         */
        constructor(uid : Long) {
            hUid = uid
        }

        /**
         * Returns itself without recording anything, so a switch request has no default-profile
         * option.
         */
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
            val request = PSSwitchProfileRequest()
            request.hErrorListener = hErrorListener
            request.hSuccessListener = hSuccessListener
            request.hUid = hUid
            // The login type starts null here and isCurrentLogin starts false; init then
            // overwrites loginType from the saved profile.
            request.init(LoginConfig().apply {
                loginType = hLoginType
                isCurrentLogin = hIsCurrentLogin
            })
        }
    }

    /** The profile to switch to. */
    private var hUid = 0L

    /** This request's config and the listeners that hear its outcome; set by init. */
    lateinit var credentials: CredentialsRequest
        private set

    /**
     * Logs in again to the saved profile (which checks its account on its server) and so makes it
     * the current connection; an unknown profile is reported as an error.
     */
    private fun init(builder: LoginConfig) {
        TAG = this::class.java.simpleName
        // Set before anything is reported, because relogin and switched read the config and
        // listeners from it.
        credentials = CredentialsRequest(builder, hSuccessListener, hErrorListener)
        // A null result is treated as no saved profile with this uid.
        val profile = SwitchProfileSupplier(this).invoke() as ConnectionInfoModel?
        if (profile == null) {
            // For example, an unknown uid 7 is reported as PSError 404 with the message "No saved
            // profile 7".
            SwitchProfileCallbackB(this).invoke(PSError(404, "No saved profile $hUid"))
            return
        }
        // Every login field is replaced from the saved row; of the builder's settings only
        // isCurrentLogin survives. playlistName fills both name fields, and isEditMode is forced
        // to true.
        builder.apply {
            loginType = profile.loginType
            domainUrl = profile.domainUrl
            username = profile.username
            password = profile.password
            playlistName = profile.playlistName
            codePlaylistName = profile.playlistName
            playlistId = profile.playlistId
            loginCode = profile.loginCode
            epgUrl = profile.epgUrl
            isEditMode = true
        }
        SwitchProfileTask(this).invoke()
    }

    /** The saved profile with the requested uid, or null. */
    fun profile(): ConnectionInfoModel? {
        // Runs a parameterised Room query directly: acquire reserves one argument slot, bindLong
        // fills it with hUid, and the callable returns the matching row or null.
        val dao = psAuthData.database.database() as ConnectionDao
        val query = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel WHERE uid = ?", 1)
        query.bindLong(1, hUid)
        return ConnectionQueryCallable(dao, query).call()
    }

    /** The login of the profile, reporting back through the switch callbacks. */
    fun relogin() {
        // The login's success goes to SwitchProfileCallback with credentials, and its failure to
        // SwitchProfileCallbackB. init then runs on the request that start returns, with the same
        // config.
        PSLoginRequest().start(
            { SwitchProfileCallback(this, credentials).invoke(it) },
            { SwitchProfileCallbackB(this).invoke(it) },
            credentials.config
        ).init(credentials.config)
    }

    /** Reports the switch: the current connection is now the profile. */
    fun switched() {
        // The uid is read from the session when switched is called, so it reflects the account
        // that is current at that moment. It is converted to Int for the status listener.
        credentials.success(psAuthData.connectionStore.account.uid.toInt())
    }
}
