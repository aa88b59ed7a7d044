/*
 * Builds the in-progress training screen in Compose: a header with the training number and repeat
 * progress, an exercise counter, and a horizontal row of exercise content, plus a bordered action
 * button and an exercise card. CourseTrainingScreen reads everything from one
 * TrainingState.InProgress. It shares a remembered list state and coroutine scope with a launched
 * effect keyed on that state. Colors come from ColorTokens.shapes.current and text styles from
 * AppTypography. In dark theme the borders of the button and the card use one fixed color in place
 * of the theme tokens.
 */
@file:JvmName("ExerciseComposables")

package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart3.ButtonComposables
import app.chart3.FloatDefaults
import exercise.Exercise
import app.reader.screens.UiUtils
import app.template.EntityId
import app.theme.ColorTokens
import app.training.data.TrainingState
import ui.ComposableScreen
import app.ui.theme.AppTypography
import com.ralvilin.alexander.ralvilin.R

val cardWidth = 128.dp

/**
 * Used as the minimum height of the exercise row in CourseTrainingScreen.
 */
val cardHeight = 172.dp

@Composable
fun ActionButton(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val tokens = ColorTokens.shapes.current
    val surfaceColor = tokens.surface
    // The dark theme replaces the stroke color with a fixed color.
    val strokeColor = if (isSystemInDarkTheme()) e2.c0_2.d() else tokens.surfaceStroke

    // The 12dp start and end padding is added after the caller's modifier, so it applies on top of
    // whatever the caller passes.
    ButtonComposables.surface(
        modifier = modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
        color = surfaceColor,
        border = BorderStroke(1.dp, strokeColor),
        content = ComposableScreen(7, onButtonClick)
    )
}

@Composable
fun CourseTrainingScreen(
    state: TrainingState.InProgress,
    modifier: Modifier = Modifier,
    onShowInstructionsClick: (Exercise) -> Unit
) {
    // The list state survives recomposition and is passed to both the launched effect and the
    // LazyRow, so both act on the same scroll position.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The effect is keyed on state, so it is cancelled and started again each time a different
    // TrainingState arrives.
    LaunchedEffect(state, SelectionContext(coroutineScope, state, listState))
    Column(
        modifier = modifier,
        horizontalAlignment = x1.c_2.b()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = x1.c_2.c()
        ) {
            Text(
                text = stringResource(R.string.course_training_populated, state.trainingNumber),
                color = ColorTokens.shapes.current.textPrimary,
                fontSize = 32.sp,
                fontWeight = m3.l0_2.a_2.f(),
                style = AppTypography.typography.current.heading3
            )
            Spacer(modifier = Modifier.width(10.dp))
            UiUtils.RepeatProgress(state.currentRepeatCount, 36, state.maxRepeatCount, 1, 0, 0L, 0L, 0L, 0L)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // nextExerciseIndex is zero-based and is shown one-based. For example, index 0 in a list
        // of 5 exercises is shown with the values 1 and 5.
        Text(
            text = stringResource(R.string.course_training_exercise_count, state.nextExerciseIndex + 1, state.trainingData.size),
            color = ColorTokens.shapes.current.textPrimary,
            style = AppTypography.typography.current.body
        )
        Spacer(modifier = Modifier.height(8.0f.dp))
        // The row is at least cardHeight (172dp) tall, so it keeps that height even when its
        // content is shorter.
        LazyRow(
            modifier = Modifier.fillMaxWidth().heightIn(min = cardHeight),
            state = listState,
            contentPadding = PaddingValues(horizontal = FloatDefaults.smallPadding),
            horizontalArrangement = Arrangement.spacedBy(8.0f.dp),
            verticalAlignment = x1.c_2.c(),
            content = QueueTiming(state, onShowInstructionsClick)
        )
    }
}

@Composable
fun ExerciseItem(
    exercise: Exercise,
    type: EntityId,
    isSelected: Boolean,
    isActive: Boolean,
    onShowInstructionClick: (Exercise) -> Unit,
    modifier: Modifier
) {
    val tokens = ColorTokens.shapes.current
    // The selected card is outlined in the primary color and the others in the surface stroke
    // color. In dark theme the fixed color on the next line replaces both, so the border there is
    // the same whether or not the card is selected.
    val selectedColor = if (isSelected) tokens.primary else tokens.surfaceStroke
    val borderColor = if (isSystemInDarkTheme()) e2.c0_2.d() else selectedColor

    ButtonComposables.surface(
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor),
        content = EpubParser(exercise, type, isActive, onShowInstructionClick)
    )
}
