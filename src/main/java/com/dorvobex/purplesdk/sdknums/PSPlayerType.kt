package com.dorvobex.purplesdk.sdknums

/**
 * The player that played a stream; HistoryModel.player_type stores the name.
 */
enum class PSPlayerType {
    EXO
}
