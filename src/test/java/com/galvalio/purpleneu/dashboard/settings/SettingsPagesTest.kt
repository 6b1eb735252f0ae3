package com.galvalio.purpleneu.dashboard.settings

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.dashboard.settings.fragments.ChangeLogsSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ClearCacheSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ContactUsSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.DebugLogsFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.DeviceTypeSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.FontSubtitleSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.HiddenCategorySettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ParentalControl_ChangePasswordFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ParentalControl_PasswordFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ParentalControl_SetPasswordFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ProfileSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.SpeedTestSettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.StreamFormatSettingFragment
import com.galvalio.purpleneu.models.AppSettingModel
import com.galvalio.purpleneu.onboarding.OnBoardingActivity
import com.galvalio.purpleneu.utils.AppData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.device.neun.ApiRepository
import io.device.neun.AppLogger
import io.device.neun.CategoryAdapter2
import io.device.neun.CategoryType
import io.device.neun.CommonDialog
import io.device.neun.DateUtils
import io.device.neun.DebugLogManager
import io.device.neun.FontSize
import io.device.neun.MoviesViewModel
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.StandInUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIns
import java.io.File
import java.time.Duration

/** Stands where SettingFragment stands for the settings pages: their parent, around the settings container. */
class SettingsHost : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.settingChildContainer }
}

