package com.dorvobex.purplesdk.sdknums

/**
 * The queries receive the name and compare it with these literals, so a renamed constant no
 * longer sorts.
 */
enum class PSSortOption {
    DEFAULT,
    RECENTLY_ADDED,
    AtoZ,
    ZtoA
}
