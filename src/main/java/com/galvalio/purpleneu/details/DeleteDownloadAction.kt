/*
 * Callback that ignores the download it receives, asks appData to restart the download fixed at
 * construction, then hides the loader and shows a toast saying whether the restart succeeded.
 */
package com.galvalio.purpleneu.details

import io.device.neun.AppResources
import com.tonyodev.fetch2.Download
import io.device.neun.showToastRes

class DeleteDownloadAction(
    private val activity: MovieSeriesDetailActivity,
    private val download: Download
) : (Download?) -> Unit {
    override fun invoke(download: Download?) {
        // The qualified this picks the constructor's download, not the invoke argument.
        activity.appData.restartDownload(activity, null, this@DeleteDownloadAction.download) { isSuccess ->
            activity.hideLoader()
            if (isSuccess) {
                activity.showToastRes(AppResources.Str.download_started)
            } else {
                activity.showToastRes(AppResources.Str.something_went_wrong)
            }
        }
    }
}
