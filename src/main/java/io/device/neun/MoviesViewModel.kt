/*
 * Loads VOD categories, item counts, movie lists and single-movie details through the SDK and
 * publishes each result into its own LiveData. loadCategories puts four named pseudo-categories in
 * front of the database categories. loadCategoryCount and loadMovies match those same names as
 * categoryId to run favourite, history, recently-added or all-movie queries. Any other categoryId
 * gets a per-category query. Recently Watched is built in two stages: it reads the history list,
 * then looks up the movie for each history entry.
 */
package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoviesViewModel : ViewModelBase() {
    val _categoriesOverview = MutableLiveData<List<CategoryModel>>()
    val categoriesOverview: LiveData<List<CategoryModel>>
        get() = _categoriesOverview
    val _categoryList = MutableLiveData<List<CategoryModel>>()
    val categoryList: LiveData<List<CategoryModel>>
        get() = _categoryList
    private val _mediaInfo = MutableLiveData<MediaInfoModel>()
    val mediaInfo: LiveData<MediaInfoModel>
        get() = _mediaInfo
    private val _count = MutableLiveData<Long>()
    val count: LiveData<Long>
        get() = _count
    private val _watched = MutableLiveData<List<BaseModel>>()
    val watched: LiveData<List<BaseModel>>
        get() = _watched

    /**
     * Resolved on first use, so the SDK database is not touched until a query needs it; all the
     * VOD list and count queries share this one builder.
     */
    private val vodDaoBuilder: VodDaoBuilder by lazy {
        PurpleSDK.db.vod()
    }

    fun loadCategories() {
        PurpleSDK.db.category().getAllCategory(
            PSStreamType.VOD,
            isExcludeHidden = true
        ) { categoryList ->
            val list = ArrayList<CategoryModel>(categoryList ?: emptyList())
            // Each insert goes to index 0, so the final order is the reverse of these lines:
            // Recently Added, All Movies, Recently Watched, Favourites, then the database
            // categories. With 3 database categories the list has 7 entries.
            list.add(0, CategoryModel("Favourites", PSStreamType.VOD))
            list.add(0, CategoryModel("Recently Watched", PSStreamType.VOD))
            list.add(0, CategoryModel("All Movies", PSStreamType.VOD))
            list.add(0, CategoryModel("Recently Added", PSStreamType.VOD))
            _categoryList.value = list
        }
    }

    fun loadCategoryCount(categoryId: String) {
        // The four pseudo-category names are matched before a real id. Recently Watched counts
        // history rows, so a null history list posts null rather than 0. Recently Added posts the
        // fixed limit without querying.
        when (categoryId) {
            "All Movies" -> vodDaoBuilder.searchAndSortCount(withContext = true) {
                _count.value = it
            }
            "Favourites" -> vodDaoBuilder.getFavoriteCount(true) {
                _count.value = it
            }
            "Recently Watched" -> PurpleSDK.db.history()
                .getLastPlayedList(PSStreamType.VOD) { historyList ->
                    _count.value = historyList?.size?.toLong()
                }
            "Recently Added" -> _count.value = recentlyAddedLimit
            else -> vodDaoBuilder.searchAndSortByCategoryCount(categoryId, withContext = true) {
                _count.value = it
            }
        }
    }

    /**
     * pageNo is 1-based: with pageSize 200, page 3 gives offset 400 and reads rows 400 to 599.
     * Favourites, Recently Watched and Recently Added ignore pageNo and return the same result in
     * both branches.
     */
    fun loadMovies(noPaging: Boolean, categoryId: String, pageNo: Int) {
        if (noPaging) {
            when (categoryId) {
                "All Movies" -> vodDaoBuilder.searchAndSort(
                    psSortOption = PSSortOption.RECENTLY_ADDED,
                    withContext = true
                ) { list -> _watched.value = list }
                "Favourites" -> vodDaoBuilder.searchAndSortByFavorite(
                    withContext = true
                ) { list -> _watched.value = list }
                "Recently Watched" -> loadLastWatchedMovies()
                "Recently Added" -> vodDaoBuilder.getRecentlyAdded(
                    limit = recentlyAddedLimit.toInt(), withContext = true
                ) { list -> _watched.value = list }
                else -> vodDaoBuilder.searchAndSortByCategory(
                    id = categoryId, psSortOption = PSSortOption.RECENTLY_ADDED, withContext = true
                ) { list -> _watched.value = list }
            }
        } else {
            when (categoryId) {
                "All Movies" -> vodDaoBuilder.searchAndSortPage(
                    limit = pageSize, offset = ((pageNo - 1) * pageSize),
                    psSortOption = PSSortOption.RECENTLY_ADDED, withContext = true
                ) { list -> _watched.value = list }
                "Favourites" -> vodDaoBuilder.searchAndSortByFavorite(
                    withContext = true
                ) { list -> _watched.value = list }
                "Recently Watched" -> loadLastWatchedMovies()
                "Recently Added" -> vodDaoBuilder.getRecentlyAdded(
                    limit = recentlyAddedLimit.toInt(), withContext = true
                ) { list -> _watched.value = list }
                else -> vodDaoBuilder.searchAndSortByCategoryPage(
                    id = categoryId, limit = pageSize,
                    offset = ((pageNo - 1) * pageSize), psSortOption = PSSortOption.RECENTLY_ADDED,
                    withContext = true
                ) { list -> _watched.value = list }
            }
        }
    }

    /**
     * A failed request posts null, so observers of mediaInfo see earlier details cleared.
     */
    fun loadVodDetails(streamId: String) {
        PurpleSDK.getVodDetails(streamId)
            .onDescriptionResponse {
                _mediaInfo.value = it
            }
            .onError {
                _mediaInfo.value = null
            }
            .execute()
    }

    fun loadLastWatchedMovies() {
        // Filled by all the lookup callbacks below; when there is no history it is published
        // empty.
        val movies = ArrayList<BaseModel>()
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.VOD) { list ->
            if (!list.isNullOrEmpty()) {
                // Sorted ascending by last_watch_at, so the oldest watch comes first.
                val movieList = list.sortedWith(LastWatchComparator())
                // The per-entry lookups run in a coroutine on Dispatchers.Default that is tied to
                // this ViewModel's lifetime.
                viewModelScope.launch(Dispatchers.Default) {
                    for ((i, hModel) in movieList.withIndex()) {
                        vodDaoBuilder.getMovieByStreamIdScopeOff(hModel.stream_id.orEmpty(), true) { vModel ->
                            vModel?.let {
                                // Entries whose lookup returns null are skipped, so the published
                                // list can be shorter than the history.
                                movies.add(vModel)
                            }
                            // The movies are published once the lookup for the last history entry has answered.
                            if (i == movieList.lastIndex) {
                                _watched.value = movies
                            }
                        }
                    }
                }
            } else {
                _watched.value = movies
            }
        }
    }

    companion object {
        /**
         * Kept as Long to match the count LiveData; loadMovies converts it to Int for
         * getRecentlyAdded.
         */
        private val recentlyAddedLimit: Long = 50
        /**
         * Rows per page in the paged queries of loadMovies.
         */
        private const val pageSize = 200
    }

    /**
     * Accepts any type, so observers of selectedItem must cast the value themselves.
     */
    fun setSelectedItem(item: Any) {
        _selectedItem.value = item
    }

    private val _selectedItem = MutableLiveData<Any>()
    val selectedItem: LiveData<Any>
        get() = _selectedItem

    /**
     * Compares the toLong values of last_watch_at; compareValues places null before any number and
     * treats two nulls as equal.
     */
    private class LastWatchComparator : java.util.Comparator<HistoryModel> {
        override fun compare(o1: HistoryModel, o2: HistoryModel): Int {
            val lw1 = o1.last_watch_at?.toLong()
            val lw2 = o2.last_watch_at?.toLong()
            return compareValues(lw1, lw2)
        }
    }
}
