/*
 * Shows the user's offline downloads as a movies row and a series row, with series episodes merged
 * into one entry per series. On view creation it shows the loader, subscribes to live progress for
 * movie downloads, then observes the full download list. Each list emission goes through
 * onDownloadsLoaded, which either shows the empty message or rebuilds the adapter through
 * showDownloadList. Clicks on a completed movie open the player on the local file, and clicks on a
 * series open its detail screen. The menu callback opens a popup to delete, cancel or retry, and
 * the progress subscription is disposed in onDestroy.
 */
package com.galvalio.purpleneu.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.galvalio.purpleneu.models.HomeRowModel
import com.galvalio.purpleneu.models.SeriesWithDownload
import com.galvalio.purpleneu.player.PlayerActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import io.reactivex.rxjava3.disposables.Disposable
import io.device.neun.FragmentDownloadBinding
import io.device.neun.HomeAdapter
import io.device.neun.ListSelector
import io.device.neun.OptionsAdapter
import io.device.neun.PlayerModel
import io.device.neun.R
import io.device.neun.RecyclerViewHelper
import io.device.neun.SizeFormatter
import io.device.neun.showToastRes

class DownloadFragment : BaseFragment() {
    private lateinit var binding: FragmentDownloadBinding
    private var downloadDisposable: Disposable? = null
    private var downloadListAdapter: HomeAdapter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Read lazily from arguments set by newInstance; requireArguments throws if the fragment was
     * created without arguments, and a missing key reads as false.
     */
    private val fromSetting by lazy { requireArguments().getBoolean("FROM_SETTING") }
    /**
     * Stays -1 until the adapter reports a selected position, and -1 counts as being at the left
     * edge.
     */
    private var selectedPosition = -1

    fun isFromSetting(): Boolean {
        return fromSetting
    }

    /**
     * True only when isLeft is set, the selected position is below 1, and the list for the current
     * device type has focus; for example, isLeft true, position 0 and a focused TV list gives
     * true, while position 2 gives false.
     */
    fun isFocusAtLeftEdge(isLeft: Boolean = false): Boolean {
        if (!isLeft || selectedPosition >= 1) {
            return false
        }
        return if (appData.isTv) binding.rvmDownload.hasFocus() else binding.vgvDownload.hasFocus()
    }

    private fun observeDownloads() {
        // Disposing first keeps repeated calls from stacking a second subscription on the same
        // stream.
        downloadDisposable?.dispose()
        downloadDisposable = appData.downloadUpdates.subscribe { download ->
            if (download.type == PSStreamType.VOD.name) {
                downloadListAdapter?.updateDownload(download)
            }
        }
    }

    private fun onDownloadsLoaded(downloadList: List<Download>) {
        val list = ArrayList<HomeRowModel>()
        // The movies row is added before the series row, so that is the display order whenever
        // both exist.
        val vodDownloads = downloadList.filter { it.type == PSStreamType.VOD.name }
        ListSelector.selection(vodDownloads) { filterList ->
            val string = requireActivity().resources.getString(R.string.movies)
            list.add(HomeRowModel(PSStreamType.VOD, string, filterList))
        }
        val seriesDownloads = downloadList.filter { it.type == PSStreamType.SERIES.name }
        ListSelector.selection(seriesDownloads) { filterList ->
            val string = requireActivity().resources.getString(R.string.series)
            // One row entry per series: total size, episode count and first download
            val seriesRows = filterList.groupBy { it.streamId }.map { entry ->
                var size = 0L
                for (download in entry.value) {
                    size += download.size
                }
                SeriesWithDownload(SizeFormatter.formatSize(size, requireActivity()), entry.value.size, entry.value.first())
            }
            list.add(HomeRowModel(PSStreamType.SERIES, string, seriesRows))
        }
        // With no rows, both lists and the hint are hidden and the loader is stopped here, because
        // showDownloadList is not called.
        if (list.isEmpty()) {
            binding.txtNoDataMsg.isVisible = true
            binding.txtLongPressMsg.isVisible = false
            binding.rvmDownload.isVisible = false
            binding.vgvDownload.isVisible = false
            hideLoader()
        } else {
            showDownloadList(list)
        }
    }

