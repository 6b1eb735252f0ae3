package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.models.NotificationModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel

/**
 * The home tiles' badges: each content type's last update and the user's notifications.
 */
class DownloadViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _refreshData = MutableLiveData<List<RefreshDataModel>?>()
    val refreshData: LiveData<List<RefreshDataModel>?> get() = _refreshData

    private val _notificationData = MutableLiveData<NotificationModel?>()

    /** Null when the request failed. */
    val notificationData: LiveData<NotificationModel?> get() = _notificationData

    fun refresh() {
        PurpleSDK.db.refreshData().getRefreshModelList { _refreshData.postValue(it) }
    }

    fun loadNotifications(userId: String?) {
        repository.getNotifications(userId, { _notificationData.postValue(it) }, { _notificationData.postValue(null) })
    }
}
