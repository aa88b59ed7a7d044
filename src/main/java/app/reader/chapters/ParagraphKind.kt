package app.reader.chapters

import kotlinx.serialization.Serializable

/** The role a paragraph plays in the reading model. */
@Serializable
enum class ParagraphKind { BODY, QUOTE, VERSE, LIST_ITEM }
