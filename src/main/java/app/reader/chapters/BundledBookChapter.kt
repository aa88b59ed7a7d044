/*
 * Holds a chapter's resource id, title and start offset, with value equality and hashing over all
 * three fields.
 */
package app.reader.chapters

import reader.domain.model.ResourceId

class BundledBookChapter(
    @JvmField val id: ResourceId,
    @JvmField val title: String,
    @JvmField val startOffset: Int,
) {
    /**
     * startOffset has no component function, so destructuring gives at most the id and the title.
     */
    operator fun component1(): ResourceId = id

    operator fun component2(): String = title

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is BundledBookChapter -> false
            id != other.id -> false
            title != other.title -> false
            startOffset != other.startOffset -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startOffset
        return result
    }

    override fun toString(): String = "BundledBookChapter(id=$id, title=$title, startOffset=$startOffset)"
}
