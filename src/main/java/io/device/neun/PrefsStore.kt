package io.device.neun

import android.content.Context
import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.galvalio.purpleneu.models.AppDeviceModel
import com.galvalio.purpleneu.models.AppSettingModel
import com.google.gson.Gson

/**
 * The app's preferences. MyApplication calls init before anything reads or writes. Plain values
 * are stored as they are; any other object is stored as its JSON and read back as a model.
 */
object PrefsStore {
    private const val PREF_NAME = "app_preferences"
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = (context.applicationContext ?: context).getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A null value removes the key.
     */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    fun getAppSettings(): AppSettingModel? = getModel(PrefKeys.KEY_APP_SETTING, AppSettingModel::class.java)

    fun getDeviceModel(): AppDeviceModel? = getModel(PrefKeys.KEY_APP_DEVICE, AppDeviceModel::class.java)

    /** The live TV default category, as first picked in the category dialog; a blank one when none is. */
    fun getSelectedCategory(): CategoryModel =
        getModel(PrefKeys.KEY_DEFAULT_CATEGORY_LIVE_TV, CategoryModel::class.java) ?: CategoryModel()

    /**
     * Null when nothing is stored or the stored text is not JSON of that model.
     */
    fun <T> getModel(key: String, type: Class<T>): T? {
        val json = prefs.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
