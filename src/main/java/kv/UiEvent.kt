/*
 * Pairs a publication with a progress percentage that is checked on creation. It hand-writes value
 * equality over both fields.
 */
package kv

import reader.domain.model.Publication

data class UiEvent(
    val publication: Publication,
    val progressPercent: Int,
) {
    init {
        // Any percent outside 0..100, such as 101 or -1, makes construction throw
        // IllegalArgumentException, so every instance holds a valid percentage.
        require(progressPercent in 0..100)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiEvent) return false

        if (publication != other.publication) return false
        if (progressPercent != other.progressPercent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = publication.hashCode()
        result = 31 * result + progressPercent.hashCode()
        return result
    }

    override fun toString() = "LibraryBook(publication=$publication, progressPercent=$progressPercent)"
}
