/*
 * Draws one RSVP word so that its focus letter sits on a fixed centre line, marked by short ticks
 * at the top and bottom of a canvas, with a hint line below. The styled word is rebuilt only when
 * its text, focus range or colour changes. On each draw it is measured at an enlarged size, and
 * that layout then sets both the horizontal shift and the vertical centring.
 */
@file:JvmName("RsvpFocusBar")

package app.reader

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvilin.alexander.ralvilin.R
import kotlin.math.max

@Composable
internal fun RsvpFocusBar(
    word: RsvpWord?,
    topBand: Boolean,
    textStyle: TextStyle,
    orpRedGreen: Boolean,
    modifier: Modifier,
) {
    val hint = stringResource(R.string.reader_rsvp_focus_hint)
    // The focus letter and both centre ticks share this colour, chosen by orpRedGreen.
    val textColor = if (orpRedGreen) Color(0xFFFF8374) else Color(0xFFBB3024)
    // A null word yields empty text and no focus, so only the ticks are drawn.
    val text = word?.text.orEmpty()
    val focus = word?.focus
    // Keyed on text, focus and colour, so the styled string is rebuilt only when one of these
    // changes.
    val annotated = remember(text, focus, textColor) {
        buildAnnotatedString {
            append(text)
            focus?.let {
                // addStyle takes an exclusive end, so last + 1 also colours the last character of
                // the range; a range of 2..2 colours exactly one letter.
                addStyle(
                    SpanStyle(color = textColor),
                    it.first,
                    it.last + 1,
                )
            }
        }
    }

    // The word is drawn at 1.6 times the base size but never below 38sp: a 20sp base gives 38sp, a
    // 30sp base gives 48sp. Clearing the line height keeps the base style's line spacing out of
    // the single line.
    val focusStyle = textStyle.copy(
        fontSize = max(textStyle.fontSize.value * 1.6f, 38f).sp,
        lineHeight = TextUnit.Unspecified,
    )
    val textMeasurer = rememberTextMeasurer()

    Box(
        modifier = modifier.padding(horizontal = 28.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .semantics { contentDescription = text },
            ) {
                // If the enlarged word is wider than the canvas, it is measured again at the base
                // size. It is not shrunk any further.
                var layout = textMeasurer.measure(annotated, focusStyle)
                if (layout.size.width > size.width) {
                    layout = textMeasurer.measure(annotated, textStyle)
                }

                // Horizontal centre of the focus letter, or of the whole word without one.
                fun focusCenterX(range: IntRange?): Float =
                    if (range != null) {
                        // Only the first character of the focus range is used, so a multi-letter
                        // range is centred on its first letter.
                        layout.getBoundingBox(range.first).center.x
                    } else {
                        layout.size.width / 2f
                    }

                val centerX = size.width / 2f
                val markerHeight = 8.dp.toPx()
                val markerWidth = 2.dp.toPx()
                drawLine(textColor, Offset(centerX, 0f), Offset(centerX, markerHeight), strokeWidth = markerWidth)
                drawLine(
                    textColor,
                    Offset(centerX, size.height - markerHeight),
                    Offset(centerX, size.height),
                    strokeWidth = markerWidth,
                )
                // Shifting by the focus centre puts that letter on the ticks. On a 300px canvas
                // with the focus centre at 40px, the text starts at x = 110.
                drawText(
                    textLayoutResult = layout,
                    topLeft = Offset(centerX - focusCenterX(focus), (size.height - layout.size.height) / 2f),
                )
            }

            Text(
                text = hint,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(if (topBand) Modifier else Modifier.alpha(0f).clearAndSetSemantics {}),
                color = textStyle.color.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
