package io.device.neun

/**
 * What the category settings list toggles: the hidden flag, the parental lock, or which live
 * category opens first.
 */
enum class CategoryType { HIDDEN, PARENTAL, DEFAULT_SELECTION }
