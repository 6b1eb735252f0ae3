package com.dorvobex.purplesdk.sdkdatabase

import android.app.Application
import android.os.Looper
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import io.device.neun.ConnectionDao
import io.device.neun.DatabaseDelegate
import io.device.neun.upsertByFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK database as the fetch jobs fill it (DAO inserts) and the browse screens read it (the DAO
 * builders that PSDbRequest hands out), built by the SDK's Koin module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSDatabaseTest {
    private lateinit var db: PSDatabase
    private lateinit var connection: ConnectionInfoModel
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun openDatabase() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(purpleSdkKoinModule)
        }.koin
        db = koin.get()
        connection = ConnectionInfoModel(playlistName = "Home", type = PSConnectionType.PORTAL, isDefaultLoginProfile = true)
        connection.uid = runBlocking { db.database().insertConnection(connection) }
    }

    @After
    fun closeDatabase() {
        db.close()
        stopKoin()
    }

    /** Runs a builder call and idles the main looper until its callback has delivered. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        val results = ArrayList<T>()
        call { results.add(it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no callback" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return results[0]
    }

    private fun done(call: (() -> Unit) -> Unit) = await<Unit> { cb -> call { cb(Unit) } }

    private fun channel(name: String, category: String, num: Long, added: String, archive: String = "0", epg: String = "") =
        LiveChannelModel(
            connectionId = connection.uid, num = num, category_id = category, category_name = "Cat $category",
            name = name, stream_id = "s$num", added = added, tv_archive = archive, epg_channel_id = epg,
            default_category_index = category.toInt()
        )

    private fun liveTv() = LiveTvDaoBuilder(scope, db, connection)

    /** What a live fetch stores: the categories and their channels. */
    private fun storeLiveData() {
        val categories = listOf("1" to "News", "2" to "Sport").mapIndexed { index, (id, name) ->
            CategoryModel(connectionId = connection.uid, categoryIndex = index, categoryId = id, categoryName = name, streamType = PSStreamType.LIVE, countryName = "UK")
        }
        runBlocking { db.categoryDao().insert(categories) }
        val channels = listOf(
            channel("BBC News", "1", 1, "1700000300", epg = "bbc.uk"),
            channel("Al Jazeera", "1", 2, "1700000100", archive = "1"),
            channel("Sky Sports", "2", 3, "1700000200"),
        )
        assertTrue(await { liveTv().insertLiveChannels(channels, it) })
    }

    @Test
    fun liveChannelsAndCategoriesAreReadBackWithCounts() {
        storeLiveData()
        val categories = await { CategoryDaoBuilder(scope, db, connection).getAllCategory(PSStreamType.LIVE, onDbOperation = it) }
        assertEquals(listOf("News", "Sport"), categories.map { it.categoryName })

        val groups = await { liveTv().searchAndSortCategory("", PSSortOption.DEFAULT, false, false, it) }
        assertEquals(listOf("1" to 2, "2" to 1), groups.map { it.category_id to it.channel_count_per_group })
        assertEquals(3L, await { liveTv().searchAndSortCount("", false, false, it) })
        assertEquals(2L, await { liveTv().searchAndSortByCategoryCount("1", "", PSSortOption.DEFAULT, false, false, it) })
        // Catch-up keeps only channels with tv_archive '1'.
        assertEquals(1L, await { liveTv().searchAndSortCount("", false, true, it) })
        val page = await { liveTv().searchAndSortPage(2, 2, "", PSSortOption.DEFAULT, false, false, it) }
        assertEquals(listOf("Sky Sports"), page.map { it.name })
    }

    @Test
    fun searchMatchesPartOfTheNameAndSortsByTheOption() {
        storeLiveData()
        fun names(query: String, sort: PSSortOption) = await<List<LiveChannelModel>?> { liveTv().searchAndSort(query, sort, false, false, 50, it) }!!.map { it.name }
        assertEquals(listOf("Al Jazeera", "BBC News", "Sky Sports"), names("", PSSortOption.AtoZ))
        assertEquals(listOf("Sky Sports", "BBC News", "Al Jazeera"), names("", PSSortOption.ZtoA))
        assertEquals(listOf("BBC News", "Sky Sports", "Al Jazeera"), names("", PSSortOption.RECENTLY_ADDED))
        // LIKE ignores case; DEFAULT keeps the portal's numbering.
        assertEquals(listOf("BBC News", "Sky Sports"), names("S", PSSortOption.DEFAULT))
    }

    @Test
    fun hidingACategoryHidesItAndItsChannelsAndParentalLockMarksThem() {
        storeLiveData()
        done { liveTv().updateHidden("1", true, it) }
        val visible = await { CategoryDaoBuilder(scope, db, connection).getAllCategory(PSStreamType.LIVE, isExcludeHidden = true, onDbOperation = it) }
        assertEquals(listOf("Sport"), visible.map { it.categoryName })
        assertEquals(1L, await { liveTv().searchAndSortCount("", true, false, it) })
        assertEquals(3L, await { liveTv().searchAndSortCount("", false, false, it) })

        done { liveTv().updateParentalControl("2", true, it) }
        // A refresh reads the locked category names back to keep them locked.
        assertEquals(listOf("Sport"), runBlocking { db.categoryDao().getCategories(connection.uid, PSStreamType.LIVE) })
        val sport = await { liveTv().searchAndSortByCategory("2", "", PSSortOption.DEFAULT, false, false, it) }
        assertTrue(sport!!.all { it.parental_control })
    }

    @Test
    fun playedChannelsComeBackAsRecentChannelsWithTheirGuide() {
        storeLiveData()
        runBlocking { db.epgDao().insertProgrammes(listOf(EPGModel(connectionId = connection.uid, epg_channel_id = "bbc.uk", programme_title = "Breakfast", start_time = 1, end_time = 2))) }
        val history = HistoryDaoBuilder(scope, db, connection)
        for ((stream, at) in listOf("s3" to "100", "s1" to "200")) {
            done { history.insert(HistoryModel(connectionId = connection.uid, stream_type = PSStreamType.LIVE, stream_id = stream, last_watch_at = at), it) }
        }
        done { history.insert(HistoryModel(connectionId = connection.uid, stream_type = PSStreamType.VOD, stream_id = "s2", last_watch_at = "300"), it) }

        val recent = await { liveTv().getRecentChannels(10, false, false, it) }
        assertEquals(listOf("BBC News", "Sky Sports"), recent.map { it.liveChannelModel!!.name })
        assertEquals(listOf("Breakfast"), recent[0].epg_list!!.map { it.programme_title })
        assertEquals(2, await<List<HistoryModel>?> { history.getLastPlayedList(PSStreamType.LIVE, it) }!!.size)

        val played = await<HistoryModel?> { history.getHistoryByStreamId("s2", it) }!!
        done { history.updateMovieSeriesHistory(played.uid, "5000", "400", "s2", it) }
        assertEquals("5000", await<HistoryModel?> { history.getHistoryByStreamId("s2", it) }!!.current_length)
        done { history.clearHistoryByStream(PSStreamType.LIVE, it) }
        assertTrue(await<List<HistoryModel>?> { history.getLastPlayedList(PSStreamType.LIVE, it) }!!.isEmpty())
    }

    @Test
    fun moviesArePagedByCategoryAndFavouritesCounted() {
        val movies = (1..5).map { VodModel(connectionId = connection.uid, num = it.toLong(), category_id = "${it % 2}", name = "Movie $it", stream_id = "$it", added = "$it") }
        runBlocking { db.channelSender().send(movies) }
        val vod = VodDaoBuilder(scope, db, connection)
        assertEquals(3L, await { vod.searchAndSortByCategoryCount("1", onDbOperation = it) })
        val page = await { vod.searchAndSortByCategoryPage(id = "1", limit = 2, offset = 0, psSortOption = PSSortOption.RECENTLY_ADDED, onDbOperation = it) }
        assertEquals(listOf("Movie 5", "Movie 3"), page.map { it.name })
        done { vod.updateFavourite("3", true, it) }
        assertEquals(1L, await { vod.getFavoriteCount(onDbOperation = it) })
        assertEquals("Movie 4", await<VodModel?> { vod.getMovieByStreamId("4", onDbOperation = it) }!!.name)
    }

    @Test
    fun seriesAreFilteredByCategoryAndGenreAndGroupedByGenre() {
        val series = listOf("Drama" to "1", "Comedy" to "1", "Drama" to "2", null to "1").mapIndexed { i, (genre, category) ->
            SeriesModel(connectionId = connection.uid, num = i.toLong(), category_id = category, name = "Show $i", series_id = "$i", genre = genre)
        }
        runBlocking { db.seriesDatabase().insert(series) }
        val builder = SeriesDaoBuilder(scope, db, connection)
        val dramas = await { builder.searchAndSortByCategory("1", genre = "dra", onDbOperation = it) }
        assertEquals(listOf("Show 0"), dramas.map { it.name })
        // An empty genre pattern also keeps the series without a genre.
        assertEquals(3L, await { builder.searchAndSortByCategoryCount("1", onDbOperation = it) })
        val genres = await<List<SeriesModel>?> { builder.getSeriesGenreGroup(onDbOperation = it) }!!
        assertEquals(listOf("Comedy" to 1, "Drama" to 2), genres.map { it.genre to it.channel_count_per_group })
    }

    @Test
    fun currentConnectionIsTheLastLoginAndUpsertKeepsOneRowPerLogin() {
        val dao = db.database() as ConnectionDao
        val newer = ConnectionInfoModel(playlistName = "Office", type = PSConnectionType.PORTAL, isDefaultLoginProfile = true, lastLoginDate = 10)
        runBlocking { dao.insert(newer) }
        assertEquals("Office", dao.loadCurrentConnection()!!.playlistName)

        // Logging in again with the same credentials updates the row instead of adding one.
        val again = ConnectionInfoModel(playlistName = "Home", type = PSConnectionType.PORTAL, isLastLogin = true)
        assertEquals(-1L, runBlocking { dao.upsertByFields(again) })
        assertEquals(connection.uid, dao.loadCurrentConnection()!!.uid)
        assertNull(runBlocking { dao.queryByFields(PSConnectionType.PLAYLIST, "Home", null, null, null) })
    }

    @Test
    fun anInstallAtVersion11KeepsItsCategoriesAndGainsTheirImageColumn() {
        closeDatabase()
        val app = RuntimeEnvironment.getApplication()
        app.deleteDatabase(PSDatabase.NAME)
        val version11 = object : SupportSQLiteOpenHelper.Callback(11) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                DatabaseDelegate(null).createAllTables(db)
                db.execSQL("ALTER TABLE CategoryModel DROP COLUMN categoryImage")
                db.execSQL("INSERT INTO CategoryModel (connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, parental_control, isCatchupCategory, hidden) VALUES (1, 0, '7', 0, 'Kids', 'VOD', 0, 0, 0)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app).name(PSDatabase.NAME).callback(version11).build())
            .writableDatabase.close()

        openDatabase()
        val kept = await { CategoryDaoBuilder(scope, db, ConnectionInfoModel(uid = 1)).getAllCategory(PSStreamType.VOD, onDbOperation = it) }
        assertEquals(listOf("Kids" to null), kept.map { it.categoryName to it.categoryImage })
    }

    @Test
    fun refreshKeepsOneCountPerStreamType() {
        val refresh = db.databaseProvider2()
        runBlocking {
            refresh.insertRefreshData(RefreshDataModel(connectionId = connection.uid, streamType = PSStreamType.LIVE, count = 3))
            refresh.insertRefreshData(RefreshDataModel(connectionId = connection.uid, streamType = PSStreamType.LIVE, count = 7))
            refresh.insertRefreshData(RefreshDataModel(connectionId = connection.uid, streamType = PSStreamType.VOD, count = 5))
        }
        val counts = await { RefreshDataDaoBuilder(scope, db, connection).getRefreshModelList(it) }
        assertEquals(mapOf(PSStreamType.LIVE to 7, PSStreamType.VOD to 5), counts.associate { it.streamType to it.count })
    }
}
