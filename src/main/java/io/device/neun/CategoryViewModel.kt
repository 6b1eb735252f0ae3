package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.splash.Splash
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/**
 * The start: the remote config from the panel, then the check that decides where the app goes.
 */
class CategoryViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _api = MutableLiveData<Splash>()
    val api: LiveData<Splash> get() = _api

    /** The config is served by the app's panel, at NetworkConfig's address. */
    fun fetchConfig() {
        PurpleSDK.getConfigFromAPI(NetworkConfig().baseUrl + "api/config")
            .onResponse { _api.postValue(Splash.Config) }
            .onError { _api.postValue(Splash.Error(Splash.Result(it))) }
            .execute()
    }

    /**
     * A line stored by an earlier login is authorised again with its server (Fetch). Otherwise a
     * device that the panel knows as activated by its code logs in with that code again
     * (Activation), and any other device has the panel authorise the config's DNS before it is
     * sent to activation (Dns).
     */
    fun authDnsUser() {
        val connection = PurpleSDK.getConnection()
        if (connection != null) {
            PurpleSDK.authLogin()
                .setUrl(connection.domainUrl ?: "")
                .setUsername(connection.username ?: "")
                .setPassword(connection.password ?: "")
                .updateConnection(true)
                .onResponse { _api.postValue(Splash.Fetch(Splash.Result(it))) }
                .onError { _api.postValue(Splash.Error(Splash.Result(it))) }
                .execute()
            return
        }
        val deviceCode = PrefsStore.getString(PrefKeys.KEY_ACTIVATE_DEVICE_CODE)
        if (deviceCode.isEmpty()) {
            authDns()
            return
        }
        repository.verifyDevice(deviceCode, onResponse = { device ->
            PrefsStore.put(PrefKeys.KEY_APP_DEVICE, device)
            if (device.data?.status == 1) {
                PurpleSDK.activateDeviceLogin(deviceCode, true)
                    .onResponse { _api.postValue(Splash.Activation(Splash.Result(true))) }
                    .onError { _api.postValue(Splash.Activation(Splash.Result(false))) }
                    .execute()
            } else {
                authDns()
            }
        }, onError = { authDns() })
    }

    private fun authDns() {
        PurpleSDK.authLogin()
            .setUrl(PurpleSDK.getConfig()?.dns?.firstOrNull()?.mUrl ?: "")
            .onResponse { _api.postValue(Splash.Dns(Splash.Result(true))) }
            .onError { _api.postValue(Splash.Dns(Splash.Result(false))) }
            .execute()
    }
}
