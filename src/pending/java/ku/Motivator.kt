package ku

import annotations.NameAlias

/**
 * Fields map to the "text" and "author" names; author may be absent.
 */
data class Motivator(
    @field:NameAlias("text") val text: String,
    @field:NameAlias("author") val author: String? = null,
)
