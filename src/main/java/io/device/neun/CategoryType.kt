package io.device.neun

/**
 * What the category settings list shows and toggles per category (CategoryAdapter2): its
 * parental lock, its hidden flag, or which one is the live TV default.
 */
enum class CategoryType {
    PARENTAL,
    HIDDEN,
    DEFAULT_SELECTION
}
