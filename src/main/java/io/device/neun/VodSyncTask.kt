/*
 * Replaces the stored VOD entries of the current connection with those from a fresh server answer
 * while carrying over user state. sync first reads the connection's favourite names and
 * parental-control category names, then parses the answer and deletes the old rows. It then
 * converts each entry, marks favourites and restricted categories, and inserts the rows in
 * batches. A refresh record with the parsed count is written last, and onSyncCompleted is posted
 * to the main thread whether or not the steps succeed.
 */
package io.device.neun

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.dummy_models.VodModelDummy
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONObject
import androidx.room.util.createCancellationSignal

class VodSyncTask(
    private val repository: SessionRepository,
    private val loginType: PSLoginType,
    private val result: String,
    private val categoryModels: ArrayList<CategoryModel>,
    private val onSyncCompleted: () -> Unit
) {
    suspend fun sync() {
        try {
            //get Connection ID
            val connectionId = repository.session.connectionDataRepository.uid
            //get favourite list
            val favouriteDao = repository.database.channelDao()
            // At most 500 favourite names are read, so favourites beyond that are not carried
            // over.
            val favouriteQuery = RoomSQLiteQuery.acquire(
                "SELECT name FROM VodModel WHERE connectionId =? AND favourite ='1' LIMIT 500",
                1
            )
            favouriteQuery.bindLong(1, connectionId)
            val favouriteList = ArrayList(
                CoroutinesRoom.execute(
                    favouriteDao.db,
                    false,
                    createCancellationSignal(),
                    ColumnStringsCallable(favouriteDao, favouriteQuery)
                )
            )

            //get categories under parental control
            val categoryDao = repository.database.categoryDao()
            // GROUP BY yields each restricted category name once; the second argument fixes
            // parental_control to 1.
            val categoryQuery = RoomSQLiteQuery.acquire(
                "SELECT category_name FROM VodModel WHERE connectionId =? AND parental_control=? GROUP BY category_name",
                2
            )
            categoryQuery.bindLong(1, connectionId)
            categoryQuery.bindLong(2, 1)
            val previousCategoriesList = CoroutinesRoom.execute(
                categoryDao.db,
                false,
                createCancellationSignal(),
                StringColumnQuery(categoryDao, categoryQuery)
            )

            //initialize list to store channels
            val channelList = ArrayList<VodModel>()
            //store converted data object
            val resultObject = when (loginType) {
                PSLoginType.ONESTREAM -> {
                    // For ONESTREAM the entries sit in a content array of a JSON object; when it
                    // is missing the mapper gets an empty string instead.
                    ObjectMapper().readValue(
                        JSONObject(result).optJSONArray("content")?.toString() ?: "",
                        Array<VodModelDummy>::class.java
                    )
                }

                else -> {
                    ObjectMapper().readValue(result.toByteArray(), Array<VodModelDummy>::class.java)
                }
            }
            //clear stored VOD entries of this connection
            val vodDao = repository.database.channelSender()
            // Favourites and parental-control categories were read above because this delete
            // removes the rows they come from. It runs once the answer has been read, so a parse
            // failure keeps them.
            CoroutinesRoom.execute(vodDao.db, true, DeleteVodsCallable(vodDao, connectionId))
            resultObject.forEach {

                //get vod type model obj
                val vodModel = it.toVodModel(loginType)

                // ONESTREAM entries with a categories list take its first element, e.g. ["12",
                // "30"] gives 12; an empty list or a null first element gives an empty id, stored
                // as 0 below. Otherwise category_id is used.
                val cat: String = if (loginType == PSLoginType.ONESTREAM
                    && StringUtils5.toSafeString(it.categories).isNotEmpty()
                    && it.categories is ArrayList<*>
                ) {
                    val l = it.categories as ArrayList<*>
                    if (l.isNotEmpty()) {
                        if (l[0] != null) {
                            l[0].toString()
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } else {
                    it.category_id.toString()
                }
                // An id not in categoryModels gets categoryModels.size as index, e.g. 8 when eight
                // categories are known, and the name Uncategorized.
                val categoryIndexModel =
                    categoryModels.find { catModel -> catModel.categoryId == cat }
                vodModel.category_id = cat.ifEmpty { "0" }
                vodModel.connectionId = connectionId
                vodModel.default_category_index = categoryIndexModel?.categoryIndex ?: categoryModels.size
                vodModel.category_name = categoryIndexModel?.categoryName ?: "Uncategorized"
                // Favourites are matched by name, not by id.
                vodModel.favourite = favouriteList.find { fl -> fl == vodModel.name } != null
                // Each match removes one favourite name, so if the answer repeats a title that the
                // stored list holds once, only its first copy is flagged.
                if (favouriteList.find { obj -> obj == vodModel.name } != null) {
                    favouriteList.remove(favouriteList.find { obj -> obj == vodModel.name })
                }

                //get parentalControl
                vodModel.parental_control = previousCategoriesList.isNotEmpty() && previousCategoriesList.contains(vodModel.category_name)

                channelList.add(vodModel)

                // Rows are sent every 5000 entries to bound the list; 12000 entries go out as
                // 5000, 5000 and the final 2000 at the send after the loop.
                if (channelList.size >= 5000) {
                    repository.database.channelSender().send(channelList)
                    channelList.clear()
                }
            }
            repository.database.channelSender().send(channelList)
            channelList.clear()

            val refreshDataModel = RefreshDataModel()
            refreshDataModel.connectionId = connectionId
            refreshDataModel.streamType = PSStreamType.VOD
            // The count is every parsed entry, including those filed as Uncategorized.
            refreshDataModel.count = resultObject.size
            repository.database.databaseProvider2().insertRefreshData(refreshDataModel)

            launchOnMain { onSyncCompleted() }
        } catch (e: Exception) {
            e.printStackTrace()
            // The callback runs on both success and failure. A failure in parsing keeps the old rows.
            launchOnMain { onSyncCompleted() }
        }
    }
}
