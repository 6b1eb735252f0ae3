package io.device.neun

import org.json.JSONObject

/** A value of the object as text, or null when the key is missing or holds JSON null. */
fun readJsonString(json: JSONObject, key: String): String? =
    if (!json.has(key) || json.isNull(key)) null else json.get(key).toString()

object JsonUtils {
    @JvmStatic
    fun readString(json: JSONObject, key: String): String? = readJsonString(json, key)

    /** Like readString, but "" for a missing value. */
    @JvmStatic
    fun getString(json: JSONObject, key: String): String = readJsonString(json, key) ?: ""
}
