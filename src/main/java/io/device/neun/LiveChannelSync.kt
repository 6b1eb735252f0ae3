/*
 * Rebuilds one user's stored live channel list from a raw provider answer and then refreshes the
 * category data that depends on it. The JSON is parsed into an array of dummy models, and each
 * entry is mapped to a channel. Each channel is given a category, a favourite flag and a parental
 * flag, then saved in batches. Next, a refresh record with the parsed count is written, and each
 * live category's archive flag is set from its stored channel count. The callback passed in runs
 * afterwards, whether or not the sync failed.
 */
package io.device.neun

import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.LiveChannelModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject

/**
 * favouriteNames supplies the category index and name for each channel, and scope is the
 * completion callback.
 */
class LiveChannelSync(
    private val session: SessionRepository,
    private val loginType: PSLoginType,
    private val rawJson: String,
    private val favouriteNames: ArrayList<CategoryModel>,
    private val scope: suspend () -> Unit,
) {
    suspend fun sync() {
        try {
            val uid = session.user.uid
            val favmovies = ArrayList(session.database.channelDao().fetchFavMovies(uid))
            val parentalcategoryList = session.database.categoryDao().fetchSingle(uid, true)
            val mChannelDao = session.database.liveChannelDao()
            val channels = arrayListOf<LiveChannelModel>()
            val list: Array<LiveChannelModelDummy>
            if (loginType == PSLoginType.ONESTREAM) {
                // Use ObjectMapper to read the JSON content directly into the array
                val mapper = ObjectMapper()
                // For ONESTREAM the channel array sits under the "content" key of a wrapping
                // object, while other login types send the array itself.
                list = mapper.readValue(JSONObject(rawJson).optJSONArray("content")?.toString() ?: "", Array<LiveChannelModelDummy>::class.java)
            } else {
                // Use ObjectMapper to read the JSON data directly into the array
                val mapper = ObjectMapper()
                list = mapper.readValue(rawJson.toByteArray(Charsets.UTF_8), Array<LiveChannelModelDummy>::class.java)
            }
            // Old channels go only once the answer has been read, so a parse failure keeps them.
            mChannelDao.deleteChannels(uid)
            list.forEach { channelModelUntyped ->
                val model = ChannelMapper.toLiveChannel(channelModelUntyped)

                // A ONESTREAM channel takes the first entry of its categories list, so ["12","7"]
                // gives "12" and an empty list gives "". Other login types use category_id.
                val categoryId = if (loginType == PSLoginType.ONESTREAM && StringUtils5.toSafeString(channelModelUntyped.categories).length > 0 && channelModelUntyped.categories is ArrayList<*>) {
                    val data = channelModelUntyped.categories as ArrayList<*>
                    if (data.size > 0) (data[0]?.toString() ?: "")
                    else ""
                } else  StringUtils5.toSafeString(channelModelUntyped.category_id)

                val categoryData = favouriteNames.firstOrNull {
                    it.categoryId == categoryId
                }

                // The favourite lookup above uses the raw id, so an empty id is looked up as ""
                // but stored as "0".
                model.category_id = categoryId.ifEmpty { "0" }
                model.connectionId = uid
                // A channel with no matching favourite category gets favouriteNames.size as its
                // index, e.g. 3 when there are three entries.
                model.default_category_index = categoryData?.categoryIndex ?: favouriteNames.size
                model.category_name = categoryData?.categoryName ?: "Uncategorized"

                val numericalChannel = favmovies.firstOrNull { it == model.name }
                if (numericalChannel != null) {
                    // Removing the matched name means duplicate names are flagged only once. With
                    // favmovies ["News"], the first "News" channel is a favourite and the second
                    // is not.
                    favmovies.remove(numericalChannel)
                }
                model.favourite = numericalChannel != null
                // This matches on category_name, which is "Uncategorized" for unmatched channels,
                // not on the id.
                model.parental_control = parentalcategoryList.isNotEmpty() && parentalcategoryList.contains(model.category_name)

                channels.add(model)
                // Channels are flushed every 5000 so the pending list stays bounded. The final
                // insert stores the remainder, which may be empty.
                if (channels.size >= 5000) {
                    mChannelDao.insert(channels)
                    channels.clear()
                }
            }
            mChannelDao.insert(channels)
            channels.clear()


            val refreshDataModel = RefreshDataModel()
            refreshDataModel.connectionId = uid
            refreshDataModel.streamType = PSStreamType.LIVE
            refreshDataModel.count = list.size
            session.database.databaseProvider2().insertRefreshData(refreshDataModel)

            val categories = session.database.categoryDao2().loadCategories(
                uid,
                PSStreamType.LIVE,
                false,
                "DEFAULT",
                false,
            )

            // Mark each category by whether it holds any archived (catch-up) channels
            categories?.forEach { category ->
                val categoryId = category.categoryId
                // The archive flag is true only when this count is above zero.
                val count =
                    session.database.liveChannelDao()
                        .getCategoryContentCount(categoryId, uid)
                if (count <= 0) {
                    session.database.categoryDao2().updateArchiveStatus(false, uid, categoryId, PSStreamType.LIVE)
                } else {
                    session.database.categoryDao2().updateArchiveStatus(true, uid, categoryId, PSStreamType.LIVE)
                }
            }



            launchOnMain { scope() }
        } catch (e: Exception) {
            // The catch still runs the callback, so the caller is notified even after a parse or
            // database error.
            e.printStackTrace()
            launchOnMain {scope() }
        }
    }
}
