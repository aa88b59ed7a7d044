/*
 * Builds OdtMetadata from an ODT meta.xml string, parsed as XML, by taking the trimmed, non-blank
 * text of named elements for each field.
 */
package metadata

import app.coroutines3.OdtMetadata
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import publication.parse.MarkupLimits

/** Reads the Dublin Core and ODF meta fields of an ODT meta.xml. */
internal fun String.parseOdtMetadata(): OdtMetadata {
    val elements = MarkupLimits.parseMarkupWith(this, Parser.xmlParser(), xmlMode = true).allElements
    // Returns the first element in document order whose tag is any of names, so for author
    // whichever of meta:initial-creator or dc:creator comes first wins; blank text gives null.
    fun text(vararg names: String): String? =
        elements.firstOrNull { it.tagName() in names }?.text()?.trim()?.takeIf(String::isNotEmpty)
    return OdtMetadata(
        title = text("dc:title"),
        author = text("meta:initial-creator", "dc:creator"),
        creator = text("dc:creator"),
        publisher = text("dc:publisher"),
        description = text("dc:description", "dc:subject"),
        language = text("dc:language"),
        keywords = elements.filter { it.tagName() == "meta:keyword" }.map(Element::text).map(String::trim).filter(String::isNotEmpty),
    )
}
