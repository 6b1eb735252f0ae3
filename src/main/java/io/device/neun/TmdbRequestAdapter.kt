package io.device.neun

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.galvalio.purpleneu.models.TmdbData

/**
 * The TMDB search results of one type (movies or series): each title with the status of its
 * request. The request button hands the row on to [onRequest]; a series also offers its seasons,
 * through [onView], where single episodes can be requested.
 */
class TmdbRequestAdapter(
    private val tintList: ColorStateList?,
    private val streamType: PSStreamType,
    private val cornerRadius: Int,
    private val titles: List<TmdbData>,
    private val onRequest: (Int, TmdbData) -> Unit,
    private val onView: (TmdbData) -> Unit
) : RecyclerView.Adapter<TmdbRequestAdapter.TitleHolder>() {

    inner class TitleHolder(val binding: ListItemTmdbDoneBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun bind(title: TmdbData) {
            val isMovie = streamType == PSStreamType.VOD
            val placeholder = if (isMovie) R.drawable.placeholder_movie else R.drawable.placeholder_series
            RecyclerViewHelper.loadUrlTransformed(
                binding.imgTmdbPoster, "https://image.tmdb.org/t/p/original" + title.poster_path,
                placeholder, placeholder, cornerRadius
            )
            binding.txtTitle.text = if (isMovie) title.title else title.name
            binding.txtReleaseYear.text = if (isMovie) title.release_date else title.first_air_date
            binding.txtType.setText(if (isMovie) R.string.type_movie else R.string.type_series)
            binding.txtOverview.text = title.overview
            binding.txtCategoryName.text = title.note.orEmpty()
            binding.btnSendRequest.setText(statusLabel(title.status))
            binding.btnView.visibility = if (isMovie) View.GONE else View.VISIBLE
            // The position is read at click time, so it follows moves made since binding.
            binding.btnSendRequest.setOnClickListener {
                bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onRequest(it, titles[it]) }
            }
            binding.btnView.setOnClickListener { bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onView(titles[it]) } }
            if (tintList != null) {
                binding.btnSendRequest.backgroundTintList = tintList
                binding.txtTitle.isSelected = true
            } else {
                binding.itemContainer.setOnFocusChangeListener { _, hasFocus -> binding.txtTitle.isSelected = hasFocus }
            }
        }
    }

    private fun statusLabel(status: String?): Int = when (status) {
        ReportStatus.PENDING.title, ReportStatus.IN_PROGRESS.title -> AppResources.Str.status_pending
        ReportStatus.COMPLETE.title -> AppResources.Str.status_complete
        ReportStatus.CANT_COMPLETE.title -> AppResources.Str.status_cant_complete
        else -> AppResources.Str.send_request
    }

    /** The title at [position] has just been requested: it shows as pending. */
    fun updateAt(position: Int) {
        if (position in titles.indices) {
            titles[position].status = ReportStatus.PENDING.title
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder =
        TitleHolder(ListItemTmdbDoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TitleHolder, position: Int) = holder.bind(titles[position])

    override fun getItemCount(): Int = titles.size
}

// The fragment form of the request screen names the same list so.
typealias TmdbSearchAdapter = TmdbRequestAdapter
