package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * The series posters of the series grid (paged; cells width wide on mobile, itemSize wide on TV)
 * and of the home's series rows.
 */
class SeriesAdapter(
    width: Int,
    isSpecialCategory: Boolean,
    list: List<BaseModel>,
    itemSize: Int,
    onFocus: (Int, BaseModel) -> Unit,
    onClick: (BaseModel) -> Unit,
) : PosterAdapter(if (width > 0) width else itemSize, isSpecialCategory, list, -1, onFocus, onClick) {

    /** A home row: posters size wide, submitted as a whole. */
    constructor(size: Int, onFocus: (Any) -> Unit, onClick: (Any) -> Unit) :
        this(-1, false, emptyList(), size, { _, item -> onFocus(item) }, onClick)

    fun addAll(list: List<BaseModel>) = addItems(list)
}
