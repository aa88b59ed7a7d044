/*
 * Filters an input stream. In guarded mode, each single-byte or array read first passes the stored
 * source to m20.b1_2.l and then delegates to the wrapped stream.
 */
package app.reader

import java.io.FileInputStream
import java.io.FilterInputStream
import java.io.InputStream

class GuardedInputStream private constructor(
    stream: InputStream,
    val mode: Int,
    val source: Any,
) : FilterInputStream(stream) {
    /**
     * Wrapping a FileInputStream selects guarded mode, with context as the source.
     */
    constructor(
        delegate: FileInputStream,
        context: y00.i_2,
    ) : this(delegate, GUARDED_MODE, context)

    override fun read(): Int {
        if (mode == GUARDED_MODE) {
            m20.b1_2.l(source as y00.i_2)
        }
        return super.read()
    }

    override fun read(
        bytes: ByteArray,
        off: Int,
        len: Int,
    ): Int {
        if (mode == GUARDED_MODE) {
            m20.b1_2.l(source as y00.i_2)
        }
        return super.read(bytes, off, len)
    }
    companion object {
        private const val GUARDED_MODE = 0
    }

    /**
     * Mode 1 skips the extra call, so reads pass straight through and the list is only stored.
     */
    constructor(delegate: InputStream, chunks: List<*>) : this(
        delegate,
        1,
        chunks
    )
}
