/*
 * Compose UI for assembling a training from exercises. CourseTrainingScreen collects the
 * CreatorViewModel state and renders a header, a centred add button and an exercise-count label,
 * plus a save dialog while the state's saveDialog is visible. User actions only travel back as
 * callbacks into the view model (editHeader, clear, addExercise, showSaveDialog, hideSaveDialog,
 * saveTraining). Apart from the save dialog's local remembered values, the composables keep no
 * state of their own. The extension functions at the end map TrainingColor and TrainingIcon
 * ordinals to colours, vectors and labels, and every picker draws its options from those enums'
 * entries, so the enum sizes and the when tables must agree.
 */
@file:JvmName("ExerciseScreensKt")

package app.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material.icons.filled.Factory
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.Polymer
import androidx.compose.material.icons.filled.Rocket
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material.icons.filled.Spa
import androidx.compose.material.icons.filled.SportsBar
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.training.BottomSheetState
import app.training.ExerciseItem
import app.training.ExerciseSelector
import app.training.TrainingCreatorState
import colors.LightSheetBackground
import app.theme.ColorTokens
import com.ralvilin.alexander.ralvilin.R
import components.BorderedCard
import components.ClickableCard
import components.HeaderBar
import components.ScreenHorizontalPadding
import config.ExerciseConfig
import app.training.BottomSheetExercise
import interaction.clickableItem
import kotlinx.coroutines.launch
import model.TemplateColor
import model.TrainingColor
import model.TrainingIcon
import theme.LocalAppShapes
import theme.LocalAppTypography
import training.creator.CreatorViewModel

val ChipWidth = 128.dp
val ChipHeight = 60.dp
val ChipRadius = 34.dp

/**
 * Tags each card's edits with the card's position in selector.items before passing them to the
 * caller. onRemove carries no index, so the caller cannot tell from it which card's delete button
 * was pressed. Only the selected card shows that button, as ColorOptionCard decides.
 */
@Composable
fun ExerciseSettingsPanel(
    onNameChange: (Int, String) -> Unit,
    onColorChange: (Int, TrainingColor) -> Unit,
    selector: ExerciseSelector,
    onSelect: (Int) -> Unit,
    onRemove: () -> Unit
) {
    // Remembered so the strip keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = ScreenHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A card is marked selected when its position equals selector.selectedIndex. With three
        // items and selectedIndex 2, only the third card is selected; an index outside 0..2 marks
        // none.
        itemsIndexed(selector.items) { index, item ->
            ColorOptionCard(
                modifier = Modifier,
                onNameChange = { onNameChange(index, it) },
                onClick = { onSelect(index) },
                item = item,
                onColorChange = { onColorChange(index, it) },
                onDeleteClick = onRemove,
                selected = index == selector.selectedIndex
            )
        }
    }
}

/**
 * Hosts the exercise strip in a modal sheet. Dismissal only calls onDismiss, so removing the sheet
 * from composition is up to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrainingScaffold(
    selector: ExerciseSelector,
    onDismiss: () -> Unit,
    onNameChange: (Int, String) -> Unit,
    onColorChange: (Int, TrainingColor) -> Unit,
    onSelect: (Int) -> Unit,
    onRemove: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = ColorTokens.shapes.current.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        ExerciseSettingsPanel(onNameChange, onColorChange, selector, onSelect, onRemove)
    }
}

/**
 * Seeds name, icon and colour from state once and then edits only these local copies, so later
 * changes to state do not overwrite edits in progress. Nothing reaches the caller until the check
 * button passes the three current values to onSaveClick.
 */
