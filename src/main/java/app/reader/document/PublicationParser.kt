/*
 * Each parser declares its format and parses a request from a reader, emitting windows as it goes.
 */
package app.reader.document

import reader.domain.model.PublicationFormat

/** Parses one publication format from bytes into windows of blocks and its metadata. */
interface PublicationParser {
    val format: PublicationFormat

    suspend fun parse(request: ParseRequest, reader: ByteReader, emitter: ChunkEmitter): ParsedPublication
}
