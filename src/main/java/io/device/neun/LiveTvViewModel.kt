/*
 * Loads live TV data from the PurpleSDK database and publishes each result through LiveData for
 * the screen to observe. fetchCountries fills the top-level list in categories, and
 * fetchCategories turns one chosen entry into the category list in filteredCategories.
 * loadChannelCount and loadChannels take a category id and fill channelCount and channels. Every
 * query returns through an SDK callback that assigns the matching value. The labels "Favourites",
 * "Recently Watched", "All Channels" and "Recently Added" are added by fetchCategories and then
 * matched as strings by the channel loaders, so the labels and the matching strings must stay
 * identical.
 */
package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * appData is read on each call, for the isCategoryIdAlias flag passed to category queries and for
 * epgDisabled in loadEpg.
 */
class LiveTvViewModel(var appData: AppData) : ViewModel() {

    /**
     * The live TV builder is fetched on first use and reused by every channel query below.
     */
    private val liveTvBuilder by lazy { PurpleSDK.db.liveTv() }

    /**
     * Used both as the count reported for "Recently Added" and as the fetch limit for that list,
     * so the count and the query stay in step.
     */
    val recentAddedLimit = 50L
    /**
     * Rows per page for the paged non-EPG queries, where a page number starting at 1 becomes an
     * offset of (page - 1) * pageSize.
     */
    val pageSize = 200

    val categories = MutableLiveData<List<CategoryModel>>()
    val categoriesLiveData: LiveData<List<CategoryModel>> = categories

    val filteredCategories = MutableLiveData<List<CategoryModel>>()
    val filteredCategoriesLiveData: LiveData<List<CategoryModel>> = filteredCategories

    private val epgDescriptions = MutableLiveData<List<EPGModelDescription>>()
    val epgDescriptionsLiveData: LiveData<List<EPGModelDescription>> = epgDescriptions

    private val channelCount = MutableLiveData<Long?>()
    val channelCountLiveData: LiveData<Long?> = channelCount

    private val channels = MutableLiveData<List<BaseModel>>()
    val channelsLiveData: LiveData<List<BaseModel>> = channels

    private val selectedCategory = MutableLiveData<Any>()
    val selectedCategoryLiveData: LiveData<Any> = selectedCategory

    /**
     * Runs the assignment in a coroutine on viewModelScope, so it ends when the ViewModel is
     * cleared; the value is typed Any, so observers must check its type.
     */
    fun selectCategory(item: Any) = viewModelScope.launch { selectedCategory.value = item }

    fun fetchCountries(adultAllowed: Boolean, isEPG: Boolean) {
        // Both branches put an "ALL" entry first, which fetchCategories treats as the request for
        // every category.
        if (isEPG) {
            PurpleSDK.db.category().getAvailableEpgCategoryCountryList(
                PSStreamType.LIVE,
                adultAllowed,
                appData.isCategoryIdAlias,
                true
            ) {
                val categories = mutableListOf<CategoryModel>()
                categories.add(CategoryModel("ALL", PSStreamType.LIVE))
                // A null result still publishes a list that holds only the added entries.
                it?.let { categories.addAll(it) }
                this.categories.value = categories
            }
        } else {
            PurpleSDK.db.category().getCategoryGroupByStreamType(
                PSStreamType.LIVE,
                true,
                appData.isCategoryIdAlias,
                adultAllowed
            ) {
                val categories = mutableListOf<CategoryModel>()
                categories.add(CategoryModel("ALL", PSStreamType.LIVE))
                it?.let { categories.addAll(it) }
                // Only the non-EPG grouping ends with "OTHER"; fetchCategories has no case for it,
                // so it reaches getCategoryByCountry as a country string.
                categories.add(CategoryModel("OTHER", PSStreamType.LIVE))
                this.categories.value = categories
            }
        }
    }

    fun fetchCategories(country: String?, adultAllowed: Boolean, isEPG: Boolean) {
        // The branch order matters: the EPG "ALL" case must come before the general EPG case, or
        // "ALL" would be sent as a country name.
        when {
            (isEPG && country == "ALL") -> {
                PurpleSDK.db.category().getAllCategoriesWithEpgChannel(true) {
                    filteredCategories.value = it?.toMutableList() ?: mutableListOf()
                }
            }
            (isEPG) -> {
                PurpleSDK.db.category().getCategoriesWithEpgChannelByCountry(
                    appData.isCategoryIdAlias,
                    country ?: "",
                    true
                ) {
                    filteredCategories.value = it
                }
            }
            //All category
            country == "ALL" -> {
                PurpleSDK.db.category().getAllCategory(
                    PSStreamType.LIVE, null,
                    true, adultAllowed
                ) {
                    // A null result becomes an empty list, so the four entries below are always
                    // present.
                    val categories = it?.toMutableList() ?: mutableListOf()
                    // Each insert goes to index 0, so the final order is the reverse of these
                    // lines: Recently Added, All Channels, Recently Watched, Favourites, then the
                    // database categories.
                    categories.add(0, CategoryModel("Favourites", PSStreamType.LIVE))
                    categories.add(0, CategoryModel("Recently Watched", PSStreamType.LIVE))
                    categories.add(0, CategoryModel("All Channels", PSStreamType.LIVE))
                    categories.add(0, CategoryModel("Recently Added", PSStreamType.LIVE))
                    filteredCategories.value = categories
                }
            }
            //selected country
            else -> {
                PurpleSDK.db.category()
                    .getCategoryByCountry(
                        PSStreamType.LIVE,
                        country ?: "",
                        null,
                        true,
                        appData.isCategoryIdAlias,
                        adultAllowed
                    ) {
                        filteredCategories.value = it
                    }
            }
        }
    }

