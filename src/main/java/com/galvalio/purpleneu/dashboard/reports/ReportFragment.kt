/*
 * Shows the signed-in user's reports in a list that can be filtered by status and moved through
 * with a D-pad. The view is inflated in onCreateView. onViewCreated then shows the loader, wires
 * the listeners, observes the model and asks it to load reports. Each emission of the report data
 * stores the full list and renders it unfiltered. The filter popup then narrows that stored list
 * locally, without a reload. selectedPosition records the focused row, so a D-pad move from the
 * top of the list can hand focus back to the filter.
 */
package com.galvalio.purpleneu.dashboard.reports

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.purpleneu.base.BaseFragment
import com.galvalio.purpleneu.models.ReportData
import io.device.neun.AppResources
import io.device.neun.FilterPopupAdapter
import io.device.neun.FragmentReportBinding
import io.device.neun.LoginViewModel
import io.device.neun.PrefsStore
import io.device.neun.ReportAdapter
import io.device.neun.ReportStatus
import org.koin.android.ext.android.inject

class ReportFragment: BaseFragment() {

    private lateinit var binding: FragmentReportBinding
    private val model: LoginViewModel by inject()
    private var reports: List<ReportData>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Stays -1 until a row is selected.
     */
    private var selectedPosition = -1
    private fun setupListeners() {
        binding.txtFilter.setOnClickListener { showFilterPopup(it) }

        binding.vgvReport.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                selectedPosition = position
            }
        })
    }

    companion object {
        fun newInstance(): ReportFragment = ReportFragment()
    }

    fun getViewModel(): LoginViewModel {
        return model
    }

    // Moves focus from the first item of the list back to the status filter
    fun handleDpadMove(isLeft: Boolean = false): Boolean {
        return when {
            // Any position below 1 counts as the top row, meaning no selection yet or row 0. In
            // either case, while the list has focus, the move goes to the filter and the result of
            // requestFocus is returned. Otherwise false is returned so the caller handles the key.
            selectedPosition < 1 && binding.vgvReport.hasFocus() -> {
                requestFilterFocus()
            }
            else -> false
        }
    }
    fun requestFilterFocus(): Boolean {
        return binding.txtFilter.requestFocus()
    }
    private fun showFilterPopup(anchor: View) {
        // Dismisses any earlier popup so repeated clicks don't leave several windows open.
        popupWindow?.dismiss()

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(AppResources.Layout.popup_filter_list, null)
        val rv = popupView.findViewById<RecyclerView>(AppResources.Id.rv_filter_list)
        rv.layoutManager = LinearLayoutManager(requireActivity())

        // The popup is as wide as the anchor and focusable, so it can take D-pad focus.
        popupWindow = PopupWindow(
            popupView,
            anchor.width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val adapter = FilterPopupAdapter(listOf(
            ReportStatus.ALL.title,
            ReportStatus.PENDING.title,
            ReportStatus.IN_PROGRESS.title,
            ReportStatus.COMPLETE.title,
            ReportStatus.CANT_COMPLETE.title
        )) { selected ->
            binding.txtFilter.text = selected
            popupWindow?.dismiss()

            // Filtering always starts from the full stored list, not from an earlier result, so
            // switching filters works in any order. Matching ignores case, so a "Pending" title
            // matches a "pending" status. A null list stays null and shows the empty message.
            val result = if (selected == ReportStatus.ALL.title) reports
            else reports?.filter { it.status.equals(selected, true) }
            showReportList(result) // use filtered list
        }

        rv.adapter = adapter
        // Drops the popup 10 pixels below the anchor.
        popupWindow?.showAsDropDown(anchor, 0, 10)
    }


    private fun observeModel() {
        model.reportLiveData.observe(viewLifecycleOwner) {
            binding.vgvReport.adapter = null

            // New data arrives unfiltered, so the label goes back to ALL to match.
            binding.txtFilter.text = ReportStatus.ALL.title

            reports = it?.data

            showReportList(reports)

            // Runs on every emission, including null or empty data, so the loader never stays up.
            hideLoader()
        }

    }

    private fun showReportList(reports: List<ReportData>?) {
        // shown is non-null only when a list was present and an activity existed to build the
        // adapter.
        val shown = if (reports.isNullOrEmpty().not()) {
            binding.vgvReport.visibility = View.VISIBLE
            binding.txtNoDataMsg.visibility = View.GONE
            activity?.let {
                binding.vgvReport.adapter = ReportAdapter(it, reports!!)
            }
        } else null
        // Without reports or without an activity the empty message is shown
        if (shown == null) {
            binding.vgvReport.visibility = View.GONE
            binding.txtNoDataMsg.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoader()
        setupListeners()
        observeModel()
        // Passes null when no device model or user is stored.
        model.loadReports(
            PrefsStore.getDeviceModel()?.data?.user_id
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

}
