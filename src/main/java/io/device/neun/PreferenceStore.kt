package io.device.neun

import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.google.gson.Gson

/**
 * The SDK's preferences (HS_PurpleSDK_Pref), set by PurpleSDK.initialize: the config, the current
 * connection as JSON, the countries and the time zones.
 */
object PreferenceStore {
    lateinit var pref: SharedPreferences
    lateinit var prefEditor: SharedPreferences.Editor

    fun get(key: String, defaultValue: String): String = pref.getString(key, null) ?: defaultValue

    fun setString(key: String, value: String) {
        prefEditor.putString(key, value).commit()
    }

    fun hasConfig(): Boolean = !pref.getString(PsKeys.PS_KEY_CONFIG_MODEL, null).isNullOrEmpty()

    fun getConfigModel(): ConfigModel =
        Gson().fromJson(pref.getString(PsKeys.PS_KEY_CONFIG_MODEL, null), ConfigModel::class.java)

    fun saveConfigModel(config: ConfigModel) = setString(PsKeys.PS_KEY_CONFIG_MODEL, Gson().toJson(config))

    fun hasConnectionInfo(): Boolean = !pref.getString(PsKeys.PS_KEY_CONNECTION_INFO_MODEL, null).isNullOrEmpty()

    fun currentConnectionInfo(): ConnectionInfoModel =
        Gson().fromJson(pref.getString(PsKeys.PS_KEY_CONNECTION_INFO_MODEL, null), ConnectionInfoModel::class.java)

    fun saveConnectionInfo(model: ConnectionInfoModel) =
        setString(PsKeys.PS_KEY_CONNECTION_INFO_MODEL, Gson().toJson(model))
}
