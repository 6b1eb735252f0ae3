package io.device.neun

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    @Test
    fun screensTakeTheLanguageChosenInThePreferences() {
        val app: Application = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        assertEquals("en", LocaleHelper.wrap(app).resources.configuration.locales[0].language)

        PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "de")
        assertEquals("de", LocaleHelper.wrap(app).resources.configuration.locales[0].language)
    }
}
