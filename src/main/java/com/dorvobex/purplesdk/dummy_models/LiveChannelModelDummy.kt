package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of a get_live_streams answer as Jackson reads it: numbers arrive as text, and unknown
 * keys are skipped. category_id is a value and categories (OneStream) a list, so both stay
 * untyped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveChannelModelDummy(
    var num: String? = null,
    var name: String? = null,
    var stream_type: String? = null,
    var stream_id: String? = null,
    var stream_icon: String? = null,
    var epg_channel_id: String? = null,
    var added: String? = null,
    var category_id: Any? = null,
    var categories: Any? = null,
    var custom_sid: String? = null,
    var tv_archive: String? = null,
    var direct_source: String? = null,
    var tv_archive_duration: String? = null,

    // Kotlin names this setter set_adult, so the key is given.
    @set:JsonProperty("is_adult")
    var is_adult: String? = null
)
