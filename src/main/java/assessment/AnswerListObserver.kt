/*
 * Copies each observed list of answers into the adapter and redraws every row; a value that is not
 * a list fails the cast.
 */
package assessment

import androidx.lifecycle.Observer

class AnswerListObserver(private val adapter: AnswerAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as List<String>
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
