/*
 * Reader state holding a publication; its toString text matches DamagedPublication's exactly.
 */
package app.reader.state

import reader.domain.model.Publication

data class DamagedState(val publication: Publication) : ReaderState {
    override fun toString(): String = "Damaged(publication=$publication)"
}
