/*
 * Binds motivators to rows inflated from motivator_item, putting each one's text and author into
 * the row's two text views.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.alexander.ralvilin.R
import ku.Motivator

/** The motivators list: each row shows the quote and its author. */
class MotivatorsAdapter : RecyclerView.Adapter<MotivatorsAdapter.ViewHolder>() {
    /**
     * Callers fill this list directly and must notify the adapter themselves. A null entry binds
     * both views to null text.
     */
    val items = ArrayList<Motivator?>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.motivator_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]?.text
        holder.author.text = items[position]?.author
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once if the layout lacks either id.
         */
        val text: TextView = itemView.findViewById<TextView>(R.id.text_view)!!
        val author: TextView = itemView.findViewById<TextView>(R.id.author_text_view)!!
    }
}
