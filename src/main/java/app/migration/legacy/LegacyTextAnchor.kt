/*
 * Holds a text snippet with an offset, which must fall within 0..text.length, and at most 256
 * characters of text.
 */
package app.migration.legacy

import kotlinx.serialization.Serializable

@Serializable
data class LegacyTextAnchor(
    val text: String,
    val offset: Int,
) {
    init {
        require(offset in 0..text.length)
        require(text.length <= 256)
    }
}
