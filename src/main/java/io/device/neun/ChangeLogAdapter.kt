package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.VersionChangelog

/**
 * The change log's rows (layout item_change_log): each version's name and title, then what it
 * changed. Rows are focusable, so the list scrolls with the remote.
 */
class ChangeLogAdapter(private val changeLogs: List<VersionChangelog>) : RecyclerView.Adapter<ChangeLogAdapter.ChangeLogHolder>() {

    class ChangeLogHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChangeLogHolder(LayoutInflater.from(parent.context).inflate(AppResources.Layout.item_change_log, parent, false))

    override fun onBindViewHolder(holder: ChangeLogHolder, position: Int) {
        val changeLog = changeLogs[position]
        holder.title.text = listOfNotNull(changeLog.version_name, changeLog.title).joinToString(" - ")
        holder.description.text = changeLog.description.orEmpty()
    }

    override fun getItemCount() = changeLogs.size
}
