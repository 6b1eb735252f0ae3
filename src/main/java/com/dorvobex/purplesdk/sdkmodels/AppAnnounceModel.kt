/*
 * Data holder for an announcement's title, short description, image and creation time, all kept as
 * strings.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AppAnnounceModel (
    var title: String = "",
    var shortDescription: String = "",
    var image: String = "",
    var createdAt: String = ""
)
