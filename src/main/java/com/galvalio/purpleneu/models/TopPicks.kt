/*
 * Groups string ids under a numeric type and a title; all fields nullable.
 */
package com.galvalio.purpleneu.models

data class TopPicks(
    val type: Int?,
    val title: String?,
    val ids: List<String>?
)
