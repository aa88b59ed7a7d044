/*
 * Renders a training detail screen and its edit and confirmation pieces. MelsaRelScreen collects
 * the view model's state flow and hands each snapshot to a Scaffold whose top bar, centred
 * floating button and body all read the same state and report user actions back through
 * viewModel::onEvent. The body, MelsaRelContent, picks a header from the details variant, then
 * shows progress, a row of set icons, exercise cards, recommendations and, for built-in sets only,
 * a start button. SaveScreen, wrapped by EditTrainingSheet, edits a custom training's name and
 * returns name, icon and color through a callback.
 */
@file:JvmName("ExerciseScreenKt")
package app.exercise

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.customtraining.trainingColor
import app.customtraining.trainingIconVector
import exercise.Exercise
import app.progress.TrainingProgress
import app.statistics.ExerciseStatistics
import app.theme.LightFieldBackground
import app.theme.ColorTokens
import app.ui.common.AppBottomSheet
import app.ui.common.exerciseSetTitleRes
import app.ui.components.AppCard
import app.ui.components.ScreenHorizontalPadding
import app.ui.dialog.AppAlertDialog
import app.ui.theme.LocalRalviLinShapes
import app.ui.theme.LocalRalviLinTypography
import app.ui.training.BottomPanelHeight
import app.ui.training.BottomPanelPadding
import app.ui.training.LoadingPlaceholder
import app.ui.training.RecommendationsBlock
import com.ralvilin.alexander.ralvilin.R
import melsarel.CustomTraining
import melsarel.CustomTrainingColor
import melsarel.CustomTrainingIcon
import training.Loading
import melsarel.ZenbeTiaCentreState
import melsarel.MelsaRelEvent
import melsarel.TrainingDetailsWithId
import melsarel.viewmodel.MelsaRelViewModel

/**
 * Minimum height of the set-icon row, so the row keeps at least this height even though each icon
 * is drawn at 96dp.
 */
val IconSize = 128.dp

@Composable
fun SaveScreen(
    state: CustomTraining,
    onSaveClick: (String, CustomTrainingIcon, CustomTrainingColor) -> Unit
) {
    // rememberSaveable seeds these from state only on first composition and keeps them across
    // configuration changes, so later changes to state do not overwrite what the user typed.
    val name = rememberSaveable { mutableStateOf(state.name) }
    // Icon and color are never changed on this screen, so they reach onSaveClick exactly as they
    // came in.
    val icon = rememberSaveable { mutableStateOf(state.icon) }
    val color = rememberSaveable { mutableStateOf(state.color) }
    // Dark theme uses a fixed field color; light theme uses the shared LightFieldBackground token.
    val fieldBackground = if (isSystemInDarkTheme()) Color(0xFF282828) else LightFieldBackground
    // The controller can be null when no keyboard is available, hence the safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    Surface(color = ColorTokens.shapes.current.surface) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The Done key only hides the keyboard; saving happens solely through the button.
            TextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(fieldBackground),
                singleLine = true,
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )
            // Passes the name exactly as typed, including an empty or untrimmed one.
            Button(onClick = { onSaveClick(name.value, icon.value, color.value) }) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        }
    }
}

@Composable
fun TrainingTitle(name: String, modifier: Modifier = Modifier) {
    // Shared title style for custom trainings; ExerciseSetTitle uses the same color and style for
    // built-in sets.
    Text(
        text = name,
        modifier = modifier,
        color = ColorTokens.shapes.current.textPrimary,
        style = LocalRalviLinTypography.current.title,
    )
}

@Composable
fun TrainingIcon(icon: ImageVector, color: Color, modifier: Modifier = Modifier.size(96.dp)) {
    // Clipping comes before the background, so the rectangular fill is cut to the theme's medium
    // shape.
    Box(
        modifier = modifier
            .clip(LocalRalviLinShapes.current.medium)
            .background(color, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon fills the tile minus 4dp on each side, so a 96dp tile shows an 88dp icon.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
        )
    }
}

