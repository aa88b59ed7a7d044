package app.progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme.AppTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.profile.ClearDismissed
import app.profile.ProfileAction
import app.profile.WarningDismissed
import app.profile2.confirmAction
import app.profile2.confirmDialog
import app.profile2.previewDialog
import app.profile2.statisticsScreen

/** The profile tab: the statistics screen, and over it the clear-data dialogs while they are open. */
@Composable
fun ProfileScreen(viewModel: ProfileViewModel) {
    AppTypography.AppTheme(isSystemInDarkTheme()) {
        val state by viewModel.stateFlow.collectAsState()
        statisticsScreen(viewModel, Modifier.fillMaxSize())
        if (state.isClearDialogShowing) {
            confirmDialog(
                onDismiss = { viewModel.onIntent(ClearDismissed) },
                onConfirm = { viewModel.onIntent(ProfileAction.ClearConfirmed(it)) },
                enabled = state.isReadingAssessmentAvailable
            )
        }
        if (state.isWarningDialogShowing) {
            confirmAction(onDismiss = { viewModel.onIntent(WarningDismissed) }, onConfirm = { viewModel.onIntent(WarningDismissed) })
        }
        if (state.isClearingProgressDialogShowing) previewDialog()
    }
}
