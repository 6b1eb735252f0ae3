/*
 * Opens LiveTVPlayerActivity for a chosen catchup show, passing a catchup flag and the show
 * serialized to JSON with Gson. Being a Function1, it serves directly as CatchupProgramAdapter's
 * item callback.
 */
package com.galvalio.purpleneu.details

import android.content.Intent
import com.google.gson.Gson
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

class CatchupPlayHandler(
    private val activity: CatchupDetailsActivity
) : Function1<CatchupShowModel, Unit> {

    override fun invoke(it: CatchupShowModel) {
        activity.startActivity(
            Intent(
                activity,
                LiveTVPlayerActivity::class.java
            ).apply {
                putExtra(
                    "IS_CATCHUP",
                    true
                )
                putExtra(
                    "CATCHUP_MODEL",
                    Gson().toJson(it)
                )
            })
    }
}
