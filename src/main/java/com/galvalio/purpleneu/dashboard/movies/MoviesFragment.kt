/*
 * Shows the VOD movie catalogue as a paged grid, with a description panel and a preview player for
 * the focused item. Picking a category from the view model resets the paging state and asks for an
 * item count. The count gives the number of pages, and each page result either rebuilds the
 * adapter or is appended to it when a scroll-triggered load is pending. Focus changes go through
 * updateDesc, which uses two main-thread handlers to load the description at once and start the
 * preview two seconds later. Lifecycle callbacks cancel that pending work and release the player.
 * Phones use a plain RecyclerView, other devices use a leanback vertical grid, and only the grid
 * pages on scroll.
 */
package com.galvalio.purpleneu.dashboard.movies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.android.exoplayer2.PlaybackException
import io.device.neun.AppLogger
import io.device.neun.AppResources
import io.device.neun.FragmentMoviesBinding
import io.device.neun.MoviesViewModel
import io.device.neun.ParentalControlDialog
import io.device.neun.PlayerManager
import io.device.neun.SmoothScrollInterpolator
import io.device.neun.TmdbImageLoader
import io.device.neun.VodAdapter
import io.device.neun.bindMediaInfo
import io.device.neun.bindVod
import io.device.neun.configureVerticalGrid
import io.device.neun.getCategoryId
import io.device.neun.getCategoryName
import io.device.neun.dimenPx
import io.device.neun.RecyclerViewHelper
import io.device.neun.isParentalControl
import io.device.neun.isSpecialCategory
import io.device.neun.notifyItemRangeChangedDelayed
import io.device.neun.showToastRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.ceil

class MoviesFragment : BaseFragment() {

    companion object {
        fun newInstance() = MoviesFragment()
    }

    private lateinit var binding: FragmentMoviesBinding

    private var adapter: VodAdapter? = null
    private var selectedMovie: VodModel? = null
    private var player: PlayerManager? = null
    /**
     * Set by onPause and by clear-all, so the next onResume starts the preview right away instead
     * of waiting for the delayed runnable.
     */
    private var isNextResume: Boolean = false

    /**
     * Holds the number of pages, not a page size; paging continues while currentPage is at most
     * this value.
     */
    private var lastPageSize = 0
    private var pageItemCount = 0
    /**
     * True from a scroll-triggered page request until its result arrives; setPaginationData uses
     * it to choose between appending and replacing the list.
     */
    private var isAnyAPICalling = false
    /**
     * Together with isFirst this blocks further scroll requests until the loaded item count grows
     * past the count seen after the last load.
     */
    private var scrollLastItemCount = 0
    /**
     * Reset to 1 by callPlayer, so with the check against 5 in onError each preview gets at most
     * five retries.
     */
    private var failCount = 1
    private var isFirst = true
    private val viewModel: MoviesViewModel by viewModel()
    private val imageLoader by lazy { TmdbImageLoader() }

    /**
     * Updated by the grid selection listener and read only by moveFocusToCategory.
     */
    private var focusedItemPosition = -1
    private var selectedCat = "Recently Added"
    /**
     * Adapter position of the focused item, or -1 when nothing is focused since the last reset;
     * the scroll paging logic depends on it.
     */
    private var selPosition = -1
    private var firstVisibleItemPosition = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * Page number sent with the next load; setPaginationData increments it after every result, and
     * resetVariable sets it back to 1.
     */
    private var currentPage = 1

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { callPlayer() }

    /**
     * Kept separate from handler so the description and preview callbacks can be cancelled
     * independently.
     */
    private val descHandler = Handler(Looper.getMainLooper())
    private val descRunnable = Runnable { getMovieDescription() }