@Composable
fun SaveButtonRow(
    state: TrainingCreatorState,
    onSaveClick: (String?, TrainingIcon, TrainingColor) -> Unit
) {
    // rememberSaveable has no key here, so a different state passed on a later composition is
    // ignored while these values stay in the saved state.
    val name = rememberSaveable { mutableStateOf(state.name) }
    val icon = rememberSaveable { mutableStateOf(state.icon) }
    val color = rememberSaveable { mutableStateOf(state.color) }
    // Dark theme uses a fixed colour here rather than a ColorTokens.shapes value, so theme palette
    // changes do not reach this background.
    val background = if (isSystemInDarkTheme()) Color(0xFF282928) else LightSheetBackground
    // This value may be null, which is why the save click hides the keyboard with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Surface(color = ColorTokens.shapes.current.surface) {
        Column(
            modifier = Modifier.background(background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Previews the chosen icon on the chosen colour. If TrainingIcon has the 12 entries
            // that the TrainingIconVector table covers, tapping at ordinal 11 gives (11 + 1) % 12
            // = 0 and wraps back to the first icon.
            ChangeIconButton(
                icon = icon.value.TrainingIconVector(),
                iconColor = color.value.TelleTiaColor(),
                onClick = {
                    // Cycles through the available icons
                    icon.value = TrainingIcon.entries[(icon.value.ordinal + 1) % TrainingIcon.entries.size]
                }
            )
            // A null name is shown as empty text, but clearing the field stores "" rather than
            // null, so onSaveClick can receive either.
            BasicTextField(
                value = name.value.orEmpty(),
                onValueChange = { name.value = it }
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One 24dp swatch is drawn per TrainingColor entry. The only sign of the current
                // choice is the preview button's background.
                TrainingColor.entries.forEach { option ->
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(option.TelleTiaColor())
                            .clickableItem(onClick = { color.value = option })
                    )
                }
            }
            // The keyboard is hidden before the values are reported, so the soft keyboard opened
            // by the name field is closed when saving.
            IconButton(
                onClick = {
                    keyboardController?.hide()
                    onSaveClick(name.value, icon.value, color.value)
                }
            ) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}

/**
 * The save callback does not close the dialog itself. In CourseTrainingScreen the dialog stays up
 * until saveDialog.isVisible turns false.
 */
@Composable
fun SaveConfirmationDialog(
    state: TrainingCreatorState,
    onDismiss: () -> Unit,
    onSaveClick: (String?, TrainingIcon, TrainingColor) -> Unit
) {
    Dialog(onDismissRequest = { onDismiss() }) {
        SaveButtonRow(state = state, onSaveClick = onSaveClick)
    }
}

/**
 * Builds one annotated string from three styled runs: the label in the primary text colour, the
 * count in the accent colour and the suffix in the secondary colour. The count is read through the
 * lambda while the string is built.
 */
@Composable
fun ExerciseCountLabel(
    exerciseCount: () -> Int,
    modifier: Modifier
) {
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = ColorTokens.shapes.current.textPrimary)) {
            // Trims one trailing space and then appends one, so "Exercises" and "Exercises " both
            // become "Exercises " before the number.
            append(stringResource(R.string.course_training_exercise_count).removeSuffix(" ") + " ")
        }
        withStyle(SpanStyle(color = ColorTokens.shapes.current.accent)) {
            append(exerciseCount().toString())
        }
        withStyle(SpanStyle(color = ColorTokens.shapes.current.textSecondary)) {
            // With a count of 3, the full text reads as label, "3", a space, then the added-suffix
            // string.
            append(" " + stringResource(R.string.action_exercise_added))
        }
    }
    Text(
        text = text,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        style = LocalAppTypography.current.body
    )
}

/**
 * Shows the template's resource title above the config title. The trailing delete button takes its
 * own tap, separate from the card's onClick.
 */
@Composable
fun TemplateCard(
    template: BottomSheetExercise,
    config: ExerciseConfig,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    ClickableCard(modifier = Modifier, onClick = { onClick() }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(template.titleRes))
                Text(text = config.title)
            }
            IconButton(onClick = onDeleteClick) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}

/**
 * The name field is editable only on the selected card, and only that card gets a delete button.
 * The colour swatches are clickable on every card, so an unselected card's colour can change
 * without selecting it.
 */
