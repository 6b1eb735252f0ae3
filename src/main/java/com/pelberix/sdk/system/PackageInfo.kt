/*
 * Holds an app package's name and version name as strings.
 */
package com.pelberix.sdk.system

data class PackageInfo(
    val name: String,
    val version: String
)
