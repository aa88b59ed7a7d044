/*
 * Parsers hand each finished window of parsed blocks to emit.
 */
package app.reader.document

/** Port: receives the parsed blocks of a publication, one window at a time. */
fun interface ChunkEmitter {
    suspend fun emit(window: ContentWindow)
}
