/*
 * Boolean and string key-value storage, where getString may return null.
 */
package com.pelberix.sdk.system

interface IPreferences {
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun putString(key: String, value: String)
}
