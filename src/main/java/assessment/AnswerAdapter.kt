/*
 * Shows answer strings in a RecyclerView, one inflated item layout per string, and reports taps by
 * adapter position through the supplied callback. The public items list is filled from outside,
 * and whoever changes it must notify the adapter.
 */
package assessment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ReadingAssessmentExerciseAnswerItemBinding

class AnswerAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    val items = mutableListOf<String>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so taps still
            // map correctly after rows move; a holder that is being removed reports NO_POSITION,
            // and its tap is dropped.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) holder.onItemClick.invoke(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = ReadingAssessmentExerciseAnswerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AnswerViewHolder(binding, onItemClick)
    }

    inner class AnswerViewHolder(
        val binding: ReadingAssessmentExerciseAnswerItemBinding,
        val onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
