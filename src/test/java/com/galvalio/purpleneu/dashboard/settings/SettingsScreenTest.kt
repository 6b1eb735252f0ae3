package com.galvalio.purpleneu.dashboard.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import com.galvalio.purpleneu.dashboard.new_ui.DashboardNewActivity
import com.galvalio.purpleneu.models.FetchDataModel
import com.galvalio.purpleneu.utils.AppData
import com.google.gson.Gson
import io.device.neun.CommonDialog
import io.device.neun.DashboardStreamType
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The settings screen: its rows, each showing its page in the settings container, log out, the UI
 * theme's restart, the parental PIN in front of the locked categories, and a refresh of one type.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    private lateinit var dashboard: ActivityController<DashboardNewActivity>

    @After
    fun tearDown() {
        // Each test creates the application again, whose onCreate starts Koin
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The settings screen as the home tile opens it, or as the dashboard shows it started on a setting type. */
    private fun open(type: Int? = null): Fragment {
        if (type == null) {
            dashboard = Robolectric.buildActivity(DashboardNewActivity::class.java, Intent(app, DashboardNewActivity::class.java)
                .putExtra("STREAM_TYPE", DashboardStreamType.DASH_NEW_SETTINGS)).setup()
            activity = dashboard.get()
            idle()
            return (activity as DashboardNewActivity).contentFragment!!
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = SettingFragment.newInstance(type)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        idle()
        return settings
    }

    private fun page(settings: Fragment) = settings.childFragmentManager.findFragmentById(R.id.settingChildContainer)?.javaClass?.simpleName

    /** Clicks the settings row at [position], as the remote's OK does. */
    private fun clickRow(settings: Fragment, position: Int) {
        val rows = settings.requireView().findViewById<VerticalGridView>(R.id.vgvSetting)
        rows.selectedPosition = position
        idle()
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card).performClick()
        idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as CommonDialog

    private fun typePin(settings: Fragment, pin: String) = pin.forEach {
        settings.requireView().findViewById<View>(R.id.keyboard)
            .findViewById<View>(R.id::class.java.getField("digit$it").getInt(null)).performClick()
    }

    @Test
    fun eachSettingsRowShowsItsPageInTheSettingsContainer() {
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "MOBILE")
        val settings = open()
        // A phone shows the profile at once, as the first row
        assertEquals("ProfileSettingFragment", page(settings))
        assertEquals(13, settings.requireView().findViewById<VerticalGridView>(R.id.vgvSetting).adapter!!.itemCount)
        val pages = mapOf(1 to "DeviceTypeSettingFragment", 2 to "UIThemeSettingFragment", 3 to "StreamFormatSettingFragment",
            4 to "ClearCacheSettingFragment", 5 to "DebugLogsFragment", 6 to "HiddenCategorySettingFragment",
            7 to "ParentalControl_SetPasswordFragment", 8 to "DownloadFragment", 9 to "FontSubtitleSettingFragment", 10 to "RefreshDataSettingFragment",
            11 to "SpeedTestSettingFragment", 0 to "ProfileSettingFragment")
        for ((position, name) in pages) {
            clickRow(settings, position)
            assertEquals(name, page(settings))
        }
    }

    @Test
    fun logOutAsksFirstThenOpensTheLoginForANewLine() {
        val settings = open()
        clickRow(settings, 12)
        assertEquals(app.getString(R.string.are_sure_to_log_out), dialog().dialogBinding.txtMessage.text.toString())
        dialog().dialogBinding.txtDialogBtn2.performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.login.LoginActivity", login.component?.className)
        assertTrue(login.getBooleanExtra("FROM_LOGOUT", false))
        assertTrue(PrefsStore.getBoolean(PrefKeys.KEY_IS_LOGOUT))
        assertTrue(activity.isFinishing)
        // On TV a row opens its page as it takes the focus, which the rows pass on as the closing screen goes
        dashboard.pause().stop()
        settings.requireView().findViewById<VerticalGridView>(R.id.vgvSetting).getChildAt(0).findViewById<View>(R.id.card).requestFocus()
        dashboard.destroy()
    }

    @Test
    fun aNewUiThemeRestartsTheAppAtTheSplash() {
        val settings = open()
        clickRow(settings, 2)
        val theme = settings.childFragmentManager.findFragmentById(R.id.settingChildContainer)!!
        theme.requireView().findViewById<View>(R.id.flThemeSimple).performClick()
        assertEquals(app.getString(R.string.restartDialogTitle), dialog().dialogBinding.txtTitle.text.toString())
        dialog().dialogBinding.txtDialogBtn1.performClick()
        assertEquals("SIMPLE", PrefsStore.getString(PrefKeys.KEY_THEME_TYPE))
        assertTrue(GlobalContext.get().get<AppData>().isSimpleTheme)
        assertEquals("com.galvalio.purpleneu.splash.SplashActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aNewFontSizeResizesTheSettingsRows() {
        val settings = open()
        clickRow(settings, 9)
        settings.childFragmentManager.findFragmentById(R.id.settingChildContainer)!!.requireView()
            .findViewById<View>(R.id.layoutFontLarge).performClick()
        idle()
        val row = settings.requireView().findViewById<VerticalGridView>(R.id.vgvSetting).findViewHolderForAdapterPosition(9)!!
        assertEquals(app.resources.getDimension(R.dimen.text_size_large), row.itemView.findViewById<TextView>(R.id.title).textSize, 0.5f)
    }

    @Test
    fun theParentalPinStandsInFrontOfTheLockedCategories() {
        // A phone: the first row doesn't open by taking the focus
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "MOBILE")
        val settings = open()
        clickRow(settings, 7)
        typePin(settings, "24682468")
        settings.requireView().findViewById<View>(R.id.saveButton).performClick()
        idle()
        assertEquals("ParentalControl_PasswordFragment", page(settings))
        typePin(settings, "2468")
        settings.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertEquals("HiddenCategorySettingFragment", page(settings))

        // Opened on the parental setting, the locked categories show at once
        assertEquals("HiddenCategorySettingFragment", page(open(11)))
    }

    @Test
    fun refreshingOneTypeRunsTheFetchScreenWhichReturnsToSettings() {
        val settings = open()
        clickRow(settings, 10)
        settings.requireView().findViewById<View>(R.id.layout_refresh_movie).performClick()
        val fetch = shadowOf(activity).nextStartedActivity
        assertEquals("com.galvalio.purpleneu.fetchdata.FetchDataActivity", fetch.component?.className)
        val model = Gson().fromJson(fetch.getStringExtra("FETCH_DATA_MODEL"), FetchDataModel::class.java)
        assertEquals("VOD", model.mediaType)
        assertTrue(model.isFromSetting && !model.isRefreshAll)
    }
}
