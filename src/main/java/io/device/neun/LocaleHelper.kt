package io.device.neun

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app language chosen in the preferences (English when none is set).
 */
object LocaleHelper {
    fun wrap(context: Context): Context {
        PrefsStore.init(context)
        val locale = Locale(PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"))
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
