/*
 * ReaderEffect that carries a single resolved ReadingMode and adds no behavior of its own.
 */
package app.markers

import reader.domain.model.ReadingMode

data class InitialModeResolved(
    val mode: ReadingMode,
) : ReaderEffect
