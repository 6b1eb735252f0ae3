package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * A channel's catch-up page: its programme guide and the archived shows by date.
 */
class SettingsViewModel : ViewModelBase() {

    private val _epgList = MutableLiveData<List<EPGModelDescription>>()
    val epgList: LiveData<List<EPGModelDescription>> get() = _epgList

    private val _catchupData = MutableLiveData<HashMap<String, ArrayList<CatchupShowModel>>?>()

    /** The archived shows keyed by date; null when the server had none or the request failed. */
    val catchupData: LiveData<HashMap<String, ArrayList<CatchupShowModel>>?> get() = _catchupData

    fun loadEpg(epgChannelId: String?) {
        PurpleSDK.db.epgDesc().getEPGById(epgChannelId) { _epgList.postValue(it) }
    }

    fun loadCatchup(streamId: String?) {
        PurpleSDK.getCatchup(streamId ?: "")
            .onCatchupResponse { _catchupData.postValue(it) }
            .onError { _catchupData.postValue(null) }
            .execute()
    }
}