/**
 * The settings pages as a user works them, each in the settings container, against the stand-in
 * servers: the account of the stored line, device type, stream format, cache, hidden and
 * parental categories behind the parental PIN, font and subtitles, speed test, change log with its
 * update gate, debug logs behind their PIN, the reseller's contacts; and the onboarding pages.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appData get() = GlobalContext.get().get<AppData>()

    companion object {
        private lateinit var servers: StandIns

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = StandIns.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServers() = servers.stop()
    }

    @Before
    fun setUp() = ShadowToast.reset()

    @After
    fun tearDown() {
        DebugLogManager.isRecording = false
        // Each test creates the application again, whose onCreate starts Koin
        stopKoin()
    }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until()) {
            check(System.currentTimeMillis() < deadline) { "not there in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** Runs an SDK request until one of its listeners answered. */
    private fun await(start: ((Any?) -> Unit) -> Unit): Any? {
        val results = ArrayList<Any?>()
        start { results.add(it) }
        settle { results.isNotEmpty() }
        return results[0]
    }

    private fun logIn(username: String, password: String) = StandInUser.saveLine(servers, username, password)

    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** The panel's app settings, stored as the start stores them, changed by [change] first. */
    private fun storeAppSettings(change: (JsonObject) -> Unit = {}) {
        val json = JsonParser.parseString(get(servers.panelUrl() + "/api/app-settings?platform_id=7")).asJsonObject
        change(json.getAsJsonObject("data"))
        PrefsStore.put(PrefKeys.KEY_APP_SETTING, Gson().fromJson(json, AppSettingModel::class.java))
    }

    /** Shows the page in the settings container of a screen, as a settings row does. */
    private fun <T : Fragment> open(page: T): T {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = SettingsHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.childFragmentManager.beginTransaction().replace(R.id.settingChildContainer, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.type(keyboard: Int, digits: String) = digits.forEach {
        requireView().findViewById<View>(keyboard).findViewById<View>(R.id::class.java.getField("digit$it").getInt(null)).performClick()
    }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun <T> LiveData<T>.settled(): T? { shadowOf(Looper.getMainLooper()).idle(); return value }

    @Test
    fun theProfileShowsTheAccountOfTheStoredLine() {
        logIn("demo", "demo123")
        val page = open(ProfileSettingFragment())
        settle { page.text(R.id.edt_user_name) == "demo" }
        assertEquals("Active", page.text(R.id.edt_account_status))
        assertEquals(DateUtils.formatDate(System.currentTimeMillis() + 400 * 86_400_000L, "dd MMM yyyy"), page.text(R.id.edt_expired_date))
        assertEquals("No", page.text(R.id.edt_is_trial))
        assertEquals("0", page.text(R.id.edt_active_connection))
        assertEquals("2", page.text(R.id.edt_max_connection))
        assertEquals("N/A", page.text(R.id.edt_authentication_code))
    }

    @Test
    fun theDeviceTypeChosenIsStoredAndMarked() {
        val page = open(DeviceTypeSettingFragment())
        val tv = page.requireView().findViewById<TextView>(R.id.txtTv)
        val mobile = page.requireView().findViewById<TextView>(R.id.txtMobile)
        assertNotNull(tv.compoundDrawables[0])
        page.click(R.id.layoutDeviceMobile)
        assertEquals("MOBILE", PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE))
        assertTrue(appData.isMobile)
        assertNotNull(mobile.compoundDrawables[0])
        assertNull(tv.compoundDrawables[0])
    }

    @Test
    fun streamFormatCatchupServerBufferAndRetryAreStored() {
        val page = open(StreamFormatSettingFragment())
        val ts = page.requireView().findViewById<View>(R.id.layout_stream_ts)
        assertTrue(ts.isSelected)
        page.click(R.id.layout_stream_m3u8)
        page.click(R.id.layout_catchup_xstream)
        page.click(R.id.layout_exo_buffer_30)
        page.click(R.id.layout_exo_retry_auto_infinite)
        assertEquals("m3u8", PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV))
        assertFalse(ts.isSelected)
        assertTrue(PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER))
        assertEquals(30_000, PrefsStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION))
        assertFalse(PrefsStore.getBoolean(PrefKeys.KEY_EXO_AUTO_RETRY_INFINITE, true))
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsItsNewSize() {
        val cached = File(app.cacheDir, "poster.jpg").apply { writeBytes(ByteArray(4096)) }
        val page = open(ClearCacheSettingFragment.create())
        val message = app.getString(R.string.clear_cache_msg)
        assertTrue(page.text(R.id.txtCacheSize).contains(appData.getCacheSize()))
        assertFalse(appData.getCacheSize().startsWith("0"))
        page.click(R.id.btnClearCache)
        assertFalse(cached.exists())
        assertEquals(message.replace("##", "0 B"), page.text(R.id.txtCacheSize))
        assertEquals(app.getString(R.string.cache_cleared), toast())
    }

    /** The category rows the page shows, once they are there. */
    private fun rows(page: Fragment, expected: Int): VerticalGridView {
        val grid = page.requireView().findViewById<VerticalGridView>(R.id.vgvPCLiveTv)
        settle { grid.adapter?.itemCount == expected && grid.childCount == expected }
        return grid
    }

    /** Clicks the category row with that name. */
    private fun clickRow(grid: VerticalGridView, name: String) = (0 until grid.childCount)
        .map { (grid.getChildViewHolder(grid.getChildAt(it)) as CategoryAdapter2.CategoryViewHolder).binding }
        .first { it.title.text == name }.container.performClick()

    /** The movie categories that the movies screen lists next. */
    private fun movieCategories(): List<String?> {
        val movies = GlobalContext.get().get<MoviesViewModel>()
        val seen = ArrayList<List<CategoryModel>>()
        val observer = Observer<List<CategoryModel>> { seen.add(it) }
        movies.categoryList.observeForever(observer)
        seen.clear()
        movies.loadCategories()
        settle { seen.isNotEmpty() }
        movies.categoryList.removeObserver(observer)
        return seen[0].map { it.categoryName }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedCategory(type: PSStreamType, name: String) =
        (await { done -> PurpleSDK.db.category().getAllCategory(type) { done(it) } } as List<CategoryModel>).first { it.categoryName == name }

    @Test
    fun aCategoryHiddenInSettingsLeavesTheBrowseList() {
        logIn("demo", "demo123")
        await { PurpleSDK.fetchVod().onResponse(it).onError(it).execute() }
        assertEquals(listOf("Drama", "Comedy", "Documentary"), movieCategories().drop(4))
        val page = open(HiddenCategorySettingFragment.newInstance(CategoryType.HIDDEN))
        assertEquals(app.getString(R.string.hidden_categories), page.text(R.id.title))
        page.click(R.id.tabMovie)
        val grid = rows(page, 3)
        clickRow(grid, "Comedy")
        settle { storedCategory(PSStreamType.VOD, "Comedy").hidden }
        assertEquals(listOf("Drama", "Documentary"), movieCategories().drop(4))
    }

    @Test
    fun theParentalPinIsSetThenOpensTheLockedCategoriesAndCanBeChanged() {
        logIn("demo", "demo123")
        await { PurpleSDK.fetchVod().onResponse(it).onError(it).execute() }
        val set = open(ParentalControl_SetPasswordFragment())
        set.type(R.id.keyboard, "1234")
        set.type(R.id.keyboard, "1243")
        set.click(R.id.saveButton)
        assertEquals(app.getString(R.string.pwd_mismatch), toast())
        set.click(R.id.confirmPwdDelete)
        set.click(R.id.confirmPwdDelete)
        set.type(R.id.keyboard, "34")
        set.click(R.id.saveButton)
        assertEquals("1234", PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
        assertEquals(101, set.viewModel.selectedIndex.settled())

        val enter = open(ParentalControl_PasswordFragment())
        enter.type(R.id.keyboard, "4321")
        enter.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.parental_control_wrong_password), toast())
        repeat(4) { enter.click(R.id.btnDelete) }
        enter.type(R.id.keyboard, "1234")
        enter.click(R.id.btnSubmit)
        assertEquals(103, enter.viewModel.selectedIndex.settled())

        // 103: the categories to lock; a locked one stays listed (its items ask for the PIN)
        val locked = open(HiddenCategorySettingFragment.newInstance(CategoryType.PARENTAL))
        locked.click(R.id.tabMovie)
        clickRow(rows(locked, 3), "Drama")
        settle { storedCategory(PSStreamType.VOD, "Drama").parental_control }
        assertTrue(movieCategories().contains("Drama"))

        val change = open(ParentalControl_ChangePasswordFragment())
        change.type(R.id.keyboardNumeric, "9999" + "5678" + "5678")
        change.click(R.id.btnPCPwdSubmit)
        assertEquals(app.getString(R.string.please_enter_valid_old_child_pwd), toast())
        repeat(4) { change.click(R.id.imgOldPwdDelete) }
        change.type(R.id.keyboardNumeric, "1234")
        change.click(R.id.btnPCPwdSubmit)
        assertEquals("5678", PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
        assertEquals(101, change.viewModel.selectedIndex.settled())
    }

    @Test
    fun theFontSizeChosenIsStoredAndAnnouncedAndSubtitlesToggle() {
        val sizes = ArrayList<FontSize>()
        appData.fontSizeSubject.subscribe { sizes.add(it) }
        val page = open(FontSubtitleSettingFragment())
        assertTrue(page.requireView().findViewById<View>(R.id.layoutFontMedium).isSelected)
        page.click(R.id.layoutFontLarge)
        assertEquals("LARGE", PrefsStore.getString(PrefKeys.KEY_FONT_SIZE))
        assertEquals(listOf(FontSize.LARGE), sizes)
        assertFalse(page.requireView().findViewById<View>(R.id.layoutFontMedium).isSelected)
        page.click(R.id.layoutSubtitle)
        page.click(R.id.layoutSeriesAutoPlay)
        assertTrue(PrefsStore.getBoolean(PrefKeys.KEY_IS_SUBTITLE))
        assertFalse(PrefsStore.getBoolean(PrefKeys.KEY_IS_AUTO_PLAY_SERIES, true))
    }

    @Test
    fun theSpeedTestOpensThePageThatTheAppSettingsName() {
        storeAppSettings()
        val page = open(SpeedTestSettingFragment())
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        assertEquals(servers.panelUrl() + "/speedtest", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun theChangeLogListsTheNewestVersionFirstAndOffersAnUpdateOnlyAboveVersion53() {
        storeAppSettings()
        val page = open(ChangeLogsSettingFragment.create())
        val grid = page.requireView().findViewById<VerticalGridView>(R.id.vgvChangeLog)
        settle { grid.childCount == 2 }
        assertEquals("5.3 - Catch-up", grid.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        page.click(R.id.btnUpdate)
        assertEquals(app.getString(R.string.no_update_available), toast())
        assertNull(ShadowDialog.getLatestDialog())

        storeAppSettings { it.addProperty("version_code", 54); it.addProperty("version_download_url", servers.panelUrl() + "/app.apk") }
        page.click(R.id.btnUpdate)
        val offer = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(app.getString(R.string.update_available), offer.dialogBinding.txtTitle.text.toString())
        assertEquals("You have the latest version.", offer.dialogBinding.txtMessage.text.toString())
    }

    @Test
    fun debugLogsOpenOnlyWithTheirPinAndRecordUntilCleared() {
        val page = open(DebugLogsFragment())
        val logs = page.requireView().findViewById<View>(R.id.llDebugLogs)
        page.type(R.id.pinInput, "1234")
        page.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.passwordIncorrect), toast())
        assertEquals(View.GONE, logs.visibility)
        repeat(4) { page.click(R.id.btnBackspace) }
        page.type(R.id.pinInput, "4040")
        page.click(R.id.btnSubmit)
        assertEquals(View.VISIBLE, logs.visibility)

        page.click(R.id.btnStart)
        assertTrue(PrefsStore.getBoolean(PrefKeys.KEY_SAVE_DEBUG_LOGS))
        AppLogger.log("Player", "stream started")
        assertTrue(DebugLogManager.logDirectory().listFiles()!!.any { it.readText().contains("Player: stream started") })
        page.click(R.id.btnClear)
        assertFalse(DebugLogManager.logDirectory().listFiles()!!.any { it.readText().contains("stream started") })
    }

    @Test
    fun debugLogsStopAndSendUploadsTheLogToThePanel() {
        System.setProperty("purpleneu.logs.url", servers.panelUrl() + "/logs")
        val page = open(DebugLogsFragment())
        page.type(R.id.pinInput, "4040")
        page.click(R.id.btnSubmit)
        page.click(R.id.btnStart)
        AppLogger.log("Player", "stream failed")
        page.click(R.id.btnStop)
        settle { toast() == "Debug Logs Sent Successfully" }
        val sent = DebugLogManager.logDirectory().listFiles()!!.single { it.name.startsWith("debug_log_") }
        assertTrue(get("${servers.panelUrl()}/logs/${sent.name}").contains("Player: stream failed"))
    }

    @Test
    fun contactUsShowsTheResellerOfTheActivatedDevice() {
        var device: Any? = null
        GlobalContext.get().get<ApiRepository>().verifyDevice("482913", onResponse = { device = it }, onError = { device = it })
        settle { device != null }
        PrefsStore.put(PrefKeys.KEY_APP_DEVICE, device)
        val page = open(ContactUsSettingFragment.create())
        assertEquals("+44 20 0000 0000", page.text(R.id.txtNumber))
        assertEquals("north.media", page.text(R.id.txtSkype))
        assertEquals("@northmedia", page.text(R.id.txtTelegram))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.layoutEmail).visibility)
    }

    @Test
    fun theOnboardingPagesLeadToTheEndWithAnOkResult() {
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        val activity = controller.get()
        val title = activity.findViewById<TextView>(R.id.title)
        settle { title.text == "Device Type" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_page1).visibility)
        for (next in listOf("Select Language", "Privacy Consent")) {
            activity.findViewById<View>(R.id.btn_next).performClick()
            settle { title.text == next }
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_page3).visibility)
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
