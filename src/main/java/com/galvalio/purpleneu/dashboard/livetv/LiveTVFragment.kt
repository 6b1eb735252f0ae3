/*
 * Shows a paged grid of live TV or catchup channels with a description panel and a muted preview
 * player for the selected channel. resetViews checks for stored live data, then either asks for a
 * category or requests the channel count for the saved one. The count observer works out
 * totalPages and requests a page, and the channels observer passes each page to onChannelsLoaded,
 * which rebinds or appends. Selecting an item refreshes the description at once and starts preview
 * playback after two seconds; clicking opens the player or catchup details. The paging fields are
 * shared between the scroll listener and the observers, and resetState clears them on a category
 * change.
 */
package com.galvalio.purpleneu.dashboard.livetv

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.epg.EpgViewActivity
import com.galvalio.purpleneu.details.CatchupDetailsActivity
import com.galvalio.purpleneu.player.LiveTVPlayerActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.android.exoplayer2.PlaybackException
import io.device.neun.AppResources
import io.device.neun.ContentModelUtils
import io.device.neun.ChannelAdapter
import io.device.neun.DateUtils
import io.device.neun.HeaderBinder
import io.device.neun.ListSelector
import io.device.neun.LiveTvFragmentBinding
import io.device.neun.LiveTvViewModel
import io.device.neun.ParentalControlDialog
import io.device.neun.PlayerManager
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.RecyclerViewHelper
import io.device.neun.SmoothScrollInterpolator
import io.device.neun.TmdbImageLoader
import io.device.neun.notifyItemRangeChangedDelayed
import io.device.neun.showToastRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.ceil

class LiveTVFragment : BaseFragment() {

    companion object {
        /**
         * The flag is stored under "IS_CATCHUP" and read lazily by isCatchup; when no value is
         * given the default is false.
         */
        fun newInstance(isCatchup: Boolean = false): LiveTVFragment {
            val fragment = LiveTVFragment()
            fragment.arguments = bundleOf("IS_CATCHUP" to isCatchup)
            return fragment
        }
    }

    private lateinit var binding: LiveTvFragmentBinding
    private val viewModel: LiveTvViewModel by viewModel()

    private var contentAdapter: ChannelAdapter? = null
    private var selectedChannel: LiveChannelModel? = null
    private var player: PlayerManager? = null


    private val autoHider: TmdbImageLoader by lazy { TmdbImageLoader() }
    /**
     * requireArguments throws if the fragment was built without arguments, so this is safe only
     * for instances made through newInstance.
     */
    private val isCatchup: Boolean by lazy { requireArguments().getBoolean("IS_CATCHUP", false) }

    /**
     * Adapter position last selected in the non-mobile grid, or -1 before any selection;
     * moveFocusToCategory reads it.
     */
    private var focusedPosition = -1
    /**
     * Set by onPause and by clear-all so that the next onResume restarts the preview.
     */
    private var pendingRefresh = false
    /**
     * Category id passed to every count and page request; "Recently Watched" is the only id that
     * shows the clear-all button.
     */
    private var currentCategory = "Recently Added"
    private var totalPages = 0
    /**
     * Next page to request, starting at 1; onChannelsLoaded increments it for every page
     * delivered.
     */
    private var pageNumber = 1
    /**
     * Reset to 1 per stream; with the check <= 5 in onError, the values 1 to 5 each allow a retry,
     * so a stream gets at most five retries.
     */
    private var errorRetryCount = 1
    /**
     * True while a further page is outstanding, which tells onChannelsLoaded to append instead of
     * rebinding.
     */
    private var isLoadingMore = false
    /**
     * Position reported by the adapter's selection callback; -1 keeps the scroll listener from
     * paging until something is selected.
     */
    private var selectedIndex = -1


    /**
     * While true, the scroll listener requests nothing until the item count grows past
     * maxLoadedIndex.
     */
    private var awaitingFirstLoad = true
    private var listSize = 0
    private var maxLoadedIndex = 0
    private var firstVisibleIndex = 0
    private var visibleCount = 0
    private var totalItemCount = 0

    private val hideHandler = Handler(Looper.getMainLooper())
    /**
     * Selection changes post this runnable with a two-second delay, so the preview starts only
     * once the selection has rested.
     */
    private val hideRunnable = Runnable { startPlayback() }

    private val descriptionHandler = Handler(Looper.getMainLooper())
    private val descriptionRunnable = Runnable { refreshDescription() }

