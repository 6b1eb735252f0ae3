package io.device.neun

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The issues of the report dialog's list, one report_popup row each; a click hands the issue on.
 */
class ReportOptionAdapter(
    private val issues: List<String>,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<ReportOptionAdapter.Holder>() {

    class Holder(val binding: ReportPopupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ReportPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val issue = issues[position]
        holder.binding.txtRowReportTitle.text = issue
        // No divider under the last issue.
        holder.binding.viewDividerLine.visibility = if (position == issues.lastIndex) android.view.View.GONE else android.view.View.VISIBLE
        holder.binding.root.setOnClickListener { onSelected(issue) }
    }

    override fun getItemCount() = issues.size
}
