package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.NotificationData

/**
 * The messages of NotificationActivity (layout item_notification): title, the panel's creation
 * time and the text, in the order the panel sends them.
 */
class NotificationAdapter(private val notifications: List<NotificationData>) :
    RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {

    class NotificationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txtTitle)
        val date: TextView = view.findViewById(R.id.txtDate)
        val message: TextView = view.findViewById(R.id.txtMessage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NotificationHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        val notification = notifications[position]
        holder.title.text = notification.title
        holder.date.text = notification.created_at
        holder.message.text = notification.message
    }

    override fun getItemCount() = notifications.size
}