    private fun openPlayerForDownloadedMovie(download: Download) {
        // The movie is looked up by stream id as a string; when it is missing, the user only sees
        // a toast and no player starts.
        PurpleSDK.db.vod().getMovieByStreamId(download.streamId.toString()) { vodModel ->
            if (vodModel == null) {
                requireActivity().showToastRes(R.string.something_went_wrong)
            } else {
                // The shared selected model is set before the activity starts, and PlayerModel
                // carries the download's local file path as the source.
                appData.selectedModel = vodModel
                val context: Context = requireActivity()
                val intent = Intent(context, PlayerActivity::class.java)
                val streamType = PSStreamType.VOD
                intent.putExtra(
                    "PLAYER_MODEL",
                    PlayerModel(vodModel.name, download.filePath, "Player", streamType.name, vodModel.category_id)
                )
                intent.putExtra("FROM_DOWNLOAD", true)
                intent.putExtra("STREAM_TYPE", streamType)
                context.startActivity(intent)
            }
        }
    }

    private fun releaseObserver() {
        downloadDisposable?.dispose()
        downloadDisposable = null
    }

    fun showDownloadList(list: List<HomeRowModel>) {
        binding.txtNoDataMsg.isVisible = false
        binding.txtLongPressMsg.isVisible = true
        // Both views drop the old adapter and the field is cleared, so progress updates arriving
        // during the rebuild go nowhere instead of to a stale adapter.
        binding.rvmDownload.adapter = null
        binding.vgvDownload.adapter = null
        downloadListAdapter = null
        val homeAdapter = HomeAdapter(
            requireActivity(),
            true,
            appData.isTv,
            { },
            { clickModel ->
                if (clickModel is Download) {
                    // Only COMPLETED opens playback; every other status only explains itself with
                    // a toast.
                    when (clickModel.status) {
                        Status.DOWNLOADING -> requireActivity().showToastRes(R.string.download_in_progress)
                        Status.QUEUED -> requireActivity().showToastRes(R.string.download_queued)
                        Status.COMPLETED -> openPlayerForDownloadedMovie(clickModel)
                        Status.FAILED -> requireActivity().showToastRes(R.string.download_failed)
                        else -> requireActivity().showToastRes(R.string.something_went_wrong)
                    }
                } else if (clickModel is SeriesWithDownload) {
                    // A series entry is resolved through its first episode's streamId, which is
                    // used as the series id.
                    PurpleSDK.db.series().getSeriesBySeriesId(clickModel.download.streamId.toString()) { seriesModel ->
                        if (seriesModel == null) {
                            requireActivity().showToastRes(R.string.something_went_wrong)
                        } else {
                            appData.selectedModel = seriesModel
                            val context: Context = requireActivity()
                            val intent = Intent(context, MovieSeriesDetailActivity::class.java)
                            intent.putExtra("FROM_DOWNLOAD", true)
                            intent.putExtra("STREAM_TYPE", PSStreamType.SERIES)
                            context.startActivity(intent)
                        }
                    }
                } else {
                    requireActivity().showToastRes(R.string.something_went_wrong)
                }
            },
            { view, model -> showPopupMenu(view, model) },
            { position -> selectedPosition = position }
        )
        hideLoader()
        homeAdapter.submitList(list)
        downloadListAdapter = homeAdapter
        if (appData.isTv) {
            binding.rvmDownload.adapter = downloadListAdapter
        } else {
            binding.vgvDownload.adapter = downloadListAdapter
        }
    }

