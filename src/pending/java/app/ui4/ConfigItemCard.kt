package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.card.CardStyle
import app.config.ExerciseConfig
import app.exercise.ExerciseKind
import app.exercise.resources.titleRes
import app.theme.ColorTokens
import app.ui.theme.LocalRalviLinTypography
import com.ralvilin.alexander.ralvilin.R

/**
 * Content of a single config item card: drag icon, card image, title,
 * config components and a delete button.
 *
 * @param cardStyle Style that decides the card image color.
 * @param title Display name for the card header.
 * @param config The config whose components are displayed.
 * @param onDelete Callback when the user taps the delete button.
 * @param exerciseKind Exercise whose name gives the image letter when the title is blank.
 */
internal fun configItemCardContent(
    cardStyle: CardStyle,
    title: String,
    config: ExerciseConfig,
    onDelete: () -> Unit,
    exerciseKind: ExerciseKind,
): @Composable () -> Unit = {
    // Drag handle indicator
    Box(
        modifier = Modifier.testTag("dragIcon"),
        contentAlignment = Alignment.Center,
    ) {
        // The null description keeps screen readers from announcing the drag handle as a separate
        // element.
        Icon(
            Icons.Default.DragIndicator,
            contentDescription = null,
            modifier = Modifier,
            tint = ColorTokens.shapes.current.iconTint,
        )
    }

    Spacer(Modifier.width(8.dp))

    ExerciseBadge(
        modifier = Modifier.testTag("cardImage"),
        color = cardColor(cardStyle),
        // A blank title falls back to the first letter of the exercise name
        text = if (title.isBlank()) {
            // first() throws NoSuchElementException if the exercise name resolves to an empty
            // string, so every titleRes entry must be non-empty. Only one letter is shown,
            // uppercased, so the badge stays a single character however long the name is.
            stringResource(titleRes(exerciseKind)).first().toString().uppercase()
        } else {
            // A non-blank title gives its first non-space letter, uppercased, so the badge stays
            // a single character however long the title is.
            title.trim().first().toString().uppercase()
        },
    )

    Spacer(Modifier.width(8.dp))

    Text(
        modifier = Modifier.padding(horizontal = 12.dp).testTag("titleText"),
        text = displayTitle(title),
        style = LocalRalviLinTypography.current.cardTitle,
        color = ColorTokens.shapes.current.textPrimary,
    )

    ConfigComponents(
        modifier = Modifier.padding(top = 4.dp).padding(horizontal = 12.dp).testTag("configComponents"),
        config = config,
    )

    Spacer(Modifier.width(8.dp))

    // Delete button
    Box(
        modifier = Modifier.testTag("deleteIcon")
            .background(Color.Transparent, RectangleShape)
            .noRippleClickable(onClick = remember(onDelete) { { onDelete() } }),
        contentAlignment = Alignment.Center,
    ) {
        // This icon has a content description while the drag icon has none, so accessibility
        // services announce only the delete action on the card.
        Icon(
            Icons.Default.Delete,
            contentDescription = stringResource(R.string.action_delete),
            modifier = Modifier.padding(vertical = 4.dp),
            tint = ColorTokens.shapes.current.iconTint,
        )
    }
}
