package io.device.neun

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.EnumPlaylistType
import com.dorvobex.purplesdk.sdkrequest.EnumRequestType
import com.dorvobex.purplesdk.sdkrequest.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import androidx.room.util.createCancellationSignal

// The content fetches of RequestExecutor, for the login config that the fetch request set.

/**
 * Fetches the categories of the config's stream type (LoginFetchAction), which the answer's
 * handler stores before it fetches and stores the streams; an M3U connection, or a config of no
 * single type, reads the playlist instead. onRequest runs once the request is sent.
 */
fun RequestExecutor.getCategories(callback: SdkCallback, onRequest: (() -> Unit)?, type: EnumRequestType) {
    val config = loginConfig
    if (config != null && (Helpers.isPlaylistM3U(config.playlistType) || config.streamType == null)) {
        getPlaylist(callback, true, config.m3uURL, type)
        onRequest?.invoke()
        return
    }
    val loginType = config?.loginType
    val url = config?.domainUrl
    val streamType = config?.streamType
    val username = config?.username
    val password = config?.password
    if (loginType == null || url == null || streamType == null || username == null || password == null) {
        callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        return
    }
    LoginFetchAction(callback, this, config).invoke(loginType, url, streamType, username, password)
    onRequest?.invoke()
}

/**
 * Downloads an M3U playlist. With isFetchData its entries replace the connection's stored content
 * of the config's stream type (all three types when it has none) and the callback gets how many
 * were stored; otherwise it gets the playlist's text.
 */
fun RequestExecutor.getPlaylist(callback: SdkCallback, isFetchData: Boolean, m3uUrl: String?, type: EnumRequestType) {
    scope.launch {
        val text = try {
            RequestExecutor.call(Request.Builder().url(m3uUrl ?: "").build())
        } catch (e: Exception) {
            callback.onSdkError(e)
            return@launch
        }
        if (isFetchData) {
            val streamType = loginConfig?.streamType?.takeIf { it in PlaylistParser.CONTENT_TYPES }
            callback.onSdkResponse(PlaylistParser.importPlaylist(db, text, session.user.uid, streamType))
        } else {
            callback.onSdkResponse(text)
        }
    }
}

/**
 * Fetches and stores the streams of live TV, movies and series with the categories already
 * fetched for each; every type reports its count, or its failure, to the callback.
 */
fun RequestExecutor.fetchDataAndPlaylist(
    callback: SdkCallback,
    type: EnumRequestType,
    playlistType: EnumPlaylistType,
    scope: CoroutineScope,
    liveCat: ArrayList<CategoryModel>,
    vodCat: ArrayList<CategoryModel>,
    seriesCat: ArrayList<CategoryModel>
) {
    val config = loginConfig ?: return callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
    scope.launch {
        val portal = PortalRequest(callback, this@fetchDataAndPlaylist, config)
        for ((streamType, categories) in listOf(PSStreamType.LIVE to liveCat, PSStreamType.VOD to vodCat, PSStreamType.SERIES to seriesCat)) {
            val answer = portal.streams(config.loginType ?: continue, config.domainUrl ?: "", streamType, config.username ?: "", config.password ?: "")
            if (answer != null) portal.sync(config.loginType!!, streamType, answer, categories)
        }
    }
}

/** The first column of a query on one connection's rows (names kept across a refresh). */
internal suspend fun PSDatabase.names(sql: String, connectionId: Long): ArrayList<String> {
    val query = RoomSQLiteQuery.acquire(sql, 1)
    query.bindLong(1, connectionId)
    val dao = channelDao()
    return ArrayList(CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), ColumnStringsCallable(dao, query)))
}
