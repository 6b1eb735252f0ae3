package com.galvalio.purpleneu.player

import android.app.Activity
import android.content.Intent
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.galvalio.purpleneu.utils.AppData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.device.neun.R
import io.device.neun.Screens
import io.device.neun.StandInUser
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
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
    fun logIn() {
        Screens.online(app)
        StandInUser.logIn(servers, "demo", "demo123", "482913")
    }

    @After
    fun leave() = StandInUser.leave()

    private val appData get() = GlobalContext.get().get<AppData>()

    private fun open(screen: String, extras: Intent.() -> Unit = {}): Activity =
        Screens.start(Intent().setClassName(app, "com.galvalio.purpleneu.$screen").apply(extras)).get()

    private fun playerOf(activity: Activity): Player = activity.findViewById<StyledPlayerView>(R.id.exoPlayer).player!!

    @Test
    fun aLiveChannelPlaysFromTheProvider() {
        appData.selectedModel = LiveChannelModel(stream_id = "101", name = "UK News 24", num = 1)
        val player = open("player.LiveTVPlayerActivity")
        StandInUser.until("playing") { playerOf(player).playbackState == Player.STATE_READY }
        assertEquals(2000L, playerOf(player).duration)
    }
}
