package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The movie operations, as SeriesDaoBuilder has them for series: each method runs its query in
 * scope (or, for a ScopeOff variant, on the calling thread) and hands the result to onDbOperation
 * through launchOnMain. Every query is filtered by connectionModel.uid; withContext leaves out the
 * movies of hidden categories, id is a category id, and limit and offset page the rows.
 */
class VodDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {
    fun getMovieByStreamId(streamId: String, withContext: Boolean = false, onDbOperation: (VodModel?) -> Unit) {
        scope.launch {
            val movie = psDatabase.channelSender().getMovieByStreamId(connectionModel.uid, streamId, withContext)
            launchOnMain { onDbOperation(movie) }
        }
    }

    // Blocks the calling thread until the query has run.
    fun getMovieByStreamIdScopeOff(streamId: String, withContext: Boolean = false, onDbOperation: (VodModel?) -> Unit) {
        runBlocking {
            val movie = psDatabase.channelSender().getMovieByStreamId(connectionModel.uid, streamId, withContext)
            launchOnMain { onDbOperation(movie) }
        }
    }

    fun getMovieByName(name: String, onDbOperation: (VodModel?) -> Unit) {
        scope.launch {
            val movie = psDatabase.channelSender().getMovieByName(connectionModel.uid, name)
            launchOnMain { onDbOperation(movie) }
        }
    }

    fun getRecentlyAdded(limit: Int = 50, withContext: Boolean = false, onDbOperation: (List<VodModel>) -> Unit) {
        scope.launch {
            val movies = psDatabase.channelSender().getRecentlyAdded(connectionModel.uid, withContext, limit)
            launchOnMain { onDbOperation(movies) }
        }
    }

    // Blocks the calling thread until the query has run.
    fun getRecentlyAddedScopeOff(limit: Int = 50, withContext: Boolean = false, onDbOperation: (List<VodModel>) -> Unit) {
        runBlocking {
            val movies = psDatabase.channelSender().getRecentlyAdded(connectionModel.uid, withContext, limit)
            launchOnMain { onDbOperation(movies) }
        }
    }

    fun getFavoriteCount(withContext: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = psDatabase.channelSender().getFavoriteCount(connectionModel.uid, withContext)
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSort(
        searchQuery: String = "",
        psSortOption: PSSortOption = PSSortOption.DEFAULT,
        withContext: Boolean = false,
        limit: Int = Int.MAX_VALUE,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            // "%text%" matches the text anywhere in the name; the sort goes by its constant name.
            val movies = psDatabase.channelSender().searchVod(connectionModel.uid, "%$searchQuery%", withContext, psSortOption.name, limit)
            launchOnMain { onDbOperation(movies) }
        }
    }

    // Pairs with searchAndSortPage: the same filters, so the count covers the rows paging walks.
    fun searchAndSortCount(searchQuery: String = "", withContext: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = psDatabase.channelSender().countSearch(connectionModel.uid, "%$searchQuery%", withContext)
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSortPage(
        limit: Int,
        offset: Int,
        searchQuery: String = "",
        psSortOption: PSSortOption = PSSortOption.DEFAULT,
        withContext: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val movies = psDatabase.channelSender().searchVodPage(connectionModel.uid, "%$searchQuery%", limit, offset, withContext, psSortOption.name)
            launchOnMain { onDbOperation(movies) }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String = "",
        psSortOption: PSSortOption = PSSortOption.DEFAULT,
        withContext: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val movies = psDatabase.channelSender().searchFavourites(connectionModel.uid, "%$searchQuery%", psSortOption.name, withContext)
            launchOnMain { onDbOperation(movies) }
        }
    }

    fun searchAndSortByCategory(
        id: String,
        searchQuery: String = "",
        psSortOption: PSSortOption = PSSortOption.DEFAULT,
        withContext: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val movies = psDatabase.channelSender().searchVodByCategory(connectionModel.uid, id, "%$searchQuery%", withContext, psSortOption.name)
            launchOnMain { onDbOperation(movies) }
        }
    }

    fun searchAndSortByCategoryCount(id: String, searchQuery: String = "", withContext: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = psDatabase.channelSender().countSearchByCategory(connectionModel.uid, id, "%$searchQuery%", withContext)
            launchOnMain { onDbOperation(count) }
        }
    }

    fun searchAndSortByCategoryPage(
        id: String,
        limit: Int,
        offset: Int,
        searchQuery: String = "",
        psSortOption: PSSortOption = PSSortOption.DEFAULT,
        withContext: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val movies = psDatabase.channelSender().searchVodByCategoryPage(connectionModel.uid, id, limit, offset, "%$searchQuery%", withContext, psSortOption.name)
            launchOnMain { onDbOperation(movies) }
        }
    }

    fun updateFavourite(streamId: String, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.channelSender().updateFavourite(connectionModel.uid, streamId, isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    // Updates the category first, then the movies that belong to it.
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.categoryDao().updateHidden(isHidden, connectionModel.uid, categoryId, PSStreamType.VOD)
            psDatabase.channelSender().updateHidden(connectionModel.uid, categoryId, isHidden)
            launchOnMain { onDbOperation() }
        }
    }

    // Updates the category first, then the movies that belong to it.
    fun updateParentalControl(categoryId: String, isParentalControl: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.categoryDao().updateParentalControl(isParentalControl, connectionModel.uid, categoryId, PSStreamType.VOD)
            psDatabase.channelSender().updateParentalControl(connectionModel.uid, categoryId, isParentalControl)
            launchOnMain { onDbOperation() }
        }
    }
}
