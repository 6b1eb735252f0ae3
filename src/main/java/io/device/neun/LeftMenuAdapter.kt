package io.device.neun

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The left menu's rows (layout home_menu_item): the item's icon, its label while showText is set,
 * and the selected state. The home row carries the id home_menu_item, which the dashboard
 * focuses. Labels are read through the context of updateContext, so a new locale shows once the
 * rows are bound again.
 */
class LeftMenuAdapter(
    // The menu hides its logo itself; the rows look the same either way.
    hideLogo: Boolean,
    private val onClick: (View, LeftMenuItem) -> Unit,
) : ListAdapter<LeftMenuItem, LeftMenuAdapter.MenuHolder>(object : DiffUtil.ItemCallback<LeftMenuItem>() {
    override fun areItemsTheSame(oldItem: LeftMenuItem, newItem: LeftMenuItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: LeftMenuItem, newItem: LeftMenuItem) = oldItem == newItem
}) {

    private var context: Context? = null

    fun updateContext(context: Context) {
        this.context = context
    }

    inner class MenuHolder(val binding: HomeMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeftMenuItem) {
            val labels = context ?: binding.root.context
            binding.root.id = if (item == LeftMenuItem.HOME) R.id.home_menu_item else View.NO_ID
            binding.civHome.setImageResource(item.icon)
            binding.txtHomeMenuLabel.text = labels.getString(item.title)
            binding.txtHomeMenuLabel.visibility = if (item.showText) View.VISIBLE else View.GONE
            binding.root.isSelected = item.isSelected
            binding.root.setOnClickListener { onClick(it, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuHolder(HomeMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuHolder, position: Int) = holder.bind(getItem(position))
}
