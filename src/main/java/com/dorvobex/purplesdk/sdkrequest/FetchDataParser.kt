package com.dorvobex.purplesdk.sdkrequest

import android.util.Base64
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel
import com.google.gson.Gson
import io.device.neun.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

/** Reads the provider's detail answers (get_vod_info, get_series_info, get_simple_data_table). */
internal object FetchDataParser {
    /** A movie's details ({info, movie_data}) or a series' ({info, seasons, episodes{"1":[..]}}). */
    fun mediaInfo(json: String, isSeries: Boolean): MediaInfoModel {
        val root = JSONObject(json)
        val info = root.optJSONObject("info") ?: JSONObject()
        val movie = root.optJSONObject("movie_data") ?: JSONObject()
        val model = MediaInfoModel(
            name = JsonUtils.readString(info, "name") ?: JsonUtils.readString(movie, "name"),
            title = JsonUtils.readString(info, "o_name") ?: JsonUtils.readString(info, "name"),
            genre = JsonUtils.readString(info, "genre"),
            release_date = JsonUtils.readString(info, "release_date") ?: JsonUtils.readString(info, "releaseDate")
                ?: JsonUtils.readString(info, "releasedate"),
            duration = JsonUtils.readString(info, "duration") ?: JsonUtils.readString(info, "episode_run_time"),
            // TMDB-fed servers send a list of backdrops; the first one is shown.
            backdrop_path = info.optJSONArray("backdrop_path")?.optString(0)?.takeIf { it.isNotEmpty() }
                ?: info.optString("backdrop_path").takeIf { it.isNotEmpty() && !it.startsWith("[") },
            plot = JsonUtils.readString(info, "plot") ?: JsonUtils.readString(info, "description"),
            cast = JsonUtils.readString(info, "cast") ?: JsonUtils.readString(info, "actors"),
            director = JsonUtils.readString(info, "director"),
            youtube_trailer = JsonUtils.readString(info, "youtube_trailer")
        )
        if (isSeries) {
            val gson = Gson()
            val seasons = ArrayList<Seasons>()
            val list = root.optJSONArray("seasons") ?: JSONArray()
            for (i in 0 until list.length()) seasons.add(gson.fromJson(list.getJSONObject(i).toString(), Seasons::class.java))
            val episodes = ArrayList<Episodes>()
            val bySeason = root.optJSONObject("episodes")
            bySeason?.keys()?.forEach { season ->
                val items = bySeason.getJSONArray(season)
                for (i in 0 until items.length()) {
                    val item = items.getJSONObject(i)
                    val episode = gson.fromJson(item.toString(), Episodes::class.java)
                    val details = item.optJSONObject("info") ?: JSONObject()
                    episode.season = episode.season ?: season
                    episode.plot = JsonUtils.readString(details, "plot")
                    episode.movie_image = JsonUtils.readString(details, "movie_image")
                    // The server's title is "Series - S01E02 - Name"; the episode's own name ends it.
                    episode.episodeNameTitle = episode.title?.substringAfterLast(" - ")
                    episode.seriesName = model.name
                    episodes.add(episode)
                }
            }
            model.seriesInfoModel = SeriesInfoModel(seasons, episodes)
        }
        return model
    }

    /**
     * The archived programmes of a channel's listing (has_archive 1), by the day of their start
     * (yyyy-MM-dd, the listing's own date); titles and descriptions come base64-encoded.
     */
    fun catchup(json: String, streamId: String): HashMap<String, ArrayList<CatchupShowModel>> {
        val listings = JSONObject(json).optJSONArray("epg_listings") ?: JSONArray()
        val days = HashMap<String, ArrayList<CatchupShowModel>>()
        for (i in 0 until listings.length()) {
            val item = listings.getJSONObject(i)
            if (item.optInt("has_archive") != 1) continue
            val show = CatchupShowModel(
                id = JsonUtils.readString(item, "id"),
                epg_id = JsonUtils.readString(item, "epg_id"),
                programTitle = decode(JsonUtils.readString(item, "title")),
                lang = JsonUtils.readString(item, "lang"),
                start = JsonUtils.readString(item, "start"),
                end = JsonUtils.readString(item, "end"),
                description = decode(JsonUtils.readString(item, "description")),
                channel_id = JsonUtils.readString(item, "channel_id"),
                start_timestamp = item.optLong("start_timestamp"),
                stop_timestamp = item.optLong("stop_timestamp"),
                stream_id = streamId,
                now_playing = item.optInt("now_playing"),
                has_archive = 1
            )
            days.getOrPut(show.start.orEmpty().take(10)) { ArrayList() }.add(show)
        }
        return days
    }

    private fun decode(text: String?): String? = try {
        text?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }
    } catch (e: IllegalArgumentException) {
        text
    }
}
