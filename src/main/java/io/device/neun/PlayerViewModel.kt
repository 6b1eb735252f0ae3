package io.device.neun

import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel

/**
 * The player's view of the session: the details of what is playing, which the screen that opened
 * the player left in AppData.
 */
class PlayerViewModel(val appData: AppData) : ViewModelBase() {
    val mediaInfo: MediaInfoModel? get() = appData.mediaInfo
}
