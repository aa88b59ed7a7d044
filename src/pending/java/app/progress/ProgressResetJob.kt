package app.progress

import app.profile.ProfileAction
import app.profile.ProfileEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ProgressResetJob(private val viewModel: ProfileViewModel, private val period: ProfileAction.ClearConfirmed) {

    suspend fun run() {
        // The confirm dialog is hidden and the progress dialog shown before any clearing starts.
        viewModel.stateFlow.update {
            it.copy(isClearProgressDialogShowing = false, isClearingProgressDialogShowing = true)
        }
        // Only the stages chosen by the user are cleared
        period.stages.forEach { stage ->
            when (stage) {
                ImportStage.CACHE -> viewModel.cacheRepo.clear()
                ImportStage.READER -> viewModel.readerRepository.clear()
                ImportStage.PREFERENCES -> {
                    viewModel.unlockRepo.reset()
                    viewModel.additionalUnlockRepo.reset()
                }
                ImportStage.UNLOCK -> {
                    viewModel.assessmentRepo.clear()
                    viewModel.evveVel.resetCompletedCount()
                }
            }
        }
        // Keeps the progress dialog visible for 2.5 seconds regardless of how fast clearing
        // finished.
        delay(animDuration)

        viewModel.stateFlow.update {
            it.copy(isClearingProgressDialogShowing = false)
        }
        // Emitted after the dialog is hidden so the message shows over the plain screen.
        viewModel.emit(ProfileEffect.ShowIsCleared)
    }

    companion object {

        private const val animDuration = 2500L
    }
}
