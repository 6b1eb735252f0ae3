package io.device.neun

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

/**
 * The catch-up screen's date list ("Live" first, then the archive's days): the selected entry is
 * handed to onSelected, a clicked one to onClicked.
 */
class CatchupDateAdapter(
    private val dates: List<String>,
    private val onSelected: (String) -> Unit,
    private val onClicked: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            dates.getOrNull(position)?.let(onSelected)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView as? BaseGridView)?.setOnChildViewHolderSelectedListener(selectionListener)
    }

    override fun getItemCount() = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catchup_date_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = dates[position]
        holder.itemView.setOnClickListener { holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onClicked(dates[it]) } }
    }
}
