/*
 * Shows a dashboard of favourite rows and, as the user moves focus, fills a header and a
 * muted-style preview for the focused item. A focus change stores the item in selectedItem and
 * calls showDetails. showDetails posts an immediate info request, answered through the EPG or
 * media-info LiveData observers, and a playback start two seconds later. The lifecycle callbacks
 * cancel these posts, pause or release the PlayerManager, and restart playback on resume. A click
 * opens the item's player or detail activity, behind a parental dialog when the item is flagged.
 */
package com.galvalio.purpleneu.dashboard.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.BackPressHandler
import io.device.neun.ContextResources
import io.device.neun.DateTimeUtils
import io.device.neun.TmdbImageLoader
import io.device.neun.HeaderBinder
import io.device.neun.HomeAdapter
import io.device.neun.HomeDashboardBinding
import io.device.neun.ParentalControlDialog
import io.device.neun.PlayerManager
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.R
import io.device.neun.RecyclerViewHelper
import io.device.neun.SearchViewModel
import io.device.neun.SmoothScrollInterpolator
import io.device.neun.isParentalControl
import com.google.android.exoplayer2.PlaybackException
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteFragment : BaseFragment() {
    lateinit var binding: HomeDashboardBinding
    private val homeViewModel: SearchViewModel by viewModel()
    /**
     * Created lazily by initPlayer on the first playback. It is released and nulled in onStop and
     * onDestroy, so the next startPlayback builds a new one.
     */
    private var player: PlayerManager? = null
    private val animator by lazy { TmdbImageLoader() }

    /**
     * The item that currently has focus. It is read by startPlayback, requestItemInfo and
     * updateMediaInfo after their delayed posts, so they always act on the latest focus rather
     * than the one that scheduled them.
     */
    private var selectedItem: Any? = null
    private val playHandler = Handler(Looper.getMainLooper())
    private val playRunnable = Runnable { startPlayback() }

    private val infoHandler = Handler(Looper.getMainLooper())
    private val infoRunnable = Runnable { requestItemInfo() }

    /**
     * Stays at -1 until the adapter reports a first focused row. isAtLeftEdge treats both -1 and 0
     * as the first row.
     */
    private var selectedPosition = -1

    /**
     * Set in onPause and cleared in onResume, so the resume-time restart runs only after a real
     * pause and not on the first resume.
     */
    private var paused = false
    /**
     * Counts playback errors; it is reset to 1 once the player becomes ready.
     */
    private var retryCount = 1

    companion object {
        fun newInstance(): FavoriteFragment = FavoriteFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader stays up until the first homeRows emission reaches its observer.
        showLoader()
        applyGuidelinePercent()
        // Both headers are bound with no item here, before any row has focus.
        HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, null)
        HeaderBinder.bindVod(binding.includeMovieSeriesDesc, null)
        binding.btnSportGuide.visibility = View.GONE
        binding.btnMultiScreen.visibility = View.GONE
        binding.btnApps.visibility = View.GONE
        binding.btnNotification.visibility = View.GONE
        binding.txtExpiryDate.visibility = View.GONE
        binding.txtDateTime.visibility = View.GONE

        // The observers are attached before load is called on the view model.
        setupObservers()
        homeViewModel.load(requireActivity())
    }

    //region PLAYER

    private fun initPlayer() {
        val player1 = PlayerManager()
        player = player1
        player1.listener = playerListener

        // The created player is attached to the dashboard's player view so that frames render
        // there.
        val player2 = player1.createPlayer(requireActivity(), binding.exoPlayerDashboard)
        binding.exoPlayerDashboard.player = player2
    }

    //Player events
    private val playerListener = object : PlayerManager.Listener {
        override fun onReady() {
            retryCount = 1
        }

        override fun onBuffering() {}

        override fun onIdle() {}

        override fun onEnded() {}

        override fun onPlayerError(exception: PlaybackException) {
            exception.printStackTrace()
            // Starting from 1, errors at counts 1 to 5 each trigger a retry, which allows five
            // retries in all. The sixth consecutive error finds the count at 6 and stops. A later
            // onReady allows five more.
            if (retryCount <= 5) {
                retryCount++
                player?.retry()
            }
        }

        // The preview container was faded out in startPlayback. It fades back in only once the new
        // stream has a frame to show.
        override fun onFirstFrameDisplayed() {
            animator.loadImage(binding.previewImage, "", 0)
            animator.fadeIn(800, binding.flPreview)
        }
    }

    private fun startPlayback() {
        // Runs even when no URL is built below, so focusing a series still fades and pauses the
        // previous preview.
        fadeOutAndPause()
        val url =
            when (selectedItem) {
                is LiveChannelModel -> {
                    PurpleSDK.getLiveTvUrl(
                        (selectedItem as LiveChannelModel).stream_id,
                        PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
                    )
                }

                is VodModel -> {
                    PurpleSDK.getMovieUrl(
                        (selectedItem as VodModel).stream_id,
                        (selectedItem as VodModel).container_extension
                    )
                }

                else -> ""
            }

        // Series and null selections fall to the empty URL, so they never start preview playback.
        if (url.isNullOrEmpty()) return
        if (player == null) initPlayer()
        player?.play(url)

        if (player != null && selectedItem is VodModel) {
            // For example, a draw of 450000 seeks 7.5 minutes into the movie. Live channels always
            // start at the stream's own position.
            val seek = (300000..900000).random() // 5min - 15min
            player?.seekTo(seek.toLong())
        }
    }

    /**
     * Pending play and info posts are dropped here, so neither fires while the fragment is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        playHandler.removeCallbacks(playRunnable)
        infoHandler.removeCallbacks(infoRunnable)
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reschedules the play and info posts for the current item. On the first resume, with
        // selectedItem null, startPlayback builds no URL and returns.
        showDetails(selectedItem)
        if (paused) {
            paused = false
            player?.resume()
            // Cancels the two-second post from showDetails, because playback restarts immediately
            // on the next line instead. If onStop released the player, startPlayback creates a new
            // one.
            playHandler.removeCallbacks(playRunnable)
            startPlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onStop() {
        super.onStop()
        if (player != null) {
            // The view's player is cleared along with the release, so the view does not hold a
            // released instance.
            player?.release(); binding.exoPlayerDashboard.player = null
            player = null
        }
    }

    private fun fadeOutAndPause() {
        animator.fadeOut(500, binding.flPreview)
        player?.pause()
    }

    //endregion

    //region setup UI
    private fun showDetails(selectedItem: Any?) {
        // Debounces playback. Each focus change cancels the earlier pending start, so only an item
        // that keeps focus for 2000 ms starts playing.
        playHandler.removeCallbacks(playRunnable)
        playHandler.postDelayed(playRunnable, 2000)

        infoHandler.removeCallbacks(infoRunnable)
        // A zero delay still defers the request until after this focus handling returns, and it
        // cancels a request that has not yet run.
        infoHandler.postDelayed(infoRunnable, 0)
        // show/hide section header
        if (selectedItem is LiveChannelModel) {
            // Only the section for the other item type is hidden. The matching section is left to
            // HeaderBinder.
            binding.includeMovieSeriesDesc.root.visibility = View.GONE
            HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, selectedItem)
        } else if (selectedItem is VodModel) {
            binding.includeLiveTvDesc.root.visibility = View.GONE
            HeaderBinder.bindVod(binding.includeMovieSeriesDesc, selectedItem)
        } else if (selectedItem is SeriesModel) {
            binding.includeLiveTvDesc.root.visibility = View.GONE
            HeaderBinder.bindSeries(binding.includeMovieSeriesDesc, selectedItem)
        }
    }

    private fun applyGuidelinePercent() {
        if (appData.isRowLayout) {
            binding.guidelineHor.setGuidelinePercent(ContextResources.getFloat(resources, R.dimen.guideline_percent))
        }
    }

    private fun requestItemInfo() {
        // Nothing is requested before the first focus.
        val selected = selectedItem ?: return

        when (selected) {
            is LiveChannelModel -> {
                // --- Request EPG ---
                homeViewModel.fetchEpg(selected.epg_channel_id)
            }

            is VodModel -> {
                // --- Request VOD Media Info ---
                homeViewModel.fetchMediaInfo(
                    streamType = PSStreamType.VOD,
                    vodIdOrSeriesId = selected.stream_id ?: ""
                )
            }

            is SeriesModel -> {
                // --- Request SERIES Media Info ---
                homeViewModel.fetchMediaInfo(
                    streamType = PSStreamType.SERIES,
                    vodIdOrSeriesId = selected.series_id ?: ""
                )
            }
        }
    }
    //endregion

    //region setupObservers
    private fun setupObservers() {
        // Observe home rows
        homeViewModel.homeRows.observe(viewLifecycleOwner, Observer { rows ->
            val adapter = HomeAdapter(
                requireActivity(),
                isDownloadMode = false,
                useRecyclerView = appData.isRowLayout,
                onFocus = { item ->
                    if (selectedItem != item) {
                        // The preview image is replaced with an empty load when focus moves to a
                        // new item. Re-focusing the same item skips this step and the restart.
                        animator.loadImage(binding.previewImage, "", 0)
                        selectedItem = item
                        showDetails(item)
                    }
                },
                onClick = { item ->
                    if (item.isParentalControl())
                        ParentalControlDialog.Builder()
                            .setOnUnlocked { openItem(item) }
                            .show(requireActivity())
                    else openItem(item)
                },
                onLongClick = { _, _ -> },
                onFirstFocusedView = { row ->
                    selectedPosition = row
                }
            )

            // Submit list to adapter
            adapter.submitList(rows)
            // A new adapter is built on each rows emission, and the loader is hidden even when the
            // list is empty.
            hideLoader()
            // An empty or null list swaps the grid for the no-data message.
            if (rows.isNullOrEmpty()) {
                binding.vgvHome.visibility = View.GONE
                binding.txtNoDataMsg.visibility = View.VISIBLE
            }

            // Row layout shows the recycler list with a span count of 1. Otherwise the recycler is
            // hidden and the vertical grid is used.
            if (appData.isRowLayout) {
                binding.rvmHome.isVisible = true
                RecyclerViewHelper.setSpanCount(binding.rvmHome, 1)
                binding.rvmHome.adapter = adapter
            } else {
                binding.rvmHome.visibility = View.GONE
                RecyclerViewHelper.configureVerticalGrid(binding.vgvHome, 1)
                binding.vgvHome.adapter = adapter
                RecyclerViewHelper.resetGridAlignment(binding.vgvHome)
            }
        })

        // --- EPG Observer ---
        homeViewModel.epgData.observe(viewLifecycleOwner, Observer { list ->
            val now = System.currentTimeMillis()

            // find current program
            val current = list.firstOrNull { it.start_time < now && it.end_time > now }

            // The match is strict at both ends. With start 1000 and end 2000, a time of 1500
            // matches, while exactly 1000 or 2000 does not.
            if (current != null) {
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                binding.includeLiveTvDesc.txtProgramTitle.text =
                    if (current.programme_title.isNullOrEmpty()) getString(R.string.no_programme_found) else current.programme_title ?: ""
                binding.includeLiveTvDesc.txtProgramDesc.text =
                    if (current.programme_desc.isNullOrEmpty()) getString(R.string.no_data_found) else current.programme_desc ?: ""
                binding.includeLiveTvDesc.txtProgramTime.text =
                    DateTimeUtils.formatTime(current.start_time) + " - " + DateTimeUtils.formatTime(current.end_time)
            } else {
                // With no current programme, the live tag still shows, and placeholder texts
                // replace the programme details.
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                binding.includeLiveTvDesc.txtProgramTime.text = ""
                binding.includeLiveTvDesc.txtProgramTitle.text = getString(R.string.no_programme_found)
                binding.includeLiveTvDesc.txtProgramDesc.text =
                    getString(R.string.no_data_found)
            }
        })

        // --- Media Info Observer ---
        homeViewModel.mediaInfo.observe(viewLifecycleOwner, Observer { mediaInfo ->
            appData.mediaInfo = mediaInfo
            // A null response is still stored in appData but leaves the screen unchanged.
            if (mediaInfo != null) {
                updateMediaInfo(mediaInfo)
            }
        })
    }

    /**
     * Replies can arrive after focus has moved on. Each reply is applied only if its name matches
     * the item that is focused now, so a late reply for an older item is dropped.
     */
    private fun updateMediaInfo(mediaInfo: MediaInfoModel) {
        val name = mediaInfo.name
        val backdrop = mediaInfo.backdrop_path ?: ""

        when (val selected = selectedItem) {

            is VodModel -> {
                if (selected.name.equals(name, true)) {
                    animator.loadImage(binding.previewImage, backdrop, 0)
                    HeaderBinder.bindMediaInfo(binding.includeMovieSeriesDesc, mediaInfo)
                }
            }

            is SeriesModel -> {
                // A series also matches on the media info title, compared case-insensitively like
                // the name.
                if (selected.name.equals(name, true) || selected.name.equals(mediaInfo.title, true)
                ) {
                    animator.loadImage(binding.previewImage, backdrop, 0)
                    HeaderBinder.bindMediaInfo(binding.includeMovieSeriesDesc, mediaInfo)
                }
            }
        }
    }
    //endregion

    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        // The dx and dy values are ignored, and each call returns a new interpolator.
        return SmoothScrollInterpolator()
    }

    /**
     * Returns 0 for every distance.
     */
    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 0
    }

    // region Utility methods

    fun isAtLeftEdge(isLeft: Boolean = false): Boolean {
        // True only when the caller asks about the left side, the focused row is the first or none
        // yet (-1 or 0), and the grid holds focus. For example, a selectedPosition of 2 gives
        // false without checking focus.
        return if (isLeft && selectedPosition < 1) binding.vgvHome.hasFocus() else false
    }

    private fun openItem(data: Any?) {
        // The safe cast stores null for anything that is not a BaseModel. The started activity
        // reads its item from appData, not from intent extras.
        appData.selectedModel = data as? BaseModel
        // Cancels pending work so that no preview playback or info request starts while the new
        // activity opens.
        playHandler.removeCallbacks(playRunnable)
        infoHandler.removeCallbacks(infoRunnable)
        // Open a new activity based on the item type
        when (data) {

            is LiveChannelModel -> {
                val context: Context = requireActivity()
                context.startActivity(
                    Intent(context, LiveTVPlayerActivity::class.java)
                )
            }

            is VodModel -> {
                val context: Context = requireActivity()
                val intent = Intent(context, MovieSeriesDetailActivity::class.java)
                // Both detail cases open the same activity and differ only in this stream type
                // extra.
                intent.putExtra("STREAM_TYPE", PSStreamType.VOD)
                context.startActivity(intent)
            }

            is SeriesModel -> {
                val context: Context = requireActivity()
                val intent = Intent(context, MovieSeriesDetailActivity::class.java)
                intent.putExtra("STREAM_TYPE", PSStreamType.SERIES)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Check if a back press should be consumed by [BackPressHandler] fragment
     * BackPressHandler - can be implemented by concerned fragment for customizing the back press behaviour
     * @return true - back press consumed
     * false - back press pass through and execute default behaviour
     */
    override fun handleBackPress(): Boolean {
        // Attempt to retrieve the first fragment managed by the child fragment manager
        val fragment = childFragmentManager.fragments.firstOrNull()

        // Return true if the fragment is not null and implements the BackPressHandler interface,
        // allowing it to handle the back press event, and if the handler processes the event
        return fragment != null && fragment is BackPressHandler && (fragment as BackPressHandler).handleBackPress()
    }
    //endregion
}
