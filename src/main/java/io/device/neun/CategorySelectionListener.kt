package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel

/** Told which category the user picked in a category dialog. */
fun interface CategorySelectionListener {
    fun onCategorySelected(category: CategoryModel)
}
