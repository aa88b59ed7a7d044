package exercise.centre

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R
import mvi.ExerciseCentreIntent
import mvi.ExerciseCentreUiState

/** The exercise centre: the exercise's config templates (the selected one in bold), start and settings. */
@Composable
fun ExerciseCentre(viewModel: ExerciseCentreViewModel) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val s = state) {
            ExerciseCentreUiState.Loading -> CircularProgressIndicator()
            is ExerciseCentreUiState.Loaded -> {
                s.configTemplates.orEmpty().forEachIndexed { index, template ->
                    Text(
                        template.title,
                        Modifier.padding(8.dp).clickable { viewModel.handleIntent(ExerciseCentreIntent.SelectTemplate(index)) },
                        fontWeight = if (index == s.configTemplateIndex) FontWeight.Bold else FontWeight.Normal,
                    )
                }
                Button(onClick = { viewModel.handleIntent(ExerciseCentreIntent.StartExercise) }) {
                    Text(stringResource(R.string.exercise_centre_start))
                }
                TextButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.OpenPlaySettings) }) {
                    Text(stringResource(R.string.exercise_centre_settings))
                }
            }
        }
    }
}
