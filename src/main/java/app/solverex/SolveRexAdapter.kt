/*
 * Shows a list of numbers in a RecyclerView and colours each cell by the item's state. The caller
 * fills items and passes all seven colours up front. onCreateViewHolder inflates one cell, and
 * onBindViewHolder sets its text and background colours from the state before setting the text.
 */
package app.solverex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.alexander.ralvilin.R

class SolveRexAdapter(
    val defaultTextColor: Int,
    val defaultBackgroundColor: Int,
    val selectedTextColor: Int,
    val errorBackgroundColor: Int,
    val errorTextColor: Int,
    val highlightBackgroundColor: Int,
    val highlightTextColor: Int
) : RecyclerView.Adapter<SolveRexAdapter.NumberViewHolder>() {

    /**
     * Callers change this list directly and the adapter is not told, so a notify call must follow
     * each change for the cells to redraw.
     */
    val items = ArrayList<NumberItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val textView = holder.textView
        val item = items[position]

        // Every state sets both colours, because a recycled holder keeps whatever colours its
        // previous item left. TRUE_ANSWER keeps the default background.
        when (item.state) {
            NumberState.DEFAULT -> {
                textView.setTextColor(defaultTextColor)
                holder.itemView.setBackgroundColor(defaultBackgroundColor)
            }
            NumberState.TRUE_ANSWER -> {
                textView.setTextColor(selectedTextColor)
                holder.itemView.setBackgroundColor(defaultBackgroundColor)
            }
            NumberState.FALSE_ANSWER -> {
                textView.setTextColor(errorTextColor)
                holder.itemView.setBackgroundColor(errorBackgroundColor)
            }
            NumberState.BLINK -> {
                textView.setTextColor(highlightTextColor)
                holder.itemView.setBackgroundColor(highlightBackgroundColor)
            }
        }

        textView.text = item.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.remember_numbers_item, parent, false)
        return NumberViewHolder(view)
    }

    inner class NumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the layout has no text_view.
         */
        val textView: TextView = view.findViewById<TextView>(R.id.text_view)!!
    }
}
