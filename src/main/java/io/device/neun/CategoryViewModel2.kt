/*
 * Holds the category list, refresh records and a selected index as LiveData for UI observers,
 * filled from PurpleSDK database requests. Each load sets its LiveData with postValue, which
 * accepts calls from background threads, inside the SDK's result callback. The toggle methods
 * write the inverted flag through the live, vod or series request that matches the category's
 * stream type. They do not reload categories themselves.
 */
package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSDbRequest

class CategoryViewModel2 : ViewModelBase() {

    /**
     * This is resolved on first use, so PurpleSDK.db is read only when loadCategories runs, while
     * the other methods call PurpleSDK.db directly.
     */
    private val db: PSDbRequest by lazy { PurpleSDK.db }

    private val mutableCategories = MutableLiveData<List<CategoryModel>>()
    val categories: LiveData<List<CategoryModel>> get() = mutableCategories

    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> get() = mutableSelectedIndex

    private val mutableRefreshData = MutableLiveData<List<RefreshDataModel>>()
    val refreshData: LiveData<List<RefreshDataModel>> get() = mutableRefreshData

    fun loadCategories(streamType: PSStreamType) {
        db.category().getAllCategory(streamType) {
            mutableCategories.postValue(it)
        }
    }

    fun loadRefreshData() {
        PurpleSDK.db.refreshData().getRefreshModelList {
            mutableRefreshData.postValue(it)
        }
    }


    /**
     * A missing categoryId is sent as an empty string, and stream types other than LIVE, VOD and
     * SERIES change nothing.
     */
    fun toggleHidden(categoryModel: CategoryModel) {
        // Toggle the hidden status of the selected category here
        when (categoryModel.streamType) {
            PSStreamType.LIVE -> PurpleSDK.db.liveTv().updateHidden(
                categoryModel.categoryId ?: "",
                !categoryModel.hidden,
                LiveHiddenCallback
            )

            PSStreamType.VOD -> PurpleSDK.db.vod().updateHidden(
                categoryModel.categoryId ?: "",
                !categoryModel.hidden,
                VodHiddenCallback
            )

            PSStreamType.SERIES -> PurpleSDK.db.series().updateHidden(
                categoryModel.categoryId ?: "",
                !categoryModel.hidden,
                SeriesHiddenCallback
            )

            else -> {

            }
        }
    }


    fun toggleParentalControl(categoryModel: CategoryModel) {
        // Toggle the parental control for the selected category here

        when (categoryModel.streamType) {
            // The written value is the negation of the passed model's flag; for example,
            // parental_control true writes false.
            PSStreamType.LIVE -> PurpleSDK.db.liveTv().updateParentalControl(
                categoryModel.categoryId ?: "",
                (!categoryModel.parental_control),
                LiveParentalCallback
            )

            PSStreamType.VOD -> PurpleSDK.db.vod().updateParentalControl(
                categoryModel.categoryId ?: "",
                (!categoryModel.parental_control),
                VodParentalCallback
            )

            PSStreamType.SERIES -> PurpleSDK.db.series().updateParentalControl(
                categoryModel.categoryId ?: "",
                (!categoryModel.parental_control),
                SeriesParentalCallback
            )

            else -> {}
        }
    }

    /**
     * postValue delivers later on the main thread, so several quick calls may leave observers
     * seeing only the last index.
     */
    fun setSelectedIndex(index: Int) {
        mutableSelectedIndex.postValue(index)
    }
}
