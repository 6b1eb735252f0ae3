/*
 * Hosts one dashboard section per activity. On a first launch it reads a DashboardStreamType from
 * the intent's STREAM_TYPE extra, builds the matching fragment and places it in
 * fragment_container, closing itself when no fragment results. On recreation it builds nothing and
 * only looks up the fragment the fragment manager restored, so contentFragment points at that
 * instance rather than a second copy.
 */
package com.galvalio.purpleneu.dashboard.new_ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.galvalio.purpleneu.dashboard.favorite.FavoriteFragment
import com.galvalio.purpleneu.dashboard.livetv.LiveTVFragment
import com.galvalio.purpleneu.dashboard.movies.MoviesFragment
import com.galvalio.purpleneu.dashboard.reports.ReportFragment
import com.galvalio.purpleneu.dashboard.search.SearchFragment
import com.galvalio.purpleneu.dashboard.series.SeriesFragment
import com.galvalio.purpleneu.dashboard.settings.SettingFragment
import com.galvalio.purpleneu.dashboard.settings.fragments.ChangeLogsSettingFragment
import com.galvalio.purpleneu.dashboard.tmdb.TmdbFragment
import com.galvalio.purpleneu.download.DownloadFragment
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.DashboardStreamType

class DashboardNewActivity: BaseActivity() {

    /**
     * The fragment shown in fragment_container. It is null before onCreate runs, when no section
     * matched, or when nothing was restored.
     */
    var contentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.Layout.activity_dashboard_new)
        // The section that the home tile asked for (extra STREAM_TYPE); a recreated activity keeps
        // the fragment that it restores.
        if (savedInstanceState != null) {
            contentFragment = supportFragmentManager.findFragmentById(AppResources.Id.fragment_container)
            // Returning here keeps the restored fragment and its state instead of replacing it
            // with a fresh instance.
            return
        }
        // The safe cast turns a missing extra, or one of another type, into null, which the else
        // branch handles.
        @Suppress("DEPRECATION")
        contentFragment = when (intent.getSerializableExtra("STREAM_TYPE") as? DashboardStreamType) {
            DashboardStreamType.DASH_NEW_SEARCH -> SearchFragment.newInstance()
            DashboardStreamType.DASH_NEW_LIVE_TV -> LiveTVFragment.newInstance()
            // Catch-up reuses the live TV fragment, created with the argument true.
            DashboardStreamType.DASH_NEW_CATCHUP -> LiveTVFragment.newInstance(true)
            DashboardStreamType.DASH_NEW_MOVIE -> MoviesFragment.newInstance()
            DashboardStreamType.DASH_NEW_DOWNLOADS -> DownloadFragment.newInstance()
            DashboardStreamType.DASH_NEW_SETTINGS -> SettingFragment.newInstance(0)
            DashboardStreamType.DASH_NEW_SERIES -> SeriesFragment.newInstance()
            DashboardStreamType.DASH_NEW_FAVORITE -> FavoriteFragment.newInstance()
            DashboardStreamType.DASH_NEW_REPORTS -> ReportFragment.newInstance()
            DashboardStreamType.DASH_NEW_TMDB_REQUEST -> TmdbFragment.newInstance()
            DashboardStreamType.DASH_NEW_CHANGE_LOGS -> ChangeLogsSettingFragment.create()
            else -> null
        }
        // An intent with no section leads back home.
        contentFragment?.let { replaceFragment(it, AppResources.Id.fragment_container) } ?: finish()
    }

    /**
     * Passes every key event unchanged to BaseActivity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
