package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/** The movie posters of the movie grid (paged) and of the home's movie rows. */
class VodAdapter(
    span: Int,
    currentCat: Boolean,
    list: List<BaseModel>,
    posterMaxLandscapeHeight: Int,
    onMovieFocus: (Int, BaseModel) -> Unit,
    onMovieClick: (BaseModel) -> Unit,
) : PosterAdapter(span, currentCat, list, posterMaxLandscapeHeight, onMovieFocus, onMovieClick) {

    /** A home row: posters size wide, submitted as a whole. */
    constructor(size: Int, onFocus: (Any) -> Unit, onClick: (Any) -> Unit) :
        this(size, false, emptyList(), -1, { _, item -> onFocus(item) }, onClick)
}
