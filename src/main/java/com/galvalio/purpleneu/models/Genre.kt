/*
 * Holds a nullable id and name pair, with no logic.
 */
package com.galvalio.purpleneu.models

data class Genre(
    val id: Int?,
    val name: String?
)
