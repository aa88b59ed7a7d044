/*
 * Builds the Compose pieces that show an exercise's configs: outlined cards around a header or
 * template view, a circular letter avatar, an add card, a selectable vertical config list and a
 * drag-to-reorder list. The bordered cards here draw a 1 dp stroke from the theme's outline color,
 * and in dark theme that stroke turns transparent unless the card is the active selectable one.
 * The config list draws each entry through ConfigItem, marks one entry by its position and can end
 * with the add card. Reordering goes through ExerciseRowBuilder, whose moves reach the caller as a
 * pair of indexes.
 */
@file:JvmName("ExerciseComposablesKt")

package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.AppCard
import app.components.AppClickableCard
import app.components.ContentPadding
import app.ui4.ExerciseRowBuilder
import standalone.ColorChoice
import app.theme.ColorTokens
import app.training.config.ExerciseConfig
import exercise.Exercise
import app.ui.theme.LocalRalviLinTypography
import com.ralvilin.alexander.ralvilin.R

/**
 * Used below as the config list's minimum height, so even an empty list reserves 128 dp.
 */
val CARD_WIDTH: Dp = 128.dp

@Composable
internal fun ExerciseCard(
    exercise: Exercise,
    config: ExerciseConfig,
    templateColor: ColorChoice,
    title: String,
    onDeleteClick: () -> Unit
) {
    var borderColor = ColorTokens.shapes.current.outline
    // Cards drop their outline in dark theme.
    if (isSystemInDarkTheme()) {
        borderColor = Color.Transparent
    }
    // The stroke stays 1 dp wide in both themes and is only drawn transparent in dark theme, so
    // the card's size does not change with the theme.
    AppCard(
        modifier = Modifier,
        border = BorderStroke(1.dp, borderColor)
    ) {
        ExerciseHeader(exercise, config, templateColor, title, onDeleteClick)
    }
}

/**
 * Reorderable list of an exercise's configs with drag-and-drop reordering.
 */
@Composable
fun ReorderableExerciseList(
    exercise: Exercise,
    configs: List<ExerciseConfig>,
    onSwap: (Int, Int) -> Unit,
    deleteClick: (ExerciseConfig) -> Unit
) {
    // Moves pass to onSwap as the same (from, to) pair, and each row is drawn by
    // DragAndDropRowContent with the shared exercise and delete callback.
    ExerciseRowBuilder(
        items = configs,
        onMove = { from, to -> onSwap(from, to) },
        itemContent = { config -> DragAndDropRowContent(exercise, config, deleteClick) }
    )
}

@Composable
fun LetterAvatar(modifier: Modifier = Modifier, color: Color, letter: String) {
    // The clip comes before the background, so the rectangular fill is cut to a circle at the
    // medium icon size.
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.icon_size_medium))
            .clip(CircleShape)
            .background(color, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Only the first character is kept and uppercased, e.g. "squat" shows "S". A blank or
        // empty string shows a single space, and " a" also shows a space because its first
        // character is the space.
        val avatarLetter = if (letter.isNotBlank()) letter.first().uppercaseChar().toString() else " "
        Text(
            text = avatarLetter,
            fontWeight = FontWeight.Bold,
            style = LocalRalviLinTypography.current.bodyLarge
        )
    }
}

/** Exercise card whose border highlights the active state. */
@Composable
internal fun SelectableExerciseCard(
    exercise: Exercise,
    config: ExerciseConfig,
    title: String,
    isActive: Boolean,
    templateColor: ColorChoice,
    onClick: () -> Unit
) {
    // Only the inactive outline is cleared in dark theme, so an active card keeps its
    // primary-colored border in both themes.
    var borderColor = if (isActive) {
        ColorTokens.shapes.current.primary
    } else {
        ColorTokens.shapes.current.outline
    }
    // Inactive cards drop their outline in dark theme.
    if (isSystemInDarkTheme() && !isActive) {
        borderColor = Color.Transparent
    }
    AppClickableCard(
        onClick = { onClick() },
        border = BorderStroke(1.dp, borderColor)
    ) {
        // Shows the template view rather than the header used by ExerciseCard, and offers no
        // delete callback.
        ExerciseTemplateScreen(exercise, config, templateColor, title)
    }
}

@Composable
fun AddButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val borderColor = if (isSystemInDarkTheme()) {
        Color.Transparent
    } else {
        ColorTokens.shapes.current.outline
    }
    AppClickableCard(
        onClick = { onClick() },
        border = BorderStroke(1.dp, borderColor)
    ) {
        // With a null content description, the icon has no accessibility label of its own.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
    }
}

@Composable
fun ConfigSection(
    exercise: Exercise,
    modifier: Modifier = Modifier,
    entries: List<ExerciseConfig>,
    configClick: (ExerciseConfig) -> Unit,
    addNewConfigClick: () -> Unit,
    showAddButton: Boolean = true,
    selectedIndex: Int
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth().heightIn(min = CARD_WIDTH),
        contentPadding = PaddingValues(horizontal = ContentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selection goes by position, not by config equality: duplicate configs are told apart by
        // index, and a selectedIndex of -1 or past the end marks none.
        itemsIndexed(entries) { index, config ->
            ConfigItem(
                exercise = exercise,
                config = config,
                isSelected = index == selectedIndex,
                onClick = { configClick(config) }
            )
        }
        // The add card is one extra item after all entries, so when it is shown the column holds
        // entries.size + 1 items.
        if (showAddButton) {
            item {
                AddButton(onClick = addNewConfigClick)
            }
        }
    }
}

/** Shortens titles longer than 15 characters to 15 characters followed by "...". */
fun truncateTitle(title: String): String {
    // Titles of 15 or fewer characters, including empty ones, fail the takeIf and come back
    // unchanged through the elvis. Longer ones keep their first 15 characters plus "...", so a
    // 20-character title returns 18 characters.
    return title.takeIf { it.length > 15 }
        ?.let { if (it.length > 15) it.take(15) + "..." else it }
        ?.let { if (it.isBlank()) " " else it }
        ?: title
}
