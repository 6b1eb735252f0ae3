package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import androidx.recyclerview.widget.RecyclerView

/**
 * The channels of the multi-screen channel picker (layout item_channel): logo and name. In a
 * special category (all channels, favourites...) channels of locked categories show the lock,
 * since the picker asks before playing them. Focus and click hand on the channel.
 */
class ChannelAdapter(
    private val showLock: Boolean,
    private val channels: ArrayList<BaseModel>,
    private val onFocused: (Int, BaseModel) -> Unit,
    private val onClick: (BaseModel) -> Unit,
) : RecyclerView.Adapter<ChannelAdapter.ChannelHolder>() {

    class ChannelHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.imgChannel)
        val name: TextView = view.findViewById(R.id.txtChannelName)
        val lock: ImageView = view.findViewById(R.id.imgLock)
    }

    /** Adds the next page of channels after the ones shown. */
    fun addItems(items: List<BaseModel>) {
        channels.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false))

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        val channel = channels[position]
        holder.logo.loadWithThumbnail(ContentModelUtils.getIconUrl(channel), R.drawable.placeholder_live_tv, 1)
        holder.name.text = ContentModelUtils.getName(channel)
        holder.lock.visibility = if (showLock && ContentModelUtils.isParentalControl(channel)) View.VISIBLE else View.GONE
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFocused(holder.bindingAdapterPosition, channel)
        }
        holder.itemView.setOnClickListener { onClick(channel) }
    }

    override fun getItemCount() = channels.size
}
