/*
 * Describes a release by title, description and version name; version_code falls back to -1 when
 * not supplied.
 */
package com.galvalio.purpleneu.models

data class VersionChangelog(
    val description: String?,
    val title: String?,
    val version_code: Int = -1,
    val version_name: String?
)
