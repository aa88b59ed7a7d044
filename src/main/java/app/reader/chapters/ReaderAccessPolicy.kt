/*
 * Holds access limits for each reading mode. Construction throws IllegalArgumentException when a
 * set progression bound lies outside 0..1 or any minimum level is negative. Null fields skip their
 * check.
 */
package app.reader.chapters

import reader.domain.model.ReadingMode

data class ReaderAccessPolicy(
	val premiumModes: Set<ReadingMode> = emptySet(),
	val minimumLevelByMode: Map<ReadingMode, Int> = emptyMap(),
	val freeEndProgression: Double? = null,
	val sessionRange: ClosedFloatingPointRange<Float>? = null,
) {

	init {
		freeEndProgression?.let { require(it in 0.0..1.0) }
		require(minimumLevelByMode.values.all { it >= 0 })
		sessionRange?.let { require(it.start.toDouble() in 0.0..1.0 && it.endInclusive.toDouble() in 0.0..1.0) }
	}
}
