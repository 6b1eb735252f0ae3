/*
 * Starts an EPG load for the current connection. It resets the run state, keeps the listener in
 * job and builds today's, tomorrow's and yesterday's dd-MMM-yyyy strings in the configured time
 * zone. It then picks a source from the login data. Portal logins call xmltv.php with credentials,
 * .gz URLs go to fetchEpgUrl and other URLs go to parseXml. A blank URL or any exception publishes
 * FAILED.
 */
package io.device.neun

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

suspend fun EpgLoader.startEpgLoad(done: CompletionListener) {
    // Clears the count and date list so a repeated call does not carry over values from the
    // previous run.
    programmeCount = 0L
    job = done
    dates.clear()
    lastTimestamp = System.currentTimeMillis()
    dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
    // Uses the saved zone setting, falling back to TimeZoneProvider.timeZoneId(), so the dates
    // follow that zone and not the device default.
    val timezone = PreferenceStore.get(
        PsKeys.PS_KEY_SETTINGS_TIME_ZONE,
        TimeZoneProvider.timeZoneId()
    )
    dateFormat!!.timeZone = TimeZone.getTimeZone(timezone)
    // Dates for today, tomorrow and yesterday
    dates.add(dateFormat!!.format(lastTimestamp))
    val time = System.currentTimeMillis()
    // 86400 seconds times 1000 is one day in milliseconds, so this formats tomorrow's date.
    val seconds = (1 * 86400L) * 1000L
    dates.add(dateFormat!!.format(time + seconds))
    // Subtracts a day in whole seconds, dropping sub-second digits; for example, 1,000,000,500 ms
    // becomes 913,600,000 ms.
    val seconds1 = (System.currentTimeMillis() / 1000 - (1 * 86400L)) * 1000L
    dates.add(dateFormat!!.format(seconds1))
    if (PurpleSDK.sdkContext == null || dates.isEmpty()) {
        publishState(LoadState.FAILED)
        return
    }
    try {
        if (psData.isCodeLogin) {
            // A malformed JSON string throws here and is reported as FAILED by the catch below.
            val modelServerInfo = Gson().fromJson(
                psData.info.codeLoginData,
                ModelServerInfo::class.java
            )
            val serverInfo = modelServerInfo.serverInfo
            if (serverInfo.livetv.type.equals("PORTAL", ignoreCase = true)) {
                username = serverInfo.livetv.username
                password = serverInfo.livetv.password
                // Portal sources pass 1 after username and password are set; the other parseXml
                // calls pass 0.
                parseXml("${serverInfo.livetv.url}/xmltv.php?", 1)
                return
            }
            val epgUrl = serverInfo.livetv.epgurl
            if (!StringUtils5.isEmpty(epgUrl)) {
                if (epgUrl.endsWith(".gz")) {
                    fetchEpgUrl(epgUrl)
                } else {
                    parseXml(epgUrl, 0)
                }
            } else {
                publishState(LoadState.FAILED)
            }
        } else {
            when (psData.info.type) {
                PSConnectionType.PORTAL -> {
                    username = psData.info.username ?: ""
                    password = psData.info.password ?: ""
                    parseXml("${psData.info.domainUrl}/xmltv.php?", 1)
                }

                PSConnectionType.ONESTREAM -> {
                    // Nulls in domainUrl or codeModeToken become empty strings before the link is
                    // built.
                    val moduleLink = UrlBuilder.buildUrl(
                        psData.info.domainUrl ?: "",
                        psData.info.codeModeToken ?: ""
                    )
                    username = psData.info.username ?: ""
                    password = psData.info.password ?: ""
                    parseXml(moduleLink, 0)
                }

                else -> {
                    val epgUrl = psData.info.epgUrl ?: ""
                    if (!StringUtils5.isEmpty(epgUrl)) {
                        if (epgUrl.endsWith(".gz")) {
                            fetchEpgUrl(epgUrl)
                        } else {
                            parseXml(epgUrl, 0)
                        }
                    } else {
                        publishState(LoadState.FAILED)
                    }
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        publishState(LoadState.FAILED)
    }
}
