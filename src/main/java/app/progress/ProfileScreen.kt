/*
 * Shows the profile tab in the app theme, which follows the system dark mode. The statistics
 * screen always fills the tab, and up to three dialogs are layered over it, each driven by one
 * flag of the view model's state. Clearing data takes two confirmations: the options picked in the
 * first dialog are held in local state until the warning's OK sends them with ClearConfirmed.
 */
package app.progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme.AppTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.profile.ClearDismissed
import app.profile.ProfileAction
import app.profile.WarningClick
import app.profile.WarningDismissed
import app.profile2.confirmAction
import app.profile2.confirmDialog
import app.profile2.previewDialog
import app.profile2.statisticsScreen

/** The profile tab: the statistics screen, and over it the clear-data dialogs while they are open. */
@Composable
fun ProfileScreen(viewModel: ProfileViewModel) {
    AppTypography.AppTheme(isSystemInDarkTheme()) {
        // Each new ProfileState recomposes the screen, so a dialog appears or disappears as soon
        // as its flag flips.
        val state by viewModel.stateFlow.collectAsState()
        // The options chosen in the clear dialog wait here for the warning's OK.
        var chosen by rememberSaveable { mutableStateOf(emptySet<ClearOption>()) }
        statisticsScreen(viewModel, Modifier.fillMaxSize())
        if (state.isClearDialogShowing) {
            // On confirm, the chosen options are stored first. The clear dialog is then closed
            // before the warning opens, so the two dialogs are never shown together.
            confirmDialog(
                onDismiss = { viewModel.onIntent(ClearDismissed) },
                onConfirm = { chosen = it; viewModel.onIntent(ClearDismissed); viewModel.onIntent(WarningClick) },
                enabled = state.isReadingAssessmentAvailable
            )
        }
        if (state.isWarningDialogShowing) {
            // Dismissing the warning leaves chosen untouched; the next confirm in the clear dialog
            // overwrites it.
            confirmAction(onDismiss = { viewModel.onIntent(WarningDismissed) }, onConfirm = {
                viewModel.onIntent(WarningDismissed)
                viewModel.onIntent(ProfileAction.ClearConfirmed(chosen))
            })
        }
        // The progress dialog takes no callbacks, so only the view model clearing
        // isClearingProgressDialogShowing removes it.
        if (state.isClearingProgressDialogShowing) previewDialog()
    }
}
