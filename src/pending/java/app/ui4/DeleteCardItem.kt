/*
 * Draws one card row in its editing form: a drag-handle icon, a letter avatar tinted from the
 * card's color choice, the formatted title, a configuration summary for the given id, and a red
 * delete button that calls onDelete. The pieces are emitted one after another with no wrapping
 * layout, so the caller's enclosing row or column arranges them. Each piece carries a test tag so
 * UI tests can find it.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R
import app.reader.screens.exerciseTitleRes
import standalone.ColorChoice
import exercise.Exercise
import app.template.EntityId
import app.ui.theme.LocalAppTypography
import app.theme.ColorTokens

@Composable
internal fun DeleteCardItem(
    isDragging: MutableState<Unit>,
    color: ColorChoice,
    title: String,
    configContent: EntityId,
    onDelete: () -> Unit,
    labelResId: Exercise,
) {
    isDragging.value = Unit

    Box(modifier = Modifier.testTag("dragIcon"), contentAlignment = Alignment.CenterEnd) {
        Icon(
            imageVector = d1.j_2.a(),
            contentDescription = null,
            modifier = Modifier,
            tint = ColorTokens.shapes.current.iconTint
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
    // cardColor turns the ColorChoice into the color the avatar is tinted with.
    val avatarColor = cardColor(color)
    // Without a title the avatar shows the first letter of the exercise name
    val avatarText = if (title.isBlank()) {
        // The resolved exercise name must be non-empty for first() to succeed; for a name such as
        // "squats" the avatar gets "S".
        stringResource(exerciseTitleRes(labelResId)).first().toString().uppercase()
    } else {
        // A non-blank title is handed over whole rather than cut down to its first letter.
        title
    }
    LetterAvatar(Modifier.testTag("cardImage"), avatarColor, avatarText)
    Spacer(modifier = Modifier.width(8.dp))
    // The visible text goes through formatTitle, while the avatar above gets the raw title.
    Text(
        text = formatTitle(title),
        modifier = Modifier.padding(horizontal = 12.dp).testTag("titleText"),
        color = ColorTokens.shapes.current.primaryText,
        style = LocalAppTypography.current.cardTitle
    )
    ConfigComponents(
        Modifier.padding(top = 4.dp).padding(horizontal = 12.dp).testTag("configComponents"),
        configContent
    )
    Spacer(modifier = Modifier.width(8.dp))
    // remember(onDelete) keeps the same click lambda across recompositions while onDelete is
    // unchanged, so the clickable modifier is not rebuilt each time; passing a new onDelete
    // creates a new wrapper.
    Box(
        modifier = Modifier
            .testTag("deleteIcon")
            .background(Color.Red, RectangleShape)
            .appClickable(onClick = remember(onDelete) { { onDelete() } }),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Only this icon has a content description; the drag icon's is null, so accessibility
        // services announce the delete action alone.
        Icon(
            imageVector = d1.g_2.a(),
            contentDescription = stringResource(id = R.string.action_delete),
            modifier = Modifier.padding(vertical = 4.dp),
            tint = ColorTokens.shapes.current.iconTint
        )
    }
}
