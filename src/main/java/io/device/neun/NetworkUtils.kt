package io.device.neun

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.URI
import java.net.URL

object NetworkUtils {
    /**
     * The URL with each part percent-encoded where it needs it (spaces in a path, say), as a cast
     * device expects it.
     */
    @JvmStatic
    fun encodeUrl(url: URL): URI = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
