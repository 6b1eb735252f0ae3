package com.galvalio.purpleneu.dashboard.reports

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/**
 * The user's reports from the stand-in panel (user 501: a pending movie report and a completed
 * channel report with the panel's note), newest first, and the status filter.
 */
@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest {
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

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    @Test
    fun theUsersReportsAreListedWithTheirStatusAndFilteredByIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ReportFragment.newInstance()).commitNow()
        val list = host.requireViewById<VerticalGridView>(R.id.vgvReport)
        StandInUser.until("the reports") { list.childCount == 2 }
        assertEquals(listOf("Harbour Lights", "UK News 24"), (0..1).map { text(list.getChildAt(it), R.id.txtReportTitle) })
        assertEquals(listOf("Movies", "Live TV"), (0..1).map { text(list.getChildAt(it), R.id.txtReportType) })
        assertEquals("Issue: No sound", text(list.getChildAt(0), R.id.txtReportIssue))
        assertEquals(View.GONE, list.getChildAt(0).requireViewById<View>(R.id.txtReportDesc).visibility)
        assertEquals("Comment: Guide is an hour late", text(list.getChildAt(1), R.id.txtReportDesc))
        assertEquals("Status: Pending", text(list.getChildAt(0), R.id.txtReportStatus))
        assertEquals("Status: Complete (Fixed in the next guide update)", text(list.getChildAt(1), R.id.txtReportStatus))

        // Complete, the fourth status of the filter, keeps the channel report
        val filter = host.requireViewById<TextView>(R.id.txtFilter)
        assertEquals("All", filter.text.toString())
        filter.performClick()
        Screens.step()
        val options = shadowOf(app).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.rvFilterList)
        options.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        StandInUser.until("the filtered list") { list.childCount == 1 }
        assertEquals("UK News 24", text(list.getChildAt(0), R.id.txtReportTitle))
        assertEquals("Complete", filter.text.toString())
    }
}
