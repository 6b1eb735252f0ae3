package io.device.neun

import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

// The same RecyclerViewHelper and HeaderBinder helpers with the view or binding as the first
// argument, as the screens also call them.

fun configureVerticalGrid(view: VerticalGridView, columns: Int = 1) = RecyclerViewHelper.configureVerticalGrid(view, columns)

fun setSpanCount(view: RecyclerView, spanCount: Int = 1) = RecyclerViewHelper.setSpanCount(view, spanCount)

fun bindLiveChannel(binding: LiveTvDescBinding, model: LiveChannelModel?) = HeaderBinder.bindLiveChannel(binding, model)

fun bindVod(binding: MovieSeriesDescBinding, model: VodModel?) = HeaderBinder.bindVod(binding, model)

fun bindSeries(binding: MovieSeriesDescBinding, model: SeriesModel?) = HeaderBinder.bindSeries(binding, model)

fun bindMediaInfo(binding: MovieSeriesDescBinding, model: MediaInfoModel?) = HeaderBinder.bindMediaInfo(binding, model)
