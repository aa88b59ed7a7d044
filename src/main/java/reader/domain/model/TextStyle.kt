package reader.domain.model

import kotlinx.serialization.Serializable

/** Inline marks of a text run. */
@Serializable
enum class TextStyle { BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, CODE, SUPERSCRIPT, SUBSCRIPT }
