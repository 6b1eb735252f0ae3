/*
 * Shows a paged grid of series, with a header and backdrop for the selected item, using a Leanback
 * vertical grid on TV and a plain RecyclerView on mobile. Data arrives through the view model's
 * LiveData in a chain. A category choice on extra resets paging and requests a count. The count
 * sets pageCount and requests page one. Each delivered list either replaces the adapter or, while
 * loadingMore is set, is appended to it. Selecting an item posts refreshRunnable on the main
 * handler, which requests details whose mediaInfo result drives the backdrop. The paging fields
 * are shared by the scroll listener, the observers and resetPaging.
 */
package com.galvalio.purpleneu.dashboard.series

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.details.MovieSeriesDetailActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.AppResources
import io.device.neun.FragmentSeriesBinding
import io.device.neun.HeaderBinder
import io.device.neun.ParentalControlDialog
import io.device.neun.SeriesAdapter
import io.device.neun.SeriesViewModel
import io.device.neun.RecyclerViewHelper
import io.device.neun.SmoothScrollInterpolator
import io.device.neun.TmdbImageLoader
import io.device.neun.getCategoryId
import io.device.neun.getCategoryName
import io.device.neun.dimenPx
import io.device.neun.isParentalControl
import io.device.neun.isSpecialCategory
import io.device.neun.notifyItemRangeChangedDelayed
import io.device.neun.showToastRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import kotlin.math.ceil
import kotlin.math.max

