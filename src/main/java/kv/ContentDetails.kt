/*
 * Pairs a publication with a progress percentage and compares by value. Instances with the same
 * publication and percent are equal and hash alike.
 */
package kv

import reader.domain.model.Publication

class ContentDetails(
     val publication: Publication,
     val progressPercent: Int,
) {
    override fun toString() = "BookDetails(publication=$publication, progressPercent=$progressPercent)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentDetails) return false

        if (publication != other.publication) return false
        if (progressPercent != other.progressPercent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = publication.hashCode()
        // The two hashes are combined with the usual 31 multiplier, over exactly the fields that
        // equals compares.
        result = 31 * result + progressPercent.hashCode()
        return result
    }
}