    private val playerListener = object : PlayerManager.PlayerListener {
        override fun onBuffering() {}

        override fun onEnded() {}

        // Once playback is ready, the backdrop view is reloaded and the player container fades in
        // over 1000 ms.
        override fun onReady() {
            imageLoader.loadImage(binding.ivBackdrop, "", 0)
            imageLoader.fadeIn(1000L, binding.playerContainer)
        }

        override fun onPaused() {}

        override fun onError(exception: PlaybackException) {
            exception.printStackTrace()
            // Retry playback a limited number of times
            if (failCount <= 5) {
                failCount++
                player?.retry()
            }
        }
    }

    /**
     * The player is released, not only paused, and set to null, so callPlayer has to build a new
     * one on the next resume.
     */
    override fun onPause() {
        super.onPause()
        isNextResume = true
        handler.removeCallbacks(runnable)
        descHandler.removeCallbacks(descRunnable)
        player?.pause()
        player?.release()
        binding.exoPlayerMovie.player = null
        player = null
    }

    /**
     * updateDesc reposts both runnables, and the delayed preview is then cancelled and replaced by
     * an immediate callPlayer when returning from a pause.
     */
    override fun onResume() {
        super.onResume()
        updateDesc(selectedMovie)
        if (isNextResume) {
            isNextResume = false
            handler.removeCallbacks(runnable)
            callPlayer()
        }
    }

    /**
     * Returns a new SmoothScrollInterpolator whatever the offsets are; the duration counterpart
     * always returns 0.
     */
    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? = SmoothScrollInterpolator()

    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int = 0

    /**
     * onPause normally nulls the player already, so this only acts on a player created after that.
     */
    override fun onStop() {
        super.onStop()
        player?.let {
            it.release()
            binding.exoPlayerMovie.player = null
            player = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.release()
            player = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoviesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The scroll listener and observers are registered before bindView, which triggers the first
     * load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoader()
        adjustGuideline()

        setupPagination()
        binding.btnGenre.setOnClickListener { }
        binding.btnCategory.setOnClickListener {
            if (appData.isBlocked) {
                showToast()
            } else {
                val dialog = MovieCategoryDialog()
                dialog.show(childFragmentManager, MovieCategoryDialog.TAG)
            }
        }
        // Cancels pending preview and description work, pauses the preview, deletes VOD watch
        // history and shows an empty list.
        binding.btnClearAll.setOnClickListener {
            isNextResume = true
            handler.removeCallbacks(runnable)
            descHandler.removeCallbacks(descRunnable)
            stopPlayer()
            PurpleSDK.db.history().clearHistoryByStream(PSStreamType.VOD)
            activity?.showToastRes(AppResources.string.history_cleared)
            binding.includeMovieSeriesDesc.txtTitle.text = ""
            binding.includeMovieSeriesDesc.bindVod(null)
            setNoContentData(true)
            lastPageSize = 0
            setAdapterList(arrayListOf())
        }

        // The result is stored in appData for every load but bound to views only when it matches
        // the currently selected movie.
        viewModel.mediaInfo.observe(viewLifecycleOwner) {
            imageLoader.loadImage(binding.ivBackdrop, "", 0)
            appData.mediaInfo = it
            if (it != null) {
                bindInfoToViews(it)
            }
        }
        // A selection without a category id is ignored. Otherwise paging state is reset and the
        // count request starts the load chain.
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            AppLogger.log(simpleName, "setObserver >> category select = $it")
            binding.run {
                includeMovieSeriesDesc.root.isVisible = false
                btnClearAll.isVisible = it.getCategoryId() == "Recently Watched"
                it.getCategoryId()?.let { cat ->
                    selectedCat = cat
                    txtCategoryName.text = it.getCategoryName()
                    resetVariable()
                    if (appData.isBlocked) {
                        showToast()
                    } else {
                        viewModel.loadCategoryCount(selectedCat)
                    }
                }
            }
        }
        // A null or zero count shows the no-data state and empties the list.
        viewModel.count.observe(viewLifecycleOwner) { count ->
            AppLogger.log(simpleName, "setObserver >> category get count = $count")
            if (count != null && count > 0L) {
                setNoContentData(false)
                // Items are loaded in pages of 200
                lastPageSize = ceil(count * 1.0 / 200L).toInt()
                if (appData.isBlocked) {
                    showToast()
                } else {
                    viewModel.loadMovies(appData.isMobile, selectedCat, currentPage)
                }
            } else {
                setNoContentData(true)
                lastPageSize = 0
                setAdapterList(arrayListOf())
            }
        }

        // An empty result with no append pending clears the grid. Any other result goes through
        // setPaginationData, including an empty page after a scroll request.
        viewModel.watched.observe(viewLifecycleOwner) { list ->
            AppLogger.log(simpleName, "setObserver >> category get channels list = ${list?.size}")
            if (list.isNullOrEmpty() && !isAnyAPICalling)
                setAdapterList(arrayListOf())
            else
                setPaginationData(list.orEmpty())
        }

        bindView()
    }

