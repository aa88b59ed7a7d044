/*
 * Clears the progress data the user confirmed and then refreshes the profile. It swaps the confirm
 * dialog for a clearing-progress dialog and runs each selected deletion on the IO dispatcher. It
 * then keeps that dialog up for a fixed pause, hides it, reloads statistics through StatsRefresher
 * and emits ShowIsCleared.
 */
package app.progress

import app.profile.ProfileAction
import app.profile.ShowIsCleared
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ProgressResetJob(private val viewModel: ProfileViewModel, private val period: ProfileAction.ClearConfirmed) {

    suspend fun run() {
        viewModel.stateFlow.update {
            it.copy(isClearDialogShowing = false, isClearingProgressDialogShowing = true)
        }
        // Only the stages chosen by the user are cleared
        withContext(Dispatchers.IO) {
            // Options run in list order, and a duplicate option clears the same data again.
            period.options.forEach { stage ->
                when (stage) {
                    ClearOption.BOOK -> viewModel.readerRepository.clearAllTables()
                    ClearOption.EXERCISE_RESULTS -> viewModel.cacheRepo.deleteAllRecords()
                    ClearOption.MATERIALS -> {
                        // Materials clears both unlock repositories.
                        viewModel.unlockRepo.reset()
                        viewModel.additionalUnlockRepo.reset()
                    }
                    ClearOption.READING_ASSESSMENT -> viewModel.assessmentRepo.clearAllTables()
                }
            }
        }
        // The 2500 ms pause starts after deletion ends, so it adds to the deletion time rather
        // than setting a minimum.
        delay(animDuration)

        viewModel.stateFlow.update {
            it.copy(isClearingProgressDialogShowing = false)
        }
        // The chart shows what is left.
        StatsRefresher(viewModel).refresh()
        viewModel.emit(ShowIsCleared)
    }

    companion object {

        private const val animDuration = 2500L
    }
}
