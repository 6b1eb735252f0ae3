/*
 * Turns a login response given as a JSON string into a stored connection profile and account
 * record, then reports the outcome through onResult on the main thread. The user_info block fills
 * an XstreamUserInfoModel, and server_info adds server fields to it. A ConnectionInfoModel is
 * built from loginConfig, with its playlist and connection types chosen by login type. For a code
 * login, that model is overwritten from the Gson-parsed response. The model is placed on
 * sessionRepository.connectionStore before it is saved and looked up again, and that order must
 * hold. Any rejection or exception sends null to onResult, and success sends the id that the
 * insert or upsert returned.
 */
package io.device.neun

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every exit path, including the catch blocks, calls onResult once through launchOnMain, so
 * callers always get exactly one callback.
 */
internal suspend fun CoroutineScope.loginSuspend(
    value: Any?,
    sessionRepository: SessionRepository,
    loginConfig: LoginConfig,
    onResult: (Any?) -> Unit,
) {
    // Input that is not a String, including null, is rejected before any parsing is tried.
    val jsonString = value as? String ?: run {
        launchOnMain { onResult(null) }
        return
    }

    try {
        val response = JSONObject(jsonString)

        // A response without user_info, or whose user_info has no status, is treated as a failed
        // login rather than an error.
        if (!response.has("user_info")) {
            launchOnMain { onResult(null) }
            return
        }

        val userInfoJsonObject = response.getJSONObject("user_info")
        if (!userInfoJsonObject.has("status")) {
            launchOnMain { onResult(null) }
            return
        }

        val userInfo = XstreamUserInfoModel().apply {
            username = readJsonString(userInfoJsonObject, "username")
            password = readJsonString(userInfoJsonObject, "password")
            account_status = readJsonString(userInfoJsonObject, "status")
            expiry_date = readJsonString(userInfoJsonObject, "exp_date")
            active_connection = readJsonString(userInfoJsonObject, "active_cons")
            created_at = readJsonString(userInfoJsonObject, "created_at")
            max_connection = readJsonString(userInfoJsonObject, "max_connections")

            // optString gives "" for a missing key, so a missing key maps to null. "0" maps to
            // "No", and any other value, such as "1", maps to "Yes".
            val trial = userInfoJsonObject.optString("is_trial")
            set_is_trial = when {
                trial.isNullOrEmpty() || trial.equals("null", ignoreCase = true) -> null
                trial.equals("0", ignoreCase = true) -> "No"
                else -> "Yes"
            }
        }

        val status = userInfo.account_status
        // "1700000000" becomes 1700000000L, while a null or empty value becomes -1. A non-numeric
        // value throws here, and the generic catch turns that into a null result.
        val expireDateLong = userInfo.expiry_date?.takeIf { it.isNotEmpty() }?.toLong() ?: -1L

        if (userInfoJsonObject.has("allowed_output_formats")) {
            val outputFormatsObj = userInfoJsonObject.get("allowed_output_formats")
            if (outputFormatsObj is JSONArray) {
                val outputFormatsStringList: MutableList<String> = ArrayList<String>()

                for (i in 0 until outputFormatsObj.length()) {
                    val format = outputFormatsObj[i].toString()
                    if (!format.equals("rtmp", ignoreCase = true)) {
                        outputFormatsStringList.add(format)
                    }
                }
            }
        }

        // server info
        val serverInfo = response.optJSONObject("server_info")
        // server_info is optional. Without it, the server fields stay unset and the stored
        // timezone preference is left unchanged.
        if (serverInfo != null) {
            userInfo.apply {
                timezone = readJsonString(serverInfo, "timezone")
                url = readJsonString(serverInfo, "url")
                port = readJsonString(serverInfo, "port")
                https_port = readJsonString(serverInfo, "https_port")
                server_protocol = readJsonString(serverInfo, "server_protocol")
                rtmp_port = readJsonString(serverInfo, "rtmp_port")
                timestamp_now = readJsonString(serverInfo, "timestamp_now")
                time_now = readJsonString(serverInfo, "time_now")
            }
            PreferenceStore.setString(PsKeys.PS_KEY_TIMEZONE, userInfo.timezone ?: "")
        }

        // save login details
        val dbRepository = sessionRepository.connectionStore
        val connectionInfoModel = ConnectionInfoModel()
        // Only a status equal to "Active", ignoring case, goes on to be saved. A null status fails
        // this check and sends null to onResult.
        if (status.equals("Active", ignoreCase = true)) {
            connectionInfoModel.apply {
                playlistName = loginConfig.playlistName ?: "PlayList"
                isOnline = false
                lastLoginDate = System.currentTimeMillis()
                domainUrl = loginConfig.domainUrl
                username = loginConfig.username
                password = loginConfig.password
                codeModeToken = loginConfig.codeModeToken
                epgMode = "Normal"
                expireDate = expireDateLong
                epgOffset = "0"
                groupChannelNumbering = "Yes"
                isLastLogin = false
                isDefaultLoginProfile = true
                isMainProfile = true
                isSubProfile = false
                parentProfileId = 1
                isDefaultSubLoginProfile = false
                isLastSubProfileLogin = false
            }
        } else {
            launchOnMain { onResult(null) }
            return
        }

        // mode change
        connectionInfoModel.loginType = loginConfig.loginType ?: PSLoginType.DEFAULT
        // This compares the raw loginType, so a null loginType is stored as DEFAULT and also gets
        // the XSTREAM/PORTAL pairing.
        if (loginConfig.loginType != PSLoginType.ONESTREAM) {
            connectionInfoModel.playlistType = PSPlaylistType.XSTREAM
            connectionInfoModel.type = PSConnectionType.PORTAL
        } else {
            connectionInfoModel.playlistType = PSPlaylistType.ONESTREAM
            connectionInfoModel.type = PSConnectionType.ONESTREAM
        }

        connectionInfoModel.playlistId = loginConfig.playlistId

        // Login Code
        if (loginConfig.loginType == PSLoginType.LOGIN_WITH_CODE || loginConfig.loginType == PSLoginType.MAC_KEY || loginConfig.loginType == PSLoginType.ACTIVATE_DEVICE) {
            // A login code that is null, empty or the literal "null" is replaced by the code held
            // in the device info.
            val loginCode = if (loginConfig.loginCode.isNullOrEmpty() || loginConfig.loginCode.equals("null", ignoreCase = true))
                sessionRepository.connectionStore.deviceInfo.loginCode else loginConfig.loginCode
            connectionInfoModel.loginCode = loginCode
        } else if (loginConfig.loginType == PSLoginType.CODELOGIN) {
            connectionInfoModel.loginCode = if (loginConfig.loginCode.isNullOrEmpty() || loginConfig.loginCode.equals("null", ignoreCase = true))
                sessionRepository.connectionStore.deviceInfo.loginCode else loginConfig.loginCode
            connectionInfoModel.codeLoginData = response.toString()

            // mode change
            connectionInfoModel.apply {
                // The whole response is parsed again with Gson. Its username, password and token
                // replace the values taken from loginConfig. If livetv.type is neither XSTREAM nor
                // M3U, the types set above are kept.
                val modelServerInfo = Gson().fromJson(response.toString(), ModelServerInfo::class.java)
                username = modelServerInfo.userInfo.username
                password = modelServerInfo.userInfo.password
                codeModeToken = modelServerInfo.userInfo.token

                if (modelServerInfo.serverInfo.livetv.type.equals("XSTREAM", ignoreCase = true)) {
                    type = PSConnectionType.PORTAL
                    playlistType = PSPlaylistType.XSTREAM
                } else if (modelServerInfo.serverInfo.livetv.type.equals("M3U", ignoreCase = true)) {
                    type = PSConnectionType.PLAYLIST
                    playlistType = PSPlaylistType.M3U
                }
                playlistName = loginConfig.codePlaylistName ?: "PlayList"
            }
        }

        // This must happen first, because the insert, the lookup and the serialization below all
        // read the model through connectionStore.
        dbRepository.connectionInfoModel = connectionInfoModel

        // In edit mode the row is upserted, and otherwise it is inserted. The returned id is what
        // onResult finally receives.
        val connectionId = if (loginConfig.isEditMode) {
            sessionRepository.database.database().upsertConnection(sessionRepository.connectionStore.connectionInfoModel)
        } else {
            sessionRepository.database.database().insertConnection(sessionRepository.connectionStore.connectionInfoModel)
        }

        // Look up the stored row to learn its id
        val savedConnection = sessionRepository.database.database().queryByFields(
            sessionRepository.connectionStore.connectionInfoModel.type,
            sessionRepository.connectionStore.connectionInfoModel.playlistName,
            sessionRepository.connectionStore.connectionInfoModel.domainUrl,
            sessionRepository.connectionStore.connectionInfoModel.password,
            sessionRepository.connectionStore.connectionInfoModel.username,
        )
        // The row is found again by type, playlist name, domain, password and username. When it is
        // found, its uid is given to both the account record and the stored model.
        if (savedConnection != null) {
            userInfo.connectionId = savedConnection.uid
            sessionRepository.connectionStore.connectionInfoModel.uid = savedConnection.uid
        } else {
            // Falls back to the uid the upsert set on the model, else to the id the insert returned
            val storedUid = sessionRepository.connectionStore.connectionInfoModel.uid
            // A stored uid of 0 means none is known, so the returned id is used instead, clamped
            // so that -1 becomes 0.
            userInfo.connectionId = if (storedUid != 0L) storedUid else connectionId.coerceAtLeast(0L)
        }

        // Serialize the connection model to a JSON string
        val resultJson = Gson().toJson(sessionRepository.connectionStore.connectionInfoModel)

        // The connection model, including any uid assigned above, is kept as JSON under a fixed
        // preference key.
        PreferenceStore.prefEditor.putString(
            "PS_KEY_CONNECTION_INFO_MODEL", resultJson
        )

        // commit writes synchronously, so the preference is in place before the callback runs.
        PreferenceStore.prefEditor.commit()

        // Existing account rows are cleared first, so only this login's user info remains
        // afterwards.
        sessionRepository.database.accountRepository().deleteAll()
        sessionRepository.database.accountRepository().insert(userInfo)

        // The value sent is the id returned by the insert or upsert, not the uid found by the
        // lookup.
        launchOnMain { onResult(connectionId) }
    } catch (e: JSONException) {
        // Malformed JSON is reported the same way as any other failure, as a null result.
        launchOnMain { onResult(null) }
        e.printStackTrace()
    } catch (e: Exception) {
        // Database, Gson and number-parsing failures also end in a null result, so callers cannot
        // tell one cause of failure from another.
        launchOnMain { onResult(null) }
        e.printStackTrace()
    }
}
