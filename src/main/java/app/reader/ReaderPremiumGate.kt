/*
 * Immutable value that groups a reading mode with its remaining seconds, optional checkpoint, lock
 * flag and page start offset.
 */
package app.reader

import reader.domain.model.ReadingMode

data class ReaderPremiumGate(
    val mode: ReadingMode,
    val remainingSeconds: Int,
    val checkpointSeconds: Int? = null,
    val locked: Boolean,
    val pageStartOffset: Int,
    val returnToModePicker: Boolean = false,
)
