package io.device.neun

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

/**
 * The archived programmes of a catch-up day: time and title; a click plays the programme.
 */
class CatchupProgramAdapter(
    private val programs: List<CatchupShowModel>,
    private val onProgramClick: (CatchupShowModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = programs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catchup_program_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val program = programs[position]
        holder.itemView.findViewById<TextView>(R.id.txtCatchupTime).text =
            DateTimeUtils.formatTime(program.start_timestamp * 1000) + " - " + DateTimeUtils.formatTime(program.stop_timestamp * 1000)
        holder.itemView.findViewById<TextView>(R.id.txtCatchupTitle).text = program.programTitle ?: ""
        holder.itemView.setOnClickListener { holder.bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) onProgramClick(programs[it]) } }
    }
}
