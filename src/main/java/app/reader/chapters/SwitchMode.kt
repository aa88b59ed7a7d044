/*
 * Wraps a single ReadingMode as an immutable value compared by content.
 */
package app.reader.chapters

import reader.domain.model.ReadingMode

data class SwitchMode(
    val mode: ReadingMode
)
