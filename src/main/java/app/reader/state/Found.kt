/*
 * Successful load result; a null progress makes ReaderViewModel start at index zero.
 */
package app.reader.state

import reader.domain.model.Publication
import reader.domain.model.ReadingProgress

data class Found(
    val publication: Publication,
    val progress: ReadingProgress?,
) : PublicationLoadResult
