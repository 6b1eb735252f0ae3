package io.device.neun

import com.microsoft.appcenter.ingestion.models.json.JSONUtils
import org.json.JSONObject
import org.json.JSONStringer

/** A value of the object as text, or null when the key is missing or holds JSON null. */
fun readJsonString(json: JSONObject, key: String): String? =
    if (!json.has(key) || json.isNull(key)) null else json.get(key).toString()

object JsonUtils {
    @JvmStatic
    fun readString(json: JSONObject, key: String): String? = readJsonString(json, key)

    /** Like readString, but "" for a missing value. */
    @JvmStatic
    fun getString(json: JSONObject, key: String): String = readJsonString(json, key) ?: ""

    /** Writes the key and value, or nothing for a null value. */
    @JvmStatic
    fun writeString(writer: JSONStringer, key: String, value: String?) = JSONUtils.write(writer, key, value)
}
