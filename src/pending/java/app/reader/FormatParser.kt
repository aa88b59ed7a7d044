/*
 * Wraps a suspend block as a PublicationParser for one format, so parse just forwards the request,
 * reader and emitter to that block.
 */
package app.reader

import app.reader.document.ByteReader
import app.reader.document.ChunkEmitter
import app.reader.document.ParseRequest
import app.reader.document.PublicationParser
import reader.domain.model.PublicationFormat

class FormatParser(
    override val format: PublicationFormat,
    private val parseBlock: suspend (ParseRequest, ByteReader, ChunkEmitter) -> Unit,
) : PublicationParser {
    override suspend fun parse(
        request: app.reader.document.ParseRequest,
        reader: app.reader.document.ByteReader,
        emitter: app.reader.document.ChunkEmitter,
    ) = parseBlock(request, reader, emitter)
}
