/*
 * Accumulates text into styled runs, merging consecutive pieces with equal normalized marks into
 * one TextRun. Appended text sits in a buffer until flushSegment turns it into a copy of the
 * current run template. Callers must therefore flush after the last append for that text to reach
 * segments.
 */
package publication.parse

import reader.domain.model.TextDirection
import reader.domain.model.TextStyle
import reader.domain.model.TextRun

class TextSegmentBuilder {
    val segments = mutableListOf<TextRun>()
    private val buffer = StringBuilder()
    private var currentSegment: TextRun? = null

    fun appendText(rawText: String, marks: List<TextStyle>, preserveWhitespace: Boolean = false) {
        val direction = TextDirection.AUTO
        val text = if (preserveWhitespace) rawText else rawText.replace(WHITESPACE_REGEX, " ")
        val previous = buffer.lastOrNull() ?: segments.lastOrNull()?.text?.lastOrNull()
        val finalText =
            if (
                !preserveWhitespace &&
                previous?.isWhitespace() == true
            ) {
                // In collapsing mode, 'a  ' followed by ' b' yields 'a b', because the second
                // piece loses its leading space after the buffered one.
                text.trimStart()
            } else {
                text
            }
        if (finalText.isEmpty()) return

        val normalizedMarks = StyleUtils.normalizeMarks(marks)
        val current = currentSegment
        if (
            current == null ||
            current.marks != normalizedMarks ||
            current.link != null ||
            current.language != null ||
            current.direction != direction
        ) {
            // A change of marks ends the buffered run before the new template is stored.
            flushSegment()
            currentSegment = TextRun(
                text = finalText,
                marks = normalizedMarks,
                link = null,
                language = null,
                direction = direction
            )
        }
        buffer.append(finalText)
    }

    fun flushSegment() {
        if (buffer.isNotEmpty()) {
            val segment = requireNotNull(currentSegment)
            segments.add(segment.copy(text = buffer.toString()))
        }
        buffer.clear()
    }

    private companion object {
        val WHITESPACE_REGEX = Regex("\\s+")
    }
}