    private fun showPopupMenu(view: View, model: Any) {
        // Any open popup is dismissed so only one menu shows at a time.
        popupWindow?.dismiss()
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_download_options, null)
        val recyclerView = popupView.findViewById<View>(R.id.rv_download_options) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        popupWindow = PopupWindow(
            popupView,
            resources.getDimension(R.dimen.popup_width).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val options = arrayListOf(resources.getString(R.string.delete), resources.getString(R.string.cancel))
        val failedDownload = model as? Download
        // Retry is inserted at index 0 only for a single failed movie download, giving Retry,
        // Delete, Cancel; series entries never get Retry.
        if (failedDownload != null && failedDownload.status == Status.FAILED) {
            options.add(0, resources.getString(R.string.retry))
        }
        recyclerView.adapter = OptionsAdapter(options) { option: String? ->
            if (option == resources.getString(R.string.delete)) {
                showLoader()
                // The streamId comes from the Download itself or from the series entry's first
                // download. On success updateLayout reloads the list, which hides the loader
                // later; on failure the loader is hidden here.
                appData.deleteDownload(
                    requireActivity(),
                    (model as? Download)?.streamId ?: (model as? SeriesWithDownload)?.download?.streamId
                ) { deletedDownload ->
                    if (deletedDownload != null) {
                        if (deletedDownload.type == PSStreamType.VOD.name) {
                            requireActivity().showToastRes(R.string.movie_deleted)
                        } else {
                            requireActivity().showToastRes(R.string.series_deleted)
                        }
                        updateLayout()
                    } else {
                        hideLoader()
                        requireActivity().showToastRes(R.string.delete_failed)
                    }
                }
            } else if (option == resources.getString(R.string.retry)) {
                (model as? Download)?.let { download ->
                    showLoader()
                    // Remove the failed download, then queue the movie again
                    appData.deleteDownload(requireActivity(), downloadId = download.id) { _ ->
                        PurpleSDK.db.vod().getMovieByStreamId(download.streamId.toString()) { vodModel ->
                            appData.downloadMovie(requireActivity(), vodModel) { success ->
                                hideLoader()
                                if (success) {
                                    requireActivity().showToastRes(R.string.download_restarted)
                                } else {
                                    requireActivity().showToastRes(R.string.download_restart_failed)
                                }
                            }
                        }
                    }
                }
            }
            // Cancel only reaches this dismiss; for delete and retry the popup closes at once
            // while their callbacks are still pending.
            popupWindow?.dismiss()
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The popup's left edge matches the view's screen x, and its top sits at the view's
        // vertical middle; a view at (40, 300) with height 200 shows it at (40, 400).
        popupWindow?.showAtLocation(view, Gravity.NO_GRAVITY, location[0], view.height / 2 + location[1])
    }

    private fun updateLayout() {
        // The hint stays hidden until showDownloadList shows it again with data.
        binding.txtLongPressMsg.isVisible = false
        if (appData.isTv) {
            binding.rvmDownload.isVisible = true
            RecyclerViewHelper.setSpanCount(binding.rvmDownload, 1)
        } else {
            binding.rvmDownload.isVisible = false
            RecyclerViewHelper.configureVerticalGrid(binding.vgvDownload, 1)
        }
        // Each emission of the download list rebuilds the rows; a null live data result skips
        // loading, and the loader stays visible.
        appData.getAllDownloadsLiveData(requireActivity())?.observe { downloadList ->
            onDownloadsLoaded(downloadList)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader goes up first, the progress subscription comes next, and the list load comes
        // last, so updates can reach the adapter as soon as it exists.
        showLoader()
        observeDownloads()
        updateLayout()
    }

    override fun onDestroy() {
        // The subscription is released before the superclass teardown runs.
        releaseObserver()
        super.onDestroy()
    }

    companion object {
        fun newInstance(fromSetting: Boolean = false): DownloadFragment {
            val fragment = DownloadFragment()
            // Stores the flag under the same key that fromSetting reads.
            fragment.arguments = bundleOf("FROM_SETTING" to fromSetting)
            return fragment
        }
    }
}
