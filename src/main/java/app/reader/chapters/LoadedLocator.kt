/*
 * Pairs a locator with a reading mode, as one value.
 */
package app.reader.chapters

import reader.domain.model.Locator
import reader.domain.model.ReadingMode

internal data class LoadedLocator(
	val locator: Locator,
	val mode: ReadingMode,
)
