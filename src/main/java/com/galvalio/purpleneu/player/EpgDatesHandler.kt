/*
 * Turns a list of EPG date strings into date chips for the live TV player. Invoking it launches a
 * background coroutine in the activity's lifecycle scope. That coroutine sorts the dates, drops
 * those before today and appends one EpgDateItem per remaining date to the activity's channel item
 * list. Once done, it switches to the main thread and shows the EPG button only when the
 * activity's EPG items are not empty.
 */
package com.galvalio.purpleneu.player

import android.view.View
import androidx.lifecycle.lifecycleScope
import io.device.neun.AppResources
import io.device.neun.DateTimeUtils
import io.device.neun.EpgDateItem
import java.time.ZonedDateTime
import java.time.ZoneId as TimeZoneId
import java.time.format.DateTimeFormatter as DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EpgDatesHandler(private val activity: LiveTVPlayerActivity) : ((List<String>?) -> Unit) {
    override fun invoke(dateList: List<String>?) {
        onEpgDatesLoaded(dateList)
    }

    private fun onEpgDatesLoaded(dateList: List<String>?) {
        // Null or empty input returns at once, so neither the item list nor the button visibility
        // changes.
        if (dateList.isNullOrEmpty()) return

        activity.lifecycleScope.launch(Dispatchers.Default) {
            val today = DateTimeUtils.toDayNumber(System.currentTimeMillis())
            val tomorrowWeekName = DateFormatter.ofPattern("EEE d MMM").withLocale(DateTimeUtils.getLocaleFromPref())
            val humanFormat = DateFormatter.ISO_LOCAL_DATE
            val dateFormat = "dd-MMMM-yyyy"

            // Current time in the zone taken from preferences, where SHORT_IDS lets abbreviated
            // zone names resolve. Each item's displayed date is this value plus the day offset,
            // not the parsed string itself.
            val dateRetrieved = ZonedDateTime.now(
                TimeZoneId.of(
                    DateTimeUtils.getTimeZoneId(), TimeZoneId.SHORT_IDS
                )
            )

            // Dates are parsed with the dd-MMMM-yyyy pattern both for sorting and for the offset,
            // so items are appended in chronological order.
            dateList.sortedBy { DateTimeUtils.parseDate(it, dateFormat) }.forEach { date ->
                val epgDate = DateTimeUtils.parseDate(date, dateFormat)
                // Offset in whole days from today: a today day number of 100 and a date at day 102
                // give 2.
                val timeStampDiff = (DateTimeUtils.toDayNumber(epgDate) - today).toLong()

                if (timeStampDiff >= 0) {
                    // Negative offsets (past dates) are skipped. Offset 0 is labelled today and is
                    // the only item flagged true, 1 is labelled tomorrow, and larger offsets get
                    // the localized EEE d MMM label.
                    when (timeStampDiff) {
                        0L -> {
                            LiveTVPlayerActivity.getChannelItems(activity)
                                .add(
                                    EpgDateItem(
                                        activity.getString(AppResources.Str.today), humanFormat.format(
                                            dateRetrieved.plusDays(timeStampDiff)
                                        ), true
                                    )
                                )
                        }
                        1L -> {
                            LiveTVPlayerActivity.getChannelItems(activity)
                                .add(
                                    EpgDateItem(
                                        activity.getString(AppResources.Str.tomorrow),
                                        humanFormat.format(
                                            dateRetrieved.plusDays(

                                                timeStampDiff
                                            )
                                        ), false
                                    )
                                )
                        }
                        else -> {
                            LiveTVPlayerActivity.getChannelItems(activity)
                                .add(
                                    EpgDateItem(
                                        tomorrowWeekName.format(
                                            dateRetrieved.plusDays(
                                                timeStampDiff
                                            )
                                        ),
                                        humanFormat.format(
                                            dateRetrieved.plusDays(timeStampDiff)
                                        ),
                                        false
                                    )
                                )
                        }
                    }
                }


            }
            withContext(Dispatchers.Main) {
                LiveTVPlayerActivity.getBinding(activity).includeController.btnEpgPlayer.visibility =
                    if (activity.epgItems.isEmpty()) View.GONE
                    else View.VISIBLE
            }
        }
    }
}
