package io.device.neun

import com.galvalio.purpleneu.utils.MyApplication

// Texts the code names by key: the string resource of that name, '-' written as '_'.
object Translations {
    @JvmStatic
    fun get(key: String): String {
        val context = MyApplication.getAppContexts()
        val id = context.resources.getIdentifier(key.replace('-', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
