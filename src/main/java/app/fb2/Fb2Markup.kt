package app.fb2

import epub.mergeAdjacentRuns
import org.jsoup.nodes.Element
import reader.domain.model.TextDirection
import reader.domain.model.TextRun

/** Element name without its namespace prefix: "l:image" gives "image". */
internal fun Element.localName(): String = tagName().substringAfterLast(':')

/**
 * The link target, read from l:href, then xlink:href, then href; a leading '#' is removed and a
 * blank result gives null.
 */
internal fun Element.parseXlinkHref(): String? =
    attr("l:href").ifBlank { attr("xlink:href") }.ifBlank { attr("href") }.removePrefix("#").takeIf { it.isNotBlank() }

/** The dir attribute as a direction; anything other than ltr or rtl is AUTO. */
internal fun parseDirection(element: Element): TextDirection = when (element.attr("dir").trim().lowercase()) {
    "ltr" -> TextDirection.LEFT_TO_RIGHT
    "rtl" -> TextDirection.RIGHT_TO_LEFT
    else -> TextDirection.AUTO
}

/** Neighbouring runs with the same marks, link, language and direction joined. */
internal fun List<TextRun>.mergeAdjacentSpans(): List<TextRun> = mergeAdjacentRuns(this)
