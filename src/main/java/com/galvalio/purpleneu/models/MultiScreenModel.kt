/*
 * Holds three non-null integers: an id, a screen count and imageId.
 */
package com.galvalio.purpleneu.models

data class MultiScreenModel(
    val id: Int,
    val screenCount: Int,
    val imageId: Int
)
