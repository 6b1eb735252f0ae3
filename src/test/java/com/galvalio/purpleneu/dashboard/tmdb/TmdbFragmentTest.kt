package com.galvalio.purpleneu.dashboard.tmdb

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.VerticalGridView
import io.device.neun.CommonDialog
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

/**
 * The request screen as the dashboard's tile shows it (TmdbFragment), against the stand-in panel:
 * a title typed on its on-screen keyboard is searched once the typing pauses, and requested.
 */
@RunWith(RobolectricTestRunner::class)
class TmdbFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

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
    fun setUp() {
        Screens.online(app)
        StandInUser.logIn(servers, "demo", "demo123", "482913")
    }

    @After
    fun tearDown() = StandInUser.leave()

    private fun rows(host: AppCompatActivity) = host.requireViewById<VerticalGridView>(R.id.vgvTmdb)

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    @Test
    fun aTitleTypedOnTheOnScreenKeyboardIsFoundAndRequested() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TmdbFragment.newInstance()).commitNow()
        for (key in listOf(R.id.keyK, R.id.keyI, R.id.keyT, R.id.keyE)) host.requireViewById<View>(key).performClick()
        assertEquals("kite", host.requireViewById<TextView>(R.id.edtTmdbRequest).text.toString())
        StandInUser.until("search results") { rows(host).childCount > 0 }
        assertEquals("Paper Kites", text(rows(host).getChildAt(0), R.id.txtTitle))

        rows(host).getChildAt(0).requireViewById<TextView>(R.id.btnSendRequest).performClick()
        StandInUser.until("the request's answer") { ShadowDialog.getLatestDialog() is CommonDialog }
        StandInUser.until("the row's new status") {
            text(rows(host).getChildAt(0), R.id.btnSendRequest) == app.getString(R.string.status_pending)
        }
    }
}
