package io.device.neun

import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.google.gson.Gson
import org.json.JSONArray

/** Maps the panel's and the IPTV server's JSON to the SDK's models. */
object ChannelMapper {
    /**
     * The playlists that the panel lists for a device ({playlistId, playlistName, type,
     * playlistType, domainUrl, username, password, epgUrl, loginCode}) as profiles, with the
     * settings that a new profile starts with.
     */
    @JvmStatic
    fun toConnectionInfoList(data: JSONArray): ArrayList<ConnectionInfoModel> {
        val gson = Gson()
        val list = ArrayList<ConnectionInfoModel>()
        for (i in 0 until data.length()) {
            val model = gson.fromJson(data.getJSONObject(i).toString(), ConnectionInfoModel::class.java)
            model.uid = 0
            model.epgMode = model.epgMode ?: "Normal"
            model.epgOffset = model.epgOffset ?: "0"
            model.groupChannelNumbering = model.groupChannelNumbering ?: "Yes"
            model.isMainProfile = true
            model.parentProfileId = 1
            list.add(model)
        }
        return list
    }

    /** The row of one get_live_streams entry; the caller sets the connection, category and flags. */
    @JvmStatic
    fun toLiveChannel(channel: LiveChannelModelDummy): LiveChannelModel = LiveChannelModel(
        num = channel.num?.toLongOrNull() ?: 0,
        name = channel.name,
        stream_type = channel.stream_type,
        stream_id = channel.stream_id,
        stream_icon = channel.stream_icon,
        epg_channel_id = channel.epg_channel_id,
        added = channel.added,
        custom_sid = channel.custom_sid,
        direct_source = channel.direct_source,
        tv_archive = channel.tv_archive,
        tv_archive_duration = channel.tv_archive_duration,
        is_adult = channel.is_adult == "1"
    )

    /**
     * The country whose alias starts the category name ("UK | News" is the UK's with alias "UK");
     * none gives an empty country ordered after the listed ones.
     */
    @JvmStatic
    fun countryForCategoryName(countries: List<PSCountryModel>, categoryName: String): PSCountryModel {
        val prefix = categoryName.split('|', ':', '-').first().trim()
        return countries.firstOrNull { country ->
            country.alias.orEmpty().any { it.equals(prefix, ignoreCase = true) }
        } ?: PSCountryModel(country_index = countries.size)
    }

    /** The country that lists this category id; none gives an empty country ordered last. */
    @JvmStatic
    fun countryForCategoryId(countries: List<PSCountryModel>, categoryId: String): PSCountryModel =
        countries.firstOrNull { categoryId in it.category_id.orEmpty() } ?: PSCountryModel(country_index = countries.size)
}
