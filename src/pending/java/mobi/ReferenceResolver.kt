/*
 * Turns a regex match into a value, with kind choosing the form and onMatch running once before
 * each match is parsed. Kind 0 parses a <reference> tag and returns its filepos as an Int, but
 * only when its type is "toc", ignoring case. Any other kind parses an <a> tag and yields an Entry
 * of trimmed link text and a target, or null.
 */
package mobi

import publication.parse.parseMarkup

internal class ReferenceResolver(
        private val kind: Int,
        private val onMatch: () -> Unit,
    ) : (MatchResult) -> Any? {
    override fun invoke(match: MatchResult): Any? = when (kind) {
            0 -> {
                onMatch()
                parseMarkup(match.value).selectFirst("reference")
                    ?.takeIf { it.attr("type").equals("toc", ignoreCase = true) }
                    ?.attr("filepos")
                    ?.toIntOrNull()
            }
            else -> {
                onMatch()
                parseMarkup(match.value).selectFirst("a")
                    ?.let { reference ->
                        (reference.attr("filepos").toIntOrNull()?.takeIf { it >= 0 }?.toString()
                            ?: reference.attr("href")
                                .takeIf { it.startsWith('#') && it.length > 1 })
                            ?.let { target ->
                                AnchorIndex.Entry(
                                    reference.text().trim(),
                                    target,
                                )
                            }
                    }
            }
        }
}
