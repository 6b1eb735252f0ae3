/*
 * Invoked with a byte count, it hides the loader and builds a yes/no dialog whose message shows
 * used storage, total storage and that count; yes starts downloading the model and, on success,
 * updates either the detail status or a single episode row.
 */
package com.galvalio.purpleneu.details

import com.galvalio.purpleneu.models.StorageInfo
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import io.device.neun.AppResources
import io.device.neun.CommonDialog
import com.tonyodev.fetch2.Status
import io.device.neun.FormatUtils
import io.device.neun.showToastRes

class StorageAlertHandler(
    private val activity: MovieSeriesDetailActivity,
    private val storageInfo: StorageInfo,
    private val baseModel: BaseModel,
    private val index: Int?,
) : (Long) -> Unit {
    override fun invoke(bytesAvailable: Long) {
        activity.hideLoader()
        val builder = CommonDialog.Builder(activity).setTitleRes(AppResources.Str.download_alert_title)
        var msg = activity.resources.getString(AppResources.Str.download_alert_msg)
        // Fill the used, total and required sizes into the message placeholders
        msg = msg.replace("%", FormatUtils.formatSize(storageInfo.usedInternalSize, activity))
        msg = msg.replace("#", FormatUtils.formatSize(storageInfo.totalInternalSize, activity))
        msg = msg.replace("@", FormatUtils.formatSize(bytesAvailable, activity))
        builder.messageText = msg
        builder.setButton1Res(AppResources.Str.yes) {
                // The loader stays visible until the start request reports back.
                activity.showLoader()
                activity.appData
                    .startDownload(activity, baseModel) { isSuccess ->
                        activity.hideLoader()
                        if (isSuccess) {
                            activity.showToastRes(AppResources.Str.download_started)
                            val i = index
                            // A null index sets the screen's download status to queued; any other
                            // value redraws that episode row with payload 20.
                            if (i == null) {
                                activity.setDownloadStatus(Status.QUEUED)
                            } else {
                                activity.episodeAdapter?.notifyItemChanged(i, 20)
                            }
                        } else {
                            activity.showToastRes(AppResources.Str.something_went_wrong)
                        }
                    }
            }.setButton2Res(AppResources.Str.no) { }
            .build()
    }
}
