/*
 * Runs series queries and updates against PSDatabase for one connection and reports each result
 * through a callback. Each method launches a coroutine on the supplied scope and calls the series
 * DAO, and for the hide and parental-control flags the category DAO as well, always passing
 * connectionModel.uid as the connection key. It then hands the result to the caller's lambda
 * through launchOnMain. The three constructor values are the only state, so calls do not depend on
 * one another and their callbacks may arrive in any order.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every method is bound to the single connection given here, so a builder made for one connection
 * never reads or writes rows of another.
 */
class SeriesDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {
    fun getFavoriteCount(isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        // Runs on the caller's scope, so cancelling that scope before the query finishes means the
        // callback is never invoked.
        scope.launch {
            val seriesCount = psDatabase.seriesDatabase().getFavoriteCount(
                connectionModel.uid,
                isExcludeHidden
            )
            // The callback runs only after the DAO call returns; if the query throws, the
            // exception goes to the scope and the callback is skipped.
            launchOnMain { onDbOperation(seriesCount) }
        }
    }

    /**
     * With the default limit, at most 10 series are requested; the limit is passed to the DAO
     * unchanged, with no check for zero or negative values.
     */
    fun getRandomSeries(limit: Int = 10, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val series = psDatabase.seriesDatabase().getRandomSeries(connectionModel.uid, limit)
            launchOnMain { onDbOperation(series) }
        }
    }

    fun getRecentlyAdded(
        limit: Int = 50,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // The DAO takes isExcludeHidden before limit, the reverse of this method's own
            // parameter order.
            val recentlyAdded = psDatabase.seriesDatabase()
                .getRecentlyAdded(connectionModel.uid, isExcludeHidden, limit)
            launchOnMain { onDbOperation(recentlyAdded) }
        }
    }

    // Blocks the calling thread until the query has run.
    fun getRecentlyAddedScopeOff(
        limit: Int = 50,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        // runBlocking makes the query run on the calling thread instead of the shared scope, so
        // the caller waits for the database before continuing.
        runBlocking {
            val recentlyAdded = psDatabase.seriesDatabase()
                .getRecentlyAdded(connectionModel.uid, isExcludeHidden, limit)
            launchOnMain { onDbOperation(recentlyAdded) }
        }
    }

    fun getSeriesByName(name: String, onDbOperation: (SeriesModel?) -> Unit) {
        scope.launch {
            val seriesByName = psDatabase.seriesDatabase().getSeriesByName(connectionModel.uid, name)
            launchOnMain { onDbOperation(seriesByName) }
        }
    }

    fun getSeriesBySeriesId(
        seriesId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            // A null result is passed straight to the callback, so callers must handle a series
            // that was not found or was excluded as hidden.
            val seriesBySeriesId =
                psDatabase.seriesDatabase().getSeriesBySeriesId(connectionModel.uid, seriesId, isExcludeHidden)
            launchOnMain { onDbOperation(seriesBySeriesId) }
        }
    }

    // Blocks the calling thread until the query has run.
    fun getSeriesBySeriesIdScopeOff(
        seriesId: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        // Same query as getSeriesBySeriesId, but it blocks the caller rather than using the scope.
        runBlocking {
            val seriesBySeriesId =
                psDatabase.seriesDatabase().getSeriesBySeriesId(connectionModel.uid, seriesId, isExcludeHidden)
            launchOnMain { onDbOperation(seriesBySeriesId) }
        }
    }

    /**
     * Unlike the other list methods, this callback accepts a nullable list, and the DAO result is
     * forwarded as is.
     */
    fun getSeriesGenreGroup(isExcludeHidden: Boolean = false, onDbOperation: (List<SeriesModel>?) -> Unit) {
        scope.launch {
            val seriesGenreGroup =
                psDatabase.seriesDatabase().getSeriesGenreGroup(connectionModel.uid, isExcludeHidden)
            launchOnMain { onDbOperation(seriesGenreGroup) }
        }
    }

    /**
     * The Int.MAX_VALUE default leaves the row count effectively unbounded unless the caller sets
     * a limit.
     */
    fun searchAndSort(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // The query is wrapped in percent signs, so "star" is sent as "%star%". sortOption is
            // sent by its enum constant name, for example DEFAULT as "DEFAULT", so renaming a
            // constant changes what the DAO receives.
            val search = psDatabase.seriesDatabase().searchSeries(
                connectionModel.uid, "%$searchQuery%",
                isExcludeHidden, sortOption.name, limit
            )
            launchOnMain { onDbOperation(search) }
        }
    }

    fun searchAndSortByCategory(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // Both the query text and the genre get percent wildcards, so a category can be
            // narrowed by name and genre at the same time.
            val searchByCategory = psDatabase.seriesDatabase().searchSeriesByCategory(
                connectionModel.uid, categoryId, "%$searchQuery%",
                "%$genre%", isExcludeHidden, sortOption.name
            )
            launchOnMain { onDbOperation(searchByCategory) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String = "",
        genre: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Uses the same category, query, genre and hidden filters as
            // searchAndSortByCategoryPage but no sort option, so it can give the total count for
            // that paging.
            val dbCountByCategory =
                psDatabase.seriesDatabase().countSearchByCategory(connectionModel.uid, categoryId, "%$searchQuery%", "%$genre%", isExcludeHidden)
            launchOnMain { onDbOperation(dbCountByCategory) }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        genre: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // pageSize and pageIndex reach the DAO unchanged; nothing here validates them or turns
            // them into an offset.
            val searchByCategoryPage = psDatabase.seriesDatabase()
                .searchSeriesByCategoryPage(
                    connectionModel.uid, categoryId, pageSize, pageIndex,
                    "%$searchQuery%", "%$genre%", isExcludeHidden, sortOption.name
                )
            launchOnMain { onDbOperation(searchByCategoryPage) }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // The DAO takes the sort name before isExcludeHidden here, unlike searchSeries, which
            // takes them the other way round.
            val searchFavourites = psDatabase.seriesDatabase().searchFavourites(
                connectionModel.uid, "%$searchQuery%",
                sortOption.name, isExcludeHidden
            )
            launchOnMain { onDbOperation(searchFavourites) }
        }
    }

    fun searchAndSortCategory(
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // Sends the same pattern and sort arguments as searchFavourites but calls the DAO's
            // category search instead.
            val searchCategory = psDatabase.seriesDatabase().searchCategory(
                connectionModel.uid, "%$searchQuery%",
                sortOption.name, isExcludeHidden
            )
            launchOnMain { onDbOperation(searchCategory) }
        }
    }

    fun searchAndSortCount(
        searchQuery: String = "",
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Pairs with searchAndSortPage: it applies the same pattern and hidden filter, so the
            // two can be combined to work out how many pages there are.
            val dbCount = psDatabase.seriesDatabase()
                .countSearch(connectionModel.uid, "%$searchQuery%", isExcludeHidden)
            launchOnMain { onDbOperation(dbCount) }
        }
    }

    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String = "",
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // Argument order for this DAO call is pattern, pageSize, pageIndex, isExcludeHidden,
            // then sort name.
            val searchPage = psDatabase.seriesDatabase().searchSeriesPage(
                connectionModel.uid, "%$searchQuery%",
                pageSize, pageIndex, isExcludeHidden, sortOption.name
            )
            launchOnMain { onDbOperation(searchPage) }
        }
    }

    fun updateFavourite(seriesId: String, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Writes the favourite flag for one series of this connection; the callback receives
            // no result and only signals completion.
            psDatabase.seriesDatabase().updateFavourite(connectionModel.uid, seriesId, isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    // Updates the category first, then the series that belong to it.
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // PSStreamType.SERIES limits the category update to series categories. The category
            // DAO takes the flag first, while the series DAO takes it last.
            psDatabase.categoryDao().updateHidden(
                isHidden, connectionModel.uid, categoryId,
                PSStreamType.SERIES
            )
            // The two writes are separate calls, so if this one throws, the category keeps its new
            // flag and the callback is not invoked.
            psDatabase.seriesDatabase().updateHidden(
                connectionModel.uid, categoryId,
                isHidden
            )
            launchOnMain { onDbOperation() }
        }
    }

    // Updates the category first, then the series that belong to it.
    fun updateParentalControl(categoryId: String, isParentalControlOn: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.categoryDao().updateParentalControl(
                isParentalControlOn, connectionModel.uid,
                categoryId, PSStreamType.SERIES
            )
            // Applies the same parental-control flag to every series row under the category, in
            // the same two-step order as updateHidden.
            psDatabase.seriesDatabase().updateParentalControl(
                connectionModel.uid, categoryId,
                isParentalControlOn
            )
            launchOnMain { onDbOperation() }
        }
    }

    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit) {
        scope.launch {
            // The uid parameter is sent alongside connectionModel.uid rather than replacing it, so
            // the connection key is still the builder's own.
            psDatabase.seriesDatabase().updateTmdbLogo(connectionModel.uid, uid, tmdbLogo)
            launchOnMain { onDbOperation() }
        }
    }
}
