package markup

import org.jsoup.nodes.Document

/** Non-blank content of the first `<meta>` whose name or property is [name]. */
fun Document.metaContent(name: String): String? =
    select("meta").firstOrNull { it.attr("name").equals(name, true) || it.attr("property").equals(name, true) }
        ?.attr("content")?.trim()?.takeIf { it.isNotEmpty() }
