/*
 * Carries a reading mode and page start offset as a reader intent.
 */
package app.reader

import reader.domain.model.ReadingMode

internal data class SelectMode(
    val mode: ReadingMode,
    val pageStartOffset: Int,
) : ReaderIntent
