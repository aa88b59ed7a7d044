package app.utils

import app.reader.document.ContentWindow
import reader.domain.model.ContentList
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.SemanticContainer

/** Helpers of the import store (a grab-bag under this name in the tree). */
object CoroutineUtils {
    /** The plain text of the windows (publication_document.plain_text): one line a text block. */
    fun encodeIds(windows: List<ContentWindow>): String =
        windows.flatMap { it.blocks }.flatMap(::lines).joinToString("\n")

    private fun lines(block: Identified): List<String> = when (block) {
        is Paragraph -> listOf(block.runs.joinToString("") { it.text })
        is Heading -> listOf(block.runs.joinToString("") { it.text })
        is ContentList -> block.items.flatMap { item: ListItem -> item.blocks.flatMap(::lines) }
        is SemanticContainer -> block.blocks.flatMap(::lines)
        else -> emptyList()
    }
}
