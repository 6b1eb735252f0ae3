/*
 * Shows a live TV or catch-up picker with a country list and a category list, backed by a
 * LiveTvViewModel shared with the parent fragment. onCreateView binds the views, attaches
 * observers and then asks the view model for countries, which arrive through categoriesLiveData
 * and fill a CountryAdapter. Picking a country waits 500 ms, then requests that country's
 * categories, which arrive through filteredCategoriesLiveData into the CategoryAdapter. Choosing a
 * category may store it as the default, notifies the view model and the listener, and dismisses
 * the dialog. A popup on a category can hide it from the list and in the database.
 */
package com.galvalio.purpleneu.dashboard.livetv

import io.device.neun.getWindowY
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.PopupItem
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import io.device.neun.AppResources
import io.device.neun.CategoryAdapter
import io.device.neun.CategorySelectionListener
import io.device.neun.ContentModelUtils
import io.device.neun.CountryAdapter
import io.device.neun.LiveTvCategoryBinding
import io.device.neun.LiveTvViewModel
import io.device.neun.PopupOptionsAdapter
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.RecyclerViewHelper
import io.device.neun.notifyItemRangeChangedDelayed
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class LiveTvCategoryDialog : DialogFragment() {

    /**
     * Scoped to the parent fragment, so requireParentFragment throws IllegalStateException if this
     * dialog is not hosted by a fragment's child fragment manager.
     */
    private val viewModel: LiveTvViewModel by viewModel(ownerProducer = { requireParentFragment() })

    private lateinit var binding: LiveTvCategoryBinding

    /**
     * These lazy flags read the arguments set by newInstance; requireArguments throws if the
     * dialog was built without them.
     */
    private val isCatchup: Boolean by lazy { requireArguments().getBoolean(ARG_IS_CATCHUP) }

    private val isCountryByCategoryId: Boolean by lazy { requireArguments().getBoolean(ARG_IS_COUNTRY_BY_CATEGORY_ID) }

    private val displayStartingSpace: Boolean by lazy { requireArguments().getBoolean(ARG_DISPLAY_STARTING_SPACE) }

    private val onlyShowEpgCategory: Boolean by lazy { requireArguments().getBoolean(ARG_ONLY_SHOW_EPG_CATEGORY) }

    override fun getTheme(): Int = AppResources.Style.live_tv_category_dialog

    /**
     * Inflates and returns the view for the fragment using view binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveTvCategoryBinding.inflate(inflater, container, false)

        // Observers are attached before the fetch starts, so the countries it produces reach
        // observeData.
        bindViews()
        observeData()
        viewModel.fetchCountries(isCatchup, onlyShowEpgCategory)

        return binding.root
    }

    private fun bindViews() {
        val appData = get<AppData>()
        val bgThemeSimple = !appData.isSimpleTheme
        binding.bgViewThemeSimple.visibility = if (bgThemeSimple) View.VISIBLE else View.GONE
        if (!displayStartingSpace) {
            binding.bgViewThemeSimple.visibility = if (displayStartingSpace) View.VISIBLE else View.GONE
        }

        binding.viewCountry.visibility = View.VISIBLE
        binding.vgvCountries.visibility = View.VISIBLE

        // The label wording depends on whether a default category has already been stored.
        if (PrefsStore.getSelectedCategory().categoryName.isNullOrEmpty()) {
            binding.countryLabel.text = resources.getString(AppResources.Str.country_label_no_default)
        } else {
            binding.countryLabel.text = resources.getString(AppResources.Str.country_label_with_default)
        }

        categoriesAdapter = CategoryAdapter(
            requireActivity(),
            { categoryModel ->
                val prefsStore = PrefsStore
                // Only the first pick, made while no default name is stored, becomes the default;
                // later picks do not overwrite it.
                if (prefsStore.getSelectedCategory().categoryName.isNullOrEmpty()) {
                    prefsStore.put(PrefKeys.KEY_DEFAULT_CATEGORY_LIVE_TV, categoryModel)
                }
                viewModel.selectCategory(categoryModel)
                categorySelectedListener?.onCategorySelected(categoryModel)
                dismiss()
            },
            { position, model, view ->
                if (view != null) {
                    showCategoryPopup(position, model, view)
                }
            }
        )
        // One column, so the grid acts as a vertical list.
        RecyclerViewHelper.configureVerticalGrid(binding.vgvCategories, 1)

        binding.vgvCategories.adapter = categoriesAdapter
    }

    private var categoryPopup: PopupWindow? = null
    private var categoriesAdapter: CategoryAdapter? = null

    private fun showCategoryPopup(oldPosition: Int, model: CategoryModel, view: View) {
        // Closing any earlier popup keeps at most one open.
        categoryPopup?.dismiss()

        // Special categories get no options popup.
        if (ContentModelUtils.isSpecialCategory(model.categoryId.orEmpty())) {
            return
        }

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(AppResources.Layout.popup_category_options, null)

        val recyclerView = popupView.findViewById<RecyclerView>(AppResources.Id.rv_popup_options)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // The last argument makes the popup focusable, so it receives key events.
        categoryPopup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val items = arrayOf(
            PopupItem(AppResources.Drawable2.ic_hide_category, resources.getString(AppResources.Str.hide_category)),
            PopupItem(AppResources.Drawable2.ic_close, resources.getString(AppResources.Str.close))
        )

        val itemsList = items.toList()

        // Options are matched by their displayed title against the string resources; the Close
        // item matches neither branch and only dismisses the popup.
        val adapter = PopupOptionsAdapter(itemsList) { position ->
            val title = itemsList[position].title
            if (title == resources.getString(AppResources.Str.hide_category)) {
                // HIDE SELECTED CATEGORY
                categoriesAdapter?.let { adapter ->
                    if (adapter.itemCount > oldPosition) {
                        // A fresh copy is submitted because the adapter's diffing needs a new list
                        // instance. The index check skips removal when the list has shrunk: with 5
                        // items, position 4 is removed, while position 5 is left alone.
                        val newList = ArrayList(adapter.currentList)
                        newList.removeAt(oldPosition)
                        adapter.submitList(newList)
                    }
                }

                // Persists the hidden flag so the category stays hidden on later loads; the
                // completion callback does nothing.
                PurpleSDK.db.liveTv().updateHidden(
                    ContentModelUtils.getCategoryId(model),
                    true
                ) {
                }
            } else if (title == resources.getString(AppResources.Str.other_category_option)) {
            }
            categoryPopup?.dismiss()
        }

        recyclerView.adapter = adapter

        // Anchored with top gravity, an x offset of 1, and a y offset taken from getWindowY(view).
        categoryPopup?.showAtLocation(view, Gravity.TOP, 1, getWindowY(view))
    }

    /**
     * Set the listener for category selection.
     *
     * @param categorySelectionListener CategorySelectionListener
     */
    private var categorySelectedListener: CategorySelectionListener? = null

    /**
     * The listener lives in a plain field and is called after viewModel.selectCategory when a
     * category is chosen.
     */
    fun setCategorySelectionListener(categorySelectionListener: CategorySelectionListener) {
        categorySelectedListener = categorySelectionListener
    }

    /**
     * Observe updates from the LiveTvViewModel.
     */
    private fun observeData() {
        // Null or empty lists leave the grid unchanged. A delivered list is consumed by resetting
        // filteredCategories to null.
        viewModel.filteredCategoriesLiveData.observe(this) { categories ->
            if (!categories.isNullOrEmpty()) {
                categoriesAdapter?.submitList(categories)
                viewModel.filteredCategories.value = null
            }
        }

        // Each non-empty emission builds a new CountryAdapter, then resets categories to null once
        // it is used.
        viewModel.categoriesLiveData.observe(this) { countries ->
            if (!countries.isNullOrEmpty()) {
                RecyclerViewHelper.configureVerticalGrid(binding.vgvCountries, 1)
                val adapter = CountryAdapter(
                    countries,
                    isCountryByCategoryId,
                    onSelected = { category ->
                        selectedCategory = category
                        handler.removeCallbacks(updateRunnable)
                        handler.postDelayed(updateRunnable, 500)
                    }
                )
                binding.vgvCountries.adapter = adapter
                if (countries.isNotEmpty()) {
                    // Asks the adapter to redraw the first 20 rows after a delay.
                    binding.vgvCountries.adapter.notifyItemRangeChangedDelayed(
                        0,
                        20
                    )
                }
                viewModel.categories.value = null
            }
        }
    }

    /**
     * Fetch the categories for the selected country.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Written by the country callback and read by updateCountryLabel when the delayed runnable
     * fires.
     */
    private var selectedCategory: CategoryModel? = null

    private val updateRunnable = Runnable {
        this.updateCountryLabel()
    }

    private fun updateCountryLabel() {
        // The country key comes from countryNameByCatId or countryName, depending on the argument
        // flag. With no selection it is null, and null is passed on to fetchCategories.
        val categoryId = if (isCountryByCategoryId) {
            selectedCategory?.countryNameByCatId
        } else {
            selectedCategory?.countryName
        }

        viewModel.fetchCategories(categoryId, isCatchup, onlyShowEpgCategory)
    }

    override fun onDestroy() {
        // Removing the pending runnable stops a delayed fetch from running after the fragment is
        // destroyed.
        handler.removeCallbacks(updateRunnable)
        super.onDestroy()
    }

    companion object {

        val TAG: String = LiveTvCategoryDialog::class.java.simpleName

        private const val ARG_IS_COUNTRY_BY_CATEGORY_ID = "IS_COUNTRY_BY_CATEGORY_ID"
        private const val ARG_IS_CATCHUP = "IS_CATCHUP"
        private const val ARG_DISPLAY_STARTING_SPACE = "DISPLAY_STARTING_SPACE"
        private const val ARG_ONLY_SHOW_EPG_CATEGORY = "ONLY_SHOW_EPG_CATEGORY"

        /**
         * Factory method to create a new instance of this dialog.
         *
         * @param isCountryByCategoryId Whether countries are based on category ID
         * @param isCatchup Whether this is for catch-up TV
         * @return A new LiveTvCategoryDialog instance
         */
        fun newInstance(
            isCountryByCategoryId: Boolean,
            isCatchup: Boolean,
            displayStartingSpace: Boolean = true,
            onlyShowEpgCategory: Boolean = false
        ): LiveTvCategoryDialog {
            // The flags travel in the argument bundle, so they are restored if the system
            // recreates the fragment. displayStartingSpace defaults to true and
            // onlyShowEpgCategory to false.
            val dialog = LiveTvCategoryDialog()
            dialog.arguments = bundleOf(
                ARG_IS_COUNTRY_BY_CATEGORY_ID to isCountryByCategoryId,
                ARG_IS_CATCHUP to isCatchup,
                ARG_DISPLAY_STARTING_SPACE to displayStartingSpace,
                ARG_ONLY_SHOW_EPG_CATEGORY to onlyShowEpgCategory,
            )
            return dialog
        }
    }
}