    /**
     * The availability check answers through a callback. When data exists, the first page of the
     * default category is loaded with six columns on either layout.
     */
    private fun bindView() {
        binding.btnClearAll.isVisible = false
        binding.btnGenre.isVisible = false
        binding.includeLiveTvDesc.root.isVisible = false
        binding.includeMovieSeriesDesc.bindVod(null)
        PurpleSDK.db.isDataAvailable(PSStreamType.VOD) { isAvailable ->
            if (isAvailable) {
                binding.includeMovieSeriesDesc.root.isVisible = false
                binding.btnCategory.isVisible = true
                binding.txtNoDataMsg.isVisible = false
                if (appData.isMobile) {
                    binding.rvmMovie.isVisible = true
                    RecyclerViewHelper.setSpanCount(binding.rvmMovie, 6)
                } else {
                    binding.rvmMovie.isVisible = false
                    binding.vgvMovie.configureVerticalGrid(6)
                }
                viewModel.loadMovies(appData.isMobile, selectedCat, currentPage)
                binding.txtCategoryName.text = resources.getString(AppResources.string.recently_added)
            } else {
                hideLoader()
                binding.includeMovieSeriesDesc.root.isVisible = false
                binding.btnCategory.isVisible = false
                binding.vgvMovie.isVisible = false
                binding.txtNoDataMsg.text = resources.getString(AppResources.string.no_data_found)
                binding.txtNoDataMsg.isVisible = true
            }
        }
    }

    /**
     * Only phones override the guideline position from resources.
     */
    private fun adjustGuideline() {
        if (appData.isMobile)
            binding.guideline.setGuidelinePercent(ResourcesCompat.getFloat(resources, AppResources.dimen.guideline_percent))
    }

