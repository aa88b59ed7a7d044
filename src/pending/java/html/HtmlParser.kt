/*
 * Parses an HTML string into a Document2 with an empty base URI. One overload builds a new parser
 * for each call; the other reuses the parser held by the given settings and holds their lock while
 * it parses.
 */
package html

import java.io.StringReader

import dom.Document2
import htmlparser.HtmlParserBase
import htmlparser.HtmlParserImpl
import htmlparser.HtmlParserSettings

fun parse(html: String): Document2 {
    val parser: HtmlParserBase = HtmlParserImpl()
    return parser.parse(StringReader(html), baseUri = "", settings = HtmlParserSettings(parser))
}

fun parse(html: String, parserSettings: HtmlParserSettings): Document2 {
    val reader = StringReader(html)
    return synchronized(parserSettings.lock) {
        parserSettings.parser.parse(reader, baseUri = "", settings = parserSettings)
    }
}