@Composable
fun ColorOptionCard(
    modifier: Modifier,
    onNameChange: (String) -> Unit,
    onClick: () -> Unit,
    item: ExerciseItem,
    onColorChange: (TrainingColor) -> Unit,
    onDeleteClick: () -> Unit,
    selected: Boolean
) {
    ClickableCard(modifier = modifier, color = ColorTokens.shapes.current.card, onClick = { onClick() }) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // With enabled = false, the field still shows the title but does not accept input.
            BasicTextField(
                value = item.title.orEmpty(),
                onValueChange = onNameChange,
                enabled = selected
            )
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TrainingColor.entries.forEach { option ->
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(option.TelleTiaColor())
                            .clickableItem(onClick = { onColorChange(option) })
                    )
                }
            }
            // A false selected removes the delete button from composition entirely rather than
            // disabling it.
            if (selected) {
                IconButton(onClick = onDeleteClick) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Stacks a 12dp colour dot from templateColor, the caller-supplied title, the template's resource
 * title and the config title.
 */
@Composable
fun TemplateItem(
    templateColor: TemplateColor,
    template: BottomSheetExercise,
    config: ExerciseConfig,
    onClick: () -> Unit,
    title: String
) {
    // The 1dp outline uses the surface colour from ColorTokens.
    val border = BorderStroke(1.dp, ColorTokens.shapes.current.surface)
    BorderedCard(
        color = ColorTokens.shapes.current.card,
        onClick = { onClick() },
        border = border
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(templateColor.color, CircleShape)
            )
            Text(text = title, style = LocalAppTypography.current.title)
            Text(text = stringResource(template.titleRes))
            Text(text = config.title)
        }
    }
}

/**
 * Bordered card holding only the add icon. Each tap forwards to onClick.
 */
@Composable
fun AddExerciseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val border = BorderStroke(1.dp, ColorTokens.shapes.current.surface)
    BorderedCard(onClick = { onClick() }, border = border) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

/**
 * Turns a message resource id in the state into one onAction call and shows the exercise count.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier,
    state: BottomSheetState,
    onAction: (Int) -> Unit
) {
    Surface(modifier = modifier) {
        // Keyed on messageRes, so the effect runs again only when the id changes. A null id calls
        // nothing, and the same id arriving twice in a row does not call onAction again.
        LaunchedEffect(state.messageRes) {
            state.messageRes?.let(onAction)
        }
        // Passed as a lambda, so the label reads state.exerciseCount when it composes.
        ExerciseCountLabel(
            exerciseCount = { state.exerciseCount },
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Wires the view model into a Scaffold. The header sends edit, clear and open-save requests, the
 * centred button adds an exercise, and state messages become snackbars.
 */
