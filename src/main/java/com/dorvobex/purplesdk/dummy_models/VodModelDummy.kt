package com.dorvobex.purplesdk.dummy_models

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of a get_vod_streams answer as Jackson reads it: numbers arrive as text, and unknown
 * keys are skipped. category_id is a value and categories (OneStream) a list, so both stay
 * untyped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VodModelDummy(
    var num: String? = null,
    var name: String? = null,
    var stream_type: String? = null,
    var stream_id: String? = null,
    var stream_icon: String? = null,
    var year: String? = null,
    var rating: String? = null,
    var rating_5based: String? = null,
    var added: String? = null,
    var category_id: Any? = null,
    var categories: Any? = null,
    var container_extension: String? = null,
    var custom_sid: String? = null,
    var direct_source: String? = null,
    var tmdb_id: String? = null,

    // Kotlin names this setter set_adult, so the key is given.
    @set:JsonProperty("is_adult")
    var is_adult: String? = null
) {

    /**
     * The row to store; the caller sets the connection, category and flags it keeps. Every login
     * type sends the same fields. is_adult is "1" (or 1) for adult content.
     */
    fun toVodModel(loginType: PSLoginType): VodModel = VodModel(
        num = num?.toLongOrNull() ?: 0,
        name = name,
        stream_type = stream_type,
        stream_id = stream_id,
        stream_icon = stream_icon,
        year = year,
        rating = rating,
        rating_5based = rating_5based,
        added = added,
        container_extension = container_extension,
        custom_sid = custom_sid,
        direct_source = direct_source,
        tmdb_id = tmdb_id,
        is_adult = is_adult == "1"
    )
}
