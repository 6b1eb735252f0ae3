/*
 * Describes one row by stream type and title; data is typed Any, so readers must cast it.
 */
package com.galvalio.purpleneu.models

import com.dorvobex.purplesdk.sdknums.PSStreamType

data class HomeRowModel(
    val streamType: PSStreamType,
    val title: String,
    val data: Any
)
