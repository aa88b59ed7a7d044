/*
 * Shows a list of nullable rules as RecyclerView cards: each holder inflates rule_of_success_item
 * and keeps its text view, and binding copies the rule's text into that view.
 */
package app.rules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rule.RuleOfSuccess
import com.ralvilin.alexander.ralvilin.R

/** The rules-of-success list: one card of text a rule. */
class RulesAdapter : RecyclerView.Adapter<RulesAdapter.ViewHolder>() {
    /**
     * Callers fill this list directly and must call the adapter's notify methods themselves; a
     * null entry shows no text.
     */
    val items = ArrayList<RuleOfSuccess?>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rule_of_success_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]?.text
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById<TextView>(R.id.text_view)!!
    }
}
