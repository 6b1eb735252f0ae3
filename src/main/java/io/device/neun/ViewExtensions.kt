package io.device.neun

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

// Extension forms of the RecyclerViewHelper, HeaderBinder and ContentModelUtils helpers, as the Kotlin screens call
// them.

fun VerticalGridView.configureVerticalGrid(columns: Int = 1) = RecyclerViewHelper.configureVerticalGrid(this, columns)

@Suppress("UNCHECKED_CAST")
fun RecyclerView.Adapter<*>?.notifyItemRangeChangedDelayed(start: Int, count: Int, delay: Long = 500L) =
    RecyclerViewHelper.notifyItemRangeChangedDelayed(
        this as RecyclerView.Adapter<RecyclerView.ViewHolder>?, start, count, delay
    )

fun ImageView.loadWithThumbnail(url: String?, fallbackRes: Int, corner: Int) =
    RecyclerViewHelper.loadWithThumbnail(this, url, fallbackRes, corner)

fun ImageView.loadResourceWithPlaceholder(id: Int?, placeholder: Drawable? = null, corner: Int = 1) =
    RecyclerViewHelper.loadResourceWithPlaceholder(this, id, placeholder, corner)

fun ImageView.loadUrlWithError(url: String, errorUrl: String) = RecyclerViewHelper.loadUrlWithError(this, url, errorUrl)

fun MovieSeriesDescBinding.bindVod(model: VodModel?) = HeaderBinder.bindVod(this, model)

fun MovieSeriesDescBinding.bindSeries(model: SeriesModel?) = HeaderBinder.bindSeries(this, model)

fun MovieSeriesDescBinding.bindMediaInfo(model: MediaInfoModel?) = HeaderBinder.bindMediaInfo(this, model)

fun Any.isParentalControl(): Boolean = ContentModelUtils.isParentalControl(this)

fun Any.getCategoryId(): String = ContentModelUtils.getCategoryId(this)

fun Any.getCategoryName(): String = ContentModelUtils.getCategoryName(this)

fun Any.setFavourite(favourite: Boolean) = ContentModelUtils.setFavourite(this, favourite)

fun String.isSpecialCategory(): Boolean = ContentModelUtils.isSpecialCategory(this)
