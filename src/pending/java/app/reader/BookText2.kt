/*
 * Turns book markup into plain text. EPUB archives are read through their container and package
 * documents, and each spine entry is flattened by a SAX pass. DOM trees are walked recursively by
 * nodeToText and sectionText. A JSON resource tree is read through a reader lambda, and textAround
 * cuts a snippet around an offset. Both parsers refuse input containing a DOCTYPE, and recursion
 * depth and output length are capped.
 */
package app.reader

import app.dispatch.LambdaDispatch
import app.migration.legacy.LegacyTextAnchor
import app.util.HashUtils
import java.io.StringReader
import java.net.URI
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.SAXParserFactory
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

object BookText2 {

    fun epubToText(bytes: ByteArray): String =

        ZipArchive(bytes).use { zip ->

            val container = parseXml(requireNotNull(zip.readText("META-INF/container.xml")))

            // Only the first rootfile is used; its full-path names the package document that holds
            // the manifest and spine.
            val opf = (container.getElementsByTagName("rootfile").item(0) as Element).getAttribute("full-path")

            val opfDoc = parseXml(requireNotNull(zip.readText(opf)))

            // Maps manifest ids to hrefs; a duplicate id keeps the last item's href.
            val manifest = opfDoc.getElementsByTagName("item").nodes()
                .associateBy({ (it as Element).getAttribute("id") }, { (it as Element).getAttribute("href") })

            val out = StringBuilder()

            // Itemrefs are visited in document order, so text follows the spine, and an idref
            // absent from the manifest fails requireNotNull.
            opfDoc.getElementsByTagName("itemref").nodes().forEach { itemRef ->

                val idRef = (itemRef as Element).getAttribute("idref")

                // Hrefs are relative to the package document: "OEBPS/content.opf" resolving
                // "text/ch1.xhtml" gives "OEBPS/text/ch1.xhtml".
                val base = URI(opf)

                val href = requireNotNull(manifest[idRef])

                out.append(xmlToText(requireNotNull(zip.readText(base.resolve(href).path)), false))

                // Caps the extracted text at 16 MiB characters.
                require(out.length <= 16_777_216)

            }

            out.toString()

        }


    /**
     * Keeps only section elements that are direct children of body, each rendered by nodeToText at
     * depth 1.
     */
    fun bodyText(xml: String): String =

        parseXml(xml)

            .getElementsByTagName("body")

            .nodes()

            .joinToString("") { body ->

                body.childNodes.nodes().filter { item -> item.nodeName == "section" }

                    .joinToString("") { nodeToText(it, 1) }

            }


    fun xmlToText(xml: String, ignoreDivs: Boolean): String {

        // Any document type declaration is refused before parsing, in either letter case.
        require(!xml.contains("<!DOCTYPE", ignoreCase = true))



        val out = StringBuilder()

        val tags = ArrayList<String>()

        // bodies and tags are mutable state handed to TextSaxHandler for this one parse, and out
        // collects its text.
        val bodies = Ref.IntRef()

        SAXParserFactory.newInstance().newSAXParser().parse(

            InputSource(StringReader(xml)),

            TextSaxHandler(bodies, tags, ignoreDivs, out)

        )

        return out.toString().trim()

    }


    fun nodeToText(node: Node, depth: Int): String {

        // Deeper nesting throws IllegalArgumentException instead of recursing further.
        require(depth < 128)

        val tag = node.nodeName

        // Paragraphs open with a tab, while subtitle, date and poem open on a new line.
        val result = StringBuilder(when (tag) { "p" -> "\t"; "subtitle", "date", "poem" -> "\n"; else -> "" })

        node.childNodes.nodes().forEach { child ->

            if (child.nodeType == Node.TEXT_NODE) {

                // Whitespace-only text nodes are dropped, so indentation between tags does not
                // leak into the output.
                if (child.nodeValue.isNotBlank()) result.append(child.nodeValue)

            } else {

                var text = nodeToText(child, depth + 1)

                // A paragraph inside cite, title or epigraph loses its leading tab.
                if (child.nodeName == "p" && setOf("cite", "title", "epigraph").contains(node.nodeName)) text = text.trimStart()

                // Trailing whitespace already gathered is cut before a subtitle or poem, so its
                // own leading newline is not stacked on earlier breaks.
                if (setOf("subtitle", "poem").contains(child.nodeName)) result.setLength(result.toString().trimEnd().length)

                result.append(text)

            }

        }



        // Block tags end with a blank line or vanish when empty, and lines end with one newline; a
        // p holding "Hi" gives "\tHi\n".
        return when (tag) {

            "subtitle", "epigraph", "cite", "poem", "title" -> result.toString().trim().takeIf { it.isNotBlank() }?.plus("\n\n") ?: ""

            "empty-line" -> result.toString() + "\n"

            "stanza", "p", "v" -> if (result.isBlank()) "" else result.toString() + "\n"

            else -> result.toString()

        }

    }


