/*
 * Draws the training details screen from one ZenbeTiaCentreState: the scrolling body with its
 * dialogs, and the top bar buttons. Every user choice goes back to the view model as a
 * ZenbeTiaCentreIntent through onHandleIntent, and nothing here changes state directly. The
 * training details state decides which overlays can appear: a custom training has edit, delete and
 * restart, a failure has only restart, and loading has none.
 */
package app.exercise

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.fragment.ZenbeTiaCentreViewModel
import melsarel.CustomTraining
import melsarel.Failure
import melsarel.Loading
import melsarel.ZenbeTiaCentreIntent
import melsarel.ZenbeTiaCentreState
import app.graphics.AppIconButton

@Composable
fun MelsaRelContent(
    padding: PaddingValues,
    viewModel: ZenbeTiaCentreViewModel,
    uiState: State<ZenbeTiaCentreState>
) {
    // The details are drawn in every state, including Loading. Padding comes before
    // verticalScroll, so the insets stay outside the scrolling region.
    MelsaRelDetails(
        uiState.value,
        viewModel::onHandleIntent,
        Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
    )

    // Binding the state to a val lets the CustomTraining branch pass the smart-cast value to
    // EditTrainingDialog.
    when (val trainingDetailsState = uiState.value.trainingDetailsState) {
        is CustomTraining -> {
            // The lambdas are positional, with confirm first and dismiss second, so their order
            // has to match ConfirmDialog's parameters or the user's choice would be reversed.
            if (uiState.value.isDeleteDialogShowing) {
                ConfirmDialog(
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.DeleteConfirmed) },
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.DeleteDismissed) }
                )
            }

            // The dialog receives the current custom training, and its confirm callback packs the
            // three edited values into EditConfirmed.
            if (uiState.value.isEditDialogShowing) {
                EditTrainingDialog(
                    trainingDetailsState,
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.EditDismissed) },
                    { name, icon, color ->
                        viewModel.onHandleIntent(ZenbeTiaCentreIntent.EditConfirmed(name, icon, color))
                    }
                )
            }

            // The same restart dialog with the same callbacks also appears in the Failure branch,
            // so a change here should be made there too.
            if (uiState.value.isRestartDialogShowing) {
                CancelDialog(
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.RestartConfirmed) },
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.RestartDismissed) }
                )
            }
        }

        // While loading, no dialog is drawn even if a flag is set.
        Loading -> {}

        is Failure -> {
            // On failure only restart is available, which matches the single Refresh button in
            // MelsaRelActions.
            if (uiState.value.isRestartDialogShowing) {
                CancelDialog(
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.RestartConfirmed) },
                    { viewModel.onHandleIntent(ZenbeTiaCentreIntent.RestartDismissed) }
                )
            }
        }
    }
}

// Top bar actions depending on the loaded training
@Composable
fun RowScope.MelsaRelActions(
    viewModel: ZenbeTiaCentreViewModel,
    uiState: State<ZenbeTiaCentreState>
) {
    // The actions match the dialogs in MelsaRelContent: every button sets a flag whose
    // dialog is only drawn in the same state.
    when (uiState.value.trainingDetailsState) {
        is CustomTraining -> {
            // The buttons go into the caller's row in this order: edit, restart, delete.
            AppIconButton(onClick = { viewModel.onHandleIntent(ZenbeTiaCentreIntent.EditClicked) }) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
            AppIconButton(onClick = { viewModel.onHandleIntent(ZenbeTiaCentreIntent.RestartClicked) }) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            AppIconButton(onClick = { viewModel.onHandleIntent(ZenbeTiaCentreIntent.DeleteClicked) }) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }

        is Failure -> {
            AppIconButton(onClick = { viewModel.onHandleIntent(ZenbeTiaCentreIntent.RestartClicked) }) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }

        // While loading, the top bar shows no actions.
        Loading -> {}
    }
}
