package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/**
 * The channel grid of a category (layout live_channel_item), which grows page by page through
 * addItems. In the special categories (all, recent, favourites) a parental-locked channel shows
 * its lock, since opening it asks for the PIN; in a real category the category's own PIN was asked.
 */
class ChannelAdapter(
    private val isSpecialCategory: Boolean,
    list: List<BaseModel>,
    private val onFocus: (Int, BaseModel) -> Unit,
    private val onClick: (BaseModel) -> Unit,
) : RecyclerView.Adapter<ChannelAdapter.ChannelHolder>() {

    private val items = ArrayList(list)

    class ChannelHolder(val binding: LiveChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Appends a page; the caller tells the list which range was inserted. */
    fun addItems(list: List<BaseModel>) {
        items.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelHolder(LiveChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val channel = items[position] as LiveChannelModel
        holder.binding.llLock.visibility =
            if (isSpecialCategory && channel.parental_control) View.VISIBLE else View.GONE
        RecyclerViewHelper.loadImage(holder.binding.imgBg, channel.stream_icon, AppResources.Drawable2.img_placeholder, AppResources.Drawable2.img_fallback)
        holder.binding.tvName.text = "${channel.num} | ${channel.name.orEmpty()}"
        holder.binding.itemContainer.setOnFocusChangeListener { _, hasFocus ->
            holder.binding.tvName.isSelected = hasFocus
            if (hasFocus) holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onFocus(it, items[it]) }
        }
        holder.binding.itemContainer.setOnClickListener { holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onClick(items[it]) } }
    }

    override fun getItemCount() = items.size
}
