/*
 * Immutable value holding nullable title, author, language and description, plus a keyword list.
 */
package app.html

internal data class HtmlMetadata(
    val title: String?,
    val author: String?,
    val language: String?,
    val description: String?,
    val keywords: List<String>,
)
