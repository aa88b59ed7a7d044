/*
 * Bundles decoded HTML with an optional metadata title, a UTF-8 flag and an optional cover
 * resource.
 */
package mobi

import app.reader.document.ParsedPublicationResource

internal data class KindleDecoded(
    val html: String,
    val metadataTitle: String?,
    val utf8: Boolean,
    val cover: ParsedPublicationResource?,
)
