/*
 * Shows a dialog that lists movie categories from a view model shared with the parent fragment,
 * and lets the user pick a category or hide one. onCreateView builds the views, registers
 * observers, then asks the view model to load categories. Each non-empty list that arrives is
 * handed to the adapter and the live data is reset to null. Tapping a row saves it as selected and
 * closes the dialog. The options callback opens a popup whose hide entry removes the row locally
 * and marks the category hidden in the SDK database.
 */
package com.galvalio.purpleneu.dashboard.movies

import io.device.neun.getWindowY
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.models.PopupItem
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import io.device.neun.CategoryAdapter
import io.device.neun.CategoryDialogBinding
import io.device.neun.ContentModelUtils
import io.device.neun.AppLogger
import io.device.neun.MoviesViewModel
import io.device.neun.PopupOptionsAdapter
import io.device.neun.R
import io.device.neun.RecyclerViewHelper
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieCategoryDialog : DialogFragment() {
    private lateinit var binding : CategoryDialogBinding
    /**
     * Scoped to the parent fragment, so a selection made here is seen by the parent.
     * requireParentFragment throws if this dialog is not shown as a child of a fragment.
     */
    private val viewModel by viewModel<MoviesViewModel>(ownerProducer = { requireParentFragment() })
    private var categoriesAdapter: CategoryAdapter? = null


    /**
     * Holds at most one open options popup; it is dismissed before a new one is built.
     */
    private var popupWindow: PopupWindow? = null

    override fun getTheme(): Int = R.style.CategoryDialogStyle

    companion object {
        val TAG: String = MovieCategoryDialog::class.java.simpleName
        fun newInstance(): MovieCategoryDialog {
            return MovieCategoryDialog()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDialogBinding.inflate(inflater, container, false)
        // The adapter must exist before observers run, because an incoming list is submitted to
        // it; loading starts only after both are set up.
        bindViews()
        observeViewModel()
        AppLogger.log(TAG, "onCreateView >> VOD >> call for category")
        viewModel.loadCategories()
        return binding.root
    }

    private fun bindViews() {
        val koin = getKoin()
        val appData: AppData = koin.get()

        binding.bgViewThemeSimple.visibility = if (!appData.isSimpleTheme) View.VISIBLE else View.GONE
        binding.viewCountry.visibility = View.GONE
        binding.vgvCountries.visibility = View.GONE


        // The first callback handles a plain pick. The second gets the row index, the model and a
        // nullable view, and a popup opens only when the view is non-null.
        categoriesAdapter = CategoryAdapter(requireActivity(), {
            viewModel.setSelectedItem(it)
            dismiss()
        }, { index, categoryModel, view ->
            view?.let { showCategoryOptions(index,categoryModel, it) }

        })
        RecyclerViewHelper.configureVerticalGrid(binding.vgvCategories, 1)
        binding.vgvCategories.adapter = categoriesAdapter

    }

    // Shows the hide/close popup for a category; special categories get no popup
    private fun showCategoryOptions(index: Int, model: CategoryModel, anchorView: View) {
        // Any open popup is closed first, even when the new category turns out to be special and
        // gets no popup.
        popupWindow?.dismiss()
        if (ContentModelUtils.isSpecialCategory(model.categoryId.orEmpty())) {
            return
        }

        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_list, null)

        val rvList = popupView.findViewById<RecyclerView>(R.id.rv_popup)
        rvList.layoutManager = LinearLayoutManager(requireActivity())

        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val popupItems =
            mutableListOf<PopupItem>(
                PopupItem(
                    R.drawable.ic_hide,
                    resources.getString(R.string.hide_category)
                ),
                PopupItem(R.drawable.ic_close, resources.getString(R.string.close))
            )

        // Options are matched by title text, not by position. A title that fits no branch only
        // dismisses the popup.
        val onOptionClick = { position: Int ->
            val selectedOption = popupItems[position].title
            when (selectedOption) {
                resources.getString(R.string.hide_category) -> {
                    categoriesAdapter?.let { adapter ->
                        if(adapter.itemCount > index) {
                            val updatedList = ArrayList(adapter.currentList)
                            updatedList.removeAt(index)
                            adapter.submitList(updatedList)
                        }
                    }
                    // A null id becomes an empty string. The database update runs even if the
                    // local removal was skipped.
                    PurpleSDK.db.vod().updateHidden(ContentModelUtils.getCategoryId(model) ?: "", true){

                    }

                }

                resources.getString(R.string.popup_option) -> {

                }
            }

            popupWindow?.dismiss()
        }

        val adapter: PopupOptionsAdapter = PopupOptionsAdapter(popupItems, onOptionClick)
        rvList.adapter = adapter

        // Shown with top gravity at x offset 1, with y taken from getWindowY for the anchor.
        popupWindow?.showAtLocation(anchorView, Gravity.TOP, 1, getWindowY(anchorView))
    }

    private fun observeViewModel() {
        viewModel.categoryList.observe(this) {
            AppLogger.log(TAG, "onCreateView >> VOD >> receive category ${it?.size}")
            if (!it.isNullOrEmpty()) {
                categoriesAdapter?.submitList(it)
                // Clearing the value means a later observer does not resubmit the same list; null
                // or empty values are ignored.
                viewModel._categoryList.value = null
            }
        }
        // Overview data is only cleared here and never shown in this dialog.
        viewModel.categoriesOverview.observe(this) {
            if (!it.isNullOrEmpty()) {
                viewModel._categoriesOverview.value = null
            }
        }
    }
}
