/*
 * Holds used and total internal and external sizes; external sizes default to -1, internal sizes
 * to 0.
 */
package com.galvalio.purpleneu.models

data class StorageInfo(
    var usedInternalSize: Long = 0,
    var totalInternalSize: Long = 0,
    var totalExternalSize: Long = -1,
    var usedExternalSize: Long = -1
)
