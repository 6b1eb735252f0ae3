package io.device.neun

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the panel's answer to the pairing of device devId ({"data":[playlists]} once a line is
 * paired, {"error":...} before) and reports it on the main thread; an answer it can't read
 * reports null.
 */
class PairingResultCollector(
    scope: CoroutineScope,
    private val callback: (AllDataClass?) -> Unit,
    repository: RequestExecutor,
    devId: String,
    dval: String,
    value: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val answer = try {
            Gson().fromJson(value, AllDataClass::class.java)
        } catch (e: Exception) {
            null
        }
        launchOnMain { callback(answer) }
    }
}
