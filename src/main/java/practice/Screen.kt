package practice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callback.titleOf
import app.dialog.params.EmptyState
import app.dialog.params.NoneState
import app.dialog.params.PracticeAction
import app.dialog.params.PracticeCentreState
import app.dialog.params.ResetState
import com.ralvilin.alexander.ralvilin.R

/** The practice tab: reading assessment, exercise sets, the exercises in a two-column grid and the custom trainings' add. */
@Composable
fun Screen(viewModel: PracticeViewModel) {
    val state by viewModel.state.collectAsState()
    PracticeCentreContent(state, viewModel::onHandleIntent)
}

@Composable
fun PracticeCentreContent(state: PracticeCentreState, onAction: (PracticeAction) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (state.isReadingAssessmentAvailable) {
            header(R.string.reading_assessment)
            item(span = { GridItemSpan(maxLineSpan) }) {
                Card(Modifier.fillMaxWidth().clickable { onAction(ResetState) }) {
                    Text(stringResource(R.string.reading_assessment), Modifier.padding(16.dp))
                }
            }
        }
        header(R.string.exercises)
        items(state.exercises, key = { it.exercise.name }) { item ->
            Card(Modifier.fillMaxWidth().clickable { onAction(PracticeAction.ExerciseClick(item)) }) {
                Text(stringResource(titleOf(item.exercise)), Modifier.padding(16.dp))
                item.requiredLevel?.let {
                    Text(stringResource(R.string.required_level, it), Modifier.padding(horizontal = 16.dp))
                }
            }
        }
        header(R.string.custom_trainings)
        item(span = { GridItemSpan(maxLineSpan) }) {
            Card(Modifier.fillMaxWidth().clickable { onAction(NoneState) }) {
                Text(stringResource(R.string.add_training), Modifier.padding(16.dp))
            }
        }
    }
    state.lowLevelDialog?.let { dialog ->
        AlertDialog(
            onDismissRequest = { onAction(EmptyState) },
            confirmButton = { TextButton(onClick = { onAction(EmptyState) }) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(stringResource(R.string.required_level, dialog.requiredLevel)) },
        )
    }
}

private fun LazyGridScope.header(titleRes: Int) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        Text(stringResource(titleRes), Modifier.padding(top = 12.dp))
    }
}
