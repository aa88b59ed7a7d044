package app.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work launched for the training identified by [ForecastViewModel.time]. With [kind] 0 it keeps
 * collecting the observed updates. With 1 or 2 it runs the matching action and then refreshes the
 * period state on the main thread.
 */
internal class PeriodSyncJob(
    private val viewModel: ForecastViewModel,
    private val kind: Int,
) {
    /**
     * With kind 0 the collect returns only when the observed flow completes, so this job stays
     * suspended while updates arrive.
     */
    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.observeUseCase.repository.observe(viewModel.time).collect { sync ->
                viewModel.onSyncUpdate(sync)
            }

            1 -> {
                viewModel.archiveUseCase.repository.archive(viewModel.time)
                // The repository call finishes before the main-thread refresh, which passes 0
                // after archiving and 1 after restoring.
                withContext(Dispatchers.Main) {
                    viewModel.syncPeriodState(0)
                }
            }

            else -> {
                // Every kind other than 0 or 1 restores.
                viewModel.restoreUseCase.repository.restore(viewModel.time)
                withContext(Dispatchers.Main) {
                    viewModel.syncPeriodState(1)
                }
            }
        }
    }
}
