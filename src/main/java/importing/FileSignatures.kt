/*
 * Recognises file formats by their leading bytes and reads fixed-width integers from headers;
 * JvmName makes these static methods of FileSignatures for Java callers. The match functions check
 * bounds before comparing. The read functions mask each byte with 0xFF and shift it into place,
 * with no bounds checks of their own. mobiPdbHeaderOffsetOrNull combines both kinds.
 */
@file:JvmName("FileSignatures")

package importing

/**
 * Utility functions for file signatures.
 */

/**
 * ASCII magic prefixes that are compared byte by byte with the start of a file.
 */
val PDF_SIGNATURE: ByteArray = "%PDF-".encodeToByteArray()
val MOBI_SIGNATURE: ByteArray = "BOOKMOBI".encodeToByteArray()

/**
 * Returns false when the data is shorter than the prefix; an empty prefix always matches.
 */
fun ByteArray.startsWith(prefix: ByteArray): Boolean {
    if (size < prefix.size) return false
    return prefix.indices.all { index -> this[index] == prefix[index] }
}

/**
 * Compares signature with the bytes from offset on; mobiPdbHeaderOffsetOrNull uses it at offset
 * 60.
 */
fun ByteArray.matchesAt(offset: Int, signature: ByteArray): Boolean {
    // A negative offset or a signature running past the end gives false before any indexing
    // happens.
    if (offset < 0 || signature.size + offset > size) return false
    // With an empty signature the range is empty and the method returns true.
    return signature.indices.all { index -> this[offset + index] == signature[index] }
}

/**
 * Checks only the first two bytes for 60, the code of '<', with a zero byte after it in
 * little-endian or before it in big-endian; the length check needs at least 4 bytes.
 */
fun ByteArray.startsWithUtf16Tag(littleEndian: Boolean): Boolean {
    if (size < 4) return false
    return if (littleEndian) this[0] == 60.toByte() && this[1] == 0.toByte() else this[0] == 0.toByte() && this[1] == 60.toByte()
}

/**
 * Unsigned 16-bit read, low byte first; bytes 0x34 0x12 give 0x1234 = 4660. Needs offset+1
 * inside the array or it throws.
 */
fun ByteArray.readLittleEndianShort(offset: Int): Int =
    (this[offset].toInt() and 0xFF) or ((this[offset + 1].toInt() and 0xFF) shl 8)

/** Signed 32-bit read, low byte first. */
fun ByteArray.readLittleEndianInt(offset: Int): Int =
    readLittleEndianShort(offset) or (readLittleEndianShort(offset + 2) shl 16)

/** Signed 32-bit read, high byte first. */
fun ByteArray.readBigEndianInt(offset: Int): Int =
    ((this[offset].toInt() and 0xFF) shl 24) or ((this[offset + 1].toInt() and 0xFF) shl 16) or
        ((this[offset + 2].toInt() and 0xFF) shl 8) or (this[offset + 3].toInt() and 0xFF)

/**
 * Offset of the first record of a Palm database whose type and creator read "BOOKMOBI" (bytes
 * 60..67), taken from the record list at byte 78; null when the bytes are no such database.
 */
fun ByteArray.mobiPdbHeaderOffsetOrNull(): Int? {
    // Requiring 82 bytes makes sure bytes 78..81 exist before the offset is read.
    if (size < 82 || !matchesAt(60, MOBI_SIGNATURE)) return null
    // The offset must land inside the data and not before byte 78: in 2000 bytes, 1024 is kept,
    // while 50 or 2000 give null.
    return readBigEndianInt(78).takeIf { it in 78 until size }
}
