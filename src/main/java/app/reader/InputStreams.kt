package app.reader

import java.io.InputStream

/** At most [maxBytes] bytes from the start of the stream. */
internal fun InputStream.readAtMost(maxBytes: Int): ByteArray = readNBytes(maxBytes)