@Composable
fun ConfirmationDialog(onClick: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside and pressing Cancel both call onDismiss; only OK calls onClick.
    AppAlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onClick) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.confirmation_dialog_title)) },
        containerColor = ColorTokens.shapes.current.surface,
    )
}

@Composable
fun ExerciseItem(exercise: Exercise, statistics: ExerciseStatistics, isSelected: Boolean) {
    val colors = ColorTokens.shapes.current
    // Selected cards use the primary color in both themes.
    var borderColor = if (isSelected) colors.primary else colors.outline
    // Unselected cards have no visible border in dark theme
    if (isSystemInDarkTheme() && !isSelected) {
        borderColor = Color.Transparent
    }
    // The border is the only visual cue for selection in this card.
    AppCard(Modifier, border = BorderStroke(1.dp, borderColor)) {
        ExerciseCardContent(exercise = exercise, statistics = statistics)
    }
}

@Composable
fun MelsaRelContent(
    state: ZenbeTiaCentreState,
    onEvent: (MelsaRelEvent) -> Unit,
    modifier: Modifier
) {
    // Held here so the set-icon row keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))
        // Header depends on the details variant: a custom training uses its stored icon and color,
        // a built-in set is looked up by id, and loading shows a spinner.
        when (val details = state.details) {
            is CustomTraining -> {
                // The stored icon and color values are mapped to a vector and a color before
                // drawing.
                TrainingIcon(trainingIconVector(details.icon), trainingColor(details.color))
                Spacer(Modifier.height(8.dp))
                TrainingTitle(details.name)
            }
            Loading -> CircularProgressIndicator()
            is TrainingDetailsWithId -> {
                // ExerciseSetIcon throws for ids it does not map, so details.id must be one of its
                // known set ids.
                ExerciseSetIcon(details.id)
                Spacer(Modifier.height(8.dp))
                ExerciseSetTitle(details.id)
            }
        }
        Spacer(Modifier.height(8.dp))
        CourseProgress(Modifier.padding(horizontal = 16.dp), state.progress)
        Spacer(Modifier.height(8.dp))
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = IconSize),
            state = listState,
            contentPadding = PaddingValues(horizontal = ScreenHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items have no key, so they are tracked by position; each id goes through
            // ExerciseSetIcon and must be a known set id.
            items(state.exerciseSets) { setId ->
                ExerciseSetIcon(setId)
            }
        }
        Spacer(Modifier.height(16.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = ScreenHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(state.exercises) { item ->
                Box(Modifier.clickable { onEvent(MelsaRelEvent.ExerciseClick(item.exercise)) }) {
                    ExerciseItem(item.exercise, item.statistics, item.isSelected)
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // Copied into locals so the null checks below smart-cast them for the call.
        val recommendationItems = state.recommendationItems
        val recommendationTitle = state.recommendationTitle
        // Both title and items must be present; if either is null a 200dp placeholder takes the
        // block's place.
        if (recommendationItems != null && recommendationTitle != null) {
            RecommendationsBlock(
                recommendationTitle,
                recommendationItems,
                { onEvent(MelsaRelEvent.RecommendationClick) },
                { onEvent(MelsaRelEvent.MoreRecommendationsClick) },
                state.recommendationInfo,
            )
        } else {
            LoadingPlaceholder(
                Modifier
                    .height(200.dp)
                    .padding(horizontal = ScreenHorizontalPadding)
            )
        }
        Spacer(Modifier.height(12.dp))
        // Only built-in sets get a start button; custom trainings and the loading state add
        // nothing here.
        when (state.details) {
            is CustomTraining -> {}
            Loading -> {}
            is TrainingDetailsWithId -> {
                AppCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScreenHorizontalPadding)
                ) {
                    Button(
                        onClick = { onEvent(MelsaRelEvent.StartClick) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
                    }
                }
            }
        }
        // Together with the next spacer this reserves the panel height plus twice its padding at
        // the end of the column, so the last content is not hidden behind the bottom panel.
        Spacer(Modifier.height(BottomPanelHeight + BottomPanelPadding))
        Spacer(Modifier.height(BottomPanelPadding))
    }
}

@Composable
fun ExerciseSetTitle(setId: Long, modifier: Modifier = Modifier) {
    // The string resource is chosen by exerciseSetTitleRes from the set id.
    Text(
        text = stringResource(exerciseSetTitleRes(setId)),
        modifier = modifier,
        color = ColorTokens.shapes.current.textPrimary,
        style = LocalRalviLinTypography.current.title,
    )
}

@Composable
fun ExerciseSetIcon(setId: Long, modifier: Modifier = Modifier.size(96.dp)) {
    // Maps the three known set ids to drawables; any other id throws during composition and takes
    // the screen down.
    val iconRes = when (setId) {
        1001L -> R.drawable.set_neural_accelerator_icon
        1003L -> R.drawable.advanced_exercise_set_icon
        1002L -> R.drawable.base_exercise_set_icon
        else -> throw IllegalArgumentException("ExerciseSet with id: $setId is not implemented")
    }
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = modifier)
}

