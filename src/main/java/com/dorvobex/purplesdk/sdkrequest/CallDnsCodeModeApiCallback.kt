/*
 * Handles the panel's dns/auth answer for a DNS login that callDNSCodeModeApi starts. The record
 * in the answer names the server that the config's username and password are sent to. Errors go to
 * LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class CallDnsCodeModeApiCallback(
    private val psLoginRequest: PSLoginRequest,
    private val builder: LoginConfig
) : SdkCallback {
    override fun onSdkVpnResponse(vpnModel: VpnModel) {

    }
    override fun onSdkResponseWithDns(response: Any, request: SyncRequest) {

    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(error: Throwable) {
        LoginCallbackC(psLoginRequest, psLoginRequest.credentials).invoke(error)
    }

    override fun onSdkResponse(response: Any) {
        // The panel answers with the DNS's record; its auth server is where the line logs in.
        val dns = psLoginRequest.dnsRecord(response)
        // dnsRecord gives null for any answer it cannot read, and that ends in LoginTask with
        // null. Otherwise the server is the first non-empty value of mAuthDns, mMainDns and mUrl.
        // For example, with an empty auth DNS and a main DNS set, the main DNS is used.
        if (dns == null) LoginTask(psLoginRequest, psLoginRequest.credentials).invoke(null)
        else LoginTripleHandler(psLoginRequest, psLoginRequest.credentials).invoke(dns.mAuthDns.ifEmpty { dns.mMainDns.ifEmpty { dns.mUrl } }, builder.username, builder.password)
    }

    override fun onSdkCategory(categories: ArrayList<*>) {


    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {


    }


}
