/*
 * A resolver reads a source, optionally guided by a display name hint, and reports one
 * ParseResult.
 */
package app.reader.document

/** Outcome of resolving a source into one publication: [Prepared] or [Failed]. */
sealed interface ParseResult

/** Port: turns a source (such as an archive) into the one publication it holds. */
interface DocumentResolver {
    suspend fun resolve(source: ByteReader, displayHint: String?): ParseResult
}
