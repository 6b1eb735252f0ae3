/*
 * Backs a live TV screen that narrows from country to category to channel, with each level
 * published through a MutableLiveData field and exposed to observers as read-only LiveData. Every
 * query is asynchronous: the SDK hands its result to a callback, and the callback writes it into
 * the matching field. Category names double as commands. "Favourites", "Recently Watched", "All
 * Channels" and "Recently Added" are inserted only for the "ALL" country, and the count and
 * channel loaders route them to dedicated queries. Any other name is treated as a real category.
 * The selected channel is held apart from the lists.
 */
package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiScreenViewModel (val appData: AppData) : ViewModelBase() {

    /**
     * Lazy, so the live TV DAO is not taken from PurpleSDK.db until the first count or channel
     * query needs it.
     */
    val liveTvDao: LiveTvDaoBuilder by lazy {
        PurpleSDK.db.liveTv()
    }

    /**
     * Used both as the count reported for "Recently Added" and as the number of rows fetched for
     * it, so the two agree.
     */
    val recentlyAddedLimit = 50L
    /**
     * Page offsets in loadChannels use the literal 200, so page 3 starts at offset 400.
     */
    val pageSize = 200

    val countries = MutableLiveData<List<CategoryModel>>()
    val countriesLiveData: LiveData<List<CategoryModel>> get() = countries

    fun fetchCountries() {
        PurpleSDK.db.category().getCategoryGroupByStreamType(
            PSStreamType.LIVE,true, appData.isCategoryIdAlias){
            // The result is wrapped so "ALL" is always first and "OTHER" always last; a null SDK
            // result still yields these two entries.
            val list=ArrayList<CategoryModel>()
            list.add(CategoryModel("ALL",PSStreamType.LIVE))
            if(it!=null)list.addAll(it)
            list.add(CategoryModel("OTHER", PSStreamType.LIVE))
            countries.value = list
        }
    }

    val categories = MutableLiveData<List<CategoryModel>>()
    val categoriesLiveData: LiveData<List<CategoryModel>> get() = categories

    fun fetchCategories(countryName: String?){
        if(countryName == "ALL")
            PurpleSDK.db.category().getAllCategory(
                PSStreamType.LIVE,
                isExcludeHidden = true
            ){
                val list = ArrayList(it ?: emptyList())
                // Each entry is inserted at index 0, so the final order is "Recently Added", "All
                // Channels", "Recently Watched", "Favourites", then the real categories.
                list.add(0, CategoryModel("Favourites", PSStreamType.LIVE))
                list.add(0, CategoryModel("Recently Watched", PSStreamType.LIVE))
                list.add(0, CategoryModel("All Channels", PSStreamType.LIVE))
                list.add(0, CategoryModel("Recently Added", PSStreamType.LIVE))
                categories.value = list
            }
        else
            PurpleSDK.db.category().getCategoryByCountry(
                PSStreamType.LIVE, countryName ?: "",
                isExcludeHidden = true, byCategoryId = appData.isCategoryIdAlias
            ){
                categories.value = it
            }
    }

    val channels = MutableLiveData<List<BaseModel>>()
    val channelsLiveData: LiveData<List<BaseModel>> get() = channels

    val channelCount = MutableLiveData<Long?>()
    val channelCountLiveData: LiveData<Long?> get() = channelCount

    fun loadChannelCount(categoryName: String, isAdult: Boolean) {

        // Each synthetic name gets its own count query, and "Recently Added" reports the fixed
        // limit without querying. isAdult is passed on as isCatchup.
        when (categoryName) {
            "Favourites" ->
                liveTvDao.searchAndSortByFavoriteCount(
                    isExcludeHidden = true, isCatchup = isAdult){
                    channelCount.value = it
                }
            "Recently Watched" -> {
                PurpleSDK.db.history().getLastPlayedList(PSStreamType.LIVE){
                    // A null history list publishes a null count.
                    channelCount.value = it?.size?.toLong() }
            }
            "All Channels" ->
                liveTvDao.searchAndSortCount(isExcludeHidden = true, isCatchup = isAdult) {
                channelCount.value = it
            }
            "Recently Added" -> channelCount.value = recentlyAddedLimit
            else-> liveTvDao.searchAndSortByCategoryCount(
                categoryName, isExcludeHidden = true, isCatchup = isAdult){
                channelCount.value = it
            }

        }
    }

    /**
     * Only "All Channels" and real categories differ between the branches. A refresh loads them
     * whole, while a non-refresh call loads one page of pageSize rows at offset (page - 1) * 200,
     * so page 1 gives 0 and page 2 gives 200. The other synthetic names load the same way in both
     * branches.
     */
    fun loadChannels(isRefresh: Boolean, categoryName: String, page: Int, isAdult: Boolean) {
        if (isRefresh) {
            when (categoryName) {
                "Favourites" -> liveTvDao.searchAndSortByFavorite(
                    isExcludeHidden = true, isCatchup = isAdult) {
                        channels.value = it
                    }
                "Recently Watched" ->{
                    loadLastWatchedMovies()}

                "All Channels" -> liveTvDao.searchAndSort(
                    isExcludeHidden = true, isCatchup = isAdult) {
                    channels.value = it
                }
                "Recently Added" -> liveTvDao.getRecentlyAdded(
                    recentlyAddedLimit.toInt(), isAdult, true) {
                    channels.value = it
                }
                else -> liveTvDao.searchAndSortByCategory(
                    categoryName, isExcludeHidden = true, isCatchup = isAdult){
                    channels.value = it
                }
            }
        } else {
            when (categoryName) {
                "Favourites" -> liveTvDao.searchAndSortByFavorite(
                    isExcludeHidden = true, isCatchup = isAdult) {
                    channels.value = it
                }
                "Recently Watched" ->{
                    loadLastWatchedMovies()
                }
                "All Channels" -> liveTvDao.searchAndSortPage(
                    pageSize, (page - 1) * 200, isExcludeHidden = true, isCatchup = isAdult) {
                    channels.value = it
                }
                "Recently Added" -> liveTvDao.getRecentlyAdded(
                    recentlyAddedLimit.toInt(), isAdult, true) {
                    channels.value = it
                }
                else ->{ liveTvDao.searchAndSortByCategoryPage(
                    categoryName, pageSize, (page - 1) * 200, isExcludeHidden = true, isCatchup = isAdult) {
                    channels.value = it
                }}
            }
        }
    }

    fun loadLastWatchedMovies() {
        // Loads the live channels from the watch history, ordered by last watch time
        val recentWatchMovieList = ArrayList<BaseModel>()
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.LIVE) {
                it?.let {
                    // compareValues sorts ascending with nulls first, so channels without a watch
                    // time lead, followed by the oldest watched.
                    val list = it.sortedWith { o1, o2 -> compareValues(o1.last_watch_at?.toLong(),
                        o2.last_watch_at?.toLong()) }
                    // An empty history publishes the empty list at once, because no lookup
                    // callback will ever fire.
                    if (list.isEmpty()) channels.value = recentWatchMovieList
                    viewModelScope.launch(Dispatchers.Default) {
                        // Each stream id is resolved on the Default dispatcher. Ids with no
                        // matching channel are skipped, and all callbacks append to the same list.
                        list.forEachIndexed { index2, model2 ->
                                liveTvDao.getLiveTvByStreamIdScopeOff(model2.stream_id ?: "", isExcludeHidden = true){ tv ->
                                    tv?.let { recentWatchMovieList.add(it) }
                                    // The list is published only from the callback for the last
                                    // sorted entry.
                                    if (index2 == list.lastIndex) {
                                        // last item process
                                        channels.value = recentWatchMovieList
                                    }
                                }
                            }
                        }
                } ?: run {
                    // A null history also publishes an empty list.
                    channels.value = recentWatchMovieList
                }
            }
    }

    /**
     * Only setSelectedItem writes this field; observers read it through selectedItemLiveData.
     */
    private val selectedItem = MutableLiveData<BaseModel>()
    val selectedItemLiveData: LiveData<BaseModel> get() = selectedItem

    fun setSelectedItem(item: BaseModel) {
        selectedItem.value = item
    }
}
