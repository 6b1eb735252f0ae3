package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The described guide programmes of the connection: each method runs in scope and hands its result
 * to onDbOperation through launchOnMain.
 */
class EpgDescDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {
    fun getEPGById(epgChannelId: String?, onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val programmes = psDatabase.epgDescriptionDao().getEPGById(connectionModel.uid, epgChannelId)
            launchOnMain { onDbOperation(programmes) }
        }
    }

    fun getEPGByIdUsingTime(epgChannelId: String?, start: Long, end: Long, onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val programmes = psDatabase.epgDescriptionDao().getEPGByIdUsingTime(connectionModel.uid, epgChannelId, start, end)
            launchOnMain { onDbOperation(programmes) }
        }
    }

    fun getAvailableEpgDates(onDbOperation: (List<String>?) -> Unit) {
        scope.launch {
            val dates = psDatabase.epgDescriptionDao().getAvailableEpgDates(connectionModel.uid)
            launchOnMain { onDbOperation(dates) }
        }
    }
}
