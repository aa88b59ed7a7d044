/*
 * PublicationLoadResult case carrying a publication, which ReaderViewModel maps to DamagedState.
 */
package app.reader.state

import reader.domain.model.Publication

data class DamagedPublication(val publication: Publication) : PublicationLoadResult {
    override fun toString(): String = "Damaged(publication=$publication)"
}
