/*
 * Shows three linked grids on the multiscreen home: countries, then the categories of the chosen
 * country, then the channels of the chosen category, all fed by MultiScreenViewModel LiveData.
 * Clicking a country fetches its categories. Clicking a category resets paging and asks for a
 * channel count. The count observer turns that count into pages of 200 and loads page one. The
 * scroll listener on vgvChannel requests later pages, and showChannels appends them. The isLoading
 * and awaitingCount flags keep at most one page request outstanding from the scroll listener.
 * Whenever appData.isExpanded is set, a toast replaces every fetch.
 */
package com.galvalio.purpleneu.dashboard.home.multiscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.FragmentCategoryWithChannelBinding
import io.device.neun.CategoryAdapter
import io.device.neun.ChannelAdapter
import io.device.neun.CountryAdapter
import io.device.neun.ChannelListener
import io.device.neun.MultiScreenViewModel
import io.device.neun.ParentalControlDialog
import io.device.neun.ContentModelUtils
import io.device.neun.RecyclerViewHelper
import io.device.neun.configureVerticalGrid
import io.device.neun.notifyItemRangeChangedDelayed
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class CategoryWithChannelFragment : BaseFragment() {
    private val viewModel: MultiScreenViewModel by viewModel()
    private lateinit var binding: FragmentCategoryWithChannelBinding
    /**
     * Holds the category key passed to loadChannelCount, loadChannels and isSpecialCategory; after
     * a click it holds the getCategoryId2 value, not a display name.
     */
    private var categoryName = "Recently Added"
    private var isLoading = false
    /**
     * The next page to request: it is 1 after a reset and is raised in showChannels as each page
     * arrives.
     */
    private var pageNumber = 1
    private var totalChannels = 0
    /**
     * Set by the count observer; the scroll listener stops requesting once pageNumber passes it.
     */
    private var totalPages = 0
    private var channelAdapter: ChannelAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var selectedCategoryIndex = -1
    /**
     * Focused position in vgvChannel, or -1 before any selection; moveFocus and the scroll
     * listener both read it.
     */
    private var selectedChannelIndex = -1
    private var channelListener: ChannelListener? = null

    // pre-fetch window: extra items added to the visible range before loading the next page
    private val preFetchBuffer = 50

    // Previous-window tracker to detect a new "window" filled after reset
    private var maxItemCount = 0 // highest itemCount observed while waiting

    // whether we are currently waiting to observe the window that follows a reset
    private var awaitingCount = true

    // Visibility trackers (kept updated by scroll listener)
    private var firstVisibleIndex = 0
    private var visibleChildCount = 0
    private var totalItemCount = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a ChannelListener leaves this null, so a channel pick only
            // presses back.
            channelListener = context as? ChannelListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCategoryWithChannelBinding.inflate(inflater)
        setupAdapters()
        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed.
        observeViewModel()
        viewModel.fetchCountries()
        return binding.root
    }

    override fun onDetach() {
        channelListener = null
        super.onDetach()
    }

    private fun setupAdapters() {
        // setup category recycler view
        binding.vgvCategory.configureVerticalGrid()
        categoryAdapter = CategoryAdapter(
            requireActivity(),
            { category ->
                categoryName = ContentModelUtils.getCategoryId2(category).orEmpty()
                // Reset comes before the count request so the previous category's page number and
                // flags cannot leak into the new one.
                resetPaging() // reset count-window state for the new stream
                if (appData.isExpanded) {
                    showToast()
                } else {
                    viewModel.loadChannelCount(
                        categoryName, false
                    )
                }
            }, { _, _, _ -> })
        binding.vgvCategory.adapter = categoryAdapter
        // setup channel recycler view
        if (appData.isChannelsInRow) {
            binding.rvmChannel.visibility = View.VISIBLE
            // Six columns in both modes; moveFocus relies on this through its % 6 check.
            RecyclerViewHelper.setSpanCount(binding.rvmChannel, 6)
        } else {
            binding.rvmChannel.visibility = View.GONE
            binding.vgvChannel.setNumColumns(6)
        }
        // The listener is added to vgvChannel even in row mode, where its first line returns at
        // once.
        attachScrollListener()
    }

    /**
     * Returns the requestFocus result, or false when no pane change applies. Going left from
     * channels works only from the first column: index 12 moves focus to categories, index 13 does
     * not.
     */
    fun moveFocus(isRight: Boolean) = if (isRight) {
        when {
            binding.vgvCountries.hasFocus() -> binding.vgvCategory.requestFocus()
            binding.vgvCategory.hasFocus() -> binding.vgvChannel.requestFocus()
            else -> false
        }
    } else when {
        binding.vgvChannel.hasFocus() && selectedChannelIndex % 6 == 0 -> binding.vgvCategory.requestFocus()
        binding.vgvCategory.hasFocus() -> binding.vgvCountries.requestFocus()
        else -> false
    }

    // small helper that clears pagination/window state when category changes
    private fun resetPaging() {
        selectedCategoryIndex = -1
        totalPages = 0
        totalChannels = 0
        pageNumber = 1
        isLoading = false

        // count-window reset: we will start waiting for the next window fill
        maxItemCount = 0
        awaitingCount = true
        firstVisibleIndex = 0
        visibleChildCount = 0
        totalItemCount = 0
    }

    private fun observeViewModel() {
        viewModel.countriesLiveData.observe(viewLifecycleOwner, Observer {
            // Null or empty lists are ignored, so the country grid keeps whatever adapter it
            // already has.
            if (it.isNullOrEmpty().not()) {
                binding.vgvCountries.configureVerticalGrid()
                binding.vgvCountries.adapter = CountryAdapter(
                    it!!, appData.isCategoryIdAlias
                ) { country ->
                    if (appData.isExpanded) {
                        showToast()
                    } else {
                        // The key sent for categories depends on isCategoryIdAlias, matching the
                        // flag given to CountryAdapter.
                        viewModel.fetchCategories(if (appData.isCategoryIdAlias) country.countryNameByCatId else country.countryName)
                    }
                }
                if (it.isNotEmpty()) {
                    binding.vgvCountries.adapter.notifyItemRangeChangedDelayed(0, 20)
                }
                viewModel.countries.value = null
            }
        })
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty().not()) {
                categoryAdapter?.submitList(it) {
                    binding.vgvCategory.adapter.notifyItemRangeChangedDelayed(0, 20)
                }
                viewModel.categories.value = null
            }
        })
        viewModel.channelCountLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it > 0) {
                // Total known: compute the page count and fetch the first page
                setEmptyMessageVisible(false)
                // Multiplying by 1.0 forces floating division. For 450 channels, ceil(450 / 200) =
                // 3, where integer division would give 2 and drop the last 50.
                totalPages = Math.ceil((1.0 * it) / 200).toInt()
                if (appData.isExpanded) {
                    showToast()
                } else {
                    // pageNumber is 1 here after a category reset, so this fetches the first page.
                    viewModel.loadChannels(
                        appData.isChannelsInRow,
                        categoryName,
                        pageNumber,
                        false
                    )
                }
            } else {
                // A null or zero count shows the empty message. totalPages becomes 0, so
                // pageNumber 1 already exceeds it and the scroll listener never requests.
                setEmptyMessageVisible(true)
                totalPages = 0
                setChannelAdapter(arrayListOf())
            }
        })

        viewModel.channelsLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty().not()) {
                showChannels(it!!)
            } else {
                // A null or empty result swaps in an empty adapter, whether or not pages were
                // already shown.
                setChannelAdapter(arrayListOf())
            }
        })
    }

    private fun showChannels(it: List<BaseModel>) {
        // Raised before branching so the next scroll request asks for the following page: the
        // first page moves it from 1 to 2.
        pageNumber++

        if (isLoading) {
            // A further page was requested: append it to the existing adapter
            isLoading = false
            // isLoading is set only by the scroll listener, so this branch appends. Clearing
            // awaitingCount lets the next scroll request another page without waiting for
            // itemCount to exceed maxItemCount.
            awaitingCount = false

            // The old count is read before addItems so the inserted range starts at the previous
            // end: 200 existing plus 200 new notifies 200 items inserted at position 200.
            val end = (channelAdapter?.itemCount ?: 0)
            channelAdapter?.addItems(it)
            val inserted = it.size
            channelAdapter?.notifyItemRangeInserted(end, inserted)
        } else {
            totalChannels = it.size
            // isLoading is false on the first page of a category, so a fresh adapter replaces the
            // old list.
            setChannelAdapter(ArrayList(it))
        }
    }

    private fun setChannelAdapter(list: ArrayList<BaseModel>) {
        hideLoader()
        // Both grids drop the old adapter before the new one is built, so neither keeps showing
        // the previous list.
        binding.vgvChannel.adapter = null
        binding.rvmChannel.adapter = null
        channelAdapter = null
        // The special-category flag is read once here. A click reads it again to decide whether
        // the parental dialog is needed.
        channelAdapter = ChannelAdapter(
            ContentModelUtils.isSpecialCategory(categoryName),
            list,
            { _, _ -> },
            { chModel ->
                if (ContentModelUtils.isSpecialCategory(categoryName) && ContentModelUtils.isParentalControl(
                        chModel
                    )
                ) {
                    // A locked channel in a special category is handed to the listener, and back
                    // is pressed, only after the dialog reports an unlock.
                    ParentalControlDialog.Builder().setOnUnlocked {
                        (chModel as? LiveChannelModel)?.let { ch ->
                            channelListener?.onChannelSelected(ch)
                        }
                        requireActivity().onBackPressed()
                    }.show(requireActivity())
                } else {
                    (chModel as? LiveChannelModel)?.let { ch ->
                        channelListener?.onChannelSelected(ch)
                    }
                    requireActivity().onBackPressed()
                }
            },
        )
        if (appData.isChannelsInRow)
            binding.rvmChannel.adapter = channelAdapter
        else {
            binding.vgvChannel.adapter = channelAdapter
            binding.vgvChannel.setNumColumns(6)
            // Each new adapter installs this listener again, keeping selectedChannelIndex in step
            // with focus.
            binding.vgvChannel.setOnChildViewHolderSelectedListener(object :
                OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    selectedChannelIndex = position
                }
            })
        }
    }

    private fun setEmptyMessageVisible(isVisible: Boolean) {
        binding.txtNoDataMsg.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        fun create(): CategoryWithChannelFragment {
            return CategoryWithChannelFragment()
        }
    }

    private fun attachScrollListener() {
        binding.vgvChannel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // In row mode channels live in rvmChannel, so scrolling vgvChannel never pages.
                if (appData.isChannelsInRow) return

                val lm = binding.vgvChannel.layoutManager ?: return

                // Update visibility window info
                visibleChildCount = recyclerView.childCount
                totalItemCount = lm.itemCount
                // The focused position stands in for the last visible item.
                val lastVisibleIndex = selectedChannelIndex
                // For example, selection 100 with 24 child views gives a first index of 88, never
                // below 0.
                firstVisibleIndex = (lastVisibleIndex - (visibleChildCount / 2)).coerceAtLeast(0)

                // [1] New Count Observation Window Detection
                if (awaitingCount && totalItemCount > maxItemCount) {
                    awaitingCount = false
                    maxItemCount = totalItemCount
                }

                // [2] Load the next page when close enough to the end of the list
                if (!isLoading &&
                    !awaitingCount &&
                    lastVisibleIndex != -1 &&
                    (totalItemCount - lastVisibleIndex) <= (firstVisibleIndex + visibleChildCount + preFetchBuffer) &&
                    pageNumber <= totalPages
                ) {
                    if (appData.isExpanded) showToast() else
                        viewModel.loadChannels(
                            appData.isChannelsInRow, categoryName, pageNumber, false
                        )
                    // Both flags are set even when a toast replaced the fetch. No page then
                    // arrives to clear them, so requests stay blocked until resetPaging.
                    awaitingCount = true
                    isLoading = true
                }
            }
        })
    }
}
