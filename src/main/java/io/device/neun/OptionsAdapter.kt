package io.device.neun

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of a popup menu: one line of text per option; a click hands the option's text on.
 */
class OptionsAdapter(
    private val options: List<String>,
    private val onSelect: (String) -> Unit
) : RecyclerView.Adapter<OptionsAdapter.OptionHolder>() {

    class OptionHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        view.isFocusable = true
        return OptionHolder(view)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.text.text = option
        holder.text.setOnClickListener { onSelect(option) }
    }

    override fun getItemCount(): Int = options.size
}

// The status filters of the report and request lists use the same popup list.
typealias FilterPopupAdapter = OptionsAdapter
typealias SortOptionsAdapter = OptionsAdapter
