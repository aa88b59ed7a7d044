/*
 * Identifier sets drop duplicates, while style and stylesheet lists keep order and repeats.
 */
package app.reader

data class EpubXhtmlStructure(
    val identifiers: Set<String>,
    val footnoteIdentifiers: Set<String>,
    val inlineStyles: List<String>,
    val stylesheetHrefs: List<String>,
)
