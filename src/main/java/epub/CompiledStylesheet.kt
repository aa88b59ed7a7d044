/*
 * Compiles the CSS rules into matchable selectors once, when the object is built, then works out
 * the declared properties of a jsoup element on demand. computeStyle tests each compiled selector
 * against the element and the elements above it. For each property it keeps the winning
 * declaration, lets the inline style attribute override all of them, and puts the result over the
 * inherited properties of the parent's style. Parent styles are computed recursively and cached,
 * so each element is resolved once.
 */
package epub

internal class CompiledStylesheet(
    val rules: List<EpubCssRule>,
) {
    private val compiledRules = rules.mapIndexed { sourceOrder, rule ->
        CompiledRule(
            selectors = rule.selectors.map { rawSelector ->
                val parts = rawSelector
                    .trim()
                    .replace(">", " > ")
                    .split(CssText.WHITESPACE_PATTERN)
                    .filter { it.isNotBlank() }
                // Padding '>' with spaces splits 'div>p.note' into div, >, p.note, and the element
                // itself must match the last part. This selector's specificity comes to 12: 10 for
                // the dot, plus 1 each for div and p.note.
                CompiledSelector(
                    target = CssText.parseSelector(parts.last()),
                    // Ancestor compounds, nearest first; ">" marks a direct-child combinator.
                    ancestors = buildList {
                        // The walk starts at the part just before the target, and a '>' makes the
                        // next compound to the left a required direct parent. For the parts above,
                        // this gives one direct-child ancestor, div.
                        var cursor = parts.lastIndex - 1
                        while (cursor >= 0) {
                            val directChild = parts[cursor] == ">"
                            if (directChild) cursor--
                            if (cursor >= 0) add(AncestorSelector(CssText.parseSelector(parts[cursor]), directChild))
                            cursor--
                        }
                    },
                    // Ids weigh 100, classes 10, every other compound 1.
                    specificity = rawSelector.count { it == '#' } * 100 +
                        rawSelector.count { it == '.' } * 10 +
                        parts.count { it != ">" && it.first() !in ".#*" },
                )
            },
            declarations = rule.declarations.map { declaration ->
                EpubCssDeclaration(declaration.property, CssText.normalizeValue(declaration.value))
            },
            sourceOrder = sourceOrder,
        )
    }.let { ArrayList(it) }

    /**
     * Keys are rule.<rule index>.<selector index>.<property>, and values are the raw selector, a
     * bar, then the normalized value. A property declared twice under one selector keeps only its
     * later value.
     */
    fun toPropertyMap(): Map<String, String> = buildMap {
        rules.forEachIndexed { ruleIndex, rule ->
            rule.selectors.forEachIndexed { selectorIndex, selector ->
                rule.declarations.forEach { declaration ->
                    put(
                        "rule.$ruleIndex.$selectorIndex.${declaration.property}",
                        "$selector|${CssText.normalizeValue(declaration.value)}",
                    )
                }
            }
        }
    }

    fun computeStyle(element: org.jsoup.nodes.Element): EpubComputedStyle {
        // Repeated calls, including the recursive ones made for parents, return the stored style
        // without matching again.
        cache[element]?.let { return it }

        data class Winner(
            val specificity: Int,
            val sourceOrder: Int,
            val value: String,
        )

        val winners = LinkedHashMap<String, Winner>()
        for (rule in compiledRules) {
            val matching = ArrayList<CompiledSelector>()
            for (selector in rule.selectors) {
                if (!selector.target.matches(element)) continue
                var ancestor: org.jsoup.nodes.Element? = element
                var matched = true
                for (part in selector.ancestors) {
                    // Each ancestor part starts one level above the element where the previous
                    // part matched.
                    ancestor = ancestor?.parent()
                    matched = if (part.directChild) {
                        ancestor != null && part.compound.matches(ancestor)
                    } else {
                        // A descendant part climbs until some ancestor matches, and reaching the
                        // root fails the selector.
                        while (ancestor != null && !part.compound.matches(ancestor)) ancestor = ancestor.parent()
                        ancestor != null
                    }
                    if (!matched) break
                }
                if (matched) matching += selector
            }
            matching.forEach { selector ->
                rule.declarations.forEach { declaration ->
                    val candidate = Winner(selector.specificity, rule.sourceOrder, declaration.value)
                    val current = winners[declaration.property]
                    // Higher specificity wins, and on a tie the same or a later rule replaces the
                    // current value. So a 'p' colour at rule 3 beats one at rule 0, but '.note'
                    // (10) at rule 0 beats 'p' (1) at rule 3.
                    if (current == null || candidate.specificity > current.specificity ||
                        candidate.specificity == current.specificity && candidate.sourceOrder >= current.sourceOrder
                    ) {
                        winners[declaration.property] = candidate
                    }
                }
            }
        }

        // The inline style attribute outranks every stylesheet rule.
        element.attr("style")?.takeIf { !it.isBlank() }?.let { style ->
            EpubCssParser().parse("* { $style }").rules.firstOrNull()?.declarations?.forEach { declaration ->
                winners[declaration.property] = Winner(1_000, Int.MAX_VALUE, CssText.normalizeValue(declaration.value))
            }
        }

        // Only inherited properties flow down from the parent's computed style.
        val parent = element.parent()?.let(::computeStyle)?.properties.orEmpty()
        // Because winners is added after the parent's values, the element's own declarations
        // override inherited ones: a red parent with a blue element rule gives blue. Properties
        // outside the inherited set, such as margin, never come from the parent.
        val properties = parent.filterKeys { it in INHERITED_PROPERTIES } + winners.mapValues { it.value.value }
        val style = EpubComputedStyle(properties)
        cache[element] = style
        return style
    }

    /**
     * computeStyle fills this for each element it styles and, through the parent recursion, for
     * each of that element's ancestors.
     */
    val cache = LinkedHashMap<org.jsoup.nodes.Element, EpubComputedStyle>()

    private companion object {
        // Only these ten properties carry over from a parent's computed style.
        val INHERITED_PROPERTIES = setOf(
            "font-family", "font-weight", "font-style", "color", "text-align", "line-height",
            "letter-spacing", "word-spacing", "direction", "white-space",
        )
    }

    /**
     * sourceOrder is the rule's index in rules, and it breaks specificity ties in computeStyle.
     */
    private data class CompiledRule(
        val selectors: List<CompiledSelector>,
        val declarations: List<EpubCssDeclaration>,
        val sourceOrder: Int,
    )
}
