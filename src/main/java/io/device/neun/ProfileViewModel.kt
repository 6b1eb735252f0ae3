package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvalio.purpleneu.models.DeviceCodeModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Device activation: the panel's code for this device, shown on screen until a customer links a
 * line to it on the panel's web page.
 */
class ProfileViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _activationState = MutableLiveData<Int?>()

    /** The SDK's status once the device's line is logged in. */
    val activationState: LiveData<Int?> get() = _activationState

    // The code whose activation is being checked; one check runs per code.
    private var checkedCode: String? = null

    /**
     * onResult gets the panel's answer, or one with no code when the request failed. A code is
     * kept (it is the device's key for the panel) and its activation is checked.
     */
    fun generateDeviceCode(onResult: (DeviceCodeModel) -> Unit) {
        repository.getDeviceCode(PurpleSDK.getMacAddress(), onResponse = { model ->
            model.code?.takeIf { it.isNotEmpty() }?.let { code ->
                PrefsStore.put(PrefKeys.KEY_ACTIVATE_DEVICE_CODE, code)
                if (checkedCode != code) {
                    checkedCode = code
                    checkActivation(code)
                }
            }
            onResult(model)
        }, onError = { onResult(DeviceCodeModel(null, null, null)) })
    }

    /**
     * The activation login fails until the code is activated, so it is tried again every
     * ACTIVATION_CHECK_MS while the screen lives (viewModelScope ends with it) and no other login
     * has stored a line. It saves the login as the start's does, with its account. Once it
     * succeeds, the panel's device record (user and reseller, which notifications, reports and
     * requests need) is kept.
     */
    private fun checkActivation(code: String) {
        PurpleSDK.activateDeviceLogin(code, true)
            .onResponse { status ->
                repository.verifyDevice(code, onResponse = { device ->
                    PrefsStore.put(PrefKeys.KEY_APP_DEVICE, device)
                    _activationState.postValue(status)
                }, onError = { _activationState.postValue(status) })
            }
            .onError {
                viewModelScope.launch {
                    delay(ACTIVATION_CHECK_MS)
                    if (checkedCode == code && PurpleSDK.getConnection() == null) checkActivation(code)
                }
            }
            .execute()
    }

    companion object {
        private const val ACTIVATION_CHECK_MS = 5000L
    }
}
