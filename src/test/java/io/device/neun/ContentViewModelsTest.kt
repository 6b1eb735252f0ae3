package io.device.neun

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.utils.AppData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The browse screens' view models, resolved from the app's Koin graph as the screens get them,
 * over a stored line: a category that the user hid stays out of the lists with its content, a
 * parental-locked one stays in (its items ask for the PIN), catch-up mode keeps only archived
 * channels, and countries follow the app's country-by-category-id setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentViewModelsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin
    private lateinit var db: PSDatabase

    @Before
    fun storeALine() {
        PrefsStore.init(app)
        koin = startKoin { androidContext(app); modules(purpleSdkKoinModule, ViewModelModuleKt.getViewModelModule()) }.koin
        PurpleSDK.initialize(app, false, "en")
        db = koin.get()
        val line = runBlocking { db.database().insertConnection(ConnectionInfoModel(playlistName = "Home", type = PSConnectionType.PORTAL, isDefaultLoginProfile = true)) }
        fun category(id: String, name: String, type: PSStreamType, country: String = "", catchup: Boolean = false) =
            CategoryModel(connectionId = line, categoryIndex = id.toInt(), categoryId = id, countryIndex = id.toInt(), categoryName = name,
                streamType = type, countryName = if (country == "France") "FR" else "UK", countryNameByCatId = country, isCatchupCategory = catchup)
        fun channel(num: Long, name: String, category: String, archive: String) = LiveChannelModel(connectionId = line, num = num,
            category_id = category, name = name, stream_id = "$num", added = "$num", tv_archive = archive)
        runBlocking {
            db.categoryDao().insert(listOf(
                category("1", "News", PSStreamType.LIVE, "United Kingdom", catchup = true), category("2", "Sport", PSStreamType.LIVE, "United Kingdom"),
                category("3", "Cinema", PSStreamType.LIVE, "France", catchup = true), category("10", "Action", PSStreamType.VOD),
                category("11", "Horror", PSStreamType.VOD), category("20", "Drama", PSStreamType.SERIES),
                category("21", "Kids", PSStreamType.SERIES), category("22", "Crime", PSStreamType.SERIES)))
            db.liveChannelDao().insert(listOf(channel(101, "BBC News", "1", "1"), channel(102, "Euro News", "1", "1"),
                channel(103, "Sky Sports", "2", "0"), channel(104, "Canal Cinema", "3", "1")))
            db.channelSender().send(listOf(VodModel(connectionId = line, num = 1, category_id = "10", name = "News of the World", stream_id = "201", added = "1"),
                VodModel(connectionId = line, num = 2, category_id = "11", name = "Night Hunt", stream_id = "202", added = "2")))
            db.seriesDatabase().insert(listOf(SeriesModel(connectionId = line, num = 1, category_id = "20", name = "Deep Water", series_id = "301", last_modified = "1"),
                SeriesModel(connectionId = line, num = 2, category_id = "21", name = "Cartoon Town", series_id = "302", last_modified = "2"),
                SeriesModel(connectionId = line, num = 3, category_id = "22", name = "Night Shift", series_id = "303", last_modified = "3")))
        }
    }

    @After
    fun stop() {
        db.close()
        stopKoin()
    }

    /** Idles the main looper until the SDK's database call has called back. */
    private fun done(call: (() -> Unit) -> Unit) {
        var finished = false
        call { finished = true }
        settle { finished }
    }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until()) {
            check(System.currentTimeMillis() < deadline) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    /** What the screen's observer sees next after the call. */
    private fun <T> next(data: LiveData<T>, call: () -> Unit): T {
        val seen = ArrayList<T>()
        val observer = Observer<T> { seen.add(it) }
        data.observeForever(observer)
        seen.clear()
        call()
        settle { seen.isNotEmpty() }
        data.removeObserver(observer)
        return seen[0]
    }

    private fun names(list: List<BaseModel>?) = list.orEmpty().map {
        when (it) {
            is CategoryModel -> it.categoryName
            is LiveChannelModel -> it.name
            is VodModel -> it.name
            else -> (it as SeriesModel).name
        }
    }

    @Test
    fun liveTvInCatchupModeListsTheArchivedChannelsOfCategoriesThatAreNotHidden() {
        // The category dialog's hide button.
        done { PurpleSDK.db.liveTv().updateHidden("3", true, it) }
        val viewModel = koin.get<LiveTvViewModel>()
        val categories = next(viewModel.filteredCategoriesLiveData) { viewModel.fetchCategories("ALL", true, false) }
        assertEquals(listOf("Recently Added", "All Channels", "Recently Watched", "Favourites", "News"), names(categories))

        assertEquals(2L, next(viewModel.channelCountLiveData) { viewModel.loadChannelCount("All Channels", true) })
        val channels = next(viewModel.channelsLiveData) { viewModel.loadChannels(false, "All Channels", 1, true) }
        assertEquals(listOf("BBC News", "Euro News"), names(channels))
        assertEquals(listOf("BBC News", "Euro News", "Sky Sports"), names(next(viewModel.channelsLiveData) { viewModel.loadChannels(false, "All Channels", 1, false) }))
    }

    @Test
    fun multiScreenCountriesFollowTheCountryByCategoryIdSetting() {
        koin.get<AppData>().isCategoryIdAlias = true
        val viewModel = koin.get<MultiScreenViewModel>()
        val countries = next(viewModel.countriesLiveData) { viewModel.fetchCountries() }
        assertEquals(listOf("ALL", "United Kingdom", "France", "OTHER"), countries.map { it.countryNameByCatId ?: it.countryName })
        val categories = next(viewModel.categoriesLiveData) { viewModel.fetchCategories("United Kingdom") }
        assertEquals(listOf("News", "Sport"), names(categories))
    }

    @Test
    fun aHiddenCategoryLeavesTheMovieAndSeriesListsAndALockedOneStays() {
        done { PurpleSDK.db.vod().updateHidden("11", true, it) }
        done { PurpleSDK.db.series().updateHidden("22", true, it) }
        done { PurpleSDK.db.series().updateParentalControl("21", true, it) }

        val movies = koin.get<MoviesViewModel>()
        assertEquals(listOf("Recently Added", "All Movies", "Recently Watched", "Favourites", "Action"), names(next(movies.categoryList) { movies.loadCategories() }))

        val series = koin.get<SeriesViewModel>()
        assertEquals(listOf("Recently Added", "All Series", "Recently Watched", "Favourites", "Drama", "Kids"), names(next(series.categories) { series.fetchCategoryList(false) }))
        assertEquals(2L, next(series.count) { series.fetchSeriesCount("All Series", "") })
        assertEquals(listOf("Deep Water", "Cartoon Town"), names(next(series.series) { series.loadSeriesPage(false, "All Series", 1, "") }))
    }

    @Test
    fun recentlyWatchedWithNoHistoryAnswersAnEmptyListOnTheMultiScreenAndSeriesScreens() {
        val multiScreen = koin.get<MultiScreenViewModel>()
        assertEquals(emptyList<BaseModel>(), next(multiScreen.channelsLiveData) { multiScreen.loadChannels(true, "Recently Watched", 1, false) })
        val series = koin.get<SeriesViewModel>()
        assertEquals(emptyList<BaseModel>(), next(series.series) { series.loadSeriesPage(false, "Recently Watched", 1, "") })
    }

    @Test
    fun homeSearchGivesARowPerContentTypeWithMatchesAndAnEmptySearchTheRecentlyAdded() {
        val viewModel = koin.get<HomeRowViewModel>()
        val found = next(viewModel.rows) { viewModel.search(app, "news") }
        assertEquals(listOf(PSStreamType.LIVE to listOf("BBC News", "Euro News"), PSStreamType.VOD to listOf("News of the World")),
            found.map { it.streamType to names(it.data as List<BaseModel>) })

        val recent = next(viewModel.rows) { viewModel.search(app, "") }
        assertEquals(listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES), recent.map { it.streamType })
        assertEquals(listOf("Canal Cinema", "Sky Sports", "Euro News", "BBC News"), names(recent[0].data as List<BaseModel>))
    }
}
