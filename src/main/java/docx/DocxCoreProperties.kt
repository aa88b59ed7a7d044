/*
 * Reads a core-properties XML string into six optional metadata fields. Each field is the
 * collapsed text of the first element below the root whose local name matches, so namespace
 * prefixes are ignored. A null string yields an object with every field null.
 */
package docx

import org.jsoup.nodes.Element

internal data class DocxCoreProperties(
  val title: String? = null,
  val creator: String? = null,
  val description: String? = null,
  val language: String? = null,
  val publisher: String? = null,
  val identifier: String? = null,
) {
  internal companion object {
    fun parseCoreProperties(xml: String?): DocxCoreProperties {
      // Null input skips parsing entirely.
      if (xml == null) {
        return DocxCoreProperties()
      }

      val root = parseXml(xml)

      // Elements that are blank after trimming become null through findChildText.
      return DocxCoreProperties(
        title = findChildText(root, "title"),
        creator = findChildText(root, "creator"),
        description = findChildText(root, "description"),
        language = findChildText(root, "language"),
        publisher = findChildText(root, "publisher"),
        identifier = findChildText(root, "identifier"),
      )
    }

    // Text of the first matching element after the first entry, with whitespace collapsed.
    fun findChildText(root: Element, name: String): String? =
      root.allElements.drop(1).firstOrNull { it.localName() == name }?.text()
        ?.trim()
        ?.replace(Regex("\\s+"), " ")
        ?.takeIf { it.isNotEmpty() }
  }
}
