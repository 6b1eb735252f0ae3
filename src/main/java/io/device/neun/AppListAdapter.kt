package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.AppModel

/**
 * The installed apps of AppListActivity (layout item_app), each as wide as itemWidth: the TV
 * banner where the app has one, else its icon, and its name. A click hands the app on.
 */
class AppListAdapter(
    private val apps: List<AppModel>,
    private val itemWidth: Int,
    private val onClick: (AppModel) -> Unit,
) : RecyclerView.Adapter<AppListAdapter.AppHolder>() {

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgApp)
        val name: TextView = view.findViewById(R.id.txtAppName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        view.layoutParams.width = itemWidth
        return AppHolder(view)
    }

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        holder.image.setImageDrawable(app.appBanner ?: app.appIcon)
        holder.name.text = app.appName
        holder.itemView.setOnClickListener { onClick(app) }
    }

    override fun getItemCount() = apps.size
}
