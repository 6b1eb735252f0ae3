package com.galvalio.purpleneu.dashboard.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.leanback.widget.VerticalGridView
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.dashboard.home.HomeFragment
import com.galvalio.purpleneu.utils.views.SimpleKeyboard
import io.device.neun.HomeAdapter
import io.device.neun.HomeRowViewModel
import io.device.neun.R
import io.device.neun.RecyclerViewHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home's search: a field typed on the on-screen keyboard, and the live, movie and series rows
 * whose names hold its text (the recently added ones while it is empty); an item opens as the
 * home's rows open theirs.
 */
class SearchFragment : BaseFragment() {

    companion object {
        fun newInstance(): SearchFragment = SearchFragment()
    }

    private val viewModel: HomeRowViewModel by viewModel()
    private lateinit var field: EditText

    private val handler = Handler(Looper.getMainLooper())
    // Reads the field when it fires, so a burst of keys searches once, for the latest text.
    private val searchRunnable = Runnable { viewModel.search(requireContext(), field.text.toString()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        field = view.requireViewById(R.id.edtSearch)
        val keyboard = view.requireViewById<SimpleKeyboard>(R.id.keyboardSearch)
        val rows = view.requireViewById<VerticalGridView>(R.id.vgvSearch)
        keyboard.inputConnection = field.onCreateInputConnection(EditorInfo())
        keyboard.requestFocus()

        val adapter = HomeAdapter(requireActivity(), false, appData.isMobile, {}, { item ->
            HomeFragment.openUnlocked(requireActivity(), item) { openItem(it) }
        }, { _, _ -> }, {})
        RecyclerViewHelper.configureVerticalGrid(rows, 1)
        rows.adapter = adapter
        viewModel.rows.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // Typing is searched once it pauses; an emptied field brings the recently added rows back
        // at once.
        field.doAfterTextChanged { text ->
            handler.removeCallbacks(searchRunnable)
            if (text.isNullOrEmpty()) searchRunnable.run() else handler.postDelayed(searchRunnable, 500)
        }
        viewModel.search(requireContext(), "")
    }

    private fun openItem(item: Any) {
        appData.selectedModel = item as? BaseModel
        HomeFragment.openItem(requireActivity(), item)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(searchRunnable)
        super.onDestroyView()
    }
}
