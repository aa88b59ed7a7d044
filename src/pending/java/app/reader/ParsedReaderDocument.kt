/*
 * Bundles an ImportedPublication with its ContentWindow list, compared as a data class.
 */
package app.reader

import app.reader.document.ContentWindow

data class ParsedReaderDocument(
    val publication: ImportedPublication,
    val windows: List<ContentWindow>,
)
