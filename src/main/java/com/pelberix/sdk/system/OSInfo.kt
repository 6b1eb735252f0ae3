/*
 * Holds the OS release string and its SDK API level.
 */
package com.pelberix.sdk.system

data class OSInfo(
    val version: String,
    val sdk: Int
)
