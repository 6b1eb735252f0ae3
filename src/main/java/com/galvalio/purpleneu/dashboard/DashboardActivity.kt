/*
 * Runs the dashboard screen. On creation it loads app settings, checks the parental lock and then
 * loads the home fragment, after which it creates and starts the SDK client, whose Initialized
 * state triggers the subscription expiry reminder. Periodic refresh runs on an RxJava interval
 * that, once the stored interval has elapsed, asks the view model to fetch app settings; the
 * receiver then calls the view model's live TV, VOD, series and EPG refreshes as each local
 * broadcast step arrives. The appData flags isDataRefreshing and isEpgLoading are shared by the
 * receiver and the scheduler, so a new refresh does not start mid-cycle.
 */
package com.galvalio.purpleneu.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewFragment
import com.galvalio.purpleneu.leftmenu.LeftMenuView
import com.galvalio.purpleneu.models.Data
import com.pelberix.sdk.InitCallback
import com.pelberix.sdk.MassiveClient
import com.pelberix.sdk.MassiveClientListener
import com.pelberix.sdk.State
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ActivityDashboardBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.DashboardRunnable
import io.device.neun.CommonDialog
import io.device.neun.ContactUsDialog
import io.device.neun.DashboardViewModel
import io.device.neun.DateUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.device.neun.EventBus
import io.device.neun.LeftMenuItem
import io.device.neun.LeftMenuListener
import io.device.neun.LeftMenuRefreshEvent
import io.device.neun.AppLogger
import io.reactivex.rxjava3.core.Observable
import io.device.neun.PasswordDialog
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.getColorCompat
import io.device.neun.showToastRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Dashboard screen: hosts the left menu and the content fragments.
 */
class DashboardActivity : BaseActivity(), LeftMenuListener {

    /**
     * Set once createMassiveClient hands back a client; loadHomeData does nothing while it is
     * still null.
     */
    var massiveClient: MassiveClient? = null

    private lateinit var binding: ActivityDashboardBinding
    /**
     * Interval subscription from startRefreshScheduler; set to null whenever it is disposed, so
     * null means no scheduled refresh is ticking.
     */
    var refreshDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null
    private var retryCount = 0

    /**
     * Resolved lazily through Koin on first access.
     */
    val viewModel: DashboardViewModel by inject()
    private var lastMessage: String = ""
    private var currentFragment: Fragment? = null

    /**
     * Main-looper handler; onDestroy removes any pending post of refreshRunnable from it.
     */
    private val refreshHandler: Handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = DashboardRunnable(this)

