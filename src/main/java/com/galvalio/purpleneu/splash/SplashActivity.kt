/*
 * Runs the startup screen: on first layout it starts a NetworkThread watcher and asks
 * CategoryViewModel for config, then routes each Splash result from the view model to login, DNS
 * authentication, device activation, a full data fetch or an error toast. Every result first goes
 * to ResultHandler, which posts a SplashStarter to the main thread, and is then matched by type in
 * setupObserver. Connectivity is checked on every onStart and after returning from Wi-Fi settings,
 * and NetworkThread callbacks show or hide the no-internet panel. The back callback either
 * requests config again after popping a fragment or, when offline, ends the process.
 */
package com.galvalio.purpleneu.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.galvalio.purpleneu.fetchdata.FetchDataActivity
import com.galvalio.purpleneu.login.ActivateDeviceActivity
import com.galvalio.purpleneu.login.LoginActivity
import com.galvalio.purpleneu.models.FetchDataModel
import com.galvalio.purpleneu.utils.NetworkThread
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import io.device.neun.AppLogger
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.CategoryViewModel
import io.device.neun.DeviceThemeBinding
import io.device.neun.NetworkStateListener
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.SplashClickListener
import io.device.neun.SplashStarter
import io.device.neun.showToastRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import kotlin.system.exitProcess

