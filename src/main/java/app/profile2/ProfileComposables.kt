/*
 * Builds the profile statistics screen in Jetpack Compose from a ProfileState and turns user taps
 * into ProfileAction values sent to one callback. statisticsScreen collects the view model's state
 * flow and passes each state to profileContent inside a Scaffold. It also starts the view model's
 * effect handling once, with a snackbar host, coroutine scope and context. profileContent stacks
 * the period tabs, the chart card or a placeholder, the backup button, the score card and the
 * settings menu, and wires each one to onIntentHandle. The clear-data dialogs keep their checkbox
 * choices in local remembered state and pass them out as a set only when OK is pressed.
 */
@file:JvmName("ProfileComposables")
package app.profile2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralvilin.alexander.ralvilin.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Card
import app.chart3.ChartPeriod
import app.profile.AddScoreClick
import app.profile.BackupClick
import app.profile.ChartNextPeriod
import app.profile.ChartPrevPeriod
import app.profile.ClearClick
import app.profile.FeedbackClick
import app.profile.PrivacyClick
import app.profile.ProfileAction
import app.profile.SettingClick
import app.profile.ShareClick
import app.chart3.ScoreChartView
import app.progress.ProfileViewModel
import app.progress.ClearOption as ProgressState
import app.settings2.TimePeriod
import app.profile.ProfileState
import app.chart3.resolveThemeColors

/**
 * Shows a fixed label and a button on one row, and forwards button taps to onButtonClick. Only
 * scoreItem shows it, and only when both of its flags are true.
 */
@Composable
fun addScoreButton(onButtonClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "Add 350 score",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        // A spacer with weight 1 takes all the leftover width, so the label stays at the left and
        // the button is pushed to the right end.
        Spacer(Modifier.weight(1f))
        Button(onClick = { onButtonClick() }) {
            Text(text = "+350")
        }
    }
}

/**
 * Looks up three theme attributes as colors, then shows a ScoreChartView through AndroidView,
 * sized to full width and 200 dp high.
 */
@Composable
fun scoreChart(values: List<Float>, chartPeriod: ChartPeriod) {
    // The result is read by position, so the order of attributes here must match the indices read
    // below: 0 is primary, 1 is text and 2 is secondary text. Reordering either side swaps the
    // chart's colors.
    val colors = resolveThemeColors(
        LocalContext.current,
        R.attr.colorPrimary,
        android.R.attr.textColorPrimary,
        android.R.attr.textColorSecondary
    )
    val title = stringResource(R.string.profile_chart_score_title)
    val primaryColor = colors[0]
    val textColor = colors[1]
    val secondaryTextColor = colors[2]
    // factory builds and binds the view; update calls bind again with the same arguments on
    // recomposition. The view then follows new values, colors, title or period without being
    // recreated.
    AndroidView(
        factory = { context ->
            ScoreChartView(context).apply {
                bind(textColor, secondaryTextColor, primaryColor, values, title, chartPeriod)
            }
        },
        modifier = Modifier.fillMaxWidth().height(200.dp),
        update = { view -> view.bind(textColor, secondaryTextColor, primaryColor, values, title, chartPeriod) }
    )
}

/**
 * Wraps clearDataDialog in a Dialog with the platform default width turned off, so the surface is
 * not held to the standard dialog width. A back press or a tap outside calls onDismiss, and
 * enabled decides whether the reading assessment option appears.
 */
@Composable
fun confirmDialog(onDismiss: () -> Unit, onConfirm: (Set<ProgressState>) -> Unit, enabled: Boolean) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        clearDataDialog(Modifier, onConfirm, onDismiss, enabled)
    }
}

@Composable
fun clearDataDialog(modifier: Modifier, onConfirm: (Set<ProgressState>) -> Unit, onDismiss: () -> Unit, enabled: Boolean) {
    // The checked options live in a remembered snapshot list. It survives recomposition while the
    // dialog stays in composition and starts empty each time the dialog enters it.
    val selectedTypes = remember { mutableStateListOf<ProgressState>() }

    // remove returns false when the type is absent, and only then is the type added. For example,
    // tapping books twice first adds BOOK and then removes it, so the list never holds duplicates.
    fun toggle(type: ProgressState) {
        if (!selectedTypes.remove(type)) {
            selectedTypes.add(type)
        }
    }

    Surface(modifier = modifier, color = MaterialTheme.colorScheme.surface) {
        Column {
            // A copied set is passed down, so the options only read the selection; every change
            // comes back through the toggle callbacks.
            clearDataOptions(
                selectedTypes = selectedTypes.toSet(),
                onBooksSelected = { toggle(ProgressState.BOOK) },
                onExerciseResultsSelected = { toggle(ProgressState.EXERCISE_RESULTS) },
                onMaterialsSelected = { toggle(ProgressState.MATERIALS) },
                onReadingAssessmentSelected = { toggle(ProgressState.READING_ASSESSMENT) },
                includeReading = enabled
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(text = "Cancel") }
                // OK sends a copy of the current selection, which is an empty set if nothing is
                // checked. This button only calls onConfirm, so closing the dialog is up to the
                // caller.
                TextButton(onClick = { onConfirm(selectedTypes.toSet()) }) { Text(text = "OK") }
            }
        }
    }
}