    /**
     * The ActivityResult is ignored: any return re-enables menu clicks and reruns home data
     * loading through onResponse.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResponse()
        }

    // Reacts to the data refresh steps (app settings, VOD, series, EPG, default)
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast flagged APP_SETTING starts a refresh cycle; nothing happens if no app
            // settings are stored.
            if (intent?.getBooleanExtra("APP_SETTING", false) == true) {
                PrefsStore.getAppSettings()?.let {
                    it.data?.country?.let { it1 ->
                        PurpleSDK.saveCountriesData(
                            it1
                        )
                    }
                    // equals on the nullable alias is null-safe, so a missing alias gives false.
                    appData.isCategoryIdAlias = it.data?.country_category_alias.equals("category_id")
                    // Glide's disk cache must be cleared off the main thread, hence the IO
                    // dispatcher; the live TV refresh below does not wait for it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        Glide.get(this@DashboardActivity).clearDiskCache()
                    }
                    // Marks the cycle as underway; the VOD, series and EPG branches act only while
                    // this is true, and the scheduler starts no refresh meanwhile.
                    appData.isDataRefreshing = true
                    viewModel.refreshLiveTv(
                        this@DashboardActivity
                    )
                }
            } else {
                when (intent?.getStringExtra("STREAM_TYPE")) {
                    PSStreamType.VOD.name -> {
                        // Outside a refresh cycle a step only ends the loading state through
                        // refreshData.
                        if (appData.isDataRefreshing) {
                            viewModel.refreshVod(
                                this@DashboardActivity
                            )
                        } else {
                            refreshData()
                        }
                    }
                    PSStreamType.SERIES.name -> {
                        if (appData.isDataRefreshing) {
                            viewModel.refreshSeries(
                                this@DashboardActivity
                            )
                        } else {
                            refreshData()
                        }
                    }
                    PSStreamType.EPG.name -> {
                        if (appData.isDataRefreshing) {
                            // EPG closes the cycle: the refreshing flag drops, isEpgLoading takes
                            // over to keep the scheduler idle, and the stored time becomes the
                            // base for the next interval check.
                            appData.isDataRefreshing = false
                            appData.isEpgLoading = true
                            PrefsStore.put(
                                PrefKeys.KEY_LAST_REFRESH_DATA_TIME,
                                System.currentTimeMillis()
                            )
                            viewModel.refreshEpg(
                                this@DashboardActivity
                            )
                        } else {
                            refreshData()
                        }
                    }
                    PSStreamType.DEFAULT.name -> {
                        // Clearing the EPG loading state lets scheduler ticks refresh again.
                        appData.isEpgLoading = false
                        refreshData()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Copies every LeftMenuItem entry into the menu.
        binding.leftMenu.bindMenus(appData, ArrayList(LeftMenuItem.entries))
        binding.leftMenu.menuItemClick = this
        this.retryCount = 0
        // Rebuilds the menu items whenever a LeftMenuRefreshEvent is posted; disposed in
        // onDestroy.
        eventDisposable = EventBus.getInstance().listen(LeftMenuRefreshEvent::class.java)
            .subscribe { _: LeftMenuRefreshEvent ->
                binding.leftMenu.refreshMenuItems()
            }
        // Enabled from the start, and none of its branches finishes the activity; leaving is done
        // through the EXIT item's dialog.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment = supportFragmentManager.findFragmentById(AppResources.Id.fragment_container)
                    when (fragment) {
                        is DashboardNewFragment -> {
                            // The home fragment handles back itself and is given
                            // refreshHomeFragment as the action to run otherwise.
                            fragment.popBackStackOr {
                                refreshHomeFragment()
                            }
                        }
                        else -> {
                            when {
                                // Back toggles focus: from the menu to the content area unless
                                // appData.skipContentFocus is set; in every other case back onto
                                // the home menu item.
                                binding.leftMenu.hasFocus() && !appData.skipContentFocus -> {
                                    findViewById<RelativeLayout>(AppResources.Id.rl_content)?.requestFocus()
                                }
                                else -> focusSidebar()
                            }
                        }
                    }
                }
            },
        )
        // The view model sends the refresh steps as local broadcasts (action LOCAL_BROADCAST), so
        // only this app's own steps reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("LOCAL_BROADCAST"))
        // Start of the loading chain: settings, then the parental lock check, then content and the
        // SDK client.
        viewModel.loadAppSettings(this) {
            onSettingsLoaded()
        }
        // Starts the timer before settings finish loading, so its period comes from whatever
        // settings are already stored, or one hour.
        startRefreshScheduler()
    }

    /**
     * Reloads the home fragment, then clears the tracked fragment and ends the loading state.
     */
    private fun refreshHomeFragment() {
        bindHomeFragment {
            clearCurrentFragment()
            refreshData()
        }
    }

    /**
     * The container is replaced only after the view model's home load completes; onComplete runs
     * after the replacement.
     */
    fun bindHomeFragment(onComplete: () -> Unit) {
        viewModel.loadHome(this) {
            replaceFragment(DashboardNewFragment.newInstance(), AppResources.Id.fragment_container)
            onComplete()
        }
    }

    private fun clearCurrentFragment() {
        currentFragment = null
    }

