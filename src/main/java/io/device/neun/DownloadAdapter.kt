package io.device.neun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import java.io.File

/**
 * The downloaded movies of the download list: the poster saved with each download, its title, and
 * until it is done its progress or state. A click and a long press hand the download on.
 */
class DownloadAdapter(
    private val cornerRadius: Int,
    private val onClick: (Any) -> Unit,
    private val onLongClick: (View, Any) -> Unit
) : ListAdapter<Download, DownloadAdapter.DownloadHolder>(object : DiffUtil.ItemCallback<Download>() {
    override fun areItemsTheSame(oldItem: Download, newItem: Download) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Download, newItem: Download) =
        oldItem.status == newItem.status && oldItem.downloaded == newItem.downloaded
}) {

    inner class DownloadHolder(val binding: ItemMovieSeriesBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun bind(download: Download) {
            binding.llLock.visibility = View.GONE
            binding.llInfo.visibility = View.GONE
            RecyclerViewHelper.loadFile(
                binding.imgMovie, File(download.extras.getString("STREAM_POSTER_PATH", "")),
                AppResources.drawable.DEFAULT_PLACEHOLDER, AppResources.Drawable2.poster_default, cornerRadius
            )
            binding.txtLeft.text = download.extras.getString("STREAM_TITLE", "")
            binding.txtRight.text = download.extras.getString("DURATION", "")
            val done = download.status == Status.COMPLETED
            binding.llDownload.visibility = if (done) View.GONE else View.VISIBLE
            binding.bgDownload.setImageResource(
                if (download.status == Status.QUEUED) AppResources.Drawable2.bg_download_queued else AppResources.Drawable2.bg_download
            )
            binding.downloadProgress.progress = download.progress.coerceAtLeast(0)
            binding.btnDownload.text = when (download.status) {
                Status.DOWNLOADING -> "${download.progress.coerceAtLeast(0)}%"
                Status.FAILED -> binding.btnDownload.resources.getString(R.string.retry)
                else -> ""
            }
            binding.clRowMovieSeries.setOnClickListener { absoluteAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onClick(currentList[it]) } }
            binding.clRowMovieSeries.setOnFocusChangeListener { _, hasFocus ->
                binding.llInfo.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            binding.clRowMovieSeries.setOnLongClickListener { view ->
                absoluteAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onLongClick(view, currentList[it]) }
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadHolder =
        DownloadHolder(ItemMovieSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DownloadHolder, position: Int) = holder.bind(currentList[position])
}

// The download list's series rows, as HomeAdapter names their adapter.
typealias DownloadSeriesAdapter = SeriesDownloadAdapter
