package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

// Extension forms of the HeaderBinder and ContentModelUtils helpers, as the Kotlin screens call
// them.

fun MovieSeriesDescBinding.bindVod(model: VodModel?) = HeaderBinder.bindVod(this, model)

fun MovieSeriesDescBinding.bindSeries(model: SeriesModel?) = HeaderBinder.bindSeries(this, model)

fun MovieSeriesDescBinding.bindMediaInfo(model: MediaInfoModel?) = HeaderBinder.bindMediaInfo(this, model)

fun Any.isParentalControl(): Boolean = ContentModelUtils.isParentalControl(this)

fun Any.getCategoryId(): String = ContentModelUtils.getCategoryId(this)

fun Any.getCategoryName(): String = ContentModelUtils.getCategoryName(this)

fun Any.setFavourite(favourite: Boolean) = ContentModelUtils.setFavourite(this, favourite)

fun String.isSpecialCategory(): Boolean = ContentModelUtils.isSpecialCategory(this)
