package io.device.neun

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.galvalio.purpleneu.utils.AppData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the base screen and the parental lock hold for every screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PrefsStore.init(app)
        startKoin { androidContext(app); modules(purpleSdkKoinModule, module { single { AppData() } }) }
        PurpleSDK.initialize(app, false, "en")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun textSizeOfANewScreen(): Float {
        Robolectric.buildActivity(BaseActivity::class.java).setup().use { controller ->
            return TextView(controller.get()).textSize
        }
    }

    @Test
    fun theFontSizePreferenceChoosesTheScreensTextSize() {
        val px = { dimen: Int -> app.resources.getDimensionPixelSize(dimen).toFloat() }
        PrefsStore.put(PrefKeys.KEY_FONT_SIZE, "LARGE")
        assertEquals(px(R.dimen.text_size_large), textSizeOfANewScreen(), 0.5f)
        PrefsStore.put(PrefKeys.KEY_FONT_SIZE, "SMALL")
        assertEquals(px(R.dimen.text_size_small), textSizeOfANewScreen(), 0.5f)
        // Unset or unknown values fall back to the medium size
        PrefsStore.put(PrefKeys.KEY_FONT_SIZE, "HUGE")
        assertEquals(px(R.dimen.text_size_medium), textSizeOfANewScreen(), 0.5f)
    }

    @Test
    fun theParentalPinUnlocksOnlyWithTheSavedPin() {
        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "2468")
        Robolectric.buildActivity(BaseActivity::class.java).setup().use { controller ->
            var unlocked = 0
            val dialog = ParentalControlDialog.Builder().setOnUnlocked { unlocked++ }.show(controller.get())
            fun type(pin: String) = pin.forEach { digit ->
                dialog.findViewById<android.view.View>(listOf(AppResources.Id.digit0, AppResources.Id.digit1,
                    AppResources.Id.digit2, AppResources.Id.digit3, AppResources.Id.digit4, AppResources.Id.digit5,
                    AppResources.Id.digit6, AppResources.Id.digit7, AppResources.Id.digit8,
                    AppResources.Id.digit9)[digit - '0']).performClick()
            }
            val submit = dialog.findViewById<android.view.View>(AppResources.Id.btnPCPwdSubmit)

            submit.performClick()
            assertEquals(app.getString(AppResources.Str.passwordEmpty), ShadowToast.getTextOfLatestToast())
            type("2469")
            submit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.getString(AppResources.Str.passwordIncorrect), ShadowToast.getTextOfLatestToast())
            assertEquals(0, unlocked)
            assertTrue(dialog.isShowing)

            // Only four digits are taken: the fifth key press is ignored
            dialog.findViewById<android.view.View>(AppResources.Id.imgPwdDelete).performClick()
            type("88")
            submit.performClick()
            assertEquals(1, unlocked)
            assertFalse(dialog.isShowing)
            assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        }
    }
}
