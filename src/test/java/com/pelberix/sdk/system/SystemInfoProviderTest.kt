package com.pelberix.sdk.system

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemInfoProviderTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun anonIdIsMadeOnceAndKeptAcrossLaunches() {
        val first = SystemInfoProvider(context, AndroidPreferences(context))
        val again = SystemInfoProvider(context, AndroidPreferences(context))
        assertEquals(first.anonId, again.anonId)
        assertEquals(36, first.anonId.length)
        assertEquals(context.packageName, first.packageInfo.name)

        context.getSharedPreferences("MassivePrefs", 0).edit().clear().commit()
        assertNotEquals(first.anonId, SystemInfoProvider(context, AndroidPreferences(context)).anonId)
    }

    @Test
    fun preferenceOfAnotherTypeReadsAsAbsent() {
        val prefs = AndroidPreferences(context)
        prefs.putString("flag", "yes")
        assertFalse(prefs.getBoolean("flag"))
        prefs.putBoolean("anonId", true)
        assertEquals(null, prefs.getString("anonId"))
    }
}
