package com.galvalio.purpleneu.utils

import io.device.neun.R

object AppConstants {
    /**
     * App languages: the code stored in KEY_CURRENT_LANGUAGE_CODE and the name the SDK takes.
     */
    enum class Language(val languageCode: String, val languageName: String) {
        LANGUAGE_ENGLISH("en", "English")
    }

    var currentTabIndex = 0
    var lastTabIndex = 0

    /**
     * Title of each settings row, indexed by the row's setting id (0 to 17).
     */
    @JvmField
    val SETTING_NAME: Array<Int> = arrayOf(
        R.string.setting_profile, R.string.settings, R.string.setting_clear_cache,
        R.string.setting_hidden_categories, R.string.setting_downloads, R.string.setting_font_subtitle,
        R.string.settings, R.string.setting_refresh_data, R.string.contact_us, R.string.setting_log_out,
        R.string.setting_device_type, R.string.parental_control, R.string.settings,
        R.string.setting_stream_format, R.string.setting_debug_logs, R.string.setting_default_category,
        R.string.setting_speed_test, R.string.setting_ui_theme
    )
}
