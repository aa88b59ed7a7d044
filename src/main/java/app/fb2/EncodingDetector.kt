/*
 * Stateless helpers for reading the text of an FB2 source from raw bytes. The regex pulls the
 * encoding name out of an XML declaration, and startsWithBytes compares leading bytes against a
 * byte signature. The two decoders turn the bytes from a caller-given offset into a String,
 * masking each byte to 0..255 first. Declared-encoding failures surface through
 * failDeclaredEncoding as a PublicationParseException with an InvalidEncoding hint.
 */
package app.fb2

import importing.InvalidEncoding
import com.aldario.ralvilin.reader.ports.PublicationParseException

/**
 * Чистые байтовые/текстовые примитивы определения и декодирования кодировки
 * FB2-источника, без состояния.
 */
internal object EncodingDetector {
    /**
     * Windows-1251: символы для байтов 0x80..0xBF. Байты 0xC0..0xFF отображаются
     * арифметически на кириллицу А..я.
     */
    private val WINDOWS_1251 = mapOf(
        0x80 to '\u0402', 0x81 to '\u0403', 0x82 to '\u201A', 0x83 to '\u0453',
        0x84 to '\u201E', 0x85 to '\u2026', 0x86 to '\u2020', 0x87 to '\u2021',
        0x88 to '\u20AC', 0x89 to '\u2030', 0x8A to '\u0409', 0x8B to '\u2039',
        0x8C to '\u040A', 0x8D to '\u040C', 0x8E to '\u040B', 0x8F to '\u040F',
        0x90 to '\u0452', 0x91 to '\u2018', 0x92 to '\u2019', 0x93 to '\u201C',
        0x94 to '\u201D', 0x95 to '\u2022', 0x96 to '\u2013', 0x97 to '\u2014',
        0x99 to '\u2122', 0x9A to '\u0459', 0x9B to '\u203A', 0x9C to '\u045A',
        0x9D to '\u045C', 0x9E to '\u045B', 0x9F to '\u045F', 0xA0 to '\u00A0',
        0xA1 to '\u040E', 0xA2 to '\u045E', 0xA3 to '\u0408', 0xA4 to '\u00A4',
        0xA5 to '\u0490', 0xA6 to '\u00A6', 0xA7 to '\u00A7', 0xA8 to '\u0401',
        0xA9 to '\u00A9', 0xAA to '\u0404', 0xAB to '\u00AB', 0xAC to '\u00AC',
        0xAD to '\u00AD', 0xAE to '\u00AE', 0xAF to '\u0407', 0xB0 to '\u00B0',
        0xB1 to '\u00B1', 0xB2 to '\u0406', 0xB3 to '\u0456', 0xB4 to '\u0491',
        0xB5 to '\u00B5', 0xB6 to '\u00B6', 0xB7 to '\u00B7', 0xB8 to '\u0451',
        0xB9 to '\u2116', 0xBA to '\u0454', 0xBB to '\u00BB', 0xBC to '\u0458',
        0xBD to '\u0405', 0xBE to '\u0455', 0xBF to '\u0457'
    )

    /** Атрибут `encoding="..."` XML-декларации; группа 2 - имя кодировки. */
    val encodingPattern =
        Regex("""encoding\s*=\s*(['"])([^'"]+)\1""", RegexOption.IGNORE_CASE)

    /**
     * Декодирует UTF-16 байты начиная с [offset] в little-endian или big-endian
     * порядке. Нечётное число оставшихся байтов - ошибка объявленной кодировки.
     */
    fun decodeUtf16(littleEndian: Boolean, offset: Int, bytes: ByteArray): String {
        // An odd remainder is rejected up front, which also guarantees that bytes[index + 1] stays
        // in range inside the loop; for example, size 10 with offset 2 leaves 8 bytes and yields 4
        // chars.
        if ((bytes.size - offset) % 2 != 0) failDeclaredEncoding()
        val builder = StringBuilder((bytes.size - offset) / 2)
        var index = offset
        while (index < bytes.size) {
            val a = bytes[index].toInt() and 0xFF
            val b = bytes[index + 1].toInt() and 0xFF
            // With bytes 0x41, 0x00, little-endian gives 0x0041 ('A') and big-endian gives 0x4100;
            // each code unit is appended as-is, without pairing.
            val unit = if (littleEndian) (a or (b shl 8)) else ((a shl 8) or b)
            builder.append(unit.toChar())
            index += 2
        }
        return builder.toString()
    }

    /** Windows-1251 single-byte поток, декодируемый без платформенного `Charset`. */
    fun decodeWindows1251(start: Int, bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size - start)
        var index = start
        while (index < bytes.size) {
            // Masking turns the signed Kotlin Byte into 0..255, so -1 becomes 0xFF rather than a
            // negative map key.
            val value = bytes[index].toInt() and 0xFF
            builder.append(
                when {
                    value < 0x80 -> value.toChar()
                    // Bytes in 0x80..0xBF that have no entry in the map decode to U+FFFD.
                    value < 0xC0 -> WINDOWS_1251[value] ?: '\uFFFD'
                    else -> (0x0350 + value).toChar() // 0xC0..0xFF -> U+0410..U+044F
                }
            )
            index++
        }
        return builder.toString()
    }

    /**
     * Returning Nothing lets callers use this call in expression position, as decodeUtf16 does.
     */
    fun failDeclaredEncoding(): Nothing = throw PublicationParseException(
        InvalidEncoding(encodingHint = "fb2_declared_encoding")
    )

    fun startsWithBytes(bytes: ByteArray, vararg values: Int): Boolean {
        // A shorter array yields false instead of an index error; values are compared as unsigned,
        // so 0xFE matches the byte -2.
        if (bytes.size < values.size) return false
        return values.indices.all { (bytes[it].toInt() and 0xFF) == values[it] }
    }
}
