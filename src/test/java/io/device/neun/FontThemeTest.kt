package io.device.neun

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontThemeTest {
    @Test
    fun eachFontThemeSizesTheScreenTextAndTheSettingsMenu() {
        val app: Application = RuntimeEnvironment.getApplication()
        val expected = mapOf(
            AppResources.Style.fontSmall to R.dimen.text_size_small,
            AppResources.Style.fontMedium to R.dimen.text_size_medium,
            AppResources.Style.fontLarge to R.dimen.text_size_large
        )
        for ((theme, dimen) in expected) {
            val themed = ContextThemeWrapper(app, theme)
            val px = app.resources.getDimensionPixelSize(dimen)
            assertEquals(px.toFloat(), TextView(themed).textSize, 0.5f)
            val menu = themed.obtainStyledAttributes(intArrayOf(R.attr.uv_font_size_menu))
            assertEquals(px, menu.getDimensionPixelSize(0, -1))
            menu.recycle()
        }
    }
}
