package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The counts that the last refresh of each stream type stored for the connection.
 */
class RefreshDataDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {
    fun getRefreshModelList(onDbOperation: (List<RefreshDataModel>) -> Unit) {
        scope.launch {
            val counts = psDatabase.databaseProvider2().getRefreshModelList(connectionModel.uid)
            launchOnMain { onDbOperation(counts) }
        }
    }
}