    /**
     * Only the ready and error callbacks act; the other callbacks do nothing.
     */
    private val playerListener = object : PlayerManager.Listener {
        override fun onBuffering() {}

        override fun onEnded() {}

        override fun onReady() {
            autoHider.fadeOut(1000L, binding.controls)
        }

        override fun onPaused() {}

        override fun onError(error: PlaybackException) {
            error.printStackTrace()
            // A failed stream is retried while the counter allows it; further errors are only
            // printed.
            if (errorRetryCount <= 5) {
                errorRetryCount++
                player?.retry()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LiveTvFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered before resetViews issues the first count request; the scroll
     * listener is attached inside setClickListeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyGuidelinePercent()
        setClickListeners()
        observeData()
        resetViews()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview after returning, for example from the player activity;
        // startPlayback does nothing without a selected channel.
        if (pendingRefresh) {
            pendingRefresh = false
            startPlayback()
        }
        // A null selected channel gives null here, which hides the favourite button.
        if (selectedChannel?.let(ContentModelUtils::isFavourite) == true) {
            binding.includeLiveTvDesc.btnFavorite.visibility = View.VISIBLE
        } else {
            binding.includeLiveTvDesc.btnFavorite.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        pendingRefresh = true
        // Pending preview and description posts are cancelled so that neither runs while the
        // fragment is paused.
        hideHandler.removeCallbacks(hideRunnable)
        descriptionHandler.removeCallbacks(descriptionRunnable)

        player?.pause()
        player?.release()
        // A released player plays nothing more, so the next preview builds a new one.
        player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is detached from the view before the view's binding goes away.
        player?.let {
            it.release()
            binding.exoPlayerMovie.player = null
            player = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * Setup scroll listener for lazy loading
     */
    private fun setupScrollListener() {
        binding.vgvMovie.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // On mobile this listener does nothing, so the grid shows only the pages delivered
                // by the count observer.
                if (appData.isMobile) return

                val layoutManager = binding.vgvMovie.layoutManager ?: return
                visibleCount = recyclerView.childCount
                totalItemCount = layoutManager.itemCount

                // Estimates the first visible item from the selection. For example, with
                // selectedIndex 30 and 20 children, the result is 20; the estimate never drops
                // below 0.
                firstVisibleIndex = (selectedIndex - visibleCount / 2).coerceAtLeast(0)

                // The first scroll after a page arrives unlocks paging once the count exceeds the
                // recorded maximum.
                if (awaitingFirstLoad && totalItemCount > maxLoadedIndex) {
                    awaitingFirstLoad = false
                    maxLoadedIndex = totalItemCount
                }
                // Load the next page once the selection gets close to the end of the list
                val shouldLoad =
                    !isLoadingMore &&
                            !awaitingFirstLoad &&
                            selectedIndex != -1 &&
                            (totalItemCount - selectedIndex <=
                                    (firstVisibleIndex + visibleCount + 50)) &&
                            (pageNumber <= totalPages)

                if (shouldLoad) {
                    if (appData.isBlocked) {
                        showToast()
                    } else {
                        viewModel.loadChannels(
                            appData.isMobile,
                            currentCategory,
                            pageNumber,
                            isCatchupMode()
                        )
                    }
                    // Both flags are set even on the blocked path, so no further page is requested
                    // from here until a page arrives or resetState runs.
                    awaitingFirstLoad = true
                    isLoadingMore = true
                }
            }
        })
    }




    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 0
    }

    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        // A new interpolator is returned on every call, whatever the distances.
        return SmoothScrollInterpolator()
    }

    private fun onCategoryClick(v: View) {
        // The dialog is given the alias flag and the mode, so it lists catchup or live categories
        // accordingly.
        val dialog = LiveTvCategoryDialog.newInstance(
            appData.isCategoryIdAlias,
            isCatchupMode()
        )

        dialog.show(childFragmentManager, LiveTvCategoryDialog.TAG)
    }

