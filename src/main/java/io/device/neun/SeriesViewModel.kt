/*
 * Loads series data from the SDK database and publishes it to observers through LiveData, using
 * postValue so results can arrive from background callbacks. fetchCategoryList fills the category
 * list either from genre strings or from stored categories plus four named entries.
 * fetchSeriesCount and loadSeriesPage then match a chosen categoryId against those four names and
 * treat any other value as a stored category id. "Recently Watched" goes through
 * fetchLastWatchedSeries, which turns history entries into series one lookup at a time.
 */
package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeriesViewModel : ViewModelBase()  {
    /**
     * The DAO is built on first access by calling PurpleSDK.db.series() through the provider, and
     * every later use reuses that one instance.
     */
    val seriesDao: SeriesDaoBuilder by lazy(SeriesDaoProvider.instance)
    private class SeriesDaoProvider : () -> SeriesDaoBuilder {
        override fun invoke(): SeriesDaoBuilder {
            return PurpleSDK.db.series()
        }
        companion object {
            val instance = SeriesDaoProvider()
        }
    }
    /**
     * Used both as the count reported for "Recently Added" and as the row limit when that list is
     * loaded.
     */
    private val recentLimit = 50L
    /**
     * Page offsets are pageSize * (pageNo - 1), so pageNo 1 starts at offset 0 and pageNo 3 starts
     * at offset 400.
     */
    private val pageSize = 200
    val mutableCategories: MutableLiveData<List<CategoryModel>?> = MutableLiveData()
    val categories: LiveData<List<CategoryModel>?> = mutableCategories
    private val mutableMediaInfo: MutableLiveData<MediaInfoModel?> = MutableLiveData()
    val mediaInfo: LiveData<MediaInfoModel?> = mutableMediaInfo
    private val mutableCount: MutableLiveData<Long?> = MutableLiveData()
    val count: LiveData<Long?> = mutableCount
    private val mutableSeries: MutableLiveData<List<BaseModel>?> = MutableLiveData()
    val series: LiveData<List<BaseModel>?> = mutableSeries
    private val mutableExtra: MutableLiveData<Any?> = MutableLiveData()
    val extra: LiveData<Any?> = mutableExtra

    fun postExtra(item: Any) {
        mutableExtra.postValue(item)
    }

    /**
     * With genreSegregation, categories come from splitting series genre strings; otherwise they
     * are the stored series categories with four fixed entries put in front.
     */
    fun fetchCategoryList(genreSegregation: Boolean) {
        if (genreSegregation) {
            // Build categories from the "/"-separated genres of all series, one per distinct name
            PurpleSDK.db.series().getSeriesGenreGroup(true) { list ->
                val categories = mutableListOf<CategoryModel>()
                list?.forEach { model ->
                    model.genre?.let { genre ->
                        val parts = genre.split("/")
                        for (p in parts) {
                            if (!p.isBlank()) {
                                // Blank pieces are skipped, and names are trimmed so that "Drama/
                                // Comedy" and "Comedy /Crime" both give the name "Comedy".
                                categories.add(CategoryModel(p.trim().trim(), PSStreamType.SERIES))
                            }
                        }
                    }
                }
                // distinctBy keeps the first category with each name and is case-sensitive, so
                // "Drama" and "drama" stay separate.
                val uniqueCategories = categories.distinctBy { it.categoryName }
                mutableCategories.postValue(uniqueCategories)
            }
        } else {
            // Each insert at index 0 pushes the earlier ones right, so the final order is Recently
            // Added, All Series, Recently Watched, Favourites, then the stored categories. A null
            // result leaves only those four.
            PurpleSDK.db.category().getAllCategory(PSStreamType.SERIES, isExcludeHidden = true) { list ->
                val temp = list?.toMutableList() ?: mutableListOf()
                temp.add(0, CategoryModel("Favourites", PSStreamType.SERIES))
                temp.add(0, CategoryModel("Recently Watched", PSStreamType.SERIES))
                temp.add(0, CategoryModel("All Series", PSStreamType.SERIES))
                temp.add(0, CategoryModel("Recently Added", PSStreamType.SERIES))
                mutableCategories.postValue(temp)
            }
        }
    }

    /**
     * The "Recently Watched" count is the number of raw history entries, and a null history list
     * posts a null count.
     */
    fun fetchSeriesCount(categoryId: String, genreTitle: String) {
        when (categoryId) {
            "All Series" ->
                seriesDao.searchAndSortCount(isExcludeHidden = true) { count -> mutableCount.postValue(count) }
            "Favourites" ->
                seriesDao.getFavoriteCount(true) { count -> mutableCount.postValue(count) }
            "Recently Watched" ->
                PurpleSDK.db.history().getLastPlayedList(PSStreamType.SERIES) { list ->
                    mutableCount.postValue(list?.size?.toLong())
                }
            "Recently Added" ->
                mutableCount.postValue(recentLimit)
            else ->
                seriesDao.searchAndSortByCategoryCount(categoryId, genre = genreTitle, isExcludeHidden = true) { count ->
                    mutableCount.postValue(count)
                }
        }
    }

    /**
     * preventPaging loads the whole matching set. Favourites, Recently Watched and Recently Added
     * are loaded in full in both branches, and only "All Series" and stored categories use
     * pageSize and pageNo.
     */
    fun loadSeriesPage(preventPaging: Boolean, categoryId: String, pageNo: Int, genreTitle: String) {
        if (preventPaging) {
            when (categoryId) {
                "All Series" -> seriesDao.searchAndSort(isExcludeHidden = true) { list ->
                    mutableSeries.postValue(list)
                }
                "Favourites" -> seriesDao.searchAndSortByFavorite(isExcludeHidden = true) { list ->
                    mutableSeries.postValue(list)
                }
                "Recently Watched" -> fetchLastWatchedSeries()
                "Recently Added" -> seriesDao.getRecentlyAdded(recentLimit.toInt(), true) { list ->
                    mutableSeries.postValue(list)
                }
                else -> seriesDao.searchAndSortByCategory(categoryId, genre = genreTitle, isExcludeHidden = true) { list ->
                    mutableSeries.postValue(list)
                }
            }
        } else {
            when (categoryId) {
                "All Series" -> seriesDao.searchAndSortPage(pageSize, pageSize * (pageNo - 1), isExcludeHidden = true) { list ->
                    mutableSeries.postValue(list)
                }
                "Favourites" -> seriesDao.searchAndSortByFavorite(isExcludeHidden = true) { list ->
                    mutableSeries.postValue(list)
                }
                "Recently Watched" -> fetchLastWatchedSeries()
                "Recently Added" -> seriesDao.getRecentlyAdded(recentLimit.toInt(), true) { list ->
                    mutableSeries.postValue(list)
                }
                else -> seriesDao.searchAndSortByCategoryPage(categoryId, pageSize, pageSize * (pageNo - 1), genre = genreTitle, isExcludeHidden = true) { list ->
                    mutableSeries.postValue(list)
                }
            }
        }
    }

    /**
     * Observers get the details on success and null on error, so a null value marks a failed load.
     */
    fun fetchSeriesDetails(streamId: String) {
        PurpleSDK.getSeriesDetails(streamId)
            .onDescriptionResponse {
                mutableMediaInfo.postValue(it)
            }
            .onError {
                mutableMediaInfo.postValue(null)
            }
            .execute()
    }

    /**
     * History entries are sorted oldest first. Each one is then resolved to its series by
     * series_id on the IO dispatcher. Series that are not found are left out, so the posted list
     * can be shorter than the count reported by fetchSeriesCount.
     */
    fun fetchLastWatchedSeries() {
        val list = mutableListOf<BaseModel>()
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.SERIES) { historyArray ->
            if (!historyArray.isNullOrEmpty()) {
                val sortedList: List<HistoryModel> = historyArray.sortedWith(HistoryTimeComparator())
                viewModelScope.launch(Dispatchers.IO) {
                    for ((i, model) in sortedList.withIndex()) {
                        // A null series_id is passed on as an empty string instead of skipping the
                        // entry.
                        seriesDao.getSeriesBySeriesIdScopeOff(model.series_id ?: "", true) {
                            if (it != null)
                                list.add(it)
                            // Publish once the last history entry has been resolved
                            if (i == sortedList.lastIndex) {
                                mutableSeries.postValue(list)
                            }
                        }
                    }
                }
            } else {
                // An empty or null history still posts an empty list, so observers always receive
                // a value.
                mutableSeries.postValue(list)
            }
        }
    }

    /**
     * Orders entries by ascending last_watch_at, and compareValues places entries with a null time
     * before all others.
     */
    private class HistoryTimeComparator : Comparator<HistoryModel> {
        override fun compare(o1: HistoryModel, o2: HistoryModel): Int {
            return compareValues(o1.last_watch_at?.toLong(), o2.last_watch_at?.toLong())
        }
    }

}
