/*
 * Holds process-wide state in the companion object: the application instance, a URL string and a
 * shared list of ConnectableDevice objects. The instance is set in onCreate, so the require
 * accessors and getApplicationContextSafe throw NullPointerException if called before then.
 * Startup runs in a fixed order. PrefsStore comes first, because the language code, device type
 * and debug-log flag are read from it afterwards. Koin starts next, then the SDK with the resolved
 * language, then crash logging.
 */
package com.galvalio.purpleneu.utils

import amimo.dcc.DccApplication
import android.content.Context
import androidx.annotation.Keep
import com.PanelUrl
import com.connectsdk.device.ConnectableDevice
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import io.device.neun.AppInitializer
import io.device.neun.BaseApplication
import io.device.neun.CrashLogHandler
import io.device.neun.MainApplicationToast
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.ViewModelModuleKt.getViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : BaseApplication(){

    companion object {
        /**
         * Companion init blocks run once when MyApplication is loaded, so initDcc runs before
         * onCreate and before any companion member is used.
         */
        init {
            DccApplication.initDcc()
        }
        private var instance: MyApplication? = null
        private var instanceUrl: String? = null
        private var deviceList: ArrayList<ConnectableDevice>? = null

        // Function to return the application context
        @JvmStatic
        fun getAppContexts(): Context {
            return requireAppContext()
        }

        // Returns the application instance, or null before onCreate
        fun getApplicationContextOrNull(): Context? {
            return getInstance()
        }

        fun requireAppContext(): Context {
            // Throws NullPointerException until onCreate has assigned instance.
            return getInstance()!!
        }

        fun requireInstanceUrl(): String {
            return getInstanceUrl()!!
        }

        /**
         * Locks on the companion object, the same lock getInstanceUrl uses.
         */
        @Synchronized
        fun getInstance(): MyApplication? {
            return instance
        }

        @Synchronized
        fun getInstanceUrl(): String? {
            return instanceUrl
        }

        /**
         * Falls back to the Application object itself when applicationContext is null; both
         * branches throw if instance is still null.
         */
        fun getApplicationContextSafe(): Context {
            return if (getInstance()!!.applicationContext != null) {
                getInstance()!!.applicationContext
            } else {
                getInstance()!!
            }
        }

        fun getDeviceList(): ArrayList<ConnectableDevice>? {
            return deviceList
        }

        fun setDeviceList(deviceList: ArrayList<ConnectableDevice>?) {
            Companion.deviceList = deviceList
        }

        /**
         * JvmName together with Keep pins this exact method name for Java or reflective callers;
         * it returns PanelUrl._panelURL unchanged.
         */
        @JvmStatic
        @Keep
        @JvmName("fjaoiigjeusirgn")
        fun fjaoiigjeusirgn(): String {
            return PanelUrl._panelURL
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so that code started below can reach the static accessors, including the
        // loop condition in NetworkThread.
        instance = this

        // Must precede every PrefsStore read further down in this method.
        PrefsStore.init(this)
        AppInitializer.initialize(this)

        // Start Koin with the application context and the SDK and view model modules
        startKoin {
            androidContext(this@MyApplication)
            modules(
                purpleSdkKoinModule,
                getViewModelModule(),
            )
        }

        // Fetch the saved language code from Preferences
        val currentAppLanguageValue = PrefsStore.getString(
            key = PrefKeys.KEY_CURRENT_LANGUAGE_CODE,
            defaultValue = "en"
        )

        // Map the language code to its enum entry and take its name; fall back to the English name if none matches.
        val selectedLanguage = AppConstants.Language.values()
            .firstOrNull { it.languageCode == currentAppLanguageValue }
            ?.languageName
            ?: AppConstants.Language.LANGUAGE_ENGLISH.languageName

        // Initialize the SDK with the selected language.
        PurpleSDK.initialize(
            this,
            PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE) == "MOBILE",
            selectedLanguage,
            true
        )

        // Crash handling is set up last, so exceptions thrown by the SDK or Koin setup above
        // happen before it is configured.
        CrashLogHandler.init(this, MainApplicationToast::class.java)
        CrashLogHandler.consoleLogsEnabled = false
        CrashLogHandler.saveDebugLogs =
            PrefsStore.getBoolean(PrefKeys.KEY_SAVE_DEBUG_LOGS)
        // Takes the recipient array followed by two fixed strings used for the crash-log email.
        CrashLogHandler.setEmailConfig(
            arrayOf("crashlogs@mail.example"),
            "CrashLog or Exceptions info",
            "IPTV (UK Vpn) Crash Logs"
        )
    }

}
