/*
 * Applies a playlist config response. A non-empty body is parsed into the repository's config
 * model, using client details from loginData, and then LoadPlaylistBlock is posted on the main
 * thread. An empty body posts ClearPlaylistBlock, and any exception posts ReportErrorBlock.
 */
package io.device.neun

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

class PlaylistLoadCoroutine(
    private val json: String,
    private val loginData: LoginConfig,
    private val repository: SessionRepository,
    private val callback: (ConnectionInfoData?) -> Unit
) {
    suspend fun run() {
        try {
            if (!StringUtils5.isEmpty(json)) {
                val options = ConnectionOptions()
                options.clientType = loginData.clientType
                options.clientVersion = (loginData.clientVersion)
                options.clientId = loginData.clientId
                // A null loginCode is stored as an empty string, set before parsing fills in the
                // rest of the model.
                repository.configStore.configModel.loginCode = loginData.loginCode ?: ""
                JsonParser.parseConfig(
                    JSONObject(json),
                    repository.configStore.configModel,
                    options
                )
                launchOnMain(LoadPlaylistBlock(callback, null))
            } else {
                launchOnMain(ClearPlaylistBlock(callback, null))
            }
        } catch (e: Exception) {
            launchOnMain(ReportErrorBlock(callback, null))
        }
    }
}