    fun sectionText(section: Node, depth: Int): String {

        require(depth < 128)

        val text = StringBuilder()

        val nested = mutableListOf<Node>()

        section.childNodes.nodes().forEach { child ->

            if (child.nodeType == Node.ELEMENT_NODE) when (child.nodeName) {

                "section" -> nested += child

                "image" -> Unit

                "subtitle" -> {

                    val subtitle = nodeToText(child, depth + 1)

                    // A subtitle after text that already ends in a blank line drops its leading
                    // newline.
                    text.append(if (text.endsWith("\n\n")) subtitle.trimStart() else subtitle)

                }

                else -> text.append(nodeToText(child, depth + 1))

            }

        }

        // Own text comes first and nested sections follow, each one level deeper; images add
        // nothing.
        return HashUtils.join(text.toString().trim(), nested.joinToString("") { sectionText(it, depth + 1) })

    }


    /**
     * Each nonblank line gets a tab, and blank runs collapse to one blank line; "a\n\n\nb" becomes
     * "\ta\n\n\tb", then trim strips the first tab, giving "a\n\n\tb".
     */
    fun indentParagraphs(text: String): String =

        buildString {

            var blank = false

            text.lineSequence().forEach { line ->

                if (line.isBlank()) blank = true

                else {

                    if (isNotEmpty()) append(if (blank) "\n\n" else "\n")

                    append('\t').append(line)

                    blank = false

                }

            }

        }.trim()



    fun appendResourceTree(out: StringBuilder, read: LambdaDispatch, node: JsonElement, depth: Int) {

        require(depth < 64)

        val entry = node.jsonObject

        val source = requireNotNull(entry["src"]?.jsonPrimitive?.content) { "missing_src" }

        // Sources must be relative with no ".." segment before the reader is called.
        require(!source.startsWith('/') && ".." !in source.split('/'))

        out.append(xmlToText(requireNotNull(read(source)), true))

        // Same cap as epubToText, checked after each node and before its children.
        require(out.length <= 16_777_216)

        (entry["children"] as? JsonArray)?.forEach { appendResourceTree(out, read, it, depth + 1) }

    }


    fun textAround(offset: Long, text: String): LegacyTextAnchor? {

        // Offsets outside the text, and any offset on empty text, give null.
        if (offset !in 0 until text.length) return null

        val index = offset.toInt()

        // The window reaches up to 96 characters back and 128 forward; offset 50 in 1000
        // characters gives 0 to 178 with anchor position 50.
        val start = (index - 96).coerceAtLeast(0)

        val end = (index + 128).coerceAtMost(text.length)

        return LegacyTextAnchor(text.substring(start, end), index - start)

    }


    fun parseXml(xml: String): Document = DocumentBuilderFactory.newInstance().let { factory ->

        require(!xml.contains("<!DOCTYPE", ignoreCase = true))

        // Without namespace handling, getElementsByTagName matches names exactly as written,
        // prefixes included.
        factory.isNamespaceAware = false

        factory.newDocumentBuilder().apply { setEntityResolver(EmptyEntityResolver()) }.parse(InputSource(StringReader(xml)))

    }


    // Nodes of a DOM node list, in document order.
    private fun NodeList.nodes(): List<Node> = List(length) { item(it) }


    val HEADING_TAGS = setOf("h1", "h2", "h3", "h4", "h5", "h6")

}
