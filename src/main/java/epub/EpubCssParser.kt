/*
 * Parses a stylesheet into rules limited to simple selectors and an allowed set of properties. It
 * records IGNORED diagnostics for what it drops and throws PublicationParseException for
 * malformed, oversized or rejected input. parse checks the byte limit, strips comments, removes a
 * leading UTF-8 @charset, then walks the text with one index. @import and block-less at-rules are
 * skipped to their ';', and each block is found by brace matching. At-rule blocks are skipped
 * whole, while style blocks have their selectors checked by classifySelector and their
 * declarations split by splitDeclarations and checked by classifyProperty.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import importing.TooLarge
import importing.UnsupportedFeature

class EpubCssParser(
    private val limits: EpubCssLimits = EpubCssLimits(),
) {
    fun parse(css: String): EpubCssResult {
        // toByteArray encodes as UTF-8, so the limit counts encoded bytes rather than characters;
        // 'é' counts as 2.
        val bytes = css.toByteArray().size
        if (bytes > limits.maxBytes) failLimit("epub_css_bytes")

        // Comments are removed first so that a '{', ';' or '@' inside a comment cannot steer the
        // scan, and so the anchored charset pattern sees the first real token.
        val withoutComments = removeComments(css)
        val sanitized = removeOnlyUtf8ImportCharset(withoutComments)

        val rules = mutableListOf<EpubCssRule>()
        val diagnostics = mutableListOf<EpubCssDiagnostic>()
        // index always points at the start of the next top-level item; each branch moves it past
        // the ';' or closing '}' it consumed.
        var index = 0

        fun skipWhitespace() {
            while (index < sanitized.length && sanitized[index].isWhitespace()) index++
        }

        while (true) {
            skipWhitespace()
            // This is the only normal exit; empty or whitespace-only CSS yields no rules and no
            // diagnostics.
            if (index == sanitized.length) break

            // @import is matched in any case and dropped with a diagnostic; if no ';' follows it,
            // the whole sheet is malformed.
            if (sanitized.startsWith("@import", ignoreCase = true, startIndex = index)) {
                val semicolon = sanitized.indexOf(';', index)
                if (semicolon < 0) failMalformed()
                diagnostics += EpubCssDiagnostic("css_import", CssSupportLevel.IGNORED)
                index = semicolon + 1
                continue
            }

            // A block-less at-rule (its ';' comes before any '{') is skipped up to its ';'.
            if (sanitized[index] == '@') {
                val semicolon = sanitized.indexOf(';', index)
                val brace = sanitized.indexOf('{', index)
                if (semicolon >= 0 && (brace < 0 || semicolon < brace)) {
                    diagnostics += EpubCssDiagnostic("css_at_unknown", CssSupportLevel.IGNORED)
                    index = semicolon + 1
                    continue
                }
            }

            // An '@' whose '{' comes first falls through to here, so its block is located like a
            // style rule and skipped later by name.
            val selectorEnd = sanitized.indexOf('{', index)
            if (selectorEnd < 0) failMalformed()

            // Depth starts at 1 for the opening '{'; braces inside single or double quotes are not
            // counted, and a quote ends only at the same quote character.
            var depth = 1
            var cursor = selectorEnd + 1
            var quote: Char? = null
            while (cursor < sanitized.length) {
                val char = sanitized[cursor]
                when {
                    quote == null && (char == '"' || char == '\'') -> quote = char
                    quote != null && quote == char -> quote = null
                    quote == null && char == '{' -> depth += 1
                    quote == null && char == '}' -> {
                        depth -= 1
                        // The break leaves cursor on the matching '}'; if there is no match, the
                        // loop runs to the end and the check below fails the sheet.
                        if (depth == 0) break
                    }
                }
                cursor += 1
            }
            if (cursor >= sanitized.length) failMalformed()

            // For 'p, .note { color: red }', selectorGroup is 'p, .note' and declarationsRaw is '
            // color: red '.
            val selectorGroup = sanitized.substring(index, selectorEnd).trim()
            val declarationsRaw = sanitized.substring(selectorEnd + 1, cursor)

            if (selectorGroup.startsWith('@')) {
                // The name runs up to the first whitespace or '(' and is lowercased, so '@Media
                // screen' gives media; nested blocks were already consumed by the depth count.
                val name = selectorGroup.substringAfter('@').takeWhile { !it.isWhitespace() && it != '(' }.lowercase()
                when (name) {
                    "media", "supports", "page", "font-face", "keyframes", "viewport" ->
                        diagnostics += EpubCssDiagnostic("css_at_$name", CssSupportLevel.IGNORED)
                    else -> diagnostics += EpubCssDiagnostic("css_at_unknown", CssSupportLevel.IGNORED)
                }
                index = cursor + 1
                continue
            }

            // Empty entries from stray commas are dropped, so 'p,,h1' gives two selectors; only a
            // group made entirely of commas and spaces is malformed.
            val selectorParts = selectorGroup.split(',').map(String::trim).filter(String::isNotEmpty)
            if (selectorParts.isEmpty()) failMalformed()
            if (selectorParts.size > limits.maxSelectorsPerRule) failLimit("epub_css_selectors")

            val supportedSelectors = mutableListOf<String>()
            // Unsupported selectors are dropped with a diagnostic while the others keep the rule;
            // a REJECTED level aborts the whole sheet.
            selectorParts.forEach { selector ->
                val level = classifySelector(selector)
                when (level) {
                    CssSupportLevel.SUPPORTED -> supportedSelectors += selector
                    CssSupportLevel.IGNORED -> diagnostics += EpubCssDiagnostic("css_selector_ignored", CssSupportLevel.IGNORED)
                    CssSupportLevel.REJECTED -> failRejected("css_selector_rejected")
                }
            }

            val declarationLines = splitDeclarations(declarationsRaw).map(String::trim).filter(String::isNotEmpty)
            // Both limits count parts before any filtering, so ignored selectors or properties
            // still use up the allowance.
            if (declarationLines.size > limits.maxDeclarationsPerRule) failLimit("epub_css_declarations")

            val declarations = mutableListOf<EpubCssDeclaration>()
            declarationLines.forEach { declaration ->
                val colon = declaration.indexOf(':')
                // colon <= 0 catches both a missing colon and an empty property name such as
                // ':red'.
                if (colon <= 0) failMalformed()
                val property = declaration.substring(0, colon).trim().lowercase()
                // The stored value keeps its original case; only the checks below use the
                // lowercased copy.
                val value = declaration.substring(colon + 1).trim()
                if (value.isEmpty()) failMalformed()
                val normalizedValue = value.lowercase()

                // A value containing url( is dropped as IGNORED before the rejecting checks, so
                // only that one declaration is lost.
                if (normalizedValue.contains("url(")) {
                    diagnostics += EpubCssDiagnostic("css_url", CssSupportLevel.IGNORED)
                    return@forEach
                }
                // These substrings, found anywhere in the value in any case, abort the entire
                // sheet with UnsupportedFeature.
                if ("@import" in normalizedValue) failRejected("css_import")
                if ("expression(" in normalizedValue) failRejected("css_expression")
                if ("javascript:" in normalizedValue) failRejected("css_javascript_url")
                if ("url(" in normalizedValue) failRejected("css_url")

                val propertyLevel = classifyProperty(property)
                when (propertyLevel) {
                    CssSupportLevel.SUPPORTED -> declarations += EpubCssDeclaration(property, value)
                    // The diagnostic code embeds the lowercased property name, for example
                    // css_property_float.
                    CssSupportLevel.IGNORED -> diagnostics += EpubCssDiagnostic("css_property_$property", CssSupportLevel.IGNORED)
                    CssSupportLevel.REJECTED -> failRejected("css_property_$property")
                }
            }

            // A rule is kept only if at least one selector and one declaration survived; otherwise
            // only its diagnostics remain.
            if (supportedSelectors.isNotEmpty() && declarations.isNotEmpty()) {
                rules += EpubCssRule(supportedSelectors, declarations)
                // The check runs after the add, so the sheet fails on the rule that would make the
                // count maxRules + 1.
                if (rules.size > limits.maxRules) failLimit("epub_css_rules")
            }
            index = cursor + 1
        }
        // distinct() keeps the first of any equal diagnostics, so ten float declarations report
        // css_property_float once.
        return EpubCssResult(rules, diagnostics.distinct())
    }

    /**
     * Any selector containing ':' or '[' is IGNORED; the rest must match SELECTOR_PATTERN in full.
     */
    private fun classifySelector(selector: String): CssSupportLevel {
        if (selector.contains("::")) return CssSupportLevel.IGNORED
        if (selector.contains('[') || selector.contains(':')) return CssSupportLevel.IGNORED
        return if (SELECTOR_PATTERN.matches(selector)) CssSupportLevel.SUPPORTED else CssSupportLevel.IGNORED
    }

    /**
     * Properties in neither set also fall to IGNORED, so only ALLOWED_PROPERTIES reach the output.
     */
    private fun classifyProperty(property: String): CssSupportLevel {
        val normalized = property.lowercase().trim()
        return when {
            normalized in ALLOWED_PROPERTIES -> CssSupportLevel.SUPPORTED
            normalized in IGNORED_PROPERTIES -> CssSupportLevel.IGNORED
            else -> CssSupportLevel.IGNORED
        }
    }

    // Splits on ';' outside quotes and parentheses
    private fun splitDeclarations(body: String): List<String> {
        val result = mutableListOf<String>()
        var quote: Char? = null
        var parenDepth = 0
        var start = 0
        var index = 0
        while (index < body.length) {
            val char = body[index]
            when {
                quote == null && (char == '"' || char == '\'') -> quote = char
                // A quote preceded by a backslash does not close the string, so a ';' after an
                // escaped quote stays inside the token.
                quote != null && quote == char && !(index > 0 && body[index - 1] == '\\') -> quote = null
                quote == null && char == '(' -> parenDepth += 1
                // An unbalanced ')' is ignored rather than driving the depth below zero.
                quote == null && char == ')' && parenDepth > 0 -> parenDepth -= 1
                quote == null && parenDepth == 0 && char == ';' -> {
                    result += body.substring(start, index)
                    start = index + 1
                }
            }
            index += 1
        }
        // The piece after the last ';' is always appended even if empty; parse filters out empty
        // pieces, so 'a:b;' yields one declaration.
        result += body.substring(start)
        return result
    }

    private fun removeOnlyUtf8ImportCharset(css: String): String {
        // The pattern is anchored to the start of the input without multiline mode, so only a
        // leading @charset "utf-8"; in either quote style and any case is removed; any other
        // @charset is later skipped as an unknown at-rule.
        val match = IMPORT_CHARSET_PATTERN.find(css) ?: return css
        return css.removeRange(match.range)
    }

    private fun removeComments(input: String): String {
        val builder = StringBuilder(input.length)
        var index = 0
        while (index < input.length) {
            if (input.startsWith("/*", index)) {
                index += 2
                val close = input.indexOf("*/", index)
                if (close < 0) failMalformed()
                index = close + 2
            } else {
                builder.append(input[index])
                index += 1
            }
        }
        return builder.toString()
    }

    private companion object {
        val IMPORT_CHARSET_PATTERN = Regex("""^\s*@charset\s+(['"])utf-8\1\s*;""", RegexOption.IGNORE_CASE)
        /**
         * Must match in full and has two forms: an element- or *-led compound such as p.note#x, or
         * a class- or id-led compound followed by parts joined by '>' or whitespace, such as .a >
         * p.b.
         */
        val SELECTOR_PATTERN = Regex("""[a-zA-Z*][a-zA-Z0-9_-]*(?:[.#][a-zA-Z_][a-zA-Z0-9_-]*)*|[.#][a-zA-Z_][a-zA-Z0-9_-]*(?:[.#][a-zA-Z_][a-zA-Z0-9_-]*)*(?:\s*(?:>|\s)\s*(?:[a-zA-Z*][a-zA-Z0-9_-]*(?:[.#][a-zA-Z_][a-zA-Z0-9_-]*)*|[.#][a-zA-Z_][a-zA-Z0-9_-]*))*""")

        val ALLOWED_PROPERTIES = setOf(
            "font-family", "font-weight", "font-style", "text-decoration", "color", "background-color",
            "text-align", "text-indent", "white-space", "line-height", "letter-spacing", "word-spacing", "direction",
            "margin", "margin-top", "margin-right", "margin-bottom", "margin-left",
            "padding", "padding-top", "padding-right", "padding-bottom", "padding-left",
            "border", "border-width", "border-style", "border-color",
            "display", "page-break-before", "page-break-after", "break-before", "break-after",
        )

        val IGNORED_PROPERTIES = setOf(
            "float", "clear", "columns", "column-count", "column-width", "position", "top", "right", "bottom", "left",
            "transform", "transition", "animation", "grid", "grid-template", "flex", "flex-flow",
            "content", "background-image", "counter-reset", "counter-increment",
        )

        /**
         * These return Nothing, so parse can call them as statements that end control flow.
         */
        private fun failMalformed(): Nothing = throw PublicationParseException(MalformedDocument())
        private fun failLimit(code: String): Nothing = throw PublicationParseException(TooLarge(code))
        private fun failRejected(code: String): Nothing = throw PublicationParseException(UnsupportedFeature(code))
    }
}
