package io.device.neun

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.TmdbSeason

/**
 * The seasons of a TMDB series, one line each; a click picks the season, which stays marked.
 */
class TmdbSeasonAdapter(
    private val seasons: List<TmdbSeason>,
    private val onSeason: (TmdbSeason) -> Unit
) : RecyclerView.Adapter<TmdbSeasonAdapter.SeasonHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    class SeasonHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        view.isFocusable = true
        view.setBackgroundResource(R.drawable.bg_menu_item)
        return SeasonHolder(view)
    }

    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {
        val season = seasons[position]
        holder.text.text = season.name ?: season.season_number?.toString().orEmpty()
        holder.text.isSelected = position == selectedPosition
        holder.text.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onSeason(seasons[selectedPosition])
        }
    }

    override fun getItemCount(): Int = seasons.size
}
