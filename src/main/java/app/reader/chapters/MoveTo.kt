/*
 * Wraps a single Locator as an immutable value compared by content.
 */
package app.reader.chapters

import reader.domain.model.Locator

data class MoveTo(
    val locator: Locator
)