/**
 * Shows the clear-data message alone in a Dialog with no buttons and a dismiss request that does
 * nothing. It disappears only when the caller stops composing it.
 */
@Composable
fun previewDialog() {
    Dialog(onDismissRequest = {}) {
        plainSurface(Modifier)
    }
}

/**
 * Puts the clear-data message on a surface-colored Surface with no buttons.
 */
@Composable
fun plainSurface(modifier: Modifier) {
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.surface) {
        clearDataMessage(Modifier)
    }
}

/**
 * Renders a title and one checkbox row per clear option. Labels and descriptions come by fixed
 * index from two string arrays: 0 is books, 1 is exercise results, 2 is materials and 3 is the
 * reading assessment description, so the resource order must match. Checked state comes only from
 * selectedTypes, and a tap only calls the matching callback.
 */
@Composable
fun clearDataOptions(
    modifier: Modifier = Modifier,
    selectedTypes: Set<ProgressState>,
    onBooksSelected: () -> Unit,
    onExerciseResultsSelected: () -> Unit,
    onMaterialsSelected: () -> Unit,
    onReadingAssessmentSelected: () -> Unit,
    includeReading: Boolean
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.profile_clear_data_oprions_dialog_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(12.dp))
        clearDataOption(
            description = stringArrayResource(R.array.profile_clear_data_options_descriptions)[0],
            enabled = selectedTypes.contains(ProgressState.BOOK),
            onClick = { onBooksSelected() },
            text = stringArrayResource(R.array.profile_clear_data_options)[0]
        )
        Spacer(Modifier.height(8.dp))
        clearDataOption(
            description = stringArrayResource(R.array.profile_clear_data_options_descriptions)[1],
            enabled = selectedTypes.contains(ProgressState.EXERCISE_RESULTS),
            onClick = { onExerciseResultsSelected() },
            text = stringArrayResource(R.array.profile_clear_data_options)[1]
        )
        Spacer(Modifier.height(8.dp))
        clearDataOption(
            description = stringArrayResource(R.array.profile_clear_data_options_descriptions)[2],
            enabled = selectedTypes.contains(ProgressState.MATERIALS),
            onClick = { onMaterialsSelected() },
            text = stringArrayResource(R.array.profile_clear_data_options)[2]
        )
        // The fourth row is added only when includeReading is true. Its label comes from a
        // separate string, but its description still reads index 3, so the descriptions array
        // needs at least four entries whenever this branch runs.
        if (includeReading) {
            Spacer(Modifier.height(8.dp))
            clearDataOption(
                description = stringArrayResource(R.array.profile_clear_data_options_descriptions)[3],
                enabled = selectedTypes.contains(ProgressState.READING_ASSESSMENT),
                onClick = { onReadingAssessmentSelected() },
                text = stringResource(R.string.reading_assessment)
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * A card with the period navigator above the score chart. headerText is the label between the
 * arrows, and values and chartPeriod go straight to scoreChart.
 */
@Composable
fun chartHeader(
    headerText: String,
    values: List<Float>,
    onNextPeriodClick: () -> Unit,
    onPrevPeriodClick: () -> Unit,
    chartPeriod: ChartPeriod
) {
    // In the dark theme the border is transparent, so the card shows no outline; in the light
    // theme it uses the outline color.
    val borderColor = if (isSystemInDarkTheme()) {
        Color.Transparent
    } else {
        MaterialTheme.colorScheme.outline
    }
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Column {
            periodNavigator(Modifier.fillMaxWidth(), headerText, onNextPeriodClick, onPrevPeriodClick)
            scoreChart(values, chartPeriod)
        }
    }
}

/**
 * A full-width button that reports taps through onBackupClick. The text stays white in both the
 * normal and the disabled color sets, and the disabled container is primary at 0.8 alpha.
 */
@Composable
fun backupButton(onBackupClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val primary = MaterialTheme.colorScheme.primary
        Button(
            onClick = { onBackupClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = primary,
                contentColor = Color.White,
                disabledContainerColor = primary.copy(alpha = 0.8f),
                disabledContentColor = Color.White
            )
        ) {
            Text(text = "Backup")
        }
    }
}

/**
 * An empty full-size card that stands in for the chart. Its border shows only in the light theme
 * when showBorder is true; profileContent passes false, so there the border is always transparent.
 */
