/*
 * Serialized by entry name, so renaming an entry breaks documents already stored.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

/** Role of a semantic container block. */
@Serializable
enum class BlockKind {
    SECTION, BODY, EPIGRAPH, CITE, POEM, STANZA, VERSE, TEXT_AUTHOR, DATE, ANNOTATION, EMPTY_LINE,
    REFERENCE, NAVIGATION, FRONTMATTER, BODYMATTER, BACKMATTER,
}
