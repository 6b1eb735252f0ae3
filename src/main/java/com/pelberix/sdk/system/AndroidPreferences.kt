/*
 * Implements IPreferences on a private SharedPreferences file. Reads return false or null when a
 * key is missing or the read throws, for example on a stored value of another type.
 */
package com.pelberix.sdk.system

import android.content.Context
import android.content.SharedPreferences

class AndroidPreferences(context: Context) : IPreferences {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getBoolean(key: String) = try {
        prefs.getBoolean(key, false)
    } catch (err: Exception) {
        false
    }

    override fun getString(key: String) = try {
        prefs.getString(key, null)
    } catch (err: Exception) {
        null
    }

    override fun putBoolean(key: String, value: Boolean) {
        // apply() writes asynchronously, so no result or error reaches the caller.
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "MassivePrefs"
    }
}
