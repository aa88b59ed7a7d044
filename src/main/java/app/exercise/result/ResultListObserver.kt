/*
 * Replaces the adapter contents and redraws the whole list on every emission. Once the training
 * result is known, it reports the screen to analytics one time per shared flag. On every emission
 * it then tells the fragment that the results are loaded.
 */
package app.exercise.result

import androidx.lifecycle.Observer
import training.ui.ExerciseResultItem
import training.ui.TrainingResultAdapter
import kotlin.jvm.internal.Ref
import app.ui.util.attachAnalyticsListener

class ResultListObserver(
    private val adapter: TrainingResultAdapter,
    private val fragment: ExerciseResultFragment,
    private val scoreTracked: Ref.BooleanRef
) : Observer<List<ExerciseResultItem>> {

    override fun onChanged(items: List<ExerciseResultItem>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        val result = fragment.viewModel.trainingResult.value

        // While the result is null, reporting waits for a later emission. A match at index 2 of
        // the pending ids gives stage_number 3, and no match gives -1 + 1 = 0.
        if (!scoreTracked.element && result != null) {
            scoreTracked.element = true

            // A loaded value of false or null counts as training.
            val source = when {
                fragment.viewModel.loaded.value == true -> "stage"
                else -> "training"
            }

            // The stage number is the 1-based position of the finished training in the course, 0 if absent
            fragment.attachAnalyticsListener(
                fragment.analyticsLazy.value, source, fragment.sessionIdLazy.value,
                mapOf("source_section" to "course", "training_mode" to "course", "stage_number" to (fragment.practiceLazy.value.listPendingIds().indexOfFirst { (it as training.Module).training.id == result.exerciseSetId } + 1))
            )

        }
        fragment.onResultsLoaded()

    }
}
