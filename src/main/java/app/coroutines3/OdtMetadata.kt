/*
 * Optional ODT document metadata; every field defaults to null, and keywords to an empty list.
 */
package app.coroutines3

internal data class OdtMetadata(
    val title: String? = null,
    val author: String? = null,
    val creator: String? = null,
    val publisher: String? = null,
    val description: String? = null,
    val language: String? = null,
    val keywords: List<String> = emptyList(),
)
