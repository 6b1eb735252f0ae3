package io.device.neun

/**
 * App font sizes; the name is what KEY_FONT_SIZE stores.
 */
enum class FontSize { SMALL, MEDIUM, LARGE }
