/*
 * Shows a list of strings as buttons in a RecyclerView and paints each one with one of three
 * colour pairs, chosen by its StepStatus. submitItems replaces the rows and resets them to DEFAULT
 * and enabled. setAllEnabled and setItemState then change the stored models in place and ask for a
 * rebind, so onBindViewHolder redraws each row from its model. Taps go to onItemClick with the
 * row's current adapter position.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.alexander.ralvilin.R

class AnswerAdapter(
    private val normalBackground: Int,
    private val normalTextColor: Int,
    private val selectedBackground: Int,
    private val selectedTextColor: Int,
    private val wrongBackground: Int,
    private val wrongTextColor: Int,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    /**
     * Row models read by onBindViewHolder, replaced as a whole by each submitItems call.
     */
    private val items = mutableListOf<ItemModel>()

    fun submitItems(items: List<String>) {
        this.items.clear()
        // Each new ItemModel starts as DEFAULT and enabled, so earlier states and disabled flags
        // are dropped.
        this.items.addAll(items.map { ItemModel(it) })
        notifyDataSetChanged()
    }

    fun setAllEnabled(value: Boolean) {
        items.forEach {
            it.isEnable = value
        }
        // A full rebind, because every row's flag may have changed.
        notifyDataSetChanged()
    }

    fun setItemState(index: Int, value: StepStatus) {
        // index must lie within the submitted list, or items[index] throws
        // IndexOutOfBoundsException.
        val item = items[index]
        item.state = value
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val button = holder.button

        when(items[position].state) {
            StepStatus.DEFAULT -> {
                button.setTextColor(normalTextColor)
                button.setBackgroundColor(normalBackground)
            }
            StepStatus.SUCCESS -> {
                button.setTextColor(selectedTextColor)
                button.setBackgroundColor(selectedBackground)
            }
            StepStatus.ERROR -> {
                button.setTextColor(wrongTextColor)
                button.setBackgroundColor(wrongBackground)
            }
        }

        button.text = items[position].value
        button.isEnabled = items[position].isEnable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {

        // The root of answer_item must be a Button, or this cast throws ClassCastException.
        val button = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.answer_item, parent, false) as Button

        return AnswerViewHolder(button, onItemClick)
    }

    data class ItemModel(
        val value: String,
        var state: StepStatus = StepStatus.DEFAULT,
        var isEnable: Boolean = true,
    )

    inner class AnswerViewHolder(
        val button: Button,
        private val onItemClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(button) {

        /**
         * The click reports the row's position.
         */
        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION while the row is not bound to one, and such taps are
                // dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick(bindingAdapterPosition)
            }
        }
    }

}
