/*
 * Chooses a text encoding for raw bytes: a byte-order mark decides first, then strict UTF-8
 * decoding. If decoding fails, three or more bytes at or above 0xC0 select Windows-1251, and
 * otherwise a DecodeException is thrown. detectEncoding checks a whole array by feeding
 * Utf8Decoder 16 KiB slices. detectStreamEncoding pulls chunks from a ByteReader, checks for
 * cancellation, enforces byte and character limits, and flushes the decoder once at the end.
 */
package app.txt

import app.reader.document.ByteReader
import importing.TooLarge
import com.aldario.ralvilin.reader.ports.PublicationParseException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal object EncodingDetector {
    val utf8Bom = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())
    val utf16LeBom = byteArrayOf(0xFF.toByte(), 0xFE.toByte())
    val utf16BeBom = byteArrayOf(0xFE.toByte(), 0xFF.toByte())

    fun detectEncoding(bytes: ByteArray): Encoding {
        if (startsWith(bytes, utf16LeBom)) return Encoding.UTF16_LE
        if (startsWith(bytes, utf16BeBom)) return Encoding.UTF16_BE
        if (startsWith(bytes, utf8Bom)) return Encoding.UTF8
        return try {
            val decoder = Utf8Decoder()
            var start = 0
            while (start < bytes.size) {
                val end = minOf(start + 16 * 1024, bytes.size)
                // endOfInput is true only for the last slice, so a multibyte sequence cut at a 16
                // KiB boundary is held in the decoder and completed by the next slice.
                decoder.decode(bytes.copyOfRange(start, end), endOfInput = end == bytes.size)
                start = end
            }
            Encoding.UTF8
        } catch (e: DecodeException) {
            if (bytes.count { (it.toInt() and 0xFF) >= 0xC0 } >= 3) {
                Encoding.WINDOWS_1251
            } else {
                throw DecodeException()
            }
        }
    }

    suspend fun detectStreamEncoding(source: ByteReader, maxSourceBytes: Int): Encoding {
        var header = ByteArray(0)
        var decoder = Utf8Decoder()
        var utf8Valid = true
        var total = 0
        var decodedChars = 0
        var cyrillicLeadMarkers = 0
        while (true) {
            coroutineContext.ensureActive()
            val chunk = source.readChunk(16 * 1024)
            if (chunk.isEmpty()) break
            // The check is written as a subtraction so it cannot overflow Int; with a limit of 10,
            // a total of 8 and a 3-byte chunk, 3 > 2 throws.
            if (chunk.size > maxSourceBytes - total) {
                throw PublicationParseException(TooLarge("txt_source_bytes"))
            }
            total += chunk.size
            // Only the first three bytes are kept, gathered across chunks, so a BOM split over
            // very small first chunks is still recognised.
            if (header.size < 3) header += chunk.take(3 - header.size)
            if (startsWith(header, utf16LeBom)) return Encoding.UTF16_LE
            if (startsWith(header, utf16BeBom)) return Encoding.UTF16_BE
            if (startsWith(header, utf8Bom)) return Encoding.UTF8
            cyrillicLeadMarkers += chunk.count { (it.toInt() and 0xFF) >= 0xC0 }
            if (utf8Valid) {
                try {
                    decodedChars += decoder.decode(chunk, endOfInput = false).length
                } catch (e: DecodeException) {
                    utf8Valid = false
                }
            }
            // Decoded characters while the input is valid UTF-8, otherwise raw bytes.
            val projectedChars = if (utf8Valid) decodedChars else total
            if (projectedChars > 8_000_000) {
                throw PublicationParseException(TooLarge("txt_decoded_characters"))
            }
        }
        // Flushing with endOfInput rejects a sequence left incomplete at the end of the stream;
        // the && skips the flush once UTF-8 has already failed.
        val decodedAsUtf8 = utf8Valid && try {
            decoder.decode(ByteArray(0), endOfInput = true)
            true
        } catch (e: DecodeException) {
            false
        }
        return when {
            decodedAsUtf8 -> Encoding.UTF8
            cyrillicLeadMarkers >= 3 -> Encoding.WINDOWS_1251
            else -> throw DecodeException()
        }
    }

    fun startsWith(bytes: ByteArray, prefix: ByteArray): Boolean =
        bytes.size >= prefix.size && prefix.indices.all { bytes[it] == prefix[it] }
}