@Composable
fun chartPlaceholder(modifier: Modifier, showBorder: Boolean = true) {
    val borderColor = if (!isSystemInDarkTheme() && showBorder) {
        MaterialTheme.colorScheme.outline
    } else {
        Color.Transparent
    }
    Card(
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Draws the label for one period tab, using the WEEK, MONTH or YEAR string. The selected tab uses
 * the secondary color and the others use onSurface. Clicks come from the modifier the caller
 * passes in.
 */
@Composable
fun periodTab(modifier: Modifier, period: TimePeriod, selected: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = when (period) {
            TimePeriod.WEEK -> stringResource(R.string.chart_period_week)
            TimePeriod.MONTH -> stringResource(R.string.chart_period_month)
            TimePeriod.YEAR -> stringResource(R.string.chart_period_year)
            else -> TODO()
        }
        val color = if (selected) {
            MaterialTheme.colorScheme.secondary
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        Text(text = text, color = color, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A previous arrow, the label and a next arrow in one row. Both arrows have weight 1, so they
 * split the width left after the label evenly. Each clickable area covers its whole weighted width
 * inside the 16 dp padding, not just the icon.
 */
@Composable
fun periodNavigator(modifier: Modifier, label: String, onNext: () -> Unit, onPrev: () -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        Image(
            painter = painterResource(R.drawable.chart_previous_icon),
            contentDescription = stringResource(R.string.chart_previous_period),
            modifier = Modifier.padding(horizontal = 16.dp).weight(1f).clickable { onPrev() }
        )
        // The label keeps its measured width and sits between the two weighted arrows. It is drawn
        // at 0.7 alpha.
        Text(
            text = label,
            modifier = Modifier.alpha(0.7f),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        Image(
            painter = painterResource(R.drawable.chart_next_icon),
            contentDescription = stringResource(R.string.chart_next_period),
            modifier = Modifier.padding(horizontal = 16.dp).weight(1f).clickable { onNext() }
        )
    }
}

/**
 * A card with five rows, each with a Material vector icon and a fixed English label, and each
 * wired to its own callback. The value passed is null, so no row shows trailing text.
 */
@Composable
fun settingsMenu(
    modifier: Modifier,
    onSettingsClick: () -> Unit,
    onShareClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onClearClick: () -> Unit
) {
    Card(modifier = modifier) {
        Column {
            imageMessage(Modifier.fillMaxWidth().padding(16.dp), rememberVectorPainter(Icons.Default.Settings), "Settings", null, onSettingsClick)
            imageMessage(Modifier.fillMaxWidth().padding(16.dp), rememberVectorPainter(Icons.Default.Share), "Share", null, onShareClick)
            imageMessage(Modifier.fillMaxWidth().padding(16.dp), rememberVectorPainter(Icons.Default.Email), "Feedback", null, onFeedbackClick)
            imageMessage(Modifier.fillMaxWidth().padding(16.dp), rememberVectorPainter(Icons.Default.Lock), "Privacy policy", null, onPrivacyClick)
            imageMessage(Modifier.fillMaxWidth().padding(16.dp), rememberVectorPainter(Icons.Default.Delete), "Clear data", null, onClearClick)
        }
    }
}

/**
 * Builds the scrolling profile column from state and turns each tap into a ProfileAction passed to
 * onIntentHandle. Apart from the scroll position it holds no state, so the same state always gives
 * the same layout.
 */
@Composable
fun profileContent(modifier: Modifier = Modifier, state: ProfileState, onIntentHandle: (ProfileAction) -> Unit) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, a 200 dp box with a spinner replaces both the tabs and the chart. The
        // backup, score and settings sections below still show.
        if (state.isLoading) {
            Box(
                modifier = Modifier.height(200.dp).padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            LazyRow(
                modifier = Modifier.fillMaxWidth().height(64.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each tab sends SelectPeriodFilter with its own period when clicked. The tab
                // equal to state.selectedPeriod is drawn as selected.
                items(state.timePeriods) { period ->
                    periodTab(
                        Modifier.clickable { onIntentHandle(ProfileAction.SelectPeriodFilter(period)) },
                        period,
                        period == state.selectedPeriod
                    )
                }
            }
            // The chart appears only when both trainingResultsData and periodText are non-null,
            // and each entry is converted with toFloat for the chart. If either is null, a
            // borderless 200 dp placeholder takes its place.
            if (state.trainingResultsData != null && state.periodText != null) {
                chartHeader(
                    headerText = state.periodText,
                    values = state.trainingResultsData.map { it.toFloat() },
                    onNextPeriodClick = { onIntentHandle(ChartNextPeriod) },
                    onPrevPeriodClick = { onIntentHandle(ChartPrevPeriod) },
                    chartPeriod = state.chartPeriod
                )
            } else {
                chartPlaceholder(Modifier.height(200.dp).padding(horizontal = 16.dp), false)
            }
        }
        Spacer(Modifier.height(12.dp))
        backupButton(
            onBackupClick = { onIntentHandle(BackupClick) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(12.dp))
        // The selected flag of scoreItem gets isDebugMode, so the add-score row appears only when
        // debug mode and premium are both on. The level text always shows.
        scoreItem(
            state.isDebugMode,
            state.currentLevel,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            { onIntentHandle(AddScoreClick) },
            state.isPremium
        )
        Spacer(Modifier.height(12.dp))
        // These five callbacks are positional and must keep settingsMenu's parameter order:
        // settings, share, feedback, privacy, clear.
        settingsMenu(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            { onIntentHandle(SettingClick) },
            { onIntentHandle(ShareClick) },
            { onIntentHandle(FeedbackClick) },
            { onIntentHandle(PrivacyClick) },
            { onIntentHandle(ClearClick) }
        )
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Shows an icon, a label and an optional trailing value in one row. The row is clickable only when
 * onClick is non-null. A null value hides the trailing text; otherwise the value's toString is
 * shown, pushed to the right edge by the weighted spacer. The icon has no content description.
 */
@Composable
fun imageMessage(modifier: Modifier, image: Painter, text: String, value: Any?, onClick: (() -> Unit)?) {
    val rowModifier = if (onClick == null) modifier else modifier.clickable { onClick() }
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = image, contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.weight(1f))
        if (value != null) {
            Text(
                text = value.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun statisticsScreen(viewModel: ProfileViewModel, modifier: Modifier) {
    // collectAsState turns the view model's flow into Compose state, so each new emission
    // recomposes profileContent with the latest ProfileState.
    val state by viewModel.stateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // With window insets set to zero, innerPadding carries no system bar insets, so any inset
    // handling has to come from the modifier passed in. Actions go directly to viewModel.onIntent.
    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        profileContent(
            modifier = Modifier.padding(innerPadding),
            state = state,
            onIntentHandle = viewModel::onIntent
        )
    }
    // Because the key is Unit, the effect starts once when the screen enters composition and is
    // cancelled when it leaves. It does not restart on recomposition, so handleEffects keeps the
    // context, scope and snackbar host from that first run.
    LaunchedEffect(Unit) {
        viewModel.handleEffects(context, scope, snackbarHostState)
    }
}

/**
 * The whole column is toggleable with the Checkbox role, so a tap anywhere on the label or
 * description calls onClick once. The Checkbox has a null onCheckedChange, so it only shows the
 * enabled value and does not also take the tap.
 */
@Composable
fun clearDataOption(modifier: Modifier = Modifier, description: String, enabled: Boolean, onClick: () -> Unit, text: String) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .toggleable(value = enabled, role = Role.Checkbox, onValueChange = { onClick() })
    ) {
        Row(modifier = Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = enabled,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(
                    checkedColor = colors.primary,
                    uncheckedColor = colors.onSurface
                )
            )
            Text(
                text = text,
                modifier = Modifier.padding(start = 12.dp),
                color = colors.onSurface,
                fontWeight = FontWeight.Medium,
                style = typography.bodyLarge
            )
        }
        // The description animates in only while the option is checked and collapses again when it
        // is unchecked.
        AnimatedVisibility(visible = enabled) {
            Text(text = description, style = typography.bodySmall)
        }
    }
}

/**
 * A card with the level number and, only when selected and isPremium are both true, the add-score
 * row below it.
 */
@Composable
fun scoreItem(selected: Boolean, level: Int, modifier: Modifier, onAddScore: () -> Unit, isPremium: Boolean) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = level.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            if (selected && isPremium) {
                addScoreButton(onAddScore, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * The title and message of the clear-data confirmation, shared by plainSurface and alertSurface
 * with a full-width or default modifier.
 */
@Composable
fun clearDataMessage(modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.profile_clear_data_dialog_title),
            modifier = Modifier,
            color = colors.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = typography.titleLarge
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.profile_clear_data_dialog_message),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.onSurface,
            fontWeight = FontWeight.Medium,
            style = typography.bodyLarge
        )
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * A standard-width confirmation dialog with Cancel and OK. Unlike confirmDialog, it passes no
 * selection and keeps the platform default width.
 */
@Composable
fun confirmAction(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() }) {
        alertSurface(Modifier, onConfirm, onDismiss)
    }
}

/**
 * Both buttons only call their callbacks, so closing the dialog after OK or Cancel is up to
 * whoever composes it.
 */
@Composable
fun alertSurface(modifier: Modifier, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.surface) {
        Column {
            clearDataMessage(Modifier.fillMaxWidth())
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(text = "Cancel") }
                TextButton(onClick = onConfirm) { Text(text = "OK") }
            }
        }
    }
}
