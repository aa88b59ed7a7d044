/*
 * Turns the style definitions of one or more ODF-style XML documents into lookup tables for
 * heading levels, inline text marks and list numbering. parse collects style elements from every
 * non-null input and records each style's own outline level and marks. It then follows parent
 * links so each style name gets inherited values. List styles come from a second pass over the
 * same inputs, and isNumberedList queries that map.
 */
package app.coroutines3

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import importing.UnsafeArchive
import org.jsoup.parser.Parser
import publication.parse.MarkupLimits
import publication.parse.StyleUtils
import reader.domain.model.TextStyle
import java.util.concurrent.CancellationException

/**
 * When built by parse, headingLevels holds levels within 1..6, and listStyles maps (list-style
 * name, level) to (numbered, optional start value).
 */
class DocumentStyles(
    val headingLevels: Map<String, Int>,
    val inlineMarks: Map<String, List<TextStyle>>,
    val listStyles: Map<Pair<String, Int>, Pair<Boolean, Int?>>
) {
    /** Проверяет нумерованность списка по уровню и имени стиля */
    fun isNumberedList(level: Int, listStyleName: String): Boolean =
        listStyles[listStyleName to level]?.first == true

    companion object {
        fun parse(vararg contentXmls: String?): DocumentStyles {
            // Unreadable style documents are skipped, except for size and archive safety errors
            val unifiedStyles = contentXmls.filterNotNull().flatMap { xml ->
                try {
                    MarkupLimits.parseMarkupWith(xml, Parser.xmlParser(), true).allElements
                        .filter { OdtTags.localTagName(it) == "style" }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the generic catch below, which would
                    // otherwise swallow it.
                    throw e
                } catch (e: PublicationParseException) {
                    val fb2 = e.error
                    if (fb2 is TooLarge || fb2 is UnsafeArchive) throw e
                    emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            }

            val headingLevels = unifiedStyles.mapNotNull { style ->
                val name = style.attr("style:name").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // A non-numeric level drops the style, and numeric ones are clamped, so 0 becomes
                // 1 and 9 becomes 6.
                style.attr("text:outline-level").toIntOrNull()?.let { name to it.coerceIn(1..6) }
            }.toMap()

            val inlineMarks = unifiedStyles.mapNotNull { style ->
                val name = style.attr("style:name").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // Only the first text-properties descendant is read, and a style without one
                // contributes no marks.
                val textProps = style.allElements.firstOrNull { n -> OdtTags.localTagName(n) == "text-properties" } ?: return@mapNotNull null
                val tags = buildList {
                    if (textProps.attr("fo:font-weight").equals("bold", true)) add(TextStyle.BOLD)
                    if (textProps.attr("fo:font-style").equals("italic", true)) add(TextStyle.ITALIC)
                    // An underline counts unless its style is blank or "none". The line-through
                    // check follows the same rule.
                    if (!textProps.attr("style:text-underline-style").isNullOrBlank() &&
                        !textProps.attr("style:text-underline-style").equals("none", true)) add(TextStyle.UNDERLINE)
                    if (!textProps.attr("style:text-line-through-style").isNullOrBlank() &&
                        !textProps.attr("style:text-line-through-style").equals("none", true)) add(TextStyle.STRIKETHROUGH)
                    // The value is lowercased so that "Super 58%" matches, while a value like "0%"
                    // adds neither mark.
                    val pos = textProps.attr("style:text-position").lowercase()
                    if (pos.startsWith("super")) add(TextStyle.SUPERSCRIPT)
                    if (pos.startsWith("sub")) add(TextStyle.SUBSCRIPT)
                }
                tags.takeIf { it.isNotEmpty() }?.let { name to it }
            }.toMap()

            // associateBy keeps the last element for each name, so when a name is repeated across
            // inputs, the later definition supplies the parent link.
            val styleMap = unifiedStyles.associateBy { it.attr("style:name") }
            val resolvedHeadings = LinkedHashMap<String, Int>()
            val resolvedInline = LinkedHashMap<String, List<TextStyle>>()

            for (key in styleMap.keys) {
                var current: String? = key
                var depth = 0
                val chain = mutableListOf<String>()
                // The chain starts with the style itself and lists ancestors nearest first. It
                // stops at a blank or unknown parent, at 256 steps, or when a name repeats, so
                // A→B→A yields [A, B].
                while (current != null && current.isNotBlank() && depth < 256 && !chain.contains(current)) {
                    chain.add(current)
                    current = styleMap[current]?.attr("style:parent-style-name")
                    depth++
                }
                // The nearest style in the chain that has its own outline level wins, so a child
                // overrides its parent.
                val inheritedLevel = chain.mapNotNull(headingLevels::get).firstOrNull()
                inheritedLevel?.let { resolvedHeadings[key] = it }
                // Marks are joined from the root ancestor down to the style itself before
                // normalizeMarks, and every key gets an entry, even one with no marks.
                resolvedInline[key] = StyleUtils.normalizeMarks(chain.reversed().flatMap { inlineMarks[it].orEmpty() })
            }

            val listDefs = contentXmls.filterNotNull().flatMap { xml ->
                MarkupLimits.parseMarkupWith(xml, Parser.xmlParser(), true).allElements
                    .filter { OdtTags.localTagName(it) == "list-style" }
            }

            val listStyles = listDefs.flatMap { ls ->
                ls.children().mapNotNull { lvl ->
                    val level = lvl.attr("text:level").toIntOrNull() ?: 1
                    val tag = OdtTags.localTagName(lvl)
                    // Other child tags are ignored, and a later entry with the same name and level
                    // replaces an earlier one.
                    if (tag !in listOf("list-level-style-number", "list-level-style-bullet")) return@mapNotNull null
                    (ls.attr("style:name") to level) to ((tag == "list-level-style-number") to lvl.attr("text:start-value").toIntOrNull())
                }
            }.toMap()

            return DocumentStyles(
                headingLevels = resolvedHeadings,
                inlineMarks = resolvedInline,
                listStyles = listStyles
            )
        }
    }
}
