package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Search-and-sort entry points that run a database query on a background
// scope and hand the results back to a callback on the main thread.
class LiveTvDaoBuilder(
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {

    /**
     * Queries run on the IO dispatcher, and this class never cancels the scope, so a callback can
     * still fire after its caller is gone.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun searchAndSortByFavorite(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit,
    ) {
        scope.launch {
            // Wrapped as "%text%" for a SQL LIKE substring match, so a % or _ in the query also
            // acts as a wildcard. The sort is passed as the enum constant's name, so renaming a
            // PSSortOption constant changes what the query receives.
            val list = psDatabase.liveTvDao().getFavouriteChannels(
                connectionModel.uid,
                "%$searchQuery%",
                isExcludeHidden,
                sortOption.name,
                isCatchup,
            )
            // The list is read on IO, then handed to the callback on the main thread.
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByFavoriteCount(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit,
    ) {
        scope.launch {
            // Same filters as searchAndSortByFavorite, but yields only the match count.
            val list = psDatabase.liveTvDao().countFavouriteChannels(
                connectionModel.uid,
                "%$searchQuery%",
                isExcludeHidden,
                sortOption.name,
                isCatchup,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByFavoriteEPG(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    ) {
        scope.launch {
            // Unlike the non-EPG queries, this one takes the sort name before the hidden flag.
            val list = psDatabase.liveTvDao().getFavouriteEpgChannels(
                connectionModel.uid,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit,
    ) {
        scope.launch {
            val list = psDatabase.liveTvDao().getFavouriteEpgChannelsSorted(
                connectionModel.uid,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit,
    ) {
        scope.launch {
            // Same argument order as getFavouriteChannels.
            val list = psDatabase.liveTvDao().getCategoryGroups(
                connectionModel.uid,
                "%$searchQuery%",
                isExcludeHidden,
                sortOption.name,
                isCatchup,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

}
