/*
 * Shows a grid of categories that the user marks as hidden, puts under parental control, or picks
 * as the default selection, depending on the mode passed in the arguments. The fragment shares
 * CategoryViewModel2 with its parent fragment and asks it to load categories for a stream type. It
 * renders every non-null list that the categories LiveData emits through CategoryAdapter2. Item
 * clicks call the view model's toggle methods, and the resulting list arrives through the same
 * observer. The Live TV, Movie and Series tabs switch the stream type, except in default-selection
 * mode, where the tabs are hidden and only live categories load.
 */
package com.galvalio.purpleneu.dashboard.settings.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galvalio.purpleneu.R
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.databinding.FragmentHiddenCategorySettingBinding
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.CategoryAdapter2
import io.device.neun.CategoryType
import io.device.neun.CategoryViewModel2
import io.device.neun.PrefsStore
import io.device.neun.configureVerticalGrid
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class HiddenCategorySettingFragment : BaseFragment() {

    companion object {
        /**
         * Stores the mode under "CATEGORY_TYPE", and categoryType reads the same key, so the two
         * strings must stay identical.
         */
        fun newInstance(isHiddenCategory: CategoryType): HiddenCategorySettingFragment {
            return HiddenCategorySettingFragment().apply {
                arguments = bundleOf("CATEGORY_TYPE" to isHiddenCategory)
            }
        }
    }

    private lateinit var binding: FragmentHiddenCategorySettingBinding
    /**
     * Scoped to the parent fragment, so the loaded list and any toggles are shared with that
     * owner; requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val viewModel: CategoryViewModel2 by viewModel(ownerProducer = { requireParentFragment() })
    private var adapter: CategoryAdapter2? = null

    /**
     * Resolved on first use. It falls back to DEFAULT_SELECTION when there are no arguments or the
     * stored value is not a CategoryType, and it uses the typed getSerializable overload from API
     * 33 (Tiramisu) on.
     */
    private val categoryType: CategoryType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("CATEGORY_TYPE", CategoryType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("CATEGORY_TYPE") as? CategoryType
            }
        } ?: CategoryType.DEFAULT_SELECTION
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHiddenCategorySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupAdapter()
        observeCategories()

        when (categoryType) {
            CategoryType.DEFAULT_SELECTION -> {
                binding.title.text = getString(R.string.default_category_selection)
                binding.bgTab.visibility = View.GONE
                binding.tabLiveTv.visibility = View.GONE
                binding.tabMovie.visibility = View.GONE
                binding.tabSeries.visibility = View.GONE
            }
            else -> {
                if (categoryType == CategoryType.HIDDEN) {
                    binding.title.text = getString(R.string.hidden_categories)
                } else {
                    binding.title.text = getString(R.string.parental_control_categories)
                }

                binding.bgTab.visibility = View.VISIBLE
                binding.tabLiveTv.visibility = View.VISIBLE
                binding.tabMovie.visibility = View.VISIBLE
                binding.tabSeries.visibility = View.VISIBLE

                binding.tabLiveTv.setOnClickListener { selectTab(PSStreamType.LIVE, binding.tabLiveTv) }
                binding.tabMovie.setOnClickListener { selectTab(PSStreamType.VOD, binding.tabMovie) }
                binding.tabSeries.setOnClickListener { selectTab(PSStreamType.SERIES, binding.tabSeries) }

                binding.tabLiveTv.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) selectTab(PSStreamType.LIVE, binding.tabLiveTv)
                }
                binding.tabMovie.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) selectTab(PSStreamType.VOD, binding.tabMovie)
                }
                binding.tabSeries.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) selectTab(PSStreamType.SERIES, binding.tabSeries)
                }

                // Only marks the Live TV tab visually, without calling selectTab, because the live
                // list is loaded once below for every mode.
                binding.tabLiveTv.isSelected = true
            }
        }

        // The observer was registered earlier in this method, so the list emitted by this first
        // load reaches the adapter.
        viewModel.loadCategories(PSStreamType.LIVE)
    }

    private fun setupAdapter() {
        binding.vgvPCLiveTv.configureVerticalGrid()

        // Besides the click handler, the adapter receives the mode and the category name currently
        // saved in PrefsStore. While appData.isBlocked is set, a click only shows a toast. In
        // default-selection mode a click just redraws every row, with no view model call.
        adapter = CategoryAdapter2(
            categoryType,
            PrefsStore.getSelectedCategory().categoryName
        ) { category ->
            if (appData.isBlocked) {
                showToast()
            } else {
                when (categoryType) {
                    CategoryType.HIDDEN -> viewModel.toggleHidden(category)
                    CategoryType.PARENTAL -> viewModel.toggleParentalControl(category)
                    CategoryType.DEFAULT_SELECTION -> adapter?.notifyDataSetChanged()
                    else -> Unit
                }
            }
        }
        binding.vgvPCLiveTv.setAdapter(adapter)
    }

    /**
     * Clears all three tabs before marking the chosen one, so exactly one stays selected. Both
     * click and focus land here, so moving focus onto a tab reloads its categories.
     */
    private fun selectTab(type: PSStreamType, view: View) {
        binding.tabMovie.isSelected = false
        binding.tabLiveTv.isSelected = false
        binding.tabSeries.isSelected = false
        view.isSelected = true
        viewModel.loadCategories(type)
    }

    private fun observeCategories() {
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categories ?: return@observe
            if (categoryType == CategoryType.DEFAULT_SELECTION) {
                // Copies the emitted list, so the LiveData's list is not modified. Each fixed
                // entry is inserted at index 0, so the final order is Recently Added, All
                // Channels, Recently Watched, Favourites, then the loaded categories.
                val updatedList = ArrayList(categories).apply {
                    add(0, CategoryModel("Favourites", PSStreamType.LIVE))
                    add(0, CategoryModel("Recently Watched", PSStreamType.LIVE))
                    add(0, CategoryModel("All Channels", PSStreamType.LIVE))
                    add(0, CategoryModel("Recently Added", PSStreamType.LIVE))
                }
                adapter?.submitList(updatedList)
            } else {
                adapter?.submitList(categories)
            }
        }
    }
}
