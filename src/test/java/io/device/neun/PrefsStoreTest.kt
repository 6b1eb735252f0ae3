package io.device.neun

import android.app.Application
import com.galvalio.purpleneu.models.AppSettingModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsStoreTest {
    @Before
    fun setUp() {
        PrefsStore.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun savedAppSettingsReadBackAsTheModel() {
        val response = Gson().fromJson(
            """{"status":"success","data":{"refresh_data_interval":6,"tmdb_custom_msg":"closed"}}""",
            AppSettingModel::class.java
        )
        PrefsStore.put(PrefKeys.KEY_APP_SETTING, response)

        val settings = PrefsStore.getAppSettings()!!
        assertEquals("success", settings.status)
        assertEquals(6, settings.data?.refresh_data_interval)
        assertEquals("closed", settings.data?.tmdb_custom_msg)
    }

    @Test
    fun valuesKeepTheirTypeAndNullRemovesThem() {
        PrefsStore.put(PrefKeys.KEY_LAST_REFRESH_DATA_TIME, 1_700_000_000_000L)
        PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 20000)
        PrefsStore.put(PrefKeys.KEY_IS_LOGOUT, true)
        PrefsStore.put(PrefKeys.KEY_FONT_SIZE, FontSize.LARGE.name)
        assertEquals(1_700_000_000_000L, PrefsStore.getLong(PrefKeys.KEY_LAST_REFRESH_DATA_TIME))
        assertEquals(20000, PrefsStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000))
        assertEquals("LARGE", PrefsStore.getString(PrefKeys.KEY_FONT_SIZE, "MEDIUM"))

        PrefsStore.put(PrefKeys.KEY_IS_LOGOUT, null)
        assertFalse(PrefsStore.getBoolean(PrefKeys.KEY_IS_LOGOUT))
        assertEquals("", PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
    }

    @Test
    fun storedTextThatIsNotAModelReadsAsAbsent() {
        PrefsStore.put(PrefKeys.KEY_APP_SETTING, "not json {")
        assertNull(PrefsStore.getAppSettings())
        assertNull(PrefsStore.getDeviceModel())
    }
}
