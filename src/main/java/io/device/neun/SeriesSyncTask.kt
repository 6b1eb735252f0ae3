package io.device.neun

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONObject

/**
 * The series counterpart of VodSyncTask: replaces a connection's series with the provider's
 * get_series answer, keeping the favourite names and the parental-control categories, and stores
 * the count. onSyncCompleted runs on the main thread whether or not the answer could be read.
 */
class SeriesSyncTask(
    private val repository: SessionRepository,
    private val loginType: PSLoginType,
    private val result: String,
    private val categoryModels: ArrayList<CategoryModel>,
    private val onSyncCompleted: () -> Unit
) {
    suspend fun sync() {
        try {
            val connectionId = repository.session.connectionDataRepository.uid
            val db = repository.database
            val favourites = db.names("SELECT name FROM SeriesModel WHERE connectionId = ? AND favourite = 1", connectionId)
            val parental = db.names("SELECT category_name FROM SeriesModel WHERE connectionId = ? AND parental_control = 1 GROUP BY category_name", connectionId)
            val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val json = if (loginType == PSLoginType.ONESTREAM) JSONObject(result).getJSONArray("content").toString() else result
            val list = mapper.readValue(json, Array<SeriesModel>::class.java)
            db.runInTransaction(Runnable {
                db.compileStatement("DELETE FROM SeriesModel WHERE connectionId = ?").apply { bindLong(1, connectionId) }.executeUpdateDelete()
            })
            val batch = ArrayList<SeriesModel>()
            list.forEachIndexed { i, series ->
                val category = categoryModels.find { it.categoryId == series.category_id }
                series.category_id = series.category_id.orEmpty().ifEmpty { "0" }
                series.connectionId = connectionId
                series.num = if (series.num > 0) series.num else i + 1L
                series.default_category_index = category?.categoryIndex ?: categoryModels.size
                series.category_name = category?.categoryName ?: "Uncategorized"
                // A favourite name is consumed once, as for movies.
                series.favourite = favourites.remove(series.name)
                series.parental_control = series.category_name in parental
                batch.add(series)
                if (batch.size >= 5000) {
                    db.seriesDatabase().insert(batch)
                    batch.clear()
                }
            }
            db.seriesDatabase().insert(batch)
            db.databaseProvider2().insertRefreshData(RefreshDataModel(connectionId = connectionId, streamType = PSStreamType.SERIES, count = list.size))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        launchOnMain { onSyncCompleted() }
    }
}