    /**
     * Each call detaches the old adapter from both views and builds a fresh one, so any earlier
     * list and its scroll position are dropped.
     */
    private fun setAdapterList(list: ArrayList<BaseModel>) {
        hideLoader()
        binding.vgvMovie.adapter = null
        binding.rvmMovie.adapter = null
        adapter = null
        // On phones each poster gets a fixed width, e.g. a 1200 px wide list gives 200 px. On
        // other devices -1 is passed.
        val solidSpan = if (appData.isMobile) binding.rvmMovie.width / 6 else -1
        val vodAdapter = VodAdapter(
            span = solidSpan,
            currentCat = selectedCat.isSpecialCategory(),
            list = list,
            posterMaxLandscapeHeight = requireActivity().dimenPx(AppResources.dimen.poster_height),
            onMovieFocus = focus@{ pos, baseModel ->
                selPosition = pos
                // Repeated focus on the same item does not reschedule the description or the
                // preview.
                if (selectedMovie == baseModel) return@focus
                selectedMovie = baseModel as? VodModel
                updateDesc(selectedMovie)
            },
            onMovieClick = { baseModel ->
                if (selectedCat.isSpecialCategory() && baseModel.isParentalControl()) {
                    // The parental lock only applies in special categories; unlocking runs the
                    // same click handling as an unlocked item.
                    ParentalControlDialog.Builder()
                        .setOnUnlocked { onMovieItemClick(baseModel) }
                        .show(requireActivity())
                } else {
                    onMovieItemClick(baseModel)
                }
            }
        )
        AppLogger.log(simpleName, "setObserver >> category set adapter")
        adapter = vodAdapter
        if (appData.isMobile) {
            binding.rvmMovie.adapter = adapter
            // Phone layout: the first 30 items get a delayed change notification; the grid branch
            // does the same for the first 20.
            binding.rvmMovie.adapter.notifyItemRangeChangedDelayed(0, 30)
            binding.vgvMovie.post { onAdapterChanged() }
        } else {
            binding.vgvMovie.adapter = adapter
            binding.vgvMovie.adapter.notifyItemRangeChangedDelayed(0, 20)
            // Records the grid's selected position for moveFocusToCategory.
            binding.vgvMovie.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
                    focusedItemPosition = position
                }
            })
        }
    }

    private fun onAdapterChanged() {
        AppLogger.log(simpleName, "setObserver >> category set adapter in post")
    }

    /**
     * Scroll paging is wired only for the leanback grid; phones load just the pages requested by
     * observers.
     */
    private fun setupPagination() {
        if (appData.isMobile) return
        binding.vgvMovie.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: RecyclerView.LayoutManager = binding.vgvMovie.layoutManager
                    ?: return

                visibleItemCount = recyclerView.childCount
                totalItemCount = layoutManager.itemCount

                // Estimates the first visible item as the selection minus half the visible
                // children, clamped at 0; e.g. selPosition 40 with 20 children gives 30.
                var firstVisiblePosition = selPosition - (visibleItemCount / 2)
                if (firstVisiblePosition < 0) firstVisiblePosition = 0
                firstVisibleItemPosition = firstVisiblePosition

                // isFirst is set again after each request, and clears only once the adapter holds
                // more items than scrollLastItemCount.
                if (isFirst && totalItemCount > scrollLastItemCount) {
                    isFirst = false
                    scrollLastItemCount = totalItemCount
                }

                // Request the next page once the selection comes close to the end of the loaded items
                if (!isAnyAPICalling && !isFirst && selPosition != -1 && (totalItemCount - selPosition) <= (firstVisibleItemPosition + visibleItemCount + 50) && currentPage <= lastPageSize) {
                    if (appData.isBlocked) {
                        showToast()
                    } else {
                        viewModel.loadMovies(appData.isMobile, selectedCat, currentPage)
                    }
                    isFirst = true
                    isAnyAPICalling = true
                }
            }
        })
    }

    /**
     * Passing true shows the no-data message and hides the grid and description panel; false does
     * the reverse.
     */
    private fun setNoContentData(isNeedToSet: Boolean) {
        binding.vgvMovie.isVisible = !isNeedToSet
        binding.txtNoDataMsg.text = resources.getString(AppResources.string.no_data_found)
        binding.txtNoDataMsg.isVisible = isNeedToSet
        binding.includeMovieSeriesDesc.root.isVisible = !isNeedToSet
    }

    /**
     * Only paging counters are reset; the adapter, selectedMovie and selectedCat stay as they are.
     */
    private fun resetVariable() {
        selPosition = -1
        isAnyAPICalling = false
        scrollLastItemCount = 0
        isFirst = true
        lastPageSize = 0
        pageItemCount = 0
        currentPage = 1
        firstVisibleItemPosition = 0
        visibleItemCount = 0
        totalItemCount = 0
    }

    /**
     * A result arriving while a scroll request is pending is appended. Any other result replaces
     * the whole list.
     */
    private fun setPaginationData(list: List<BaseModel>) {
        AppLogger.log(simpleName, "setObserver >> category set up pagination  loadMore=$isAnyAPICalling")
        currentPage++
        if (isAnyAPICalling) {
            var startPosition = 0
            isAnyAPICalling = false
            isFirst = false
            AppLogger.log(simpleName, "setObserver >> category set up pagination list update in page")
            // The start is taken before addItems, so 200 existing plus 200 new items give an
            // inserted range of positions 200 to 399.
            adapter?.let { startPosition = it.itemCount }
            adapter?.addItems(list)
            adapter?.notifyItemRangeInserted(startPosition, list.size)
        } else {
            pageItemCount = list.size
            setAdapterList(ArrayList(list))
        }
    }

    /**
     * Returns true only when the grid has focus and the selection is in its first row of six,
     * after moving focus to the category button.
     */
    fun moveFocusToCategory(): Boolean {
        if (focusedItemPosition < 6 && binding.vgvMovie.hasFocus()) {
            return binding.btnCategory.requestFocus()
        }
        return false
    }

    /**
     * The chosen model travels to the detail screen through appData. Pending preview work is
     * cancelled so playback does not start behind the new activity.
     */
    private fun onMovieItemClick(movie: BaseModel) {
        appData.selectedModel = movie
        handler.removeCallbacks(runnable)
        descHandler.removeCallbacks(descRunnable)
        val context: Context = requireActivity()
        val intent = Intent(context, MovieSeriesDetailActivity::class.java)
        intent.putExtra("STREAM_TYPE", PSStreamType.VOD)
        context.startActivity(intent)
    }

    /* ---------------- PLAYER ---------------- */
    private fun initPlayer() {
        // The listener is attached before the underlying player is created, so early callbacks
        // reach playerListener.
        val newPlayer = PlayerManager()
        player = newPlayer
        newPlayer.listener = playerListener
        binding.exoPlayerMovie.player = newPlayer.createPlayer(requireActivity(), binding.exoPlayerMovie)
    }

    /**
     * The previous preview is paused first and the retry count restarts. Without a selection or a
     * usable URL nothing plays, and a player is created only on first use.
     */
    private fun callPlayer() {
        stopPlayer()
        failCount = 1
        val movie = selectedMovie ?: return
        val url = PurpleSDK.getMovieUrl(movie.stream_id, movie.container_extension)
        if (!url.isNullOrEmpty()) {
            if (player == null) {
                initPlayer()
            }
            player?.play(url)
            // Start the preview at a random position between 5 and 15 minutes
            if (player != null && selectedMovie != null)
                player?.seekTo((300000L..900000L).random())
        }
    }

    /**
     * The player is kept after pausing, so the next callPlayer can reuse it.
     */
    private fun stopPlayer() {
        imageLoader.fadeOut(2000L, binding.playerContainer)
        player?.pause()
    }

    /**
     * The basic VOD fields are bound at once, and the detailed info arrives later through the
     * mediaInfo observer.
     */
    private fun getMovieDescription() {
        val movie = selectedMovie
        if (movie == null) {
            imageLoader.loadImage(binding.ivBackdrop, "", 0)
            return
        }
        binding.includeMovieSeriesDesc.bindVod(selectedMovie)
        viewModel.loadVodDetails(selectedMovie?.stream_id ?: "")
    }

    /**
     * Each call cancels and reposts both runnables, so the preview starts two seconds after the
     * last focus change and the description loads on the next loop pass.
     */
    private fun updateDesc(movie: VodModel?) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 2000L)
        descHandler.removeCallbacks(descRunnable)
        descHandler.postDelayed(descRunnable, 0L)
    }

    /**
     * The case-insensitive name check drops details that arrive for a movie that is no longer
     * focused. Without a stream icon the movie placeholder drawable is used.
     */
    private fun bindInfoToViews(media: MediaInfoModel) {
        val movie = selectedMovie
        if (movie != null && movie.name.equals(media.name, true)) {
            imageLoader.loadImage(
                binding.ivBackdrop,
                media.backdrop_path ?: "",
                movie.stream_icon ?: AppResources.drawable.placeholder_movie
            )
            binding.includeMovieSeriesDesc.bindMediaInfo(media)
        }
    }

}