class SplashActivity : BaseActivity(), NetworkStateListener {
    /**
     * Requests go out through fetchConfig and authDnsUser, and results are read back only from its
     * api stream in setupObserver.
     */
    private val viewModel: CategoryViewModel by viewModel()
    private lateinit var binding: DeviceThemeBinding
    /**
     * Holds the NetworkThread started in startConfigFetch. It is null until the first layout and
     * again after onDestroy.
     */
    private var preferences: NetworkThread? = null
    private var retryCount: Int = 0
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * activity is started. Its callback runs checkConnection whenever Wi-Fi settings returns,
     * whatever the result code.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val resultHandler = ResultHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkConnection()
        }
        // Setup that needs measured views waits for the first layout pass. LayoutListener removes
        // itself, so this setup runs only once.
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))
        // Tied to this activity's lifecycle, and the callback is always enabled, so back presses
        // never reach the default finish.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
        setupObserver()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the first, so the panel reflects connectivity each time
        // the screen returns.
        checkConnection()
    }

    override fun onDestroy() {
        // Stops and drops the NetworkThread made in startConfigFetch, which holds this activity as
        // its listener.
        preferences?.stop()
        preferences = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun setupViews() {
        binding.tvButton1.requestFocus()
        binding.btnWatchDownloads.setOnClickListener(SplashClickListener(this))
    }

    private fun setupObserver() {
        viewModel.api.observe(this) { result ->
            resultHandler(result)
            when (result) {
                is Splash.Config -> {
                    // After a logout the start asks for a new line instead of the stored one
                    if (PrefsStore.getBoolean(PrefKeys.KEY_IS_LOGOUT)) openLogin() else requestDnsAuth()
                }

                is Splash.Activation -> {
                    onActivationResult(result.result.result)
                }

                is Splash.Fetch -> {
                    onFetchResult(result.result.result)
                }

                is Splash.Dns -> {
                    onDnsActivationResult(result.result.result)
                }

                is Splash.Error -> {
                    onErrorResult(result.result.result)
                }
            }
        }
    }

    private fun requestDnsAuth() {
        AppLogger.log(simpleName, "Splash API :: sent :: AuthDNSUser :: 1")
        viewModel.authDnsUser()
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java).putExtra("FROM_LOGOUT", true))
        finish()
    }

    /**
     * Unlike onDnsActivationResult, success here first stores the SDK's current connection, or an
     * empty ConnectionInfoModel when there is none. Failure only changes the status text and
     * leaves the user on the splash.
     */
    private fun onActivationResult(isActivated: Boolean) {
        if (isActivated) {
            appData.saveConnectionInfo(PurpleSDK.getConnection() ?: ConnectionInfoModel())
            val intent = Intent(this, ActivateDeviceActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            showStatus(resources.getString(AppResources.Str.activation_dns_error))
        }
    }

    /**
     * Stores the connection, the current time in milliseconds and the day of year (1 to 366;
     * February 1 gives 32), then opens FetchDataActivity with a full-refresh request.
     */
    private fun onFetchResult(fetchResult: Int) {
        hideLoader()
        appData.saveConnectionInfo(PurpleSDK.getConnection() ?: ConnectionInfoModel())
        PrefsStore.put(PrefKeys.KEY_LAST_REFRESH_DATA_TIME, System.currentTimeMillis())
        PrefsStore.put(PrefKeys.KEY_AUTO_REFRESH_DAY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))

        val intent = Intent(this, FetchDataActivity::class.java)
        val fetchDataModel = FetchDataModel()
        fetchDataModel.isRefreshAll = true
        val gson = Gson()
        // The model travels as a JSON string under FETCH_DATA_MODEL, with isRefreshAll set to
        // true.
        val jsonFilterMenu = gson.toJson(fetchDataModel)
        intent.putExtra("FETCH_DATA_MODEL", jsonFilterMenu)
        startActivity(intent)
        finish()
    }

    private fun onDnsActivationResult(isActivated: Boolean) {
        if (isActivated) {
            val intent = Intent(this, ActivateDeviceActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            showStatus(resources.getString(AppResources.Str.activation_dns_error))
        }
    }

    /**
     * No navigation happens, so after the toast the user stays on the splash with the last status
     * text.
     */
    private fun onErrorResult(error: PSError) {
        hideLoader()
        showToastRes(this, AppResources.Str.error_message, 1)
    }

    /**
     * The panel and the continue row are always shown and hidden together, and focus returns to
     * tvButton1 in both states.
     */
    private fun showNoInternet() {
        binding.rlNoInternet.visibility = View.VISIBLE
        binding.llContinue.visibility = View.VISIBLE
        binding.tvButton1.requestFocus()
    }

    private fun hideNoInternet() {
        binding.rlNoInternet.visibility = View.GONE
        binding.llContinue.visibility = View.GONE
        binding.tvButton1.requestFocus()
    }

    /**
     * Only re-checks availability and toggles the panel; it sends no new request to the view
     * model.
     */
    fun onRetryClick(view: View) {
        if (!appData.isNetworkAvailable()) {
            showNoInternet()
        } else {
            hideNoInternet()
        }
    }

    /**
     * Also reached through onContinueClick. It opens ActivateDeviceActivity directly, without
     * waiting for any config or activation result.
     */
    fun onWatchDownloadClick(view: View) {
        val intent = Intent(this, ActivateDeviceActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * The panel is hidden before leaving. When settings returns, the launcher callback runs
     * checkConnection, which shows the panel again if the network is still down.
     */
    fun onSettingsClick(view: View) {
        binding.rlNoInternet.visibility = View.GONE
        launcher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * finishAffinity closes this task's activities. exitApp then hides the panel, shows the
     * watch-download row and calls finishAffinity again.
     */
    fun onExitClick(view: View) {
        finishAffinity()
        exitApp()
    }

    // NetworkThread reports from its own thread; the panel is shown or hidden on the main thread.
    override fun onNetworkStateChanged(connected: Boolean) = runOnUiThread {
        AppLogger.log(simpleName, "<< onStatusChanged >>>$connected")
        retryCount = 0
        if (connected) {
            hideNoInternet()
        } else {
            showNoInternet()
        }
    }

    /**
     * Called from onStart and from the settings launcher. When online it only logs through
     * onResponse, because config requests come from the layout listener and the back callback.
     */
    private fun checkConnection() {
        logMessage("in checkConnection")
        if (appData.isNetworkAvailable()) {
            onResponse()
        } else {
            logMessage("else checkConnection")
            showNoInternet()
        }
    }

    fun logMessage(msg: String) {
        AppLogger.log("Start App", msg)
    }

    class LayoutListener(private val activity: SplashActivity) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            AppLogger.log(activity.simpleName, "onViewCreated >> 1")
            // Removing the listener first stops later layout passes from starting a second
            // NetworkThread and a second config request.
            activity.binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.setStatusBarColor()
            activity.setupViews()

            // Order matters: the progress bar and the watcher are running before the config
            // request below goes out.
            activity.startConfigFetch()

            activity.showStatus("Welcome...")
            AppLogger.log(activity.simpleName, "Splash API :: sent :: config")
            activity.viewModel.fetchConfig()
        }
    }

    /**
     * Shows the progress bar and starts a NetworkThread given this activity and appData; onDestroy
     * stops it.
     */
    fun startConfigFetch() {
        setProgressVisibility(View.VISIBLE)
        preferences = NetworkThread(this, appData).also { it.start() }
    }

    /**
     * A function object, so the observer can call resultHandler(result). If the observer already
     * runs on the main thread, runOnUiThread runs SplashStarter at once, before setupObserver's
     * type switch.
     */
    class ResultHandler(private val activity: SplashActivity) : (Splash) -> Unit {
        override fun invoke(result: Splash) {
            activity.runOnUiThread(SplashStarter(activity, result))
        }

        companion object {
            @JvmStatic
            fun handleResultStatic(activity: SplashActivity, result: Splash) = activity.handleResult(result)
        }
    }

    /**
     * Hides the progress bar that startConfigFetch made visible.
     */
    private fun handleResult(result: Splash) {
        AppLogger.log(simpleName, "Splash result :: $result")
        setProgressVisibility(View.GONE)
    }

    fun setProgressVisibility(visibility: Int) {
        binding.progress.visibility = visibility
    }

    fun showStatus(status: String) {
        binding.statusText.text = status
    }

    private fun onResponse() {
        AppLogger.log(simpleName, "onResponse")
    }

    /**
     * Acts only when fragmentSplash is visible and fragment_container holds a fragment. Otherwise
     * the press is consumed and nothing happens.
     */
    class BackPressedCallback(private val activity: SplashActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val internetConnected = activity.appData.isNetworkAvailable()
            AppLogger.log(
                activity.simpleName,
                "onBackPressedDispatcher -----  fragment:" + (activity.binding.fragmentSplash.visibility == View.VISIBLE) + "     internetConnected:" + internetConnected + " "
            )
            if (activity.binding.fragmentSplash.visibility == View.VISIBLE && activity.supportFragmentManager.findFragmentById(
                    AppResources.Id.fragment_container
                ) != null
            ) {
                activity.binding.llNoInternetWatchDownload.visibility = View.GONE
                // The pop runs synchronously, so the fragment is already gone before the next
                // status text and config request.
                activity.supportFragmentManager.popBackStackImmediate()
                // When offline, back ends the whole process with status 0 instead of retrying.
                if (!internetConnected) {
                    activity.finishAffinity()
                    exitProcess(0)
                }
                activity.showStatus("Welcome...")
                AppLogger.log(
                    activity.simpleName,
                    "Splash API :: sent :: config from --------- onBackPressedDispatcher"
                )
                // Online, this sends the same config request the layout listener sends on first
                // layout.
                activity.viewModel.fetchConfig()
            }
        }

    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun exitApp() {
        if (binding.rlNoInternet.visibility == View.VISIBLE) binding.rlNoInternet.visibility =
            View.GONE
        binding.llNoInternetWatchDownload.visibility = View.VISIBLE
        finishAffinity()
    }

    companion object {
        /** SplashClickListener's action: Watch downloads. */
        @JvmStatic
        fun onContinueClick(activity: SplashActivity, view: View) = activity.onWatchDownloadClick(view)
    }

}
