/*
 * Shows home rows, each a titled horizontal strip of live channels, VOD items or series, in either
 * a RecyclerView or a horizontal grid. A full bind builds a fresh inner adapter for the row from
 * its stream type and isDownloadMode. A bind with payloads patches one download inside a row that
 * is already bound. updateDownload and Download payloads store the latest download in
 * updatedDownload, which the holder's replaceDownloadAt and updateDownloadAt read, so it must be
 * set before payloads 10 or 20 arrive. Focus, click, long click and grid selection are passed back
 * through the constructor callbacks.
 */
package io.device.neun

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.EpisodeWithDownload
import com.galvalio.purpleneu.models.HomeRowModel
import com.galvalio.purpleneu.models.SeriesWithDownload
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.tonyodev.fetch2.Download

class HomeAdapter(
    private val mContext: Context,
    private val isDownloadMode: Boolean,
    private val useRecyclerView: Boolean,
    private val onFocus: (Any) -> Unit,
    private val onClick: (Any) -> Unit,
    private val onLongClick: (View, Any) -> Unit,
    private val onFirstFocusedView: (Int) -> Unit,
) : ListAdapter<HomeRowModel, HomeAdapter.HomeHolder>(object : DiffUtil.ItemCallback<HomeRowModel>() {
    /**
     * Delegates to HomeRowModel.equals, so any change to the row's data counts as changed content
     * and triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: HomeRowModel, newItem: HomeRowModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Row identity is stream type plus title, so two rows with the same type and title are treated
     * as one item.
     */
    override fun areItemsTheSame(oldItem: HomeRowModel, newItem: HomeRowModel): Boolean {
        return oldItem.streamType == newItem.streamType && oldItem.title == newItem.title
    }

}) {

    // The last download received, shared by both holder update methods; it stays null until the
    // first update.
    private var updatedDownload: Download? = null

    // For example, a download tagged "VOD" matches the row whose streamType is PSStreamType.VOD,
    // because the enum name is compared. An empty list stores nothing.
    fun updateDownload(download: Download) {
        if (currentList.isNotEmpty()) {
            updatedDownload = download
            // Only the first row whose stream type name equals download.tag is refreshed.
            val position = currentList.indexOfFirst { item -> item.streamType.name == download.tag }
            if (position != -1) {
                if (currentList.size > position) {
                    // The download payload goes to replaceDownloadAt instead of a full bind, so
                    // the row keeps its current inner adapter.
                    notifyItemChanged(position, download)
                }
            }
        }
    }

    inner class HomeHolder(val binding: ItemHomeRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the same interpolator type whatever the scroll distances are.
         */
        fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
            return SmoothScrollInterpolator()
        }

        /**
         * Always 0, whatever dx and dy are.
         */
        fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
            return 0
        }

        /**
         * Every full bind replaces the inner adapter, which drops any inner state such as scroll
         * position. Only row 0 also gets notifyItemRangeChangedDelayed on its inner list.
         */
        fun bind(position: Int, rowData: HomeRowModel) {
            binding.title.text = rowData.title
            if (useRecyclerView) {
                binding.rvmHomeRow.visibility = View.VISIBLE
                RecyclerViewHelper.setHorizontalLayout(binding.rvmHomeRow)
                // Only LIVE, VOD and SERIES rows get an inner adapter; a row of any other type
                // shows just its title.
                when (rowData.streamType) {
                    PSStreamType.LIVE -> {
                        val adapter = LiveChannelAdapter(onFocus, onClick)
                        // The cast is unchecked because of erasure. The caller must fill LIVE rows
                        // with LiveChannelModel items, or a ClassCastException appears later when
                        // the inner adapter reads them.
                        adapter.submitList(rowData.data as List<LiveChannelModel>)
                        binding.rvmHomeRow.adapter = adapter
                        if (position == 0) {
                            binding.rvmHomeRow.adapter.notifyItemRangeChangedDelayed(0, 30)
                        }
                    }

                    PSStreamType.VOD -> {
                        // Download mode swaps in an adapter that takes a long-click callback and
                        // no focus callback.
                        val adapter =
                            if (isDownloadMode) DownloadAdapter(mContext.dimenPx(R.dimen.home_row_item), onClick, onLongClick)
                            else VodAdapter(mContext.dimenPx(R.dimen.home_row_item), onFocus, onClick)
                        // The branch is chosen by adapter type so that each adapter gets its own
                        // list type. In download mode the data must be an ArrayList of Download,
                        // which replaceDownloadAt later edits in place.
                        when (adapter) {
                            is VodAdapter -> adapter.submitList(rowData.data as List<VodModel>)
                            is DownloadAdapter -> adapter.submitList(rowData.data as ArrayList<Download>)
                        }
                        binding.rvmHomeRow.adapter = adapter
                        if (position == 0) {
                            binding.rvmHomeRow.adapter.notifyItemRangeChangedDelayed(0, 30)
                        }
                    }

                    PSStreamType.SERIES -> {
                        // The same split as VOD: download mode expects an ArrayList of
                        // SeriesWithDownload.
                        val adapter =
                            if (isDownloadMode) SeriesDownloadAdapter(mContext.dimenPx(R.dimen.home_row_item), onClick, onLongClick)
                            else SeriesAdapter(mContext.dimenPx(R.dimen.home_row_item), onFocus, onClick)
                        when (adapter) {
                            is SeriesAdapter -> adapter.submitList(rowData.data as List<SeriesModel>)
                            is SeriesDownloadAdapter -> adapter.submitList(rowData.data as ArrayList<SeriesWithDownload>)
                        }
                        binding.rvmHomeRow.adapter = adapter
                        if (position == 0) {
                            binding.rvmHomeRow.adapter.notifyItemRangeChangedDelayed(0, 30)
                        }
                    }

                    else -> {}
                }
            } else {
                // The grid path hides the RecyclerView and fills hgvHomeRow. On this path row 0
                // passes 20 to notifyItemRangeChangedDelayed instead of 30.
                binding.rvmHomeRow.visibility = View.GONE
                RecyclerViewHelper.configureHorizontalGrid(binding.hgvHomeRow, useRecyclerView, 1)
                when (rowData.streamType) {

                    PSStreamType.LIVE -> {
                        val adapter = LiveChannelAdapter(onFocus, onClick)
                        adapter.submitList(rowData.data as List<LiveChannelModel>)
                        binding.hgvHomeRow.adapter = adapter
                        if (position == 0) {
                            binding.hgvHomeRow.adapter.notifyItemRangeChangedDelayed(0, 20)
                        }
                    }

                    PSStreamType.VOD -> {
                        val adapter =
                            if (isDownloadMode) DownloadAdapter(mContext.dimenPx(R.dimen.home_row_item), onClick, onLongClick)
                            else VodAdapter(mContext.dimenPx(R.dimen.home_row_item), onFocus, onClick)
                        when (adapter) {
                            is VodAdapter -> adapter.submitList(rowData.data as List<VodModel>)
                            is DownloadAdapter -> adapter.submitList(rowData.data as ArrayList<Download>)
                        }
                        binding.hgvHomeRow.adapter = adapter
                        if (position == 0) {
                            binding.hgvHomeRow.adapter.notifyItemRangeChangedDelayed(0, 20)
                        }
                    }

                    PSStreamType.SERIES -> {
                        val adapter =
                            if (isDownloadMode) SeriesDownloadAdapter(mContext.dimenPx(R.dimen.home_row_item), onClick, onLongClick)
                            else SeriesAdapter(mContext.dimenPx(R.dimen.home_row_item), onFocus, onClick)
                        when (adapter) {
                            is SeriesAdapter -> adapter.submitList(rowData.data as List<SeriesModel>)
                            is SeriesDownloadAdapter -> adapter.submitList(rowData.data as ArrayList<SeriesWithDownload>)
                        }
                        binding.hgvHomeRow.adapter = adapter
                        if (position == 0) {
                            binding.hgvHomeRow.adapter.notifyItemRangeChangedDelayed(0, 20)
                        }
                    }

                    else -> {}
                }
                // Only the grid reports selection, and each bind installs a new listener in place
                // of the previous one.
                binding.hgvHomeRow.setOnChildViewHolderSelectedListener(HomeRowSelectionListener(this@HomeAdapter))
            }

        }

        /**
         * Handles rows whose data are episodes. The episode whose download id matches
         * updatedDownload gets the new download object, and the inner list is notified from that
         * index. Example: for download ids [7, 42, 9] and an update with id 42, the index is 1, so
         * episode 1 is updated and notifyItemRangeChangedDelayed(1, 10) is called.
         */
        fun updateDownloadAt(position: Int) {
            val item = currentList[position]
            // The safe cast checks only for ArrayList, because generics are erased. Data that is
            // not an ArrayList ends the method.
            val downloads = item.data as? ArrayList<EpisodeWithDownload> ?: return
            val index = downloads.indexOfFirst { it.download?.id == updatedDownload?.id }
            // When updatedDownload is null, the search above can match an episode that has no
            // download, so this null check keeps that episode from being touched.
            if (updatedDownload != null && index != -1) {
                if (downloads.size >= index) {
                    downloads[index].download = updatedDownload!!
                    if (useRecyclerView) {
                        binding.rvmHomeRow.adapter.notifyItemRangeChangedDelayed(index, 10)
                    } else {
                        binding.hgvHomeRow.adapter.notifyItemRangeChangedDelayed(index, 10)
                    }
                }
            }
        }

        /**
         * Works like updateDownloadAt, but replaces the Download element itself in the row's list
         * instead of a field on an episode.
         */
        fun replaceDownloadAt(position: Int) {
            val item = currentList[position]
            val downloads = item.data as? ArrayList<Download> ?: return
            val index = downloads.indexOfFirst { updatedDownload != null && it.id == updatedDownload?.id }
            if (updatedDownload != null && index != -1) {
                if (downloads.size >= index) {
                    downloads[index] = updatedDownload!!
                    if (useRecyclerView) {
                        binding.rvmHomeRow.adapter.notifyItemRangeChangedDelayed(index, 10)
                    } else {
                        binding.hgvHomeRow.adapter.notifyItemRangeChangedDelayed(index, 10)
                    }
                }
            }
        }

    }

    // The position given to the callback is the selected child inside the grid, not the index of
    // the row.
    private class HomeRowSelectionListener(private val adapter: HomeAdapter) : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            adapter.onFirstFocusedView.invoke(position)
        }
    }

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        holder.bind(position, currentList[position])
    }

    // An empty payload list, including the case where RecyclerView discards payloads, falls back
    // to a full bind.
    override fun onBindViewHolder(holder: HomeHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payload 10 replaces a download in the row, 20 refreshes an episode's download
            payloads.forEach {
                // Each payload is applied in order. A Download payload replaces that download.
                // Other values than 10 and 20 are ignored.
                if (it is Download) {
                    // The field is stored first because replaceDownloadAt reads updatedDownload
                    // and not the payload.
                    updatedDownload = it
                    holder.replaceDownloadAt(position)
                } else if (it == 10) {
                    // Payload 10 reuses whatever download was stored by an earlier update.
                    holder.replaceDownloadAt(position)
                } else if (it == 20) {
                    holder.updateDownloadAt(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        // attachToParent is false because RecyclerView attaches holder views itself.
        val binding = ItemHomeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeHolder(binding)
    }
}
