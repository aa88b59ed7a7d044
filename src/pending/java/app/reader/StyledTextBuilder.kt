/*
 * Turns a slice of a chapter's text into an AnnotatedString by laying the chapter model's block
 * and inline formatting over it. The blocks overlapping the slice are fetched once and the slice
 * is appended. Three passes then add styles: paragraph indents by block kind, span styles for
 * inline marks, and heading size, weight and alignment. Each pass converts chapter offsets to
 * slice offsets by subtracting offset and clamping to the appended length, so a block is cut at
 * the slice edges and an empty result is skipped.
 */
package app.reader

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.reader.chapters.ChapterPresentation
import app.reader.chapters.findRangeSlice
import reader.domain.model.InlineMark
import kotlin.NoWhenBranchMatchedException

/** Builds the styled text for [text], which starts at [offset] in this presentation's text. */
fun ChapterPresentation.styledText(
    text: CharSequence,
    fontSize: TextUnit,
    offset: Int,
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val blocks =
        findRangeSlice(
            selectionStart = offset,
            selectionEndExclusive = offset + text.length,
        )
    if (text is AnnotatedString) {
        builder.append(text)
    } else {
        builder.append(text)
    }
    val renderedText = this.text
    blocks.forEach { block ->
        val kind = block.paragraphKind ?: return@forEach
        val listDepth = block.listDepth
        val endOffset = block.endOffset
        val startOffset = block.startOffset
        val length = builder.length
        // Worked example: with offset 100 and a 50-character slice, a block at 90..130 maps to
        // 0..30. A block at 160..170 clamps to 50..50 and is dropped.
        val start = (startOffset - offset).coerceIn(0, length)
        val end = (endOffset - offset).coerceIn(0, length)
        val relativeRun = TextRange(start, end).takeIf { start < end }
        if (relativeRun != null) {
            // If startsInSlice is false, the block's first line lies before this slice. Kind 0
            // then leaves the first-line indent unspecified, and kind 1 applies the hanging indent
            // to every line.
            val startsInSlice = startOffset >= offset
            // Kinds are chosen by ordinal. Kind 0 indents the first line by 1.5 times fontSize, 1
            // is a list hanging indent, 2 indents every line by one fontSize, and 3 adds no
            // indent.
            val paragraphStyle = when (kind.ordinal) {
                0 -> ParagraphStyle(
                    textIndent = TextIndent(
                        firstLine = if (startsInSlice) fontSize * 1.5f else TextUnit.Unspecified,
                    ),
                )

                1 -> {
                    // Depth is floored at 1. With fontSize 16.sp and depth 2, continuation lines
                    // indent 16 × 2 × 1.35 = 43.2.sp, while an item that starts in this slice puts
                    // its first line at 0.
                    val firstLine = if (startsInSlice) 0.sp else fontSize * (listDepth.coerceAtLeast(1) * 1.35f)
                    val restLine = fontSize * (listDepth.coerceAtLeast(1) * 1.35f)
                    ParagraphStyle(
                        textIndent = TextIndent(firstLine, restLine),
                        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.c, LineHeightStyle.Trim.e),
                    )
                }

                2 -> ParagraphStyle(textIndent = TextIndent(fontSize, fontSize))

                3 -> ParagraphStyle()

                else -> throw NoWhenBranchMatchedException()
            }
            // The paragraph style also covers the line break that ends the block.
            val newlineLength = if (endOffset >= 0 && endOffset < renderedText.length) {
                // endOffset indexes the chapter's full text, not the slice. A CRLF pair counts as
                // two characters, and a lone CR or LF counts as one.
                when (renderedText[endOffset]) {
                    '\n' -> 1
                    '\r' -> if (renderedText.getOrNull(endOffset + 1) == '\n') 2 else 1
                    else -> 0
                }
            } else {
                0
            }
            // The clamp keeps the extended end inside the appended text when the line break lies
            // beyond this slice.
            val paragraphEnd = (relativeRun.end + newlineLength).coerceAtMost(builder.length)
            val paragraphMode = when (block.paragraphMode.ordinal) {
                0 -> t3.a0_2.e
                1 -> t3.a0_2.c
                2 -> t3.a0_2.d
                else -> throw NoWhenBranchMatchedException()
            }
            builder.addStyle(
                style = ParagraphStyle.a(paragraphStyle, paragraphMode),
                start = relativeRun.start,
                end = paragraphEnd,
            )
        }
    }
    // Inline runs from all blocks are styled in a second pass, each receiving one SpanStyle that
    // combines all of its marks.
    blocks.asSequence().flatMap { it.inlineStyles }.forEach { styleRun ->
        val marks = styleRun.marks
        val start = (styleRun.startOffset - offset).coerceIn(0, builder.length)
        val end = (styleRun.endOffset - offset).coerceIn(0, builder.length)
        if (start < end) {
            val decorations = buildList {
                // Links are underlined even without the UNDERLINE mark. Underline and
                // strike-through together are merged into one decoration.
                if (marks.contains(InlineMark.UNDERLINE) || styleRun.isLink) add(TextDecoration.Underline)
                if (marks.contains(InlineMark.STRIKETHROUGH)) add(TextDecoration.LineThrough)
            }
            val fontWeight = FontWeight.Bold.takeIf { marks.contains(InlineMark.BOLD) }
            val fontStyle = FontStyle.Italic.takeIf { marks.contains(InlineMark.ITALIC) }
            val fontFamily = FontFamily.Monospace.takeIf { marks.contains(InlineMark.CODE) }
            // Sub- and superscript text shrinks to 0.75 of fontSize, so 16.sp becomes 12.sp. If
            // both marks are present, superscript decides the baseline shift.
            val scriptFontSize = (fontSize * 0.75f)
                .takeIf { marks.contains(InlineMark.SUBSCRIPT) || marks.contains(InlineMark.SUPERSCRIPT) }
                ?: TextUnit.Unspecified
            val baselineShift = when {
                marks.contains(InlineMark.SUPERSCRIPT) -> BaselineShift.Superscript
                marks.contains(InlineMark.SUBSCRIPT) -> BaselineShift.Subscript
                else -> null
            }
            builder.addStyle(
                style = SpanStyle(
                    fontSize = scriptFontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = fontFamily,
                    baselineShift = baselineShift,
                    textDecoration = decorations.takeIf { it.isNotEmpty() }?.let { TextDecoration.combine(it) },
                ),
                start = start,
                end = end,
            )
        }
    }
    blocks.forEach { block ->
        val level = block.headingLevel ?: return@forEach
        val start = (block.startOffset - offset).coerceIn(0, builder.length)
        val end = (block.endOffset - offset).coerceIn(0, builder.length)
        if (start >= end) return@forEach
        // Levels 1 to 5 scale fontSize from 1.35 down to 1.15 in steps of 0.05, so level 2 at
        // 16.sp gives 20.8.sp. Any other level, including 0 or negative values, gets 1.1.
        val fontSizeMultiplier = when (level) {
            1 -> 1.35f
            2 -> 1.3f
            3 -> 1.25f
            4 -> 1.2f
            5 -> 1.15f
            else -> 1.1f
        }
        builder.addStyle(
            style = SpanStyle(fontSize = fontSize * fontSizeMultiplier, fontWeight = FontWeight.Bold),
            start = start,
            end = end,
        )
        builder.addStyle(
            style = ParagraphStyle(textAlign = TextAlign.e),
            start = start,
            end = end,
        )
    }
    return builder.toAnnotatedString()
}
