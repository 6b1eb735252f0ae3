package com.dorvobex.purplesdk.sdkrequest

import android.os.Handler
import android.os.Looper
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.device.neun.SdkHttpException
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream
import org.json.JSONObject

/**
 * Receives SdkCallback events for outer, the PSVpnRequest it was created with: the VPN list (a
 * JSON array, or one under "data") goes to its success listener, a failure to its error listener,
 * both on the main thread.
 */
internal class InitCallback(private val outer: PSVpnRequest) : SdkCallback {

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkToken(token: String) {

    }

    override fun onSdkResponse(response: Any) {
        try {
            val text = response.toString()
            val list = if (text.trimStart().startsWith("{")) JSONObject(text).getJSONArray("data").toString() else text
            onSdkVpnResponse(VpnModel(Gson().fromJson(list, object : TypeToken<ArrayList<VPN>>() {}.type)))
        } catch (e: Exception) {
            onSdkError(e)
        }
    }

    /**
     * Like onSdkResponse, but also passes the SyncRequest that produced the response.
     */
    override fun onSdkResponseWithDns(response: Any, request: SyncRequest) {

    }

    override fun onSdkVpnResponse(vpnResponse: VpnModel) {
        Handler(Looper.getMainLooper()).post { outer.hSuccessListener?.invoke(vpnResponse.vpnList) }
    }

    override fun onSdkError(error: Throwable) {
        val code = (error as? SdkHttpException)?.code ?: -1
        Handler(Looper.getMainLooper()).post { outer.hErrorListener?.invoke(PSError(error, code)) }
    }

    override fun onSdkResponseInInputStream(stream: InputStream) {

    }

}
