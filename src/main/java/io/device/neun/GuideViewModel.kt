package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app settings that the data fetch starts with.
 */
class GuideViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _appSettingsLiveData = MutableLiveData<Any?>()

    /** The AppSettingModel, or the Throwable of a failed request: the fetch goes on either way. */
    val appSettingsLiveData: LiveData<Any?> get() = _appSettingsLiveData

    fun fetchAppSettings(url: String) {
        // The repository answers on its IO thread, hence postValue.
        repository.getAppSetting(url, { _appSettingsLiveData.postValue(it) }, { _appSettingsLiveData.postValue(it) })
    }
}
