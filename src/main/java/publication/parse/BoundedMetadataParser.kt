/*
 * Wraps another publication parser and rejects results whose metadata or navigation exceed fixed
 * size bounds, throwing PublicationParseException with TooLarge. Content windows are screened
 * while the delegate parses, because its emitter is wrapped in a fresh StructureLimitedSource for
 * each call. Once parsing finishes, the title, description, table of contents and serialized
 * metadata are checked in that order, and only then is the delegate's result returned unchanged.
 */
package publication.parse

import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.ParsedPublication
import app.reader.document.PublicationParser
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationMetadata
import reader.domain.model.TocItem
import kotlin.coroutines.coroutineContext

class BoundedMetadataParser(private val delegate: PublicationParser) : PublicationParser {
    override val format: PublicationFormat get() = delegate.format
    override suspend fun parse(request: ParseRequest, reader: ByteReader, emitter: ChunkEmitter): ParsedPublication {
        try {
            val parsed = delegate.parse(request, reader, StructureLimitedSource(emitter))
            val metadata = parsed.metadata
            if (metadata.title.length > 4096 || metadata.description.orEmpty().length > 65536) {
                throw PublicationParseException(TooLarge("publication_metadata"))
            }
            // The table of contents is walked with an explicit stack. Top-level entries have depth
            // 1, so a grandchild sits at depth 3 and an entry at depth 65 fails.
            val queue = ArrayDeque<Pair<TocItem, Int>>().apply { parsed.tableOfContents.forEach { addLast(it to 1) } }
            var items = 0; var characters = 0L
            while (queue.isNotEmpty()) {
                coroutineContext.ensureActive()
                val (item, depth) = queue.removeLast()
                items += 1; characters += item.title.length + item.id.length
                if (items > 2000 || depth > 64 || characters > 65536L) {
                    throw PublicationParseException(TooLarge("publication_navigation"))
                }
                item.children.forEach { queue.addLast(it to depth + 1) }
            }
            // A final bound on the whole metadata as JSON text catches size spread across fields
            // that the individual checks above allow.
            if (Json.encodeToString(PublicationMetadata.serializer(), metadata).length > 131072) {
                throw PublicationParseException(TooLarge("publication_metadata"))
            }
            return parsed
        } finally {
            reader.open()
        }
    }
}
