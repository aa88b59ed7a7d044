/*
 * Loads and saves focusing-of-attention results through the given ItemViewModel, keyed by the
 * configId given at construction.
 */
package app.focusing

import android.util.Log
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import training.result.FocusingOfAttentionResult

class FocusingCoroutine(
        private val configId: Long,
        private val viewModel: ItemViewModel) {

    suspend fun loadResult() =
            viewModel.db.repository.loadResult(Exercise.FOCUSING_OF_ATTENTION, configId)

    suspend fun saveResult() {
        Log.d("FocusingViewModel", "saveResult")
        // The date is the wall-clock time of the save call, in epoch milliseconds.
        val result = FocusingOfAttentionResult(
                date = System.currentTimeMillis(),
                config = viewModel.config,
                configId = configId)
        // The save runs on the IO dispatcher. onResultSaved is called only after the save returns,
        // and it is skipped when it is null.
        withContext(Dispatchers.IO) { viewModel.saveResult(result) }
        viewModel.onResultSaved?.invoke(Exercise.FOCUSING_OF_ATTENTION, viewModel.config.id, viewModel.setId)
    }
}
