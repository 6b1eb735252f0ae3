package io.device.neun

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of a service interface for the panel that networkConfig names, with
 * the bodies read as JSON by Gson. (ClientFactory.java in this package is a Play-services client
 * builder that shares only the name; it stays out of the build.)
 */
object ClientFactory {
    fun <T> create(service: Class<T>, networkConfig: NetworkConfig): T =
        Retrofit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
