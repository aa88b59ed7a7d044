/*
 * Declares the assessment's text settings as one observable configuration, with separate calls
 * that change the font size and the line spacing.
 */
package reading

import androidx.lifecycle.LiveData

/** The reading assessment's text settings: font size and line spacing, published as one configuration. */
internal interface TextSettingsSource {
    val state: LiveData<ReadingTextConfiguration>

    fun changeFontSize(direction: Int): Boolean

    fun setLineSpacingMode(mode: LineSpacingMode)
}

/** Line spacing of the assessment text; [id] is what the settings store. */
enum class LineSpacingMode(val id: Long) { SMALL(0), NORMAL(1), LARGE(2) }
