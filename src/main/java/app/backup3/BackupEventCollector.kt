/*
 * Turns drive transfer events from a restore into changes of the view model's restoring-dialog
 * state. BackupViewModel passes an instance to collect the flow from the backup-insert use case,
 * and every event writes to the same eventSource state flow the screen observes. Failure or
 * cancellation hides the dialog and raises an error event, start shows progress at 0, and finish
 * shows 100 before hiding.
 */
package app.backup3

import app.backup.state.DataRestoringDialogState
import backup.ShowSomethingWentWrong
import app.drive.DriveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BackupEventCollector(
    private val viewModel: BackupViewModel
) : FlowCollector<DriveEvent> {
    /**
     * Collects the value emitted by the upstream flow.
     */
    override suspend fun emit(value: DriveEvent) {
        val state = viewModel.eventSource
        when (value) {
            DriveEvent.Failed,
            DriveEvent.Cancelled -> {
                // Only an active job is cancelled, so a repeated failure event does no harm, and a
                // null or completed job is left alone.
                viewModel.downloadJob?.takeIf { it.isActive }?.cancel()
                state.update {
                    it.copy(
                        isDataRestoringDialogShowing = DataRestoringDialogState.Hidden
                    )
                }
                viewModel.emit(ShowSomethingWentWrong)
            }

            DriveEvent.Started -> {
                state.update {
                    it.copy(
                        isDataRestoringDialogShowing = DataRestoringDialogState.Progress(
                            0
                        )
                    )
                }
            }

            DriveEvent.Finished -> {
                viewModel.downloadJob?.takeIf { it.isActive }?.cancel()
                state.update {
                    it.copy(
                        isDataRestoringDialogShowing = DataRestoringDialogState.Progress(
                            100
                        )
                    )
                }
                // Keeps the full bar visible for one second; because emit suspends here, the
                // upstream's next event waits until the dialog is hidden.
                delay(1000)
                state.update {
                    it.copy(
                        isDataRestoringDialogShowing = DataRestoringDialogState.Hidden
                    )
                }
            }
        }

    }
}
