/*
 * Wraps the category DAO of PSDatabase in callback-style methods that are all bound to one
 * connection. Each method launches a coroutine on the given scope and runs one DAO query or
 * update, passing the connection's uid. It then delivers the resulting list, or just completion,
 * to the caller's callback through launchOnMain. The scope decides where the DAO call runs and
 * whether pending work is cancelled. If a DAO call throws, launchOnMain is never reached and the
 * callback does not run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * connectionModel.uid is passed to every DAO call, so one builder only reads and changes the
 * categories of one connection. Calls share no other state, so their callbacks may arrive in any
 * order.
 */
class CategoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getAllCategoriesWithEpgChannel(
        isExcludeHidden: Boolean = false,
        onDbOperation: (categories: List<CategoryModel>) -> Unit
    ) {
        // The query runs inside the launched coroutine, so this method returns before the result
        // exists; callers must use the callback.
        scope.launch {
            psDatabase.categoryDao().apply {
                val categories = this.getCategoriesWithEPGChannel(
                    connectionModel.uid,
                    isExcludeHidden
                )

                launchOnMain {
                    onDbOperation(categories)
                }
            }
        }
    }

    fun getAllCategory(
        streamType: PSStreamType,
        sortOption: PSSortOption? = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        isCatchup: Boolean = false,
        onDbOperation: (categories: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // A null sortOption falls back to DEFAULT, and the DAO receives the enum's name as
                // a string, for example PSSortOption.DEFAULT becomes "DEFAULT".
                val categories = this.getCategories(
                    connectionModel.uid,
                    streamType,
                    isExcludeHidden,
                    (sortOption ?: PSSortOption.DEFAULT).name,
                    isCatchup
                )
                launchOnMain {
                    onDbOperation(categories)
                }
            }
        }
    }

    /**
     * Unlike the other query methods, isCatchup and byCategoryId have no defaults here and must
     * always be given.
     */
    fun getAvailableEpgCategoryCountryList(
        streamType: PSStreamType,
        isCatchup: Boolean,
        byCategoryId: Boolean,
        isExcludeHidden: Boolean = false,
        onDbOperation: (categories: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // The DAO receives isCatchup before byCategoryId, while
                // getCategoryGroupByStreamType passes byCategoryId before isCatchup. Both booleans
                // sit side by side, so a swap would compile without error.
                val categories = this.getAvailableEpgCategoryCountryList(
                    connectionModel.uid,
                    streamType,
                    isCatchup,
                    byCategoryId,
                    isExcludeHidden
                )
                launchOnMain {
                    onDbOperation(categories)
                }
            }
        }
    }

    fun getCategoriesWithEpgChannelByCountry(
        byCategoryId: Boolean,
        countryName: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (categories: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // countryName is forwarded unchanged to the DAO.
                val categories = this.getCategoriesWithEPGChannelByCountry(
                    connectionModel.uid,
                    byCategoryId,
                    countryName,
                    isExcludeHidden
                )
                launchOnMain {
                    onDbOperation(categories)
                }
            }
        }
    }

    /**
     * byCategoryId defaults to true here and in getCategoryGroupByStreamType, but has no default
     * in the two other country-aware methods.
     */
    fun getCategoryByCountry(
        streamType: PSStreamType,
        countryName: String,
        sortOption: PSSortOption? = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup: Boolean = false,
        onDbOperation: (categories: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // Every argument is passed by position, so their order must match the DAO
                // method's parameters.
                val categories = this.getCategoryByCountry(
                    connectionModel.uid,
                    streamType,
                    byCategoryId,
                    countryName,
                    isExcludeHidden,
                    (sortOption ?: PSSortOption.DEFAULT).name,
                    isCatchup
                )
                launchOnMain {
                    onDbOperation(categories)
                }
            }
        }
    }

    fun getCategoryGroupByStreamType(
        streamType: PSStreamType,
        isExcludeHidden: Boolean = false,
        byCategoryId: Boolean = true,
        isCatchup: Boolean = false,
        onDbOperation: (categories: List<CategoryModel>) -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // isExcludeHidden sits between byCategoryId and isCatchup in this call, so all
                // three booleans are positional neighbours.
                val categories = this.getCategoryGroupByStreamType(
                    connectionModel.uid,
                    streamType,
                    byCategoryId,
                    isExcludeHidden,
                    isCatchup
                )
                launchOnMain {
                    onDbOperation(categories)
                }
            }
        }
    }

    fun updateHidden(
        categoryId: String,
        isHidden: Boolean,
        streamType: PSStreamType,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // The DAO takes isHidden first, then uid and categoryId, which is not the order of
                // this method's own parameters.
                this.updateHidden(
                    isHidden,
                    connectionModel.uid,
                    categoryId,
                    streamType
                )
                // The callback gets no value, so a caller that needs the updated category list
                // must query again after this runs.
                launchOnMain {
                    onDbOperation()
                }
            }
        }
    }

    fun updateParentalControl(
        categoryId: String,
        isParentalControl: Boolean,
        streamType: PSStreamType,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.categoryDao().apply {
                // Mirrors updateHidden: the flag goes first, then uid, categoryId and streamType,
                // so the row is matched by connection, category id and stream type together.
                this.updateParentalControl(
                    isParentalControl,
                    connectionModel.uid,
                    categoryId,
                    streamType
                )
                // The callback signals only that the update returned without throwing, not how
                // many rows changed.
                launchOnMain {
                    onDbOperation()
                }
            }
        }
    }
}
