/*
 * Renders an exercise's settings screen with Compose. SettingsScreen collects the view model's UI
 * state and builds a Scaffold whose top bar, start button and body all receive that state.
 * SettingsItems draws each settings entry as either a dropdown row or a switch row, and opens a
 * dialog when the state asks for one. Row callbacks are built from the caller's query function and
 * the row's index, so user actions go back through query rather than changing state here.
 * Extension functions map each SettingType to a title string and an icon, and each ColorChoice to
 * a translucent accent color.
 */
@file:JvmName("SettingsContentKt")

package app.ui4

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.chart3.IconDropdownMenu
import app.chart3.IconSwitchRow
import app.chart3.ValueAction
import app.coroutine.SettingsViewModel
import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.RunningWordsMode
import exercise.Exercise
import standalone.ColorChoice
import app.reader.ComposeLambda
import app.reader.IndexEmitter
import app.reader.NavigationEventAction
import app.settings.ExerciseSettingsState
import app.theme.LocalColorTokens
import com.ralvilin.alexander.ralvilin.R

/**
 * Draws one row per entry in state.items, in list order, inside a single Column, followed by the
 * optional template dialog; each row's callbacks capture query plus that row's position in the
 * list.
 */
@Composable
fun SettingsItems(
    state: ExerciseSettingsState,
    query: (Any?) -> Unit,
    modifier: Modifier
) {
    Column(modifier) {
        // The index from forEachIndexed is what the callbacks carry, so reordering state.items
        // changes which row a callback refers to.
        state.items.forEachIndexed { index, item ->
            when (item) {
                is SettingsItem.SelectItem -> {

                    val itemModifier = Modifier.fillMaxWidth()
                    val type = item.type
                    // The displayed labels are derived from the type of the first value, so every
                    // value must share that type or the later cast fails, and an empty values list
                    // reaches the else branch and throws IllegalArgumentException. The toggle and
                    // select callbacks are remembered per query and index, so they are rebuilt
                    // only when one of those changes.
                    IconDropdownMenu(
                        modifier = itemModifier,
                        icon = painterResource(
                            id = type.settingIconRes(),
                        ),
                        name = stringResource(type.settingTitleRes()),
                        expanded = item.expanded,
                        onToggle = remember(query, index) { ValueAction(query, index, 7) },
                        onSelect = remember(query, index) { IndexEmitter(query, index, 2) },
                        items = item.values.let { values ->
                            when (values.firstOrNull()) {
                                is Int -> values.map { it.toString() }
                                is String -> values as List<String>
                                is Long -> {
                                    // Delays are given in milliseconds
                                    val array = stringArrayResource(R.array.settings_duration_entries)
                                    // Each millisecond value picks a fixed slot in the duration
                                    // entries array, e.g. 1000L shows array[2] and 60000L shows
                                    // array[5]; a value not among these eleven shows as an empty
                                    // label, and the array needs at least eleven entries.
                                    values.map {
                                        when (it as Long) {
                                            250L -> array[0]
                                            500L -> array[1]
                                            1000L -> array[2]
                                            2000L -> array[3]
                                            3000L -> array[4]
                                            60000L -> array[5]
                                            120000L -> array[6]
                                            180000L -> array[7]
                                            300000L -> array[8]
                                            600000L -> array[9]
                                            900000L -> array[10]
                                            else -> ""
                                        }
                                    }
                                }
                                is FlashOfWordsFieldType -> values
                                    .map { (it as FlashOfWordsFieldType).fieldTypeName() }
                                is FocusingFieldType -> values
                                    .map {
                                        // The label is the string array entry at the constant's
                                        // position in FocusingFieldType.values(), so the second
                                        // constant shows entry [1]; the array order must follow
                                        // the enum declaration order, and the other enum branches
                                        // below rely on the same rule.
                                        val fieldType = it as FocusingFieldType
                                        stringArrayResource(
                                            R.array.focusing_of_attention_settings_field_type_entries
                                        )[FocusingFieldType.values().indexOf(fieldType)]
                                    }
                                is LineOfSightFieldType -> values
                                    .map {
                                        val fieldType = it as LineOfSightFieldType
                                        stringArrayResource(
                                            R.array.line_of_sight_settings_field_type_entries
                                        )[LineOfSightFieldType.values().indexOf(fieldType)]
                                    }
                                is MathematicsComplexity -> values
                                    .map {
                                        val complexity = it as MathematicsComplexity
                                        stringArrayResource(
                                            R.array.mathematics_settings_complexity_entries
                                        )[MathematicsComplexity.values().indexOf(complexity)]
                                    }
                                is RunningWordsMode -> values
                                    .map {
                                        val mode = it as RunningWordsMode
                                        stringArrayResource(
                                            R.array.running_words_mode_settings_mode_entries
                                        )[RunningWordsMode.values().indexOf(mode)]
                                    }
                                else -> throw IllegalArgumentException(
                                    "Select placeholder is not implemented " +
                                        "for type ${values.firstOrNull()}"
                                )
                            }
                        },
                        selectedItemIndex = item.selectedIndex
                    )
                }
                is SettingsItem.SwitchItem -> {
                    val itemModifier = Modifier.fillMaxWidth()
                    // Only the shuffle and colored modes have a summary line; every other switch
                    // type gets null, and IconSwitchRow then receives no summary text.
                    val summaryRes = when (item.itemType) {
                        SettingType.MODE_SHUFFLE -> R.string.schulte_table_settings_shuffle_mode_summary
                        SettingType.MODE_COLORED -> R.string.schulte_table_settings_colored_mode_summary
                        else -> null
                    }
                    IconSwitchRow(
                        modifier = itemModifier,
                        summary = summaryRes?.let { stringResource(it) },
                        checked = item.checked,
                        icon = painterResource(
                            id = item.itemType.settingIconRes(),
                        ),
                        name = stringResource(
                            item.itemType.settingTitleRes(),
                        ),
                        onCheckedChange = remember(query, index) { IndexEmitter(query, index, 1) }
                    )
                }
            }
        }

        // The dialog is composed inside the Column only while showTemplateDialog is true, so
        // clearing that flag in the state is what removes it.
        if (state.showTemplateDialog) {
            SettingsDropdown(
                exercise = state.exercise,
                onAction = remember(query) { NavigationEventAction(28, query) },
                onContent = remember(state, query) { ComposeLambda(13, state, query) }
            )

        }
    }
}

