/*
 * Screens each content window before passing it to the wrapped emitter, failing with TooLarge once
 * the block count, nesting depth or text length passes its limit. The node and character counts
 * live in fields, so they accumulate across every window emitted through one instance rather than
 * resetting per window.
 */
package publication.parse

import app.reader.document.ChunkEmitter
import app.reader.document.ContentWindow
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import kotlinx.coroutines.ensureActive
import reader.domain.model.ContentList
import reader.domain.model.Footnote2
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.Paragraph
import reader.domain.model.SemanticContainer
import kotlin.coroutines.coroutineContext

class StructureLimitedSource(private val delegate: ChunkEmitter) : ChunkEmitter {
    private var nodes = 0; private var characters = 0L
    override suspend fun emit(window: ContentWindow) {
        val context = coroutineContext
        val queue = ArrayDeque<Pair<Identified, Int>>()
        // Top-level blocks start at depth 1. Lists and containers push their children one level
        // deeper, while other blocks are counted as nodes and add only their own text.
        window.blocks.forEach { queue.addLast(it to 1) }
        while (queue.isNotEmpty()) {
            // Check for cancellation only every 1024 nodes.
            if (nodes % 1024 == 0) context.ensureActive()
            val (node, depth) = queue.removeLast()
            nodes += 1; if (nodes > 250_000 || depth > 256) throw PublicationParseException(TooLarge("publication_structure"))
            when (node) {
                is Paragraph -> characters += node.runs.sumOf { it.text.length }
                is Heading -> characters += node.runs.sumOf { it.text.length }
                is Footnote2 -> characters += node.runs.sumOf { it.text.length }
                is Image -> characters += node.caption.sumOf { it.text.length } + node.reference.altText.orEmpty().length
                is ContentList -> node.items.forEach { item -> item.blocks.forEach { queue.addLast(it to depth + 1) } }
                is SemanticContainer -> node.blocks.forEach { queue.addLast(it to depth + 1) }
            }
            if (characters > 8_000_000L) throw PublicationParseException(TooLarge("publication_characters"))
        }
        context.ensureActive()
        // The delegate sees the window only after all of it has passed the checks.
        delegate.emit(window)
    }
}
