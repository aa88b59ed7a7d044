package app.coroutines3

import java.util.Locale
import org.jsoup.nodes.Element

/** ODF element-name helpers. */
internal object OdtTags {
    /** Return the namespace-local element name, lowercased. */
    fun localTagName(element: Element): String =
        element.tag().name.substringAfterLast(':').lowercase(Locale.ROOT)

    /** Annotation, tracked-change and hidden-content element names. */
    val ignoredTags =
        setOf(
            "annotation",
            "annotation-end",
            "tracked-changes",
            "changed-region",
            "change-info",
            "deletion",
            "hidden-text",
            "hidden-paragraph",
        )
}