@Composable
fun AlternativeConfirmationDialog(onClick: () -> Unit, onDismiss: () -> Unit) {
    // Same as ConfirmationDialog apart from the title text.
    AppAlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onClick) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.alternative_confirmation_dialog_title)) },
        containerColor = ColorTokens.shapes.current.surface,
    )
}

@Composable
fun MelsaRelScreen(viewModel: MelsaRelViewModel, modifier: Modifier) {
    // Each new state emitted by the view model triggers recomposition of the scaffold slots that
    // read state.value.
    val state = viewModel.state.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = { MelsaRelTopBar(state = state.value, onEvent = viewModel::onEvent) },
        floatingActionButton = {
            MelsaRelActionButton(state = state.value, onEvent = viewModel::onEvent)
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = ColorTokens.shapes.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        MelsaRelContent(state.value, viewModel::onEvent, Modifier.padding(padding))
    }
}

@Composable
fun EditTrainingSheet(
    state: CustomTraining,
    onDismiss: () -> Unit,
    onSaveClick: (String, CustomTrainingIcon, CustomTrainingColor) -> Unit
) {
    // Dismissing the sheet calls onDismiss, but saving does not close it; the caller must stop
    // showing the sheet in response to onSaveClick.
    AppBottomSheet(onDismissRequest = { onDismiss() }) {
        SaveScreen(state, onSaveClick)
    }
}

@Composable
fun CourseProgress(modifier: Modifier, progress: TrainingProgress) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val colors = ColorTokens.shapes.current
        // The bar spans 60% of the width; a Value of 3 completed out of 12 total gives 3f / 12 =
        // 0.25, a quarter filled, while NotStarted falls into the else branch and shows 0.
        LinearProgressIndicator(
            progress = {
                if (progress is TrainingProgress.Value) {
                    progress.completed.toFloat() / progress.total
                } else {
                    0f
                }
            },
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .fillMaxWidth(0.6f),
            color = colors.accent,
        )
        // The when is exhaustive over the two progress kinds: NotStarted shows a literal "0%", and
        // a Value is turned into a percentage for the course_progress format, so 3 of 12 passes
        // 25f.
        val text = when (progress) {
            TrainingProgress.NotStarted -> "0%"
            is TrainingProgress.Value -> stringResource(
                R.string.course_progress,
                progress.completed.toFloat() / progress.total * 100f
            )
        }
        // The secondary text color at 60% alpha keeps the label subdued under the bar.
        Text(
            text = text,
            color = colors.textSecondary.copy(alpha = 0.6f),
            style = LocalRalviLinTypography.current.caption,
        )
    }
}
