package io.device.neun

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.Locale

// Helpers the player and detail screens call on their views and models.

/** Text from the server as shown: nothing for none. */
fun String?.toDisplayText(): String = ListSelector.normalize(this)

/** An episode number as its label, two digits at least ("03"). */
fun Int.toDisplayNumber(): String = String.format(Locale.ENGLISH, "%02d", this)

/** The stream id of a channel or movie, the series id of a series. */
fun BaseModel.contentId(): String? = ContentModelUtils.getStreamId(this)

fun BaseModel.contentName(): String? = ContentModelUtils.getName(this)

/**
 * The favourite button's work, on the player and on the detail page: while favourites are blocked
 * only the restriction shows and false comes back; otherwise the title's flag changes in the model
 * and in the database of its stream type.
 */
fun Context.changeFavourite(model: BaseModel, streamType: PSStreamType, isFavNew: Boolean, isBlocked: Boolean): Boolean {
    if (isBlocked) {
        showToastRes(R.string.toast_message)
        return false
    }
    showToastRes(if (isFavNew) R.string.added_to_favourite else R.string.removed_from_favourite)
    model.setFavourite(isFavNew)
    if (streamType == PSStreamType.VOD) {
        PurpleSDK.db.vod().updateFavourite(model.contentId() ?: "", isFavNew) { }
    } else if (streamType == PSStreamType.SERIES) {
        PurpleSDK.db.series().updateFavourite(model.contentId() ?: "", isFavNew) { }
    }
    return true
}

/** A single column of rows. */
fun VerticalGridView.initGrid() {
    setNumColumns(1)
}

/** Rebinds one row with a payload (the grids' adapters take 10 and 20 as "focus this row"). */
fun RecyclerView.Adapter<*>.animateItems(position: Int, payload: Int) {
    if (position < itemCount) notifyItemChanged(position, payload)
}

fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int, cornerRadius: Int) {
    Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(maxOf(cornerRadius, 1)))
        .placeholder(placeholderRes).error(placeholderRes).into(this)
}
