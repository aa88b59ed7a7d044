/*
 * Wraps a stream so each read first checks the caller's coroutine. A cancelled job makes the next
 * read throw instead of reading on.
 */
package app.reader

import java.io.FilterInputStream
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/** Stops a blocking read with the coroutine's cancellation. */
class CancellableInputStream(input: InputStream, private val context: CoroutineContext) : FilterInputStream(input) {
    override fun read(): Int {
        // Throws CancellationException when the context's job is no longer active.
        context.ensureActive()
        return super.read()
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        context.ensureActive()
        return super.read(b, off, len)
    }
}