    override fun onMenuItemSelected(menuView: LeftMenuView, view: View?, item: LeftMenuItem, fromClick: Boolean) {
        when (item) {
            LeftMenuItem.EXIT -> {
                CommonDialog.Builder(this)
                    .setTitleRes(AppResources.Str.exit_title)
                    .apply { messageText = getString(AppResources.Str.exit_message) }
                    .setButton1Res(AppResources.Str.cancel) {}
                    .setButton2Res(AppResources.Str.exit) {
                        // Clean-up happens here because exitProcess ends the process at once, so
                        // onDestroy may never be reached.
                        appData.releaseResources()
                        appData.clearData()
                        refreshDisposable?.dispose()
                        refreshDisposable = null
                        finishAffinity()
                        exitProcess(0)
                    }
                    .build()
            }
            LeftMenuItem.UPDATE_APP -> {
                // The callback's lib value is turned into a URI by appData.getApkUri and opened
                // with the APK MIME type for installation.
                viewModel.downloadUpdate(this) { lib: String ->
                    val fileUri: Uri? = appData.getApkUri(this, lib)
                    AppLogger.log(simpleName, "installApp: uri :: $fileUri   download lib=$lib")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
                    // On N and later the receiving app is granted read access to the URI;
                    // assigning flags replaces earlier ones, so NEW_TASK is added after.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            else -> {}
        }
    }

    /**
     * Loader and left menu are mutually exclusive: showing one hides the other.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            binding.leftMenu.visibility = View.GONE
        } else {
            binding.leftMenu.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending runnable, the receiver and both subscriptions so none reaches the
        // destroyed activity.
        refreshHandler.removeCallbacks(refreshRunnable)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        if (eventDisposable?.isDisposed == false) {
            eventDisposable?.dispose()
            eventDisposable = null
        }
        // A null disposable counts as already disposed.
        if (!(refreshDisposable?.isDisposed ?: true)) {
            refreshDisposable?.dispose()
            refreshDisposable = null
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, and returns focus to the home menu item.
        startStreamService()
        focusSidebar()
    }

    private fun onSettingsLoaded() {
        checkPermissions()
    }

    /**
     * With showLoader true the menu stays hidden until the home fragment is bound and refreshData
     * runs; the SDK client is created without waiting for the home load.
     */
    fun loadContent(showLoader: Boolean = false) {
        setLoading(showLoader)
        bindHomeFragment {
            refreshData()
        }
        initializeMassiveSDK()
    }

    /**
     * Only ends the loading state; each refresh step arriving outside a cycle lands here.
     */
    fun refreshData() {
        setLoading(false)
    }

    fun initializeMassiveSDK() {
        // The listener is registered before loadHomeData, so the client is being watched before
        // start() can move it to Initialized.
        viewModel.createMassiveClient(this) { client: MassiveClient ->
            massiveClient = client
            client.setListener(object : MassiveClientListener {
                override fun onStateChange(newState: State) {
                    // Exceptions from the expiry check are printed and swallowed inside the
                    // listener.
                    try {
                        if (newState == State.Initialized) {
                            onSdkInitialized()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            loadHomeData()
        }
    }

    private fun onSdkInitialized() {
        // Runs from the SDK listener once the client reaches Initialized.
        checkSubscriptionExpiry()
    }

    private fun onResponse() {
        binding.leftMenu.isClickable = true
        loadHomeData()
    }

    fun loadHomeData() {
        // Without a client nothing happens; the client is started only after initMassiveClient
        // reports success.
        val client = massiveClient ?: return
        viewModel.initMassiveClient(this, client, object : InitCallback {
            override fun onSuccess() {
                client.start()
            }

            override fun onFailure(s: String) {
            }
        })
    }

    fun checkPermissions() {
        viewModel.checkParentalLock(
            this,
            {
                // With no PIN yet the user may set one: confirming loads content behind the
                // loader, which hides the menu until the home is in place. Cancelling, or a PIN
                // set already, loads content without the loader.
                PasswordDialog.Builder()
                    .withConfirmListener { loadContent(true) }
                    .withCancelListener { loadContent() }
                    .build(this)
            },
            { loadContent() }
        )
    }

    fun startRefreshScheduler() {
        val settingModel = PrefsStore.getAppSettings()
        // refresh_data_interval is in hours: 6 gives 6 × 3600 × 1000 = 21,600,000 ms between
        // ticks; without settings the period is 3,600,000 ms.
        val delayInMilliSec = settingModel?.data?.refresh_data_interval?.times(3600)?.times(1000L) ?: TimeUnit.HOURS.toMillis(1)
        refreshDisposable = Observable.interval(delayInMilliSec, delayInMilliSec, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: Long ->
                val interval = PrefsStore.getAppSettings()?.data?.refresh_data_interval ?: 1
                // A tick refreshes only when no cycle or EPG load runs and the interval has passed
                // since KEY_LAST_REFRESH_DATA_TIME; interval 2 with the last refresh 3 h ago gives
                // 10,800,000 ≥ 7,200,000, so it refreshes.
                if (!appData.isDataRefreshing && !appData.isEpgLoading && System.currentTimeMillis() - PrefsStore.getLong(
                        PrefKeys.KEY_LAST_REFRESH_DATA_TIME
                    ) >= interval * 3600000
                ) {
                    AppLogger.log(simpleName, "scheduleRefreshData >> refresh data from here .....................")
                    // The timer is disposed before fetching, so this subscription fires no further
                    // ticks.
                    refreshDisposable?.let { disposable ->
                        disposable.dispose()
                        refreshDisposable = null
                    }
                    viewModel.fetchAppSetting(this, PurpleSDK.getConfig()?.app_settings_url ?: "")
                }
            }
    }

    fun startStreamService() {
        viewModel.startStreamService(this)
    }

    fun checkSubscriptionExpiry() {
        viewModel.loadUserInfo(this) { response: XstreamUserInfoModel? ->

            val data: Data? = PrefsStore.getAppSettings()?.data

            // expiry_date is a string of seconds scaled to milliseconds; a missing or empty date
            // gives 0, which keeps the reminder from showing.
            val expDate: Long = if (!(response?.expiry_date.isNullOrEmpty())) {
                response?.expiry_date!!.toLong() * 1000
            } else 0

            /*expiry reminder is in days*/
            val x = (data?.expiry_reminder ?: 0) * 24 * 60 * 60 * 1000L

            // With no saved time the default is now, so any future expiry clears the do-not-show
            // flag; after do-not-show the saved time equals that expiry, so only a later expiry
            // date clears it.
            val savedTime = PrefsStore.getLong(
                PrefKeys.KEY_EXPIRY_SAVED_TIME,
                System.currentTimeMillis()
            )
            if (savedTime < expDate) {
                PrefsStore.put(PrefKeys.KEY_DO_NOT_SHOW_EXPIRY_DIALOG, false)
            }

            // The reminder window opens expiry_reminder days early: with 3 days x is 259,200,000
            // ms, so an account expiring in 2 days passes now + x ≥ expDate, and so does one
            // already expired.
            if (expDate > 0 && (System.currentTimeMillis() + x
                        >= expDate && !PrefsStore.getBoolean(PrefKeys.KEY_DO_NOT_SHOW_EXPIRY_DIALOG))
            ) {
                val ac = this@DashboardActivity
                // message
                var _message = data?.app_expiry_msg
                // Falls back to the expire_soon_msg resource when settings give no message.
                _message = if (_message.isNullOrEmpty()) ac.resources.getString(AppResources.Str.expire_soon_msg) else _message ?: ""
                // ## marks where the formatted expiry date goes: exactly two parts put the date
                // between them, any other count shows the text as it is, ## included.
                val message = _message.split("##")
                var dialogMessage: SpannedString
                if (message.size == 2) {
                    val builder = SpannableStringBuilder()

                    // first color text
                    var foregroundSpan = ForegroundColorSpan(ac.getColorCompat(AppResources.Color.text_color))
                    var spanStart = builder.length
                    builder.append(message[0])
                    builder.setSpan(foregroundSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // second: date text
                    val sizeSpan = RelativeSizeSpan(1.5f)
                    spanStart = builder.length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    spanStart = builder.length
                    val date = DateUtils.formatDate(expDate, "dd MMM yyyy")
                    foregroundSpan = ForegroundColorSpan(ac.getColorCompat(AppResources.Color.highlight_color))
                    spanStart = builder.length
                    // The date sits on its own line, highlighted, bold and 1.5 times the size; all
                    // three spans cover the same range.
                    builder.append("\n $date\n")
                    builder.setSpan(foregroundSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.setSpan(boldSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.setSpan(sizeSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // third color text
                    foregroundSpan = ForegroundColorSpan(ac.getColorCompat(AppResources.Color.text_color))
                    spanStart = builder.length
                    builder.append(message[1])
                    builder.setSpan(foregroundSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    dialogMessage = SpannedString(builder)

                } else {
                    val builder = SpannableStringBuilder()

                    // main text
                    val foregroundSpan = ForegroundColorSpan(ac.getColorCompat(AppResources.Color.text_color))
                    val spanStart = builder.length
                    builder.append(_message)
                    builder.setSpan(foregroundSpan, spanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    dialogMessage = SpannedString(builder)
                }

                CommonDialog.Builder(ac)
                    .setTitleRes(AppResources.Str.expiry_reminder_title)
                    .apply {
                        // Prefixes the user name and a comma to the message.
                        this.messageText = response?.username?.plus(", ") + dialogMessage
                        // Enables the do-not-show option, whose listener stores the flag and this
                        // expiry date.
                        showDoNotShowAgain = true
                    }
                    .setButton1Res(AppResources.Str.close) {
                        //do nothing
                    }
                    .setButton2Res(AppResources.Str.contact_reseller) {
                        val resellerData = PrefsStore.getDeviceModel()?.data
                        // The contact dialog opens only when the stored device model names a
                        // reseller; otherwise a toast says none is available.
                        if (resellerData?.reseller == null) {
                            ac.showToastRes(AppResources.Str.reseller_not_available)
                        } else {
                            val dialog = ContactUsDialog(ac)
                            dialog.show()
                        }
                    }
                    .withDoNotShowListener {
                        PrefsStore.put(PrefKeys.KEY_DO_NOT_SHOW_EXPIRY_DIALOG, true)
                        PrefsStore.put(PrefKeys.KEY_EXPIRY_SAVED_TIME, expDate)
                    }
                    .build()
            }
        }
    }

    private fun focusSidebar() {
        // Used on resume and when back leaves the content area.
        binding.leftMenu.focusOnView(AppResources.Id.home_menu_item)
    }

    /**
     * Gives code outside the class, which cannot call the private focusSidebar, a way to move
     * focus to the home menu item.
     */
    companion object {
        // The refresh runnable's work (DashboardRunnable).
        @JvmStatic
        fun runPendingAction(activity: DashboardActivity) = activity.focusSidebar()
    }
}
