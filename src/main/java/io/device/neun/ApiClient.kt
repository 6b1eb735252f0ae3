package io.device.neun

import com.galvalio.purpleneu.models.AppDeviceModel
import com.galvalio.purpleneu.models.AppSettingModel
import com.galvalio.purpleneu.models.DeviceCodeModel
import com.galvalio.purpleneu.models.NotificationModel
import com.galvalio.purpleneu.models.ReportModel
import com.galvalio.purpleneu.models.TmdbEpisodeModel
import com.galvalio.purpleneu.models.TmdbRequestModel
import com.galvalio.purpleneu.models.TmdbSearchModel
import com.galvalio.purpleneu.models.TmdbSeasonModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's panel API, as ApiRepository calls it. Paths are relative to NetworkConfig.baseUrl,
 * except the app settings, whose whole URL comes from the remote config. A null query value is
 * left out of the request.
 */
interface ApiClient {
    @GET
    fun getAppSetting(@Url url: String): Call<AppSettingModel>

    @GET("api/device/code")
    fun getDeviceCode(@Query("mac_address") macAddress: String): Call<DeviceCodeModel>

    @GET("api/device/verify")
    fun verifyDevice(@Query("device_key") deviceKey: String): Call<AppDeviceModel>

    @GET("api/notifications")
    fun getNotifications(@Query("user_id") userId: String?): Call<NotificationModel>

    @POST("api/notifications/delete")
    fun deleteAllNotification(@Body body: RequestBody): Call<ResponseBody>

    @GET("api/reports")
    fun getReports(@Query("user_id") userId: String?): Call<ReportModel>

    @POST("api/reports")
    fun sendReport(@Body body: RequestBody): Call<ResponseBody>

    @GET("api/tmdb/requests")
    fun getTmdbRequest(@Query("user_id") userId: String?): Call<TmdbRequestModel>

    @POST("api/tmdb/requests")
    fun sendTmdb(@Body body: RequestBody): Call<ResponseBody>

    @GET("api/tmdb/search")
    fun searchTmdb(@Query("stream_type") streamType: Int, @Query("query") query: String?): Call<TmdbSearchModel>

    @GET("api/tmdb/season")
    fun searchTmdbSeason(@Query("tmdb_id") tmdbId: String?): Call<TmdbSeasonModel>

    @GET("api/tmdb/episode")
    fun searchTmdbEpisode(
        @Query("tmdb_id") tmdbId: String?,
        @Query("season_number") seasonNumber: Int?
    ): Call<TmdbEpisodeModel>
}
