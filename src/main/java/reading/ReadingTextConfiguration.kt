/*
 * Immutable snapshot of the reading font size and line spacing mode.
 */
package reading

internal data class ReadingTextConfiguration(
    val fontSize: Float,
    val lineSpacingMode: LineSpacingMode,
)
