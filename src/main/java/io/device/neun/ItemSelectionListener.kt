package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel

/**
 * Told which item the user picked; a category picked in a category dialog is such an item.
 */
interface ItemSelectionListener : CategorySelectionListener {
    fun onItemSelected(any: Any)

    override fun onCategorySelected(category: CategoryModel) = onItemSelected(category)
}
