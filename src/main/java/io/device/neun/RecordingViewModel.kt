package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import kotlinx.coroutines.launch

/**
 * Login with a user name and password on the DNS of the remote config.
 */
class RecordingViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _loginResult = MutableLiveData<Int?>()

    /** The SDK's status after a login, or null when it failed. */
    val loginResult: LiveData<Int?> get() = _loginResult

    /**
     * The DNS login needs the remote config; it is fetched from the panel when the SDK has none.
     */
    fun loadConnection(onSuccess: (Int) -> Unit, onError: (PSError) -> Unit) {
        if (PurpleSDK.getConfig() != null) {
            onSuccess(0)
            return
        }
        PurpleSDK.getConfigFromAPI(NetworkConfig().baseUrl + "api/config")
            .onResponse { onSuccess(0) }
            .onError(onError)
            .execute()
    }

    /**
     * After a logout, the previous line's data is removed from the database first; the config is
     * then loaded as for a first login.
     */
    fun clearData(onSuccess: (Int) -> Unit, onError: (PSError) -> Unit) {
        PurpleSDK.db.removePreviousDataInDb { loadConnection(onSuccess, onError) }
    }

    fun login(userName: String, password: String) {
        PurpleSDK.dnsLogin(userName, password)
            .onResponse { _loginResult.postValue(it) }
            .onError { _loginResult.postValue(null) }
            .execute()
    }

    /**
     * Keeps the panel's record of this device (user and reseller, which notifications, reports and
     * requests need), then runs onSaved on the main thread. A device with no code goes on at once.
     */
    fun saveSession(onSaved: () -> Unit) {
        val deviceCode = PrefsStore.getString(PrefKeys.KEY_ACTIVATE_DEVICE_CODE)
        if (deviceCode.isEmpty()) {
            onSaved()
            return
        }
        repository.verifyDevice(deviceCode, onResponse = { device ->
            PrefsStore.put(PrefKeys.KEY_APP_DEVICE, device)
            viewModelScope.launch { onSaved() }
        }, onError = { viewModelScope.launch { onSaved() } })
    }
}
