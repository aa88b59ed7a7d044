/*
 * Shows one row per ExerciseResultItem of a training. getItemViewType picks a row type from the
 * runtime class of the item's result, onCreateViewHolder turns that type into a layout and a data
 * binding, and onBindViewHolder hands the exercise and result to that binding. The adapter never
 * signals changes itself, so code that edits items must call RecyclerView's notify methods
 * afterwards.
 */
package training.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.alexander.ralvilin.R
import time.ElapsedTime
import time.Timed
import app.ui.binding.ScoreCardBinding
import app.ui.binding.TimeItemBinding
import app.ui.binding.TrainingResultBinding
import app.ui.binding.TrainingTimeItemBinding
import training.result.LineOfSightResult
import training.result.RunningWordsResult
import training.result.MideLiaResult

/**
 * Адаптер списка упражнений в одной тренировке
 */
class TrainingResultAdapter :
    RecyclerView.Adapter<TrainingResultAdapter.BindingViewHolder>() {

    /**
     * Public and mutable; every position the adapter receives indexes straight into this list.
     */
    val items = arrayListOf<ExerciseResultItem>()

    /**
     * Row type codes shared by getItemViewType and onCreateViewHolder; a code with no layout there
     * makes row creation throw.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_TEXT_MULTIPLE = 1
        const val TYPE_TIME = 2
        const val TYPE_TIME_MULTIPLE = 3
        const val TYPE_SCHULTE = 4
        const val TYPE_READING = 5
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Branches are tried top to bottom and the first match wins; a null result matches none of
        // them and falls to TYPE_TEXT.
        return when (items[position].exerciseResult) {
            is MideLiaResult -> TYPE_SCHULTE
            is RunningWordsResult -> TYPE_READING
            is RunningWordsResult -> TYPE_TEXT_MULTIPLE
            // Block of words' result is an elapsed time, drawn by the time row as well.
            is Timed, is ElapsedTime -> TYPE_TIME
            is LineOfSightResult -> TYPE_TIME_MULTIPLE
            else -> TYPE_TEXT
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val item = items[position]
        // Идентификаторы переменных привязки данных
        binding.setVariable(3, item.exercise)
        // The result may be null here, as it is for the TYPE_TEXT rows.
        binding.setVariable(7, item.exerciseResult)
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The view type has to be one of the companion's codes; any other value throws.
        val layoutResId = when (viewType) {
            TYPE_TEXT -> R.layout.standalone_training_score_item
            TYPE_TEXT_MULTIPLE -> R.layout.standalone_training_speed_item
            TYPE_TIME -> R.layout.standalone_training_time_item
            TYPE_TIME_MULTIPLE -> R.layout.standalone_training_mistake_item
            TYPE_SCHULTE -> R.layout.standalone_training_schulte_table_item
            TYPE_READING -> R.layout.standalone_training_running_words_item
            else -> throw IllegalArgumentException("Wrong viewType $viewType")
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        // The rows' bindings (no generated mapper): the result cards of the statistics screen.
        val binding: ViewDataBinding = when (viewType) {
            TYPE_TEXT -> ScoreCardBinding(null, view)
            TYPE_TIME -> TimeItemBinding(null, view)
            TYPE_TIME_MULTIPLE -> TrainingResultBinding(null, view)
            TYPE_SCHULTE -> TrainingTimeItemBinding(null, view)
            // The running-words row has the score row's views and model.
            TYPE_READING -> ScoreCardBinding(null, view)
            else -> throw IllegalArgumentException("The row binding of viewType $viewType is pending")
        }
        // The holder's root view is the binding's root, and the holder keeps the binding for
        // onBindViewHolder.
        return BindingViewHolder(binding)
    }

    inner class BindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {}
}
