/*
 * Holds split URL pieces, with query and fragment null unless given.
 */
package app.util

internal data class ParsedUrl(
    val scheme: String,
    val schemeSeparator: String,
    val authority: String,
    val path: String,
    val query: String? = null,
    val fragment: String? = null
)
