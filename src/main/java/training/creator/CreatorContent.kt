/*
 * Renders the training creator from the view model's state and sends every tap back as a
 * TrainingAction. The screen itself changes nothing: names, the exercise list, the open bottom
 * sheet and the name dialog all come from TrainingCreatorState. The sheet and the dialog are shown
 * only while the state says so, and dismissing them is reported through an action rather than
 * closed locally.
 */
package training.creator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import app.callback.titleOf
import app.ui.theme.AppTypography
import app.training.ExerciseSelector
import app.training.OnAddExerciseButtonClick
import app.training.OnClearAllClick
import app.training.OnCredentialsChangeClick
import app.training.OnCredentialsDialogDismissed
import app.training.OnExerciseBottomSheetDismissed
import app.training.OnSaveCustomTrainingClick
import app.training.TrainingAction
import app.training.TrainingCreatorState
import com.ralvilin.alexander.ralvilin.R

/**
 * The custom training creator: the training's name, its exercises (remove, move up), adding an
 * exercise or one of its templates from the bottom sheet, and saving.
 */
@Composable
fun CreatorContent(viewModel: CreatorViewModel) {
    // The state is collected as Compose state, so each new TrainingCreatorState recomposes the
    // screen.
    val state by viewModel.eventSource.collectAsState()
    // The theme follows the system's dark mode setting.
    AppTypography.AppTheme(isSystemInDarkTheme()) {
        CreatorScreen(state, viewModel::onIntent)
    }
}

/**
 * The opt-in is needed because the screen uses ModalBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreatorScreen(state: TrainingCreatorState, onIntent: (TrainingAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // An empty name shows the default title numbered by customTrainingCount, or 1 when the
        // count is null; tapping the title asks for the name dialog.
        Text(
            text = state.trainingName.ifEmpty { stringResource(R.string.creator_training_default_name, state.customTrainingCount ?: 1) },
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.clickable { onIntent(OnCredentialsChangeClick) }
        )
        // The weight lets the list take the remaining height, which keeps the button row at the
        // bottom.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            itemsIndexed(state.exercises) { index, summary ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(titleOf(summary.exercise)), modifier = Modifier.weight(1f))
                    // Moves an exercise up by swapping it with the one before; for example, index
                    // 2 sends a swap of 1 and 2, and the first row gets no arrow.
                    if (index > 0) TextButton(onClick = { onIntent(TrainingAction.OnSwapTwoExercises(index - 1, index)) }) { Text("↑") }
                    // Removes the exercise by its position in the list.
                    TextButton(onClick = { onIntent(TrainingAction.OnRemoveExerciseClick(index)) }) { Text("✕") }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onIntent(OnAddExerciseButtonClick) }) { Text(stringResource(R.string.creator_add_exercise)) }
            TextButton(onClick = { onIntent(OnClearAllClick) }) { Text(stringResource(R.string.creator_clear_all)) }
            Spacer(Modifier.weight(1f))
            // Saving stays disabled while the training has no exercises.
            Button(onClick = { onIntent(OnSaveCustomTrainingClick) }, enabled = state.exercises.isNotEmpty()) {
                Text(stringResource(R.string.creator_save))
            }
        }
    }
    // The sheet is copied to a local so that the is-check below can smart-cast it to
    // ExerciseSelector.
    val sheet = state.bottomSheetState
    if (sheet is ExerciseSelector) {
        ModalBottomSheet(onDismissRequest = { onIntent(OnExerciseBottomSheetDismissed) }) {
            LazyColumn {
                // Each tap carries the row index, and the added label appears only on the row
                // whose index equals isExerciseAddedShowingIndex.
                itemsIndexed(sheet.exercises) { index, item ->
                    Column(modifier = Modifier.fillMaxWidth().clickable { onIntent(TrainingAction.OnExerciseClick(item.exercise, index)) }.padding(16.dp)) {
                        Row {
                            Text(text = stringResource(titleOf(item.exercise)), modifier = Modifier.weight(1f))
                            if (sheet.isExerciseAddedShowingIndex == index) Text(stringResource(R.string.creator_exercise_added))
                        }
                        // Exercises with a timer open to their templates.
                        if (item.isExposed == true) {
                            // A null template list shows no entries, but the add-template button
                            // below still appears.
                            item.templates.orEmpty().forEach { template ->
                                Text(
                                    text = template.title,
                                    modifier = Modifier.fillMaxWidth().clickable { onIntent(TrainingAction.OnTemplateClick(template, index)) }.padding(8.dp)
                                )
                            }
                            // Adding a template names the exercise it belongs to, not the row
                            // index.
                            TextButton(onClick = { onIntent(TrainingAction.OnTemplateAddClick(item.exercise)) }) {
                                Text(stringResource(R.string.creator_add_template))
                            }
                        }
                    }
                }
            }
        }
    }
    // The dialog stays up until an action changes the state; dismissing it sends no name.
    if (state.credentialsChanger.isShown) {
        // The field is seeded once with the stored name when the dialog appears; edits stay local
        // until OK is pressed.
        var name by remember { mutableStateOf(state.credentialsChanger.trainingName) }
        // OK sends the typed name together with the current icon and icon colour unchanged.
        AlertDialog(
            onDismissRequest = { onIntent(OnCredentialsDialogDismissed) },
            title = { Text(stringResource(R.string.creator_training_name)) },
            text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    onIntent(TrainingAction.OnCredentialsDialogSaved(name, state.credentialsChanger.currentIcon, state.credentialsChanger.currentIconColor))
                }) { Text(stringResource(android.R.string.ok)) }
            }
        )
    }
}
