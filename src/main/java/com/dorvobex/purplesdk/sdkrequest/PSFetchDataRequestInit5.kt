/*
 * Forwards SdkCallback events to the owning fetch request's executor, and each category event
 * starts the next stage of a content fetch with this object as its callback. A playlist type that
 * Helpers.isPlaylistM3U accepts loads the playlist from the config's m3uURL. Any other type
 * fetches data and playlist from the three category lists in the shared Ref. Tokens go to
 * getTokenFromSdk, and input-stream responses are dropped.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import io.device.neun.fetchDataAndPlaylist
import io.device.neun.getPlaylist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.InputStream
import kotlin.jvm.internal.Ref

class PSFetchDataRequestInit5(private val builder: LoginConfig,
                              private val owner : PSFetchDataRequest,
                              private val categoryList: Ref.ObjectRef<ArrayList<ArrayList<CategoryModel>>>) : SdkCallback{
    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }

    override fun onSdkResponse(response: Any?) {
        owner.psApiRepository.onSdkResponse(response)
    }

    override fun onSdkVpnResponse(vpnModel: VpnModel) {
        owner.psApiRepository.onSdkVpnResponse(vpnModel)
    }

    override fun onSdkError(ex: Throwable) {
        owner.psApiRepository.onSdkError(ex)
    }

    override fun onSdkResponseWithDns(response: Any?, syncRequest: SyncRequest) {
        owner.psApiRepository.onSdkResponseWithDns(response, syncRequest)
    }

    override fun onSdkToken(token: String) {
        owner.psApiRepository.getTokenFromSdk(token)
    }

    /**
     * The executor sees the categories before the next stage begins.
     */
    override fun onSdkCategory(cat: ArrayList<*>?) {
        owner.psApiRepository.onSdkCategory(cat)
        if (Helpers.isPlaylistM3U(builder.playlistType)){
            owner.psApiRepository.getPlaylist(
                callback = this,
                isFetchData = true,
                m3uUrl = builder.m3uURL,
                type = EnumRequestType.ADD
            )
        }else {
            // The fetch starts from the LIVE_TV playlist type and runs in a new scope on the IO
            // dispatcher.
            owner.psApiRepository.fetchDataAndPlaylist(
                callback = this,
                type = EnumRequestType.ADD,
                playlistType = EnumPlaylistType.LIVE_TV,
                scope = CoroutineScope(Dispatchers.IO),
                liveCat = categoryList.element[0],
                vodCat = categoryList.element[1],
                seriesCat = categoryList.element[2]
            )
        }

    }
}
