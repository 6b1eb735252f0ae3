package com.dorvobex.purplesdk.sdkrequest

import android.app.Application
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.LiveChannelSync
import io.device.neun.SessionRepository
import io.device.neun.StandInUser.await
import io.device.neun.VodSyncTask
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandIns

/**
 * The SDK's data side through PurpleSDK's own calls against the stand-in servers, after a login:
 * content fetches into PSDatabase, details, catch-up, the play URLs, TMDB, the VPN list, playlists,
 * and the failures the SDK reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSFetchDataRequestTest {
    private lateinit var db: PSDatabase
    private var uid = 0L

    companion object {
        private lateinit var servers: StandIns

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StandIns.start()
            System.setProperty("purplesdk.tmdb.url", servers.tmdbUrl() + "/3/")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }

    /** Starts the SDK and logs in to the demo line (its M3U playlist, with its guide, for m3u). */
    private fun login(m3u: Boolean = false) {
        startSdk()
        val iptv = servers.iptvUrl()
        val answer = await { done ->
            if (m3u) PurpleSDK.m3uLogin("$iptv/get.php?username=demo&password=demo123&type=m3u_plus&output=ts")
                .setEpgUrl("$iptv/epg/demo/demo123/guide.xml.gz").onResponse(done).onError(done).execute()
            else PurpleSDK.xstreamLogin(iptv).setUsername("demo").setPassword("demo123").onResponse(done).onError(done).execute()
        }
        assertTrue(answer is Int)
        uid = PurpleSDK.getConnection()!!.uid
    }

    /** Starts the SDK on a connection saved as a login left it, whose line has changed since. */
    private fun saved(username: String, password: String, url: String = servers.iptvUrl()) {
        startSdk()
        val connection = ConnectionInfoModel(
            playlistName = "Line", type = PSConnectionType.PORTAL, playlistType = PSPlaylistType.XSTREAM,
            loginType = PSLoginType.DEFAULT, domainUrl = url, username = username, password = password, isLastLogin = true
        )
        uid = runBlocking { db.database().insertConnection(connection) }
    }

    private fun startSdk() {
        val app = RuntimeEnvironment.getApplication()
        db = startKoin { androidContext(app); modules(purpleSdkKoinModule) }.koin.get()
        PurpleSDK.initialize(app, false, "en")
    }

    @After
    fun stop() {
        db.close()
        stopKoin()
    }

    private fun fetch(builder: PSFetchDataRequest.FetchRequestBuilder) =
        await { done -> builder.onResponse(done).onError(done).execute() }

    private fun count(table: String, where: String = "") =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table WHERE connectionId = ? $where", arrayOf<Any>(uid))
            .use { it.moveToFirst(); it.getInt(0) }

    private fun open(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun liveTvFetchStoresChannelsAndCategories() {
        login()
        assertEquals(5, fetch(PurpleSDK.fetchLiveTv()))
        assertEquals(5, count("LiveChannelModel"))
        assertEquals(3, count("CategoryModel", "AND streamType = 'LIVE'"))
        // Categories 1 and 2 hold the catch-up channels 101 and 103.
        assertEquals(2, count("CategoryModel", "AND isCatchupCategory = 1"))
        assertEquals(2, count("LiveChannelModel", "AND category_name = 'UK | News'"))
    }

    @Test
    fun vodFetchStoresMovies() {
        login()
        assertEquals(4, fetch(PurpleSDK.fetchVod()))
        assertEquals(4, count("VodModel"))
        assertEquals(3, count("CategoryModel", "AND streamType = 'VOD'"))
    }

    @Test
    fun seriesFetchStoresSeriesAndKeepsFavourites() {
        login()
        assertEquals(2, fetch(PurpleSDK.fetchSeries()))
        db.openHelper.writableDatabase.execSQL("UPDATE SeriesModel SET favourite = 1 WHERE series_id = '301'")
        assertEquals(2, fetch(PurpleSDK.fetchSeries()))
        assertEquals(2, count("SeriesModel"))
        assertEquals(1, count("SeriesModel", "AND favourite = 1 AND series_id = '301' AND category_name = 'Drama Series'"))
    }

    @Test
    fun aStreamsAnswerThatCannotBeReadKeepsTheStoredChannelsAndMovies() {
        login()
        fetch(PurpleSDK.fetchLiveTv())
        fetch(PurpleSDK.fetchVod())
        val session = GlobalContext.get().get<SessionRepository>()
        val answer = "[{\"name\": [\"News\"]}]"
        await { done -> Thread { runBlocking { LiveChannelSync(session, PSLoginType.DEFAULT, answer, arrayListOf()) { done(true) }.sync() } }.start() }
        await { done -> Thread { runBlocking { VodSyncTask(session, PSLoginType.DEFAULT, answer, arrayListOf()) { done(true) }.sync() } }.start() }
        assertEquals(5, count("LiveChannelModel"))
        assertEquals(4, count("VodModel"))
    }

    @Test
    fun epgFetchStoresTheGuideOfThreeDays() {
        login()
        val stored = fetch(PurpleSDK.fetchEpg()) as Int
        assertTrue(stored > 0)
        assertTrue(count("EPGModel") > 0)
        assertEquals(count("EPGModel"), count("EPGModelDescription"))
        assertEquals(0, count("EPGModelDescription", "AND (programme_title IS NULL OR programme_date IS NULL)"))
    }

    @Test
    fun movieAndSeriesDetails() {
        login()
        val movie = await { PurpleSDK.getVodDetails("201").onDescriptionResponse(it).onError(it).execute() } as MediaInfoModel
        assertEquals("Harbour Lights", movie.name)
        assertEquals("Drama", movie.genre)
        val series = await { PurpleSDK.getSeriesDetails("301").onDescriptionResponse(it).onError(it).execute() } as MediaInfoModel
        assertEquals("The Valley", series.name)
        val episodes = series.seriesInfoModel!!.episodesList!!
        assertEquals(listOf("4001", "4002", "4003"), episodes.map { it.id })
        assertEquals(series.seriesInfoModel!!.seasonList!!.sumOf { it.episode_count }, episodes.size)
        assertEquals("The Valley", episodes[0].seriesName)
    }

    @Test
    fun catchupListingAndItsUrlPlays() {
        login()
        @Suppress("UNCHECKED_CAST")
        val days = await { PurpleSDK.getCatchup("101").onCatchupResponse(it).onError(it).execute() } as HashMap<String, ArrayList<CatchupShowModel>>
        val shows = days.values.flatten()
        assertTrue(shows.isNotEmpty())
        assertTrue(shows.all { it.stream_id == "101" && it.has_archive == 1 && !it.programTitle.isNullOrEmpty() })
        val show = shows.maxByOrNull { it.start_timestamp }!!
        val url = PurpleSDK.getCatchupUrl(show, false)!!
        assertTrue(url.startsWith("${servers.iptvUrl()}/timeshift/demo/demo123/"))
        assertEquals("RIFF", String(open(url), 0, 4, Charsets.US_ASCII))
        // A channel without an archive has nothing to list.
        assertTrue((await { PurpleSDK.getCatchup("102").onCatchupResponse(it).onError(it).execute() } as Map<*, *>).isEmpty())
    }

    @Test
    fun playUrlsOfLiveMoviesAndEpisodes() {
        login()
        val base = servers.iptvUrl()
        assertEquals("$base/live/demo/demo123/101.ts", PurpleSDK.getLiveTvUrl("101", "ts"))
        assertEquals("$base/movie/demo/demo123/201.mp4", PurpleSDK.getMovieUrl("201", "mp4"))
        assertEquals("$base/series/demo/demo123/4001.mp4", PurpleSDK.getSeriesEpisodeUrl("4001", "mp4"))
        // A playlist's own URL is played as it is.
        assertEquals("http://host/a.ts", PurpleSDK.getLiveTvUrl("http://host/a.ts", "ts"))
        assertEquals("RIFF", String(open(PurpleSDK.getMovieUrl("201", "mp4")!!), 0, 4, Charsets.US_ASCII))
    }

    @Test
    fun tmdbDetailsAndSearchAndAWrongKey() {
        login()
        val key = "standin-tmdb-key"
        val movie = await { PurpleSDK.getVodTMDBDetails(key, "9201", "Harbour Lights").onTmdbResponse(it).onError(it).execute() } as TmdbModel
        assertEquals("Harbour Lights", movie.title)
        // Without an id the title's best match is looked up.
        val series = await { PurpleSDK.getSeriesTMDBDetails(key, "", "The Valley").onTmdbResponse(it).onError(it).execute() } as TmdbModel
        assertEquals(9301L, series.id)
        val found = await { PurpleSDK.searchTMDBDetails(PSStreamType.SERIES, key, "valley").onTmdbSearchResponse(it).onError(it).execute() } as SearchTmdbModel
        assertEquals(listOf("The Valley"), found.results.map { it.name })
        val error = await { PurpleSDK.searchTMDBDetails(PSStreamType.VOD, "wrong", "harbour").onTmdbSearchResponse(it).onError(it).execute() } as PSError
        assertEquals(401, error.errorCode)
    }

    @Test
    fun vpnList() {
        login()
        @Suppress("UNCHECKED_CAST")
        val list = await { PurpleSDK.getVpnList(servers.panelUrl() + "/api/vpn").onResponse(it).onError(it).execute() } as List<com.dorvobex.purplesdk.sdkmodels.VPN>
        assertEquals(listOf("London", "Paris"), list.map { it.name })
    }

    @Test
    fun m3uPlaylistFetchStoresEachKindOfEntry() {
        login(m3u = true)
        // 5 channels, 4 movies and the 5 episodes of the 2 series.
        assertEquals(14, fetch(PurpleSDK.fetchM3UData()))
        assertEquals(5, count("LiveChannelModel"))
        assertEquals(4, count("VodModel"))
        assertEquals(1, count("VodModel", "AND name = 'Harbour Lights' AND category_name = 'Drama'"))
        assertEquals(5, count("SeriesModel"))
        assertEquals(3, count("CategoryModel", "AND streamType = 'LIVE'"))
        // A single kind replaces only its own rows.
        assertEquals(5, fetch(PurpleSDK.fetchLiveTv()))
        assertEquals(4, count("VodModel"))
        // The playlist's guide is a gzip file.
        assertTrue(fetch(PurpleSDK.fetchEpg()) as Int > 0)
        assertTrue(count("EPGModel") > 0)
    }

    @Test
    fun pastedPlaylistIsParsedIntoTheConnection() {
        login()
        val text = "#EXTM3U\n#EXTINF:-1 tvg-id=\"a\" tvg-name=\"Alpha\" group-title=\"News\",Alpha\nhttp://h/live/u/p/1.ts\n" +
            "#EXTINF:-1 group-title=\"Films\",Beta\nhttp://h/movie/u/p/2.mp4\n"
        assertEquals(2, await { PurpleSDK.parseFisnikPlaylist(text).onResponse(it).onError(it).execute() })
        assertEquals(1, count("LiveChannelModel", "AND name = 'Alpha' AND category_name = 'News'"))
        assertEquals(1, count("VodModel", "AND name = 'Beta'"))
        // Text that holds no playlist is refused and changes nothing.
        assertTrue(await { PurpleSDK.parseFusionPlaylist("hello").onResponse(it).onError(it).execute() } is PSError)
        assertEquals(1, count("LiveChannelModel"))
    }

    @Test
    fun aPlaylistEntryThatCannotBeReadIsSkippedAndTheOthersAreStored() {
        login()
        val text = "#EXTM3U\n#EXTINF:-1 group-title=\"Films\",Beta\nhttp://h/movie/u/p/2.mp4\n" +
            "#EXTINF:-1,Cut \"B\"\nhttp://h/movie/u/p/3.mp4\n"
        assertEquals(1, await { PurpleSDK.parseFisnikPlaylist(text).onResponse(it).onError(it).execute() })
        assertEquals(1, count("VodModel", "AND name = 'Beta'"))
    }

    @Test
    fun wrongCredentialsAnInactiveLineAndAnUnreachableServerAreReported() {
        saved("demo", "wrong")
        assertEquals(401, (fetch(PurpleSDK.fetchLiveTv()) as PSError).errorCode)
        assertEquals(0, count("LiveChannelModel"))
        stop()
        saved("blocked", "blocked123")
        assertEquals(403, (fetch(PurpleSDK.fetchVod()) as PSError).errorCode)
        stop()
        saved("demo", "demo123", "http://127.0.0.1:1")
        assertTrue(fetch(PurpleSDK.fetchSeries()) is PSError)
        assertTrue(await { PurpleSDK.getVodDetails("201").onDescriptionResponse(it).onError(it).execute() } is PSError)
    }
}
