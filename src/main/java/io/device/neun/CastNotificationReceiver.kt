package io.device.neun

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvalio.purpleneu.services.ConnectionService
import com.galvalio.purpleneu.utils.CastUtils

/**
 * The cast notification's buttons: play and pause go to the cast service, delete stops casting.
 */
class CastNotificationReceiver(
    private val context: Context,
    private val service: ConnectionService
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            CastUtils.NOTIFY_PLAY -> service.play()
            CastUtils.NOTIFY_PAUSE -> service.pause()
            CastUtils.NOTIFY_DELETE -> service.stopCast()
        }
    }
}
