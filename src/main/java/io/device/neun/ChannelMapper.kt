package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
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
}