    fun loadChannelCount(categoryId: String, adultAllowed: Boolean) {
        // The four labels select special queries, and any other string is used as a real category
        // id.
        when (categoryId) {
            "Favourites" -> {
                liveTvBuilder.searchAndSortByFavoriteCount(null, null, true, adultAllowed) {
                    channelCount.value = it
                }
            }
            "Recently Watched" -> {
                PurpleSDK.db.history().getLastPlayedList(PSStreamType.LIVE) {
                    // The count is the raw history size, while loadLastWatched drops entries with
                    // no channel, so this count can be larger than the list shown; a null history
                    // gives a null count.
                    channelCount.value = it?.size?.toLong()
                }
            }
            "All Channels" -> {
                liveTvBuilder.searchAndSortCount(null, true, adultAllowed) {
                    channelCount.value = it
                }
            }
            "Recently Added" -> {
                // Set at once without a query, since the list is capped at this limit.
                channelCount.value = recentAddedLimit
            }
            else -> {
                liveTvBuilder.searchAndSortByCategoryCount(
                    categoryId,
                    null,
                    null,
                    true,
                    adultAllowed
                ) {
                    channelCount.value = it
                }
            }
        }
    }

    fun loadChannels(isEPG: Boolean, categoryId: String, page: Int, adultAllowed: Boolean) {
        // In EPG mode no branch reads page, and whole lists are loaded; only the non-EPG "All
        // Channels" and category branches are paged.
        if (isEPG) {
            when (categoryId) {
                "Favourites" -> {
                    liveTvBuilder.searchAndSortByFavorite(null, null, true, adultAllowed) {
                        channels.value = it
                    }
                }
                "Recently Watched" -> {
                    loadLastWatched()
                }
                "All Channels" -> {
                    liveTvBuilder.searchAndSort(null, null, true, adultAllowed) {
                        channels.value = it
                    }
                }
                "Recently Added" -> {
                    liveTvBuilder.getRecentlyAdded(recentAddedLimit.toInt(), adultAllowed, true) {
                        channels.value = it
                    }
                }
                else -> {
                    liveTvBuilder.searchAndSortByCategory(
                        categoryId,
                        null,
                        null,
                        true,
                        adultAllowed
                    ) {
                        channels.value = it
                    }
                }
            }
        } else {
            when (categoryId) {

                "Favourites" -> {
                    liveTvBuilder.searchAndSortByFavorite(null, null, true, adultAllowed) {
                        channels.value = it
                    }
                }
                "Recently Watched" -> {
                    loadLastWatched()
                }
                "All Channels" -> {
                    // Example: page 3 gives offset (3 - 1) * 200 = 400, so rows 400 to 599 are
                    // requested.
                    liveTvBuilder.searchAndSortPage(
                        pageSize,
                        (page - 1) * pageSize,
                        null,
                        null,
                        true,
                        adultAllowed
                    ) {
                        channels.value = it
                    }
                }
                "Recently Added" -> {
                    liveTvBuilder.getRecentlyAdded(recentAddedLimit.toInt(), adultAllowed, true) {
                        channels.value = it
                    }
                }
                else -> {
                    liveTvBuilder.searchAndSortByCategoryPage(
                        categoryId,
                        pageSize,
                        (page - 1) * pageSize,
                        null,
                        null,
                        true,
                        adultAllowed
                    ) {
                        channels.value = it
                    }
                }
            }
        }
    }

    fun loadEpg(epgId: String?) {
        // When EPG is disabled, an empty list is published and epgId is never queried.
        if (appData.epgDisabled) {
            epgDescriptions.value = emptyList()
        } else {
            PurpleSDK.db.epgDesc().getEPGById(epgId) {
                epgDescriptions.value = it
            }
        }
    }

    /**
     * For "Recently Watched". A null or empty history publishes an empty list (the fallback below).
     * Otherwise each entry is resolved to its channel and the list is published when the callback
     * for the last index runs. Entries whose lookup returns no channel are dropped, so the list
     * can be shorter than the history.
     */
    fun loadLastWatched() {
        // The list is filled by the lookup callbacks and published once, either in the callback
        // for the last index or by the fallback at the end.
        val liveTvList = mutableListOf<BaseModel>()
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.LIVE) { historyModelList ->
            historyModelList?.takeIf { it.isNotEmpty() }?.let {
                // Sorts ascending by last_watch_at, so the oldest watch comes first; compareValues
                // places a null timestamp before any non-null one.
                it.sortedWith(RecentWatchComparator())?.let { sortedList ->
                    viewModelScope.launch(Dispatchers.IO) {
                        sortedList.forEachIndexed { index, historyModel ->
                            liveTvBuilder.getLiveTvByStreamIdScopeOff(
                                historyModel.stream_id ?: "",
                                true
                            ) { liveTvModel ->
                                liveTvModel?.let { liveTvList.add(it) }
                                // publish once the last history entry has been resolved
                                if (index == sortedList.lastIndex) {
                                    channels.value = liveTvList
                                }
                            }
                        }
                    }
                    // Skips the empty-list publish below. That publish therefore runs only when
                    // the history list is null or empty.
                    return@getLastPlayedList
                }
            }
            channels.value = liveTvList
        }
    }

    /**
     * Compares history entries only by last_watch_at converted to Long, and is used only by
     * loadLastWatched.
     */
    private class RecentWatchComparator : Comparator<HistoryModel> {
        override fun compare(o1: HistoryModel, o2: HistoryModel): Int {
            return compareValues(
                o1.last_watch_at?.toLong(),
                o2.last_watch_at?.toLong()
            )
        }
    }
}
