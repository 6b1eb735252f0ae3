package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel

/**
 * When each content type was last refreshed, which tells the TV guide whether the EPG is still
 * being updated.
 */
class SplashViewModel : ViewModelBase() {

    private val _refreshDataList = MutableLiveData<List<RefreshDataModel>>()
    val refreshDataList: LiveData<List<RefreshDataModel>> get() = _refreshDataList

    fun fetchRefreshData() {
        PurpleSDK.db.refreshData().getRefreshModelList { _refreshDataList.postValue(it) }
    }
}