    private fun onClearAllClick(v: View) {
        // Cancels the pending preview and description, fades in the overlay and pauses the player,
        // then deletes all live-stream history and shows an empty grid.
        pendingRefresh = true
        hideHandler.removeCallbacks(hideRunnable)
        descriptionHandler.removeCallbacks(descriptionRunnable)
        showPlayerControls()

        PurpleSDK.db.history().clearHistoryByStream(PSStreamType.LIVE)
        activity?.showToastRes(AppResources.Str.history_cleared)

        HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, null)
        setEmptyState(true)
        totalPages = 0
        bindAdapter(ArrayList())
    }

    private fun onEpgClick(v: View) {
        requireActivity().startActivity(Intent(requireActivity(), EpgViewActivity::class.java))
    }

    private fun onChannelsUpdated(category: Any) {
        binding.includeLiveTvDesc.root.visibility = View.GONE
        // The clear-all button appears only for the "Recently Watched" id; a null id leaves
        // everything else untouched.
        binding.btnClearAll.visibility = if (ContentModelUtils.getCategoryId(category) == "Recently Watched") View.VISIBLE else View.GONE
        ContentModelUtils.getCategoryId(category)?.let { id ->
            currentCategory = id
            binding.txtCategoryName.text = ContentModelUtils.getCategoryName(category)
            // Paging restarts at page 1 before the new count is requested.
            resetState()
            if (appData.isBlocked) {
                showToast()
            } else {
                viewModel.loadChannelCount(
                    currentCategory,
                    isCatchupMode()
                )
            }
        }
    }

    /**
     * Adjust the guideline position for the mobile layout
     */
    private fun applyGuidelinePercent() {
        if (appData.isMobile) {
            // Only the mobile layout moves the guideline, using a float read from resources.
            binding.guideline.setGuidelinePercent(ResourcesCompat.getFloat(resources, AppResources.Dimen.guideline_percent))
        }
    }

    /**
     * Show/hide “no data” message + grid vs description panel
     */
    private fun setEmptyState(isEmpty: Boolean) {
        // Only vgvMovie is toggled here; rvmMovie keeps the visibility set in resetViews.
        binding.vgvMovie.visibility =  if(!isEmpty) View.VISIBLE else View.GONE
        binding.txtNoDataMsg.text = getString(AppResources.Str.no_data_message)
        binding.txtNoDataMsg.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.includeLiveTvDesc.root.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun observeData() {
        viewModel.epgDescriptionsLiveData.observe(viewLifecycleOwner) { list ->
            val remList = list
            val now = System.currentTimeMillis()

            // Bounds are strict: a programme that runs from 10:00 to 11:00 does not match at
            // exactly 10:00 or 11:00.
            val currentEpg = remList.firstOrNull { epg ->
                epg.start_time < now && epg.end_time > now
            }

            if (currentEpg != null) {
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                binding.includeLiveTvDesc.txtProgrammeTitle.text =
                    if (ListSelector.isEmpty(currentEpg.programme_title)) getString(AppResources.Str.no_programme_found)
                    else currentEpg.programme_title ?: ""
                binding.includeLiveTvDesc.txtProgrammeDesc.text =
                    if (ListSelector.isEmpty(currentEpg.programme_desc)) getString(AppResources.Str.no_data_found)
                    else currentEpg.programme_desc ?: ""

                val start = DateUtils.formatDate(currentEpg.start_time, "HH:mm")
                val end = DateUtils.formatDate(currentEpg.end_time, "HH:mm")
                binding.includeLiveTvDesc.txtProgrammeTime.text = "$start - $end"
            } else {
                // The live tag is shown in both branches, even when no current programme is found.
                binding.includeLiveTvDesc.ivLiveTag.visibility = View.VISIBLE
                binding.includeLiveTvDesc.txtProgrammeTime.text = ""
                binding.includeLiveTvDesc.txtProgrammeTitle.text = getString(AppResources.Str.no_programme_found)
                binding.includeLiveTvDesc.txtProgrammeDesc.text = getString(AppResources.Str.no_data_found)
            }
        }

        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) { category ->
            onChannelsUpdated(category)
        }

        viewModel.channelCountLiveData.observe(viewLifecycleOwner) { count ->
            if (count != null && count > 0) {
                setEmptyState(false)
                // Channels are loaded in pages of 200
                val calculatedPages =
                    ceil(count * 1.0 / 200).toInt()
                totalPages = calculatedPages

                if (appData.isBlocked) {
                    showToast()
                } else {
                    // Requests pageNumber, which resetState has set to 1 on a category change.
                    viewModel.loadChannels(
                        appData.isMobile,
                        currentCategory,
                        pageNumber,
                        isCatchupMode()
                    )
                }
            } else {
                // A null or zero count clears the grid and stops paging.
                setEmptyState(true)
                totalPages = 0
                bindAdapter(ArrayList())
            }
        }

        viewModel.channelsLiveData.observe(viewLifecycleOwner) { channels ->
            if (!channels.isNullOrEmpty()) {
                setEmptyState(false)
                onChannelsLoaded(channels)
            } else {
                setEmptyState(true)
                bindAdapter(ArrayList())
            }
        }
    }


    /**
     * Create a new adapter for the list and attach it to the active grid
     */
    private fun bindAdapter(list: ArrayList<BaseModel>) {
        // Both grids are detached and a fresh adapter replaces the old one, so every item shown
        // earlier is dropped.
        hideLoader()

        binding.vgvMovie.adapter = null
        binding.rvmMovie.adapter = null
        contentAdapter = null

        contentAdapter = ChannelAdapter(
            ContentModelUtils.isSpecialCategory(currentCategory),
            list,
            { position, channel ->
                selectedIndex = position
                // Reselecting the same channel only updates selectedIndex. A model that is not a
                // LiveChannelModel becomes null, and refreshDescription then skips it.
                if (selectedChannel != channel) {
                    selectedChannel = channel as? LiveChannelModel
                    scheduleDescriptionUpdate(selectedChannel)
                }
            },
            { channel ->
                if (ContentModelUtils.isSpecialCategory(currentCategory) && ContentModelUtils.isParentalControl(
                        channel
                    )
                ) {
                    val dialog = ParentalControlDialog.Builder().setOnUnlocked { openChannel(channel) }
                    dialog.show(requireActivity())
                } else {
                    openChannel(channel)
                }
            })

        // The mobile layout uses rvmMovie and refreshes its first 30 items; the TV grid refreshes
        // its first 20 items.
        if (appData.isMobile) {
            binding.rvmMovie.adapter = contentAdapter
            binding.rvmMovie.adapter.notifyItemRangeChangedDelayed(
                0,
                30
            )
        } else {
            binding.vgvMovie.adapter = contentAdapter

            binding.vgvMovie.adapter.notifyItemRangeChangedDelayed(
                0,
                20
            )
            binding.vgvMovie.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    focusedPosition = position
                }
            })
        }
    }

    /**
     * Append a loaded page to the adapter, or rebind the adapter for the first page
     */
    private fun onChannelsLoaded(list: List<BaseModel>) {
        pageNumber++

        if (isLoadingMore) {
            isLoadingMore = false
            awaitingFirstLoad = false

            val oldSize = contentAdapter?.itemCount ?: 0
            contentAdapter?.addItems(list)
            contentAdapter?.notifyItemRangeInserted(oldSize, list.size)
        } else {
            // The first page, or a page loaded without the flag, rebinds the adapter from scratch.
            listSize = list.size
            bindAdapter(ArrayList(list))
        }
    }

    private fun scheduleDescriptionUpdate(channel: LiveChannelModel?) {
        // Each selection change cancels the earlier timers, so only the last selection within two
        // seconds starts playback.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(
            hideRunnable,
            2000L
        )
        descriptionHandler.removeCallbacks(descriptionRunnable)
        // A zero delay still defers the description update to a later pass of the main looper.
        descriptionHandler.postDelayed(descriptionRunnable, 0L)
    }

    private fun refreshDescription() {
        if (selectedChannel == null) return
        HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, selectedChannel)
        // The EPG result for this id arrives later through epgDescriptionsLiveData.
        viewModel.loadEpg(selectedChannel?.epg_channel_id)
    }

    private fun openChannel(channel: BaseModel) {
        // The next activity takes the model from appData.selectedModel.
        appData.selectedModel = channel
        // Cancels any pending preview so that it does not start behind the new activity.
        hideHandler.removeCallbacks(hideRunnable)
        descriptionHandler.removeCallbacks(descriptionRunnable)
        if (isCatchupMode()) {
            requireActivity().startActivity(Intent(requireActivity(), CatchupDetailsActivity::class.java))
        } else {
            requireActivity().startActivity(Intent(requireActivity(), LiveTVPlayerActivity::class.java))
        }
    }


    /**
     * Start the preview player for the selected channel.
     */
    private fun startPlayback() {
        // The overlay is faded in and the old stream paused before the channel check, so a null
        // channel still leaves the controls shown.
        showPlayerControls()
        val model = selectedChannel ?: return

        val streamId = model.stream_id
        // The stream format comes from settings and defaults to "ts".
        val liveFormat = PrefsStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")

        val streamUrl = PurpleSDK.getLiveTvUrl(streamId, liveFormat)
        // With no URL, the player stays paused on the previous stream.
        if (streamUrl.isNullOrEmpty()) return

        // The player is null after onPause, so a new one is built here.
        if (player == null) {
            initPlayer()
        }

        errorRetryCount = 1
        player?.play(streamUrl)
    }

    private fun initPlayer() {
        val controller = PlayerManager()
        player = controller

        // The listener is attached before the player is created, so it receives all of that
        // player's events.
        controller.listener = playerListener

        // If the fragment has no activity, the view is given a null player.
        val exo = activity?.let { controller.createPlayer(it, binding.exoPlayerMovie) }
        binding.exoPlayerMovie.player = exo
    }

    /**
     * Show the overlay view and pause the player.
     */
    private fun showPlayerControls() {
        // The overlay fades in over 2000 ms, and the player is paused while the overlay is shown.
        autoHider.fadeIn(
            2000L,
            binding.controls
        )
        player?.pause()
    }

    private fun isCatchupMode(): Boolean {
        return isCatchup
    }

    /**
     * Move focus from the top rows of the grid to the category button.
     */
    fun moveFocusToCategory(): Boolean {
        // Positions 0 to 6 match the count of 7 passed to configureVerticalGrid; returning false
        // lets the caller handle the key itself.
        if (focusedPosition < 7 && binding.vgvMovie.hasFocus()) {
            return binding.btnCategory.requestFocus()
        }
        return false
    }

    /**
     * Request focus to EPG button.
     */
    fun requestEpgFocus(): Boolean {
        return binding.btnEpgGuide.requestFocus()
    }

    /**
     * Reset internal state when category changes
     */
    private fun resetState() {
        // Returns every paging field to its starting value; the adapter itself is replaced when
        // the new count arrives.
        selectedIndex = -1
        totalPages = 0
        pageNumber = 1
        isLoadingMore = false
        awaitingFirstLoad = true
        listSize = 0
        maxLoadedIndex = 0
        firstVisibleIndex = 0
        visibleCount = 0
        totalItemCount = 0
    }

    private fun setClickListeners() {
        // The scroll listener is added here, once per created view.
        setupScrollListener()
        binding.btnCategory.setOnClickListener { onCategoryClick(it) }
        binding.btnClearAll.setOnClickListener { onClearAllClick(it) }
        binding.btnEpgGuide.setOnClickListener { onEpgClick(it) }
    }

    private fun resetViews() {
        binding.btnEpgGuide.visibility = View.VISIBLE
        binding.btnClearAll.visibility = View.GONE
        binding.btnGenre.visibility = View.GONE
        binding.includeMovieSeriesDesc.root.visibility = View.GONE
        HeaderBinder.bindLiveChannel(binding.includeLiveTvDesc, null)

        // The callback receives whether any live data is stored.
        PurpleSDK.db.isDataAvailable(PSStreamType.LIVE) {
            if (it) {
                binding.includeLiveTvDesc.root.visibility = View.GONE
                binding.btnCategory.visibility = View.VISIBLE
                binding.txtNoDataMsg.visibility = View.GONE

                if (appData.isMobile) {
                    binding.rvmMovie.visibility = View.VISIBLE
                    // Both layouts use a count of 7, and only the mobile grid is made visible
                    // here.
                    RecyclerViewHelper.setSpanCount(
                        binding.rvmMovie,
                        7
                    )
                } else {
                    binding.rvmMovie.visibility = View.GONE
                    RecyclerViewHelper.configureVerticalGrid(
                        binding.vgvMovie,
                        7
                    )
                }

                val mPrefCategoryGeneral = PrefsStore.getSelectedCategory()
                // An empty saved category name opens the picker; otherwise the saved id is loaded,
                // falling back to "Recently Added" when the id is null.
                if (ListSelector.isEmpty(mPrefCategoryGeneral.categoryName)) {
                    val dialog = LiveTvCategoryDialog.newInstance(
                        appData.isCategoryIdAlias,
                        isCatchupMode()
                    )
                    dialog.show(childFragmentManager, LiveTvCategoryDialog.TAG)
                } else {
                    currentCategory = mPrefCategoryGeneral.categoryId ?: "Recently Added"
                    viewModel.loadChannelCount(
                        currentCategory,
                        isCatchupMode()
                    )
                }

                // The saved name is shown even when it is empty and the picker is open.
                binding.txtCategoryName.text = mPrefCategoryGeneral.categoryName
                binding.btnClearAll.visibility = if (currentCategory == "Recently Watched") View.VISIBLE else View.GONE
            } else {
                // With no stored data, the loader is hidden and only the no-data message remains.
                hideLoader()
                binding.includeLiveTvDesc.root.visibility = View.GONE
                binding.btnCategory.visibility = View.GONE
                binding.vgvMovie.visibility = View.GONE
                binding.txtNoDataMsg.text = getString(AppResources.Str.no_data_message)
                binding.txtNoDataMsg.visibility = View.VISIBLE
            }
        }
    }



}
