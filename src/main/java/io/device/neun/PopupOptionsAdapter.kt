package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.PopupItem

/**
 * The rows of an options popup (layout item_popup_option): each option's icon and title; a click
 * hands its position on.
 */
class PopupOptionsAdapter(
    private val items: List<PopupItem>,
    private val onClick: (Int) -> Any?,
) : RecyclerView.Adapter<PopupOptionsAdapter.OptionHolder>() {

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(AppResources.Layout.item_popup_option, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        holder.icon.setImageResource(items[position].icon)
        holder.title.text = items[position].title
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
