/*
 * Shared inline-mark rules; normalizeMarks drops duplicates and conflicting vertical marks.
 */
package publication.parse

import reader.domain.model.TextStyle

/** Shared rules for inline marks. */
object StyleUtils {
    /**
     * One of each mark, in declaration order; where both subscript and superscript are asked for,
     * the later one in the list wins, since a run can't be both.
     */
    fun normalizeMarks(marks: List<TextStyle>): List<TextStyle> {
        val lastVertical = marks.lastOrNull { it == TextStyle.SUBSCRIPT || it == TextStyle.SUPERSCRIPT }
        // Example: [BOLD, SUPERSCRIPT, SUBSCRIPT, BOLD] keeps one BOLD and SUBSCRIPT, then orders
        // them by ordinal.
        return marks.filter { (it != TextStyle.SUBSCRIPT && it != TextStyle.SUPERSCRIPT) || it == lastVertical }
            .distinct().sortedBy { it.ordinal }
    }
}
