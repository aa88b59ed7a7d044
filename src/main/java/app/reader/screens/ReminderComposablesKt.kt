/*
 * Draws the full-screen reminder prompt in Compose. ReminderScreen stacks PromptTitle, which nests
 * ReminderText, above a column of action buttons. The reminder time string passes unchanged from
 * ReminderScreen through PromptTitle into ReminderText, while the callbacks only reach the
 * buttons. Every composable reads its colours from ColorTokens.shapes.current and its fixed text
 * from string resources. PromptAction is a separate variant that scales the time text to the width
 * it is given.
 */
package app.reader.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvilin.alexander.ralvilin.R
import androidx.compose.material3.Button as PrimaryButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton as TextActionButton
import app.theme.ColorTokens

/**
 * The primary button always calls onEnable, and enabled only switches its label. A null onDisable
 * removes the middle text button entirely, so the caller decides whether it appears.
 */
@Composable
fun ReminderScreen(
    reminderTime: String,
    enabled: Boolean,
    onEnable: () -> Unit,
    onDisable: (() -> Unit)?,
    onLater: () -> Unit
) {
    val colors = ColorTokens.shapes.current
    // One style is shared by all three button labels so they match in size and weight.
    val buttonTextStyle = MaterialTheme.typography.labelLarge.copy(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
    )
    // The background is applied before systemBarsPadding, so it fills behind the status and
    // navigation bars while the content stays clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .systemBarsPadding()
    ) {
        // Content width is capped at 480dp. On wider screens the column keeps that width and sits
        // at the Box's default top-start position.
        Column(modifier = Modifier.widthIn(max = 480.dp).fillMaxSize()) {
            // weight(1f) gives the title all the height left after the button column is measured,
            // which pushes the buttons to the bottom.
            PromptTitle(
                reminderTime = reminderTime,
                modifier = Modifier.weight(1f)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // heightIn(min = 52.dp) lets the button grow for large font scales but never
                // shrink below 52dp.
                PrimaryButton(
                    onClick = onEnable,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.secondary,
                        contentColor = colors.onSecondary,
                    ),
                ) {
                    Text(
                        text = stringResource(
                            if (enabled) R.string.notifications_prompt_enabled
                            else R.string.notifications_prompt_enable
                        ),
                        style = buttonTextStyle,
                    )
                }
                if (onDisable != null) {
                    TextActionButton(
                        onClick = onDisable,
                        modifier = Modifier.heightIn(min = 48.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.notifications_prompt_settings),
                            color = colors.onBackground,
                            style = buttonTextStyle,
                        )
                    }
                }
                TextActionButton(
                    onClick = onLater,
                    modifier = Modifier.heightIn(min = 48.dp),
                ) {
                    Text(
                        text = stringResource(R.string.notifications_prompt_later),
                        color = colors.onBackground,
                        style = buttonTextStyle,
                    )
                }
            }
        }
    }
}

/**
 * Shows the time in 40sp bold, then a rounded card holding the description. In dark theme the card
 * uses the surface colour; in light theme it matches the background, so only its 0.5dp border
 * outlines it.
 */
@Composable
fun ReminderText(reminderTime: String) {
    val colors = ColorTokens.shapes.current
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With maxLines = 1, a time string too long for the width is cut off instead of wrapping.
        Text(
            text = reminderTime,
            color = colors.onBackground,
            maxLines = 1,
            style = typography.headlineMedium.copy(
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 48.sp,
            ),
        )
        Spacer(modifier = Modifier.height(26.dp))
        Surface(
            modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = if (!colors.isLight) colors.surface else colors.background,
            border = BorderStroke(0.5.dp, colors.surfaceStroke),
        ) {
            Text(
                text = stringResource(R.string.notifications_prompt_description),
                modifier = Modifier.padding(16.dp),
                color = colors.onBackground,
                style = typography.labelLarge,
            )
        }
    }
}

@Composable
fun PromptTitle(reminderTime: String, modifier: Modifier) {
    val colors = ColorTokens.shapes.current
    val typography = MaterialTheme.typography
    val title = stringResource(R.string.notifications_prompt_title)
    // Everything after the first line break is drawn in the accent color.
    val styledTitle = buildAnnotatedString {
        append(title)
        // Worked through: for "A\nB", indexOf returns 1, so highlightStart is 2 and only "B" is
        // styled. With no break, indexOf returns -1, so highlightStart is 0 and the check skips
        // styling.
        val highlightStart = title.indexOf('\n') + 1
        if (highlightStart > 0) {
            addStyle(SpanStyle(color = colors.secondary), highlightStart, title.length)
        }
    }
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = styledTitle,
                color = colors.onBackground,
                style = typography.headlineMedium,
            )
            ReminderText(reminderTime = reminderTime)
        }
    }
}

/**
 * Font size is a sixth of the available width, converted to sp through the current density. At
 * 300dp wide this gives 50dp, so the drawn size follows the width whatever the user's font scale.
 * The empty clearAndSetSemantics block hides the time from accessibility services.
 */
@Composable
fun PromptAction(reminderTime: String, modifier: Modifier) {
    val colors = ColorTokens.shapes.current
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier.clearAndSetSemantics { }) {
        val fontSize = with(density) { (maxWidth / 6).toSp() }
        Text(
            text = reminderTime,
            color = colors.onBackground,
            fontSize = fontSize,
            maxLines = 1,
        )
    }
}