@Composable
fun CourseTrainingScreen(viewModel: CreatorViewModel, modifier: Modifier) {
    // Turns the view model's state flow into Compose state, so each new value recomposes the
    // readers below.
    val state = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Remembered so queued snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // The context is captured during composition because getString runs later, inside the launched
    // coroutine.
    val context = LocalContext.current
    // contentWindowInsets of zero stops the scaffold from adding system bar insets to the padding
    // it hands to the content.
    Scaffold(
        modifier = modifier,
        topBar = {
            val current = viewModel.state.collectAsState().value
            ExerciseEditHeader(
                title = current.title,
                seconds = current.seconds,
                icon = current.icon,
                color = current.color,
                modifier = Modifier,
                onEditHeaderClick = { viewModel.editHeader() },
                onClearClick = { viewModel.clear() },
                onSaveClick = { viewModel.showSaveDialog() }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            AddExerciseButton(onClick = { viewModel.addExercise() })
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = ColorTokens.shapes.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        BottomSheetContent(
            modifier = Modifier.padding(padding),
            state = state.value,
            onAction = { messageRes ->
                scope.launch { snackbarHostState.showSnackbar(context.getString(messageRes)) }
            }
        )
    }
    // Drawn after the Scaffold so the dialog sits over the whole screen. Dismissing calls
    // hideSaveDialog, and saving forwards the three edited values to saveTraining.
    if (state.value.saveDialog.isVisible) {
        SaveConfirmationDialog(
            state = state.value.saveDialog,
            onDismiss = { viewModel.hideSaveDialog() },
            onSaveClick = { name, icon, color -> viewModel.saveTraining(name, icon, color) }
        )
    }
}

/**
 * Both the icon button and the name text call onEditHeaderClick. The seconds line appears only
 * when seconds is not null.
 */
@Composable
fun ExerciseEditHeader(
    title: String?,
    seconds: Long?,
    icon: TrainingIcon,
    color: TrainingColor,
    modifier: Modifier,
    onEditHeaderClick: () -> Unit,
    onClearClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    HeaderBar(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ChangeIconButton(
                icon = icon.TrainingIconVector(),
                iconColor = color.TelleTiaColor(),
                onClick = onEditHeaderClick
            )
            Column(modifier = Modifier.weight(1f)) {
                NameInputField(name = title, onClick = onEditHeaderClick, modifier = Modifier)
                if (seconds != null) {
                    // Printed as the raw number without formatting; 90 shows as "90".
                    Text(text = seconds.toString())
                }
            }
            IconButton(onClick = onClearClick) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
            IconButton(onClick = onSaveClick) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}

/**
 * Clipping comes before the background and click handling, so both the colour fill and the touch
 * ripple follow the medium shape. The default modifier makes the button a 96dp square.
 */
@Composable
fun ChangeIconButton(
    icon: ImageVector,
    iconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.size(96.dp)
) {
    Box(
        modifier = modifier
            .clip(LocalAppShapes.current.medium)
            .background(iconColor)
            .clickableItem(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Fills the box minus 4dp on each side. The change-icon string is used as its
        // accessibility label.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(R.string.exercise_set_change_icon),
            modifier = Modifier.fillMaxSize().padding(4.dp)
        )
    }
}

/**
 * Makes the whole title text a click target that calls onClick, drawn in the secondary text colour
 * with the title style.
 */
@Composable
fun NameInputField(
    name: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Falls back to the default name when none was entered yet
    val text = name ?: stringResource(R.string.new_exercise_set_name)
    Text(
        text = text,
        modifier = modifier.clickableItem(onClick = { onClick() }),
        color = ColorTokens.shapes.current.textSecondary,
        style = LocalAppTypography.current.title
    )
}

/**
 * Chooses the colour by ordinal, not by entry, so reordering TrainingColor changes which colour
 * each value shows. Any ordinal above 5 throws NoWhenBranchMatchedException.
 */
fun TrainingColor.TelleTiaColor(): Color = when (ordinal) {
    0 -> Color(217, 232, 172, 91)
    1 -> Color(167, 232, 209, 91)
    2 -> Color(220, 172, 181, 86)
    3 -> Color(174, 177, 242, 95)
    4 -> Color(243, 200, 159, 95)
    5 -> Color(206, 177, 242, 95)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Chooses the icon by ordinal: 0 gives Lightbulb and 2 gives FitnessCenter, and any ordinal above
 * 11 throws NoWhenBranchMatchedException. The icon cycling in SaveButtonRow reaches every entry,
 * so each entry needs a branch here.
 */
fun TrainingIcon.TrainingIconVector(): ImageVector = when (ordinal) {
    0 -> Icons.Filled.Lightbulb
    1 -> d1.y_2.a()
    2 -> Icons.Filled.FitnessCenter
    3 -> Icons.Filled.Polymer
    4 -> Icons.Filled.SportsBar
    5 -> Icons.Filled.Spa
    6 -> Icons.Filled.SportsEsports
    7 -> Icons.Filled.Eco
    8 -> Icons.Filled.SmartToy
    9 -> Icons.Filled.Rocket
    10 -> Icons.Filled.Factory
    11 -> Icons.Filled.Pets
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Indexed by the same ordinals as TelleTiaColor, so both tables must be edited together or a
 * label will name the wrong swatch. Any ordinal past 5 throws.
 */
fun TrainingColor.TelleTiaLabelRes(): Int = when (ordinal) {
    0 -> R.string.color_confusion_yellow
    1 -> R.string.color_confusion_green
    2 -> R.string.color_confusion_red
    3 -> R.string.color_confusion_blue
    4 -> R.string.color_confusion_orange
    5 -> R.string.color_confusion_purple
    else -> throw NoWhenBranchMatchedException()
}
