package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Movie and series posters (layout item_movie_series) for the browse grids, which grow page by
 * page, and for the home rows, which submit their list. A cell is span wide and posterHeight high
 * where they are set, else as the layout has it. The name and rating show while a poster
 * has focus; in the special categories a parental-locked title shows its lock, since opening it
 * asks for the PIN.
 */
open class PosterAdapter(
    private val span: Int,
    private val isSpecialCategory: Boolean,
    list: List<BaseModel>,
    private val posterHeight: Int,
    private val onFocus: (Int, BaseModel) -> Unit,
    private val onClick: (BaseModel) -> Unit,
) : RecyclerView.Adapter<PosterAdapter.PosterHolder>() {

    private val items = ArrayList(list)

    class PosterHolder(val binding: ItemMovieSeriesBinding) : RecyclerView.ViewHolder(binding.root)

    /** Appends a page; the caller tells the list which range was inserted. */
    fun addItems(list: List<BaseModel>) {
        items.addAll(list)
    }

    fun submitList(list: List<BaseModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterHolder {
        val binding = ItemMovieSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = binding.root.layoutParams.apply {
            if (span > 0) width = span
            if (posterHeight > 0) height = posterHeight
        }
        return PosterHolder(binding)
    }

    override fun onBindViewHolder(holder: PosterHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.llLock.visibility =
            if (isSpecialCategory && ContentModelUtils.isParentalControl(item)) View.VISIBLE else View.GONE
        binding.llDownload.visibility = View.GONE
        binding.llInfo.visibility = View.GONE
        binding.txtLeft.text = ContentModelUtils.getName(item)
        binding.txtRight.text = ListSelector.formatRating((item as? VodModel)?.rating ?: (item as? SeriesModel)?.rating)
        RecyclerViewHelper.loadImage(binding.imgMovie, ContentModelUtils.getIconUrl(item),
            AppResources.Drawable2.poster_default, AppResources.Drawable2.poster_fallback)
        binding.clRowMovieSeries.setOnFocusChangeListener { _, hasFocus ->
            binding.llInfo.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.txtLeft.isSelected = hasFocus
            if (hasFocus) holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onFocus(it, items[it]) }
        }
        binding.clRowMovieSeries.setOnClickListener {
            holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onClick(items[it]) }
        }
    }

    override fun getItemCount() = items.size
}
