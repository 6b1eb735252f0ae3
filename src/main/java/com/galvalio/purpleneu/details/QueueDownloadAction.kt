/*
 * Callback that clears the activity's current download, starts downloading the activity's model,
 * then hides the loader and toasts the outcome, marking the status as queued on success.
 */
package com.galvalio.purpleneu.details

import io.device.neun.AppResources
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import io.device.neun.showToastRes

class QueueDownloadAction(private val activity: MovieSeriesDetailActivity) : (Download?) -> Unit {
    override fun invoke(download: Download?) {
        // The invoke argument is never used.
        activity.currentDownload = null
        activity.appData.startDownload(activity, activity.model) { isSuccess ->
            activity.hideLoader()
            if (isSuccess) {
                activity.showToastRes(AppResources.Str.download_started)
                activity.setDownloadStatus(Status.QUEUED)
            } else {
                activity.showToastRes(AppResources.Str.something_went_wrong)
            }
        }
    }
}