/**
 * Hosts the settings content inside a Scaffold that places the start button at the end, uses the
 * theme's background token, and owns the snackbar host state.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    modifier: Modifier
) {
    // State is passed on as the State object rather than its value, so each slot that reads it
    // recomposes on its own when the view model emits.
    val state = viewModel.uiState.collectAsState()

    // Remembered so the same snackbar host survives recomposition; it is also handed to the body
    // so the body can post messages into it.
    val snackbarHostState = remember { SnackbarHostState() }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val background = LocalColorTokens.current.background

    // With contentWindowInsets set to zero, the padding handed to the body covers only the
    // Scaffold's bars and no system insets.
    Scaffold(
        modifier = modifier,
        topBar = { SettingsTopBar(state, viewModel) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = { SettingsStartButton(viewModel, state) },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = background,
        contentWindowInsets = WindowInsets(0)
    ) { padding ->
        SettingsScaffoldContent(viewModel, scope, context, state, snackbarHostState, padding)
    }
}

/**
 * The when is exhaustive over SettingType, so adding a constant fails to compile until it gets a
 * title here. FIELD_TYPE uses the line-of-sight title no matter which exercise is shown.
 */
fun SettingType.settingTitleRes(): Int =
    when(this){
        SettingType.ROW_COUNT -> R.string.schulte_table_settings_row_count_title
        SettingType.COLUMN_COUNT -> R.string.schulte_table_settings_column_count_title
        SettingType.MODE_FULSCREEN -> R.string.schulte_table_settings_fullscreen_mode_title
        SettingType.MODE_SHUFFLE -> R.string.schulte_table_settings_shuffle_mode_title
        SettingType.MODE_COLORED -> R.string.schulte_table_settings_colored_mode_title
        SettingType.DURATION -> R.string.green_dot_settings_duration_title
        SettingType.FIELD_TYPE -> R.string.line_of_sight_settings_field_type_title
        SettingType.TIME_INTERVAL -> R.string.remember_words_settings_delay_title
        SettingType.COMPLEXITY -> R.string.mathematics_settings_complexity_title
        SettingType.SPEED_MODE -> R.string.running_words_settings_mode_title
    }

/**
 * Icons are not unique per type: DURATION and TIME_INTERVAL share the duration icon, and
 * FIELD_TYPE and SPEED_MODE share the adjust icon.
 */
@DrawableRes
fun SettingType.settingIconRes(): Int =
    when(this){
        SettingType.ROW_COUNT -> R.drawable.settings_row_count_icon
        SettingType.COLUMN_COUNT -> R.drawable.settings_column_count_icon
        SettingType.MODE_FULSCREEN -> R.drawable.settings_fullscreen_mode_icon
        SettingType.MODE_SHUFFLE -> R.drawable.settings_shuffle_mode_icon
        SettingType.MODE_COLORED -> R.drawable.settings_colored_mode_icon
        SettingType.DURATION -> R.drawable.settings_duration_icon
        SettingType.FIELD_TYPE -> R.drawable.settings_adjust_icon
        SettingType.TIME_INTERVAL -> R.drawable.settings_duration_icon
        SettingType.COMPLEXITY -> R.drawable.settings_complexity_icon
        SettingType.SPEED_MODE -> R.drawable.settings_adjust_icon
    }

/**
 * Dismissing the dialog calls onAction, the same callback passed to the dialog content, so both
 * routes lead to the same handling.
 */
@Composable
fun SettingsDropdown(
    exercise: Exercise,
    onAction: () -> Unit,
    onContent: (Any?, Any?) -> Unit
) {
    Dialog(
        onDismissRequest = { onAction() }
    ) {
        SettingsDialogContent(onContent, exercise, onAction)
    }
}

/**
 * Arguments are passed as red, green, blue, alpha in that order, all in the 0 to 255 range; e.g.
 * ORANGE has alpha 91. The when is exhaustive, so a new ColorChoice must get a color here.
 */
fun ColorChoice.accentColorOf(): Color =
    when(this){
        // An alpha of 91 out of 255 is about 36% opacity and 95 about 37%, so these accents are
        // translucent and let the surface beneath show through.
        ColorChoice.ORANGE ->  Color(217,232, 172,   91)
        ColorChoice.RED -> Color(167, 232, 209, 91)
        ColorChoice.VIOLET -> Color(220, 172, 181, 86)
        ColorChoice.INDIGO -> Color(174, 177, 242, 95)
        ColorChoice.PURPLE -> Color(243, 200, 159, 95)
        ColorChoice.BLUE -> Color(206, 177, 242, 95)
    }
