/*
 * Callback run when a download action reports back: it hides the loader, picks a deleted or
 * cancelled toast from the button label, then either resets the movie's download state or
 * refreshes one episode row.
 */
package com.galvalio.purpleneu.details

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.tonyodev.fetch2.Download
import io.device.neun.AppResources
import com.tonyodev.fetch2.Status
import io.device.neun.showToastRes

class DownloadStateHandler(
    private val activity: MovieSeriesDetailActivity,
    private val label: String,
    private val download: Download?
) : (Download?) -> Unit {
    override fun invoke(download: Download?) {
        activity.hideLoader()
        if (download != null) {
            // The label is compared with the localized delete text, so any other label gets the
            // cancelled toast.
            if (label == activity.resources.getString(AppResources.Str.delete_download)) {
                activity.showToastRes(AppResources.Str.download_deleted)
            } else {
                activity.showToastRes(AppResources.Str.download_cancelled)
            }
            // The branch depends on the constructor's download, but the episode row is refreshed
            // with the callback's argument.
            if (this.download?.getStreamType() == PSStreamType.VOD.name) {
                activity.setDownloadStatus(Status.NONE)
                activity.currentDownload = null
            } else {
                activity.episodeAdapter?.updateDownload(download, true)
            }
        } else {
            // A null result counts as a failed action.
            activity.showToastRes(AppResources.Str.action_failed)
        }
    }
}
