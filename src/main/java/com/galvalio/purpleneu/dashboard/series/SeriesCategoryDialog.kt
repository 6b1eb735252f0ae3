/*
 * Shows a dialog listing series categories and passes the chosen one back through a view model
 * shared with the parent fragment. On creation it inflates the layout, sets up a one-column list
 * and its adapter, starts observing categories, and then asks the view model to fetch them, by
 * genre or not depending on the argument. Tapping a category posts it to the view model and closes
 * the dialog. The options button opens a popup that can remove the category from the list and mark
 * it hidden in the series database. That popup appears only when the dialog is not browsing by
 * genre and the category is not a special one.
 */
package com.galvalio.purpleneu.dashboard.series

import io.device.neun.getWindowY
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.PopupItem
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import io.device.neun.AppResources
import io.device.neun.CategoryAdapter
import io.device.neun.ContentModelUtils
import io.device.neun.PopupOptionsAdapter
import io.device.neun.RecyclerViewHelper
import io.device.neun.SeriesCategoryBinding
import io.device.neun.SeriesViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeriesCategoryDialog : DialogFragment() {

    private lateinit var binding: SeriesCategoryBinding
    private var adapter: CategoryAdapter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Scoped to the parent fragment, so a category posted here reaches the fragment that opened
     * the dialog; requireParentFragment throws if the dialog is shown without a parent fragment.
     */
    private val viewModel: SeriesViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Read lazily from the arguments, so the dialog must be built through newInstance or
     * requireArguments throws on first use.
     */
    private val byGenre by lazy { requireArguments().getBoolean(BY_GENRE) }

    companion object {
        val TAG: String = SeriesCategoryDialog::class.java.simpleName

        private const val BY_GENRE = "BY_GENRE"

        fun newInstance(byGenre: Boolean): SeriesCategoryDialog {
            val dialog = SeriesCategoryDialog()
            dialog.arguments = bundleOf(BY_GENRE to byGenre)
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeriesCategoryBinding.inflate(inflater, container, false)

        bindViews()

        observeCategories()
        viewModel.fetchCategoryList(byGenre)
        return binding.root
    }

    private fun bindViews() {
        val appData = get<AppData>()
        binding.bgViewThemeSimple.isVisible = !appData.isSimpleTheme
        binding.txtInfo.visibility = if (byGenre) View.GONE else View.VISIBLE
        binding.viewCountry.isVisible = false
        binding.vgvCountries.isVisible = false
        adapter = CategoryAdapter(requireActivity(), { categoryModel ->
            viewModel.postExtra(categoryModel)
            dismiss()
        }, { position, categoryModel, btnOptions ->
            btnOptions?.let { showOptionsPopup(position, categoryModel, btnOptions) }
        })
        RecyclerViewHelper.configureVerticalGrid(binding.vgvCategories, 1)
        binding.vgvCategories.adapter = adapter
    }

    private fun showOptionsPopup(position: Int, categoryModel: CategoryModel, anchorView: View) {
        // Any popup left open from an earlier tap is closed first, even when the checks below then
        // show no new one.
        popupWindow?.dismiss()
        if (!byGenre && !ContentModelUtils.isSpecialCategory(categoryModel.categoryId.orEmpty())) {
            val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(AppResources.Layout.popupList, null)
            val list = view.findViewById<View>(AppResources.Id.optionsList) as RecyclerView
            list.layoutManager = LinearLayoutManager(requireActivity())
            // The last argument makes the popup focusable, so it takes input while it is open.
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            val data = listOf(
                PopupItem(AppResources.Drawable2.hideIcon, resources!!.getString(AppResources.Str.hideCategory)),
                PopupItem(AppResources.Drawable2.closeIcon, resources!!.getString(AppResources.Str.close))
            )

            list.adapter = PopupOptionsAdapter(data) { pos ->
                val title = data[pos].title
                // The tapped option is recognised by comparing its title with the string resource,
                // so the titles in data must come from the same resources used here.
                if (title == resources!!.getString(AppResources.Str.hideCategory)) {
                    adapter?.let {
                        // Guards against a stale index: with 3 items, position 3 is skipped and
                        // nothing is removed from the list.
                        if (it.itemCount > position) {
                            val newData = ArrayList(it.currentList)
                            newData.removeAt(position)
                            it.submitList(newData)
                        }
                    }

                    // The hidden flag is written even when the on-screen removal was skipped, and
                    // the completion callback does nothing.
                    PurpleSDK.db.series().updateHidden(ContentModelUtils.getCategoryId(categoryModel), true) {}
                } else if (title == resources!!.getString(AppResources.Str.removeCategory)) {
                }

                popupWindow?.dismiss()
            }
            // Placed against the top of the window, 1 pixel in, at the vertical offset getWindowY
            // gives for the anchor.
            popupWindow?.showAtLocation(anchorView, Gravity.TOP, 1, getWindowY(anchorView))
        }
    }

    private fun observeCategories() {
        viewModel.categories.observe(this) {
            if (!it.isNullOrEmpty()) {
                adapter?.submitList(it)
                // Once a non-empty list is shown, mutableCategories is cleared. Null or empty
                // values are ignored, so the adapter keeps its previous items.
                viewModel.mutableCategories.value = null
            }
        }
    }

    override fun getTheme() = AppResources.Style.seriesCategoryDialog
}
