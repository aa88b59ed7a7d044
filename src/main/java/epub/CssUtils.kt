/*
 * Shared vocabulary and helpers for reading EPUB markup: sets of element names and type tokens,
 * checks that classify jsoup elements and hrefs, readers for language, type and local-name
 * attributes, and clean-up for text runs. trimBlankEdges strips whitespace at the ends of a run
 * list and then passes the result to mergeAdjacentRuns.
 */
package epub

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import reader.domain.model.LanguageTag
import reader.domain.model.TextRun
import java.util.Locale

val WHITESPACE = Regex("\\s+")
val KOBO_SPAN_PATTERN = Regex("kobo\\.\\d+\\.\\d+")

val BLOCK_ELEMENTS =
    setOf(
        "address",
        "article",
        "aside",
        "blockquote",
        "caption",
        "details",
        "div",
        "dl",
        "figure",
        "footer",
        "h1",
        "h2",
        "h3",
        "h4",
        "h5",
        "h6",
        "hgroup",
        "header",
        "hr",
        "main",
        "nav",
        "ol",
        "p",
        "picture",
        "pre",
        "section",
        "summary",
        "table",
        "ul",
    )

/**
 * These are single tokens, the form that getEpubTypes produces from an epub:type or role value.
 */
val NAVIGATION_TYPES = setOf("toc", "landmarks", "page-list")

val FRONT_MATTER_TYPES =
    setOf(
        "cover",
        "frontmatter",
        "titlepage",
        "halftitlepage",
        "copyright-page",
        "dedication",
        "acknowledgments",
        "foreword",
        "preface",
        "introduction",
        "epigraph",
    )

val BACK_MATTER_TYPES = setOf("footnotes", "endnotes", "bibliography", "glossary", "index")

val BODY_SECTION_TYPES =
    setOf(
        "chapter",
        "part",
        "division",
        "volume",
        "prologue",
        "epilogue",
        "afterword",
        "conclusion",
    )

/**
 * containsImage compares these against getLocalName, so a prefixed tag such as svg:image matches
 * as image.
 */
val IMAGE_ELEMENTS = setOf("img", "image", "picture", "figure", "svg")

val CAPTION_TYPES =
    setOf(
        "caption",
        "figcaption",
        "figure-caption",
        "image-caption",
        "illustration-caption",
    )

// True when one of the element's direct children is an image-like element.
fun containsImage(node: Node): Boolean =
    node is Element &&
        node.allElements.any { getLocalName(it) in IMAGE_ELEMENTS }

fun isExternalLink(href: String): Boolean {
    val scheme =
        href
            .substringBefore(':', "")
            .lowercase(Locale.ROOT)
    return scheme in setOf("http", "https", "mailto", "tel")
}

fun isFootnote(element: Element): Boolean {
    // role is read only when epub:type is blank, so epub:type='noteref' with role='doc-footnote'
    // is not a footnote.
    val types = element.attr("epub:type").ifBlank { element.attr("role") }
    return WHITESPACE
        .split(types)
        .any {
            it == "footnote" || it == "doc-footnote"
        }
}

/**
 * xml:lang takes precedence over lang, and a missing or blank value gives null.
 */
fun parseLanguage(element: Element): LanguageTag? =
    element
        .attr("xml:lang")
        .ifBlank { element.attr("lang") }
        .trim()
        .takeIf { it.isNotEmpty() }
        ?.let(::LanguageTag)

fun trimBlankEdges(source: List<TextRun>): List<TextRun> {
    if (source.isEmpty()) return source
    // Leading and trailing runs that are only whitespace are dropped, and input that is all blank
    // gives an empty list.
    val first = source.indexOfFirst { it.text.isNotBlank() }
    if (first < 0) return emptyList()
    val last = source.indexOfLast { it.text.isNotBlank() }
    val trimmed =
        source.subList(first, last + 1).mapIndexedNotNull { index, run ->
            val text =
                when {
                    // Only the outer edges of the kept span are trimmed: ' Hi', ' there ' becomes
                    // 'Hi', ' there', which merges to 'Hi there'.
                    index == 0 && index == source.subList(first, last + 1).lastIndex -> run.text.trim()
                    index == 0 -> run.text.trimStart()
                    index == source.subList(first, last + 1).lastIndex -> run.text.trimEnd()
                    else -> run.text
                }
            // A middle run with empty text is dropped as well.
            if (text.isEmpty()) null else run.copy(text = text)
        }
    return mergeAdjacentRuns(trimmed)
}

fun getEpubTypes(element: Element): Set<String> =
    (element.attr("epub:type").ifBlank { element.attr("role") })
        .split(WHITESPACE)
        .filterNot(String::isBlank)
        .toSet()

/**
 * Without a colon, the whole tag name is returned.
 */
fun getLocalName(element: Element): String = element.tagName().substringAfter(':')

// Joins neighbouring runs that share marks, link, language and direction.
fun mergeAdjacentRuns(runs: List<TextRun>): List<TextRun> {
    if (runs.size < 2) return runs
    val merged = ArrayList<TextRun>(runs.size)
    // head supplies every field except text for the merged run, so the first run of each group
    // decides them.
    var head = runs.first()
    val pending = StringBuilder(head.text)
    runs.drop(1).forEach { run ->
        if (
            head.marks == run.marks &&
            head.link == run.link &&
            head.language == run.language &&
            head.direction == run.direction
        ) {
            pending.append(run.text)
        } else {
            merged += head.copy(text = pending.toString())
            pending.clear()
            pending.append(run.text)
            head = run
        }
    }
    // This emits the last group, which the loop itself never adds.
    merged += head.copy(text = pending.toString())
    return merged
}
