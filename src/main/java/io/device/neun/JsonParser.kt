package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.google.gson.Gson
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Reads the panel's config answer into the session's config and keeps it. */
object JsonParser : KoinComponent {
    private val psData: ConnectionManager2 by inject()

    /**
     * Copies the answer's values into config (its login code stays), records which client asked
     * and when, and stores the config. An answer with "status":"error" is refused.
     */
    @JvmStatic
    fun parseConfig(json: JSONObject, config: ConfigModel, options: ConnectionOptions) {
        require(!json.optString("status").equals("error", ignoreCase = true)) { json.optString("message", "Config refused") }
        val read = Gson().fromJson(json.toString(), ConfigModel::class.java)
        config.app_settings_url = read.app_settings_url
        config.platform_id = read.platform_id
        config.application_id = read.application_id
        config.app_code = read.app_code
        config.dns = read.dns
        psData.configModel = config
        psData.clientId = options.clientId
        psData.internalApplicationId = read.application_id
        psData.serverTime = System.currentTimeMillis()
        PreferenceStore.saveConfigModel(config)
    }
}