class SeriesFragment :
    BaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentSeriesBinding

    private val viewModel: SeriesViewModel by viewModel()

    private val imageLoader: TmdbImageLoader by lazy {
        TmdbImageLoader()
    }

    /**
     * Item currently selected in the grid; null before any selection or when the selected model is
     * not a SeriesModel. Read by refreshRunnable and updateBackdrop.
     */
    private var series: SeriesModel? = null

    private var adapter: SeriesAdapter? = null

    /**
     * When true, counts and loads pass currentCategory as the last argument with an empty second
     * one; when false the two positions swap.
     */
    private var favoritesMode = false

    /**
     * Adapter position of the selected item, -1 until a selection arrives; the scroll listener
     * will not page while it is -1.
     */
    private var selectedPosition = -1

    /**
     * Holds the adapter position reported by the TV grid's selection listener; focusGrid treats
     * values below 6 as the first row.
     */
    private var focusedColumn = -1

    private var currentCategory = "Recently Added"

    /**
     * Number of 200-item pages for the current count; the scroll listener stops requesting once
     * page exceeds it.
     */
    private var pageCount = 0

    private var totalCount = 0

    /**
     * Next page to request; starts at 1 and onSeriesListLoaded increments it after every delivered
     * list.
     */
    private var page = 1

    /**
     * True from an append request until its list arrives; it makes the series observer append
     * instead of replace, even for an empty list.
     */
    private var loadingMore = false

    private var lastLayoutCount = 0

    /**
     * While true, a scroll only goes on once itemCount has grown past lastLayoutCount, which
     * clears it and records the new count.
     */
    private var canLoadMore = true

    private var firstVisible = 0

    private var visibleChildCount = 0

    private var itemCount = 0

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main handler after scheduleRefresh. With no selection it resets the backdrop;
     * otherwise it binds the header and requests details, whose result comes back through the
     * mediaInfo observer.
     */
    private val refreshRunnable = Runnable {
        if (series == null) {
            imageLoader.loadImage(binding.ivBackdrop, "", 0)
            return@Runnable
        }
        HeaderBinder.bindSeries(binding.includeMovieSeriesDesc, series)
        viewModel.fetchSeriesDetails(series?.series_id ?: "")
    }

    companion object {

        fun newInstance(): SeriesFragment {
            return SeriesFragment()
        }
    }

    /**
     * The pending refresh is removed so it cannot run against the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * Re-posts the refresh for the remembered selection each time the fragment resumes, so header
     * and details are requested again.
     */
    override fun onResume() {
        super.onResume()
        scheduleRefresh(series)
    }

    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        return SmoothScrollInterpolator()
    }

    /**
     * Observers are attached before the availability check, so the first load's results are
     * already observed when they arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoader()
        applyGuideline()
        bindClicks()
        observeData()

        binding.btnClearAll.visibility = View.GONE
        binding.btnGenre.visibility = View.VISIBLE
        binding.includeLiveTvDesc.root.visibility = View.GONE
        HeaderBinder.bindSeries(binding.includeMovieSeriesDesc, null)
        // Mobile shows rvmMovie and TV shows vgvMovie, both with six columns.
        PurpleSDK.db.isDataAvailable(PSStreamType.SERIES) { isDataAvailable: Boolean ->
            if (isDataAvailable) {
                binding.includeMovieSeriesDesc.root.visibility = View.GONE
                binding.btnCategory.visibility = View.VISIBLE
                binding.txtNoDataMsg.visibility = View.GONE
                if (!appData.isMobile) {
                    binding.rvmMovie.visibility = View.GONE
                    RecyclerViewHelper.configureVerticalGrid(binding.vgvMovie, 6)
                } else {
                    binding.rvmMovie.visibility = View.VISIBLE
                    RecyclerViewHelper.setSpanCount(binding.rvmMovie, 6)
                }
                // This first load skips the count request, so pageCount stays 0 and the scroll
                // listener does not page until a category is chosen.
                if (favoritesMode) {
                    viewModel.loadSeriesPage(appData.isMobile, "", page, currentCategory)
                } else {
                    viewModel.loadSeriesPage(appData.isMobile, currentCategory, page, "")
                }
                binding.txtCategory.text = context?.resources?.getString(AppResources.Str.defaultCategory)
            } else {
                hideLoader()
                binding.includeMovieSeriesDesc.root.visibility = View.GONE
                binding.btnCategory.visibility = View.GONE
                binding.vgvMovie.visibility = View.GONE
                binding.txtNoDataMsg.text = resources.getString(AppResources.Str.noData)
                binding.txtNoDataMsg.visibility = View.VISIBLE
            }
        }
    }

    fun applyGuideline() {
        if (appData.isMobile) {
            binding.guideline.setGuidelinePercent(
                ResourcesCompat.getFloat(resources, AppResources.Dimen.guidelinePercent)
            )
        }
    }

    private fun setNoDataVisible(visible: Boolean) {

        binding.vgvMovie.visibility = if (visible) View.GONE else View.VISIBLE
        binding.txtNoDataMsg.text = resources.getString(AppResources.Str.noData)
        binding.txtNoDataMsg.visibility = if (visible) View.VISIBLE else View.GONE
        binding.includeMovieSeriesDesc.root.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Returns true only when focus moved to the category button: the grid must have focus and the
     * selected position must be in the first six, the top row of a six-column grid. Otherwise
     * false, leaving the event to the caller.
     */
    fun focusGrid(): Boolean {
        if (focusedColumn < 6 && binding.vgvMovie.hasFocus()) {
            return binding.btnCategory.requestFocus()
        }
        return false
    }

    /**
     * The model is handed over through appData.selectedModel; the intent carries only the stream
     * type. The pending refresh is dropped so no details fetch runs after leaving.
     */
    private fun openDetail(baseModel: BaseModel) {
        appData.selectedModel = baseModel
        handler.removeCallbacks(refreshRunnable)
        requireActivity().let {
            val intent = Intent(it, MovieSeriesDetailActivity::class.java)
            intent.putExtra("STREAM_TYPE", PSStreamType.SERIES)
            it.startActivity(intent)
        }
    }

    fun bindClicks() {
        setupScrollListener()
        binding.btnCategory.setOnClickListener(::onCategoryClick)
        binding.btnGenre.setOnClickListener(::onFavoriteClick)
        binding.btnClearAll.setOnClickListener(::onClearAllClick)
    }

    /**
     * The flag is set before the blocked check, so it changes even when only the toast is shown.
     */
    private fun onCategoryClick(view: View) {
        favoritesMode = false
        if (appData.isBlocked) {
            showToast()
        } else {
            SeriesCategoryDialog.newInstance(false).show(childFragmentManager, SeriesCategoryDialog.TAG)
        }
    }

    /**
     * Setting the flag here makes the category later picked in this dialog load in favorites mode.
     */
    private fun onFavoriteClick(view: View) {
        favoritesMode = true
        if (appData.isBlocked) {
            showToast()
        } else {
            SeriesCategoryDialog.newInstance(true).show(childFragmentManager, SeriesCategoryDialog.TAG)
        }
    }

    /**
     * Clears series watch history, then empties the grid; pageCount 0 keeps the scroll listener
     * from requesting more pages of the old list.
     */
    private fun onClearAllClick(view: View) {
        handler.removeCallbacks(refreshRunnable)
        PurpleSDK.db.history().clearHistoryByStream(PSStreamType.SERIES)
        activity?.showToastRes(AppResources.Str.historyCleared)
        binding.includeMovieSeriesDesc.txtDescription.text = ""
        HeaderBinder.bindSeries(binding.includeMovieSeriesDesc, null)
        setNoDataVisible(true)
        pageCount = 0
        updateAdapter(ArrayList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 0
    }

    /**
     * Restores every paging field to its start value; it must run before a new count request so
     * the count observer loads page 1 into a fresh adapter.
     */
    fun resetPaging() {
        selectedPosition = -1
        pageCount = 0
        totalCount = 0
        page = 1
        itemCount = 0
        canLoadMore = true
        firstVisible = 0
        visibleChildCount = 0
        lastLayoutCount = 0
        loadingMore = false
    }

    fun observeData() {
        viewModel.mediaInfo.observe(viewLifecycleOwner) { mediaInfo ->
            imageLoader.loadImage(binding.ivBackdrop, "", 0)
            appData.mediaInfo = mediaInfo
            updateBackdrop(mediaInfo)
        }

        // A category arriving here starts the extra, count, series chain.
        viewModel.extra.observe(viewLifecycleOwner) { category ->
            binding.includeMovieSeriesDesc.root.visibility = View.GONE
            // Clear-all is offered only for the watch-history category.
            binding.btnClearAll.visibility =
                if (category?.getCategoryId() == "Recently Watched") View.VISIBLE else View.GONE
            imageLoader.loadImage(binding.ivBackdrop, "", 0)
            val categoryId = category?.getCategoryId()
            if (categoryId != null) {
                currentCategory = categoryId
                binding.txtCategory.text = category?.getCategoryName()
                resetPaging()
                if (appData.isBlocked) {
                    showToast()
                } else if (favoritesMode) {
                    viewModel.fetchSeriesCount("", currentCategory)
                } else {
                    viewModel.fetchSeriesCount(currentCategory, "")
                }
            }
        }

        // A null, zero or negative count shows the no-data message and an empty adapter.
        viewModel.count.observe(viewLifecycleOwner) { count ->
            if (count == null || count <= 0) {
                setNoDataVisible(true)
                pageCount = 0
                updateAdapter(arrayListOf())
                return@observe
            }
            setNoDataVisible(false)
            // 200 items per page
            pageCount = ceil(count * 1.0 / 200L).toInt()
            if (appData.isBlocked) {
                showToast()
            } else {
                if (favoritesMode) {
                    viewModel.loadSeriesPage(appData.isMobile, "", page, currentCategory)
                } else {
                    viewModel.loadSeriesPage(appData.isMobile, currentCategory, page, "")
                }
            }
        }

        // An empty list outside an append clears the grid; during an append even an empty list
        // goes through, so page and the flags still advance.
        viewModel.series.observe(viewLifecycleOwner) { seriesList ->
            if (!seriesList.isNullOrEmpty() || loadingMore) {
                onSeriesListLoaded(seriesList.orEmpty())
            } else {
                updateAdapter(ArrayList())
            }
        }
    }

    fun setupScrollListener() {
        binding.vgvMovie.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!appData.isMobile) {
                    // Only the TV grid pages on scroll.
                    val adapter = binding.vgvMovie.layoutManager ?: return
                    visibleChildCount = recyclerView.childCount
                    itemCount = adapter.itemCount
                    // Rough start of the visible window around the selection, for example
                    // selection 150 with 24 children gives 138.
                    firstVisible = max(selectedPosition - (visibleChildCount / 2), 0)
                    if (canLoadMore && itemCount > lastLayoutCount) {
                        canLoadMore = false
                        lastLayoutCount = itemCount
                    }
                    // With 200 items, selection 150 and 24 children, 50 > 138 + 24 + 50 is false,
                    // so paging goes on; with selection 0 the test is 200 > 74, so it returns.
                    if (loadingMore || canLoadMore || selectedPosition == -1 || itemCount - selectedPosition > firstVisible + visibleChildCount + 50) {
                        return
                    }
                    // With pageCount 3, pages 2 and 3 are requested; after that page is 4 and
                    // requests stop.
                    if (page <= pageCount) {
                        if (appData.isBlocked) {
                            showToast()
                        } else {
                            if (favoritesMode) {
                                viewModel.loadSeriesPage(appData.isMobile, "", page, currentCategory)
                            } else {
                                viewModel.loadSeriesPage(appData.isMobile, currentCategory, page, "")
                            }
                        }
                        // Both flags are set right after the request, so later scrolls return
                        // early until onSeriesListLoaded clears them.
                        canLoadMore = true
                        loadingMore = true
                    }
                }
            }
        })
    }

    /**
     * Builds a new adapter for every replace and detaches both grids first, so neither keeps the
     * old one.
     */
    private fun updateAdapter(list: ArrayList<BaseModel>) {
        hideLoaderWithDelay()
        binding.vgvMovie.adapter = null
        binding.rvmMovie.adapter = null
        adapter = null

        // Mobile items take a sixth of the grid width, for example 1080 px gives 180; TV passes
        // -1.
        val width = if (appData.isMobile) binding.rvmMovie.width / 6 else -1

        adapter = SeriesAdapter(
            width,
            currentCategory.isSpecialCategory(),
            list,
            requireActivity().dimenPx(AppResources.Dimen.itemSize),
            { position: Int, baseModel: BaseModel ->
                selectedPosition = position
                // Only a changed selection posts a refresh; a model that is not a SeriesModel sets
                // series to null, so the runnable takes its reset path.
                if (series != baseModel) {
                    series = baseModel as? SeriesModel
                    scheduleRefresh(series)
                }
            },
            { baseModel: BaseModel ->
                if (currentCategory.isSpecialCategory() && baseModel.isParentalControl()) {
                    ParentalControlDialog.Builder().setOnUnlocked {
                        openDetail(baseModel)
                    }.show(requireActivity())
                } else {
                    openDetail(baseModel)
                }
            }
        )

        if (appData.isMobile) {
            binding.rvmMovie.adapter = adapter
            binding.rvmMovie.adapter.notifyItemRangeChangedDelayed(0, 30)
        } else {
            binding.vgvMovie.adapter = adapter
            binding.vgvMovie.adapter.notifyItemRangeChangedDelayed(0, 20)
            // Only the TV grid reports selections into focusedColumn.
            binding.vgvMovie.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    focusedColumn = position
                }
            })
        }
    }

    /**
     * page advances for every delivered list, whether it is appended or replaces the grid.
     */
    private fun onSeriesListLoaded(list: List<BaseModel>) {
        page++

        if (loadingMore) {
            // start is read before addAll so the inserted range covers only the new rows: 200
            // existing plus 200 new gives positions 200 to 399.
            val start = adapter?.itemCount ?: 0
            loadingMore = false
            canLoadMore = false
            adapter?.addAll(list)
            adapter?.notifyItemRangeInserted(start, list.size)
        } else {
            // totalCount is set only on a full replace, never on an append.
            totalCount = list.size
            updateAdapter(ArrayList(list))
        }
    }

    /**
     * Removing before posting keeps at most one refresh queued; a delay of 0 runs it on a later
     * pass of the main loop.
     */
    private fun scheduleRefresh(series: SeriesModel?) {
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 0)
    }

    private fun updateBackdrop(mediaInfo: MediaInfoModel?) {
        var backdropUrl = ""
        if (mediaInfo != null) {
            // Matches on name or title ignoring case, so "Dark" matches "dark". Kotlin's nullable
            // equals also counts two nulls as a match.
            val isMatch = series?.name.equals(mediaInfo.name, ignoreCase = true) ||
                    series?.name.equals(mediaInfo.title, ignoreCase = true)

            // With no match, the backdrop stays as the observer left it and the header is not
            // rebound.
            if (isMatch) {
                backdropUrl = mediaInfo.backdrop_path ?: ""
                // Falls back to the series cover, or to the placeholder when there is none.
                val errorImage = series?.cover ?: AppResources.Drawable2.placeholder
                imageLoader.loadImage(
                    binding.ivBackdrop,
                    backdropUrl,
                    errorImage
                )
                HeaderBinder.bindMediaInfo(binding.includeMovieSeriesDesc, mediaInfo)
            }
        } else {
            // Without media info, the series cover is used as the backdrop.
            backdropUrl = series?.cover ?: ""
            imageLoader.loadImage(binding.ivBackdrop, backdropUrl, AppResources.Drawable2.placeholder)
        }
    }
}
