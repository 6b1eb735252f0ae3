package io.device.neun

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The guide's date list: one row per entry, the selected one marked, a click handing on its
 * position.
 */
class CategoryPopupAdapter(
    private val items: List<CategoryItem>,
    private val selectedName: String,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(24, 16, 24, 16)
            setBackgroundResource(R.drawable.bg_menu_item)
            setTextColor(context.getColor(R.color.text_color))
            isFocusable = true
        }
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            text = items[position].name
            isSelected = items[position].name == selectedName
            setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        }
    }
}
