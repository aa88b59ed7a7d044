package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.params.PracticeAction
import app.dialog.params.PracticeCentreState
import app.theme.ColorTokens
import app.ui.theme.LocalAppShapes
import app.ui.theme.LocalAppTypography
import components.ClickableContainer
import customtraining.ZenbeTia
import exercise.Exercise
import modifiers.appClickable
import practice.PracticeCentreViewModel
import training.PresetSet

/**
 * Shared size constants; AddTrainingButton adds 8.dp to ButtonHeight, giving 72.dp in total.
 */
val ItemHeight = 80.dp
val ButtonHeight = 64.dp
val CardHeight = 144.dp
val IconSize = 60.dp

/**
 * Displays a clickable card for a custom standalone training.
 *
 * @param zenbeTia The training to display.
 * @param modifier Modifier for the card.
 * @param onClick Called with the training when the card is clicked.
 */
@Composable
fun TrainingCard(
    zenbeTia: ZenbeTia,
    modifier: Modifier,
    onClick: (ZenbeTia) -> Unit,
) {
    // The lambda captures the displayed training, so the caller's handler receives the same object
    // the card renders.
    ClickableContainer(
        onClick = { onClick(zenbeTia) },
        modifier = modifier,
    ) {
        CustomTrainingCardContent(zenbeTia)
    }
}

/**
 * Displays a clickable card for an exercise.
 *
 * @param exercise The exercise to display.
 * @param modifier Modifier for the card.
 * @param onClick Called with the exercise when the card is clicked.
 */
@Composable
fun ExerciseCard(
    exercise: Exercise,
    isLocked: Boolean,
    level: Int?,
    modifier: Modifier,
    onClick: (Exercise) -> Unit,
) {
    ClickableContainer(
        onClick = { onClick(exercise) },
        modifier = modifier,
    ) {
        // Argument order differs from this function's parameters: level comes before isLocked
        // here.
        ExerciseCardContent(exercise, level, isLocked)
    }
}

/**
 * Displays a dialog with a confirm button and a message.
 *
 * @param onSaveTemplate Called by the confirm button.
 * @param onStartSession Called when the dialog is dismissed.
 * @param messageRes String resource of the dialog text.
 */
@Composable
fun DualActionButton(
    onSaveTemplate: () -> Unit,
    onStartSession: () -> Unit,
    messageRes: Int,
) {
    // Dismissing by tapping outside or pressing back counts as starting the session, so only the
    // confirm button triggers onSaveTemplate.
    AlertDialog(
        onDismissRequest = { onStartSession() },
        confirmButton = { PracticeDialogConfirmButton(onClick = onSaveTemplate) },
        title = { PracticeDialogTitle() },
        text = { Text(text = stringResource(messageRes)) },
        containerColor = ColorTokens.shapes.current.dialogBackground,
    )
}

/**
 * Displays the practice grid and, when the state holds one, its dialog.
 */
@Composable
fun PracticeCentreContent(
    state: PracticeCentreState,
    onAction: (PracticeAction) -> Unit,
    modifier: Modifier,
) {
    // Two fixed columns; items that need full width must set their own span, as sectionHeader
    // does.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        practiceCentreItems(state, onAction)
    }
    // Copied to a local so the smart cast to non-null holds for the messageRes read below.
    val dialog = state.dialog
    if (dialog != null) {
        // Shown alongside the grid rather than instead of it, so the grid stays composed while the
        // dialog is open.
        DualActionButton(
            onSaveTemplate = { onAction(PracticeAction.DialogConfirm) },
            onStartSession = { onAction(PracticeAction.DialogDismiss) },
            messageRes = dialog.messageRes,
        )
    }
}

@Composable
fun PracticeCentreScreen(
    viewModel: PracticeCentreViewModel,
    modifier: Modifier = Modifier,
) {
    // Zero insets stop the Scaffold from adding system bar padding; any inset handling has to come
    // from the caller's modifier.
    Scaffold(
        modifier = modifier,
        containerColor = ColorTokens.shapes.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        PracticeCentreScaffoldContent(viewModel = viewModel, paddingValues = paddingValues)
    }
}

/**
 * Full-width card for creating a training.
 */
@Composable
fun AddTrainingCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableContainer(
        onClick = { onClick() },
        modifier = modifier.fillMaxWidth(),
    ) {
        AddTrainingCardContent()
    }
}

/**
 * Full-width button showing an add icon.
 */
@Composable
fun AddTrainingButton(
    onClick: () -> Unit,
) {
    // Clipping comes before background and the click modifier, so both the fill and the click
    // ripple follow the card shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ButtonHeight + 8.dp)
            .clip(LocalAppShapes.current.card)
            .background(ColorTokens.shapes.current.surface)
            .appClickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        // The empty description leaves this icon with no spoken label, so the button has no
        // accessible text of its own.
        Icon(imageVector = Icons.Filled.Add, contentDescription = "")
    }
}

/**
 * Displays a clickable card for a preset training.
 *
 * @param zenbeTia The training to display.
 * @param modifier Modifier for the card.
 * @param onClick Called with the training when the card is clicked.
 */
@Composable
fun ZenbeTiaCard(
    zenbeTia: PresetSet,
    modifier: Modifier,
    onClick: (PresetSet) -> Unit,
) {
    ClickableContainer(
        onClick = { onClick(zenbeTia) },
        modifier = modifier,
    ) {
        ZenbeTiaCardContent(zenbeTia)
    }
}

/**
 * Adds a section header spanning the whole grid line.
 */
fun LazyGridScope.sectionHeader(titleRes: Int) {
    // maxLineSpan makes the header take the whole line, here both columns, and pushes the next
    // item to a new line.
    item(span = { GridItemSpan(maxLineSpan) }) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.align(Alignment.CenterStart),
                color = ColorTokens.shapes.current.secondaryText,
                style = LocalAppTypography.current.sectionTitle,
            )
        }
    }
}
