/*
 * Caches page-window layouts on disk as small binary files, one per key, with keys meant to come
 * from digestLayout. saveWindows writes the format version, text length, window count, each start
 * and end pair, and a CRC32 to a temp file, then renames it into place and prunes old files.
 * readWindows reads the same layout back and accepts it only if the version, the length, the
 * checksum and the isValidWindows checks all agree with the current text. Failures on either path
 * give null or leave no file, so a problem only means a cache miss.
 */
package app.reader

import app.reader.chapters.ReadingDocumentUiModel
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.CRC32

/**
 * Persists the page-window layout per (content-digest + settings-signature) so
 * reopening an unchanged book is a single read.
 */
internal class WindowStore(private val directory: File) {

    fun readWindows(text: CharSequence, key: String): List<ReaderPage>? {
        val file = File(directory, WINDOW_FILE_PREFIX + key)
        // A file with one window is 28 bytes (12-byte header, 8 bytes per window, 8-byte checksum)
        // and one with eight is 84 bytes, so both fit inside these bounds.
        if (!file.isFile || file.length() < MIN_WINDOW_FILE_SIZE_BYTES || file.length() > MAX_WINDOW_FILE_SIZE_BYTES) return null
        return try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                val version = input.readInt()
                val textLength = input.readInt()
                val count = input.readInt()
                // The count is checked before List(count) runs, so a corrupt count cannot drive a
                // long read loop.
                if (version != FORMAT_VERSION || textLength != text.length || count !in 1..8) return null
                val windows = List(count) {
                    val start = input.readInt()
                    val endExclusive = input.readInt()
                    ReaderPage(start, endExclusive)
                }
                val checksum = input.readLong()
                // The checksum covers only the stored integers, not the text, so the key must
                // stand for the content; read() returning other than -1 rejects trailing bytes.
                if (checksum != computeChecksum(text.length, windows) || input.read() != -1) return null
                windows.takeIf { isValidWindows(text, it) }
            }
        } catch (e: Exception) {
            // A truncated file throws EOFException partway through reading, and that ends here as
            // a miss.
            null
        }
    }

    fun saveWindows(key: String, windows: List<ReaderPage>, text: CharSequence) {
        // Invalid input is dropped silently, so readWindows never finds windows it would reject.
        if (windows.size !in 1..8 || !isValidWindows(text, windows)) return
        var temp: File? = null
        try {
            directory.mkdirs()
            // The temp file sits in the same directory so the rename stays within it; its name
            // starts with the window prefix, which is why pruning skips names ending in .tmp.
            temp = File.createTempFile("window-", ".tmp", directory)
            DataOutputStream(temp.outputStream().buffered()).use { output ->
                output.writeInt(FORMAT_VERSION)
                output.writeInt(text.length)
                output.writeInt(windows.size)
                for (window in windows) {
                    output.writeInt(window.start)
                    output.writeInt(window.endExclusive)
                }
                output.writeLong(computeChecksum(text.length, windows))
            }
            val destination = File(directory, WINDOW_FILE_PREFIX + key)
            if (temp.renameTo(destination)) {
                // Keeps the 128 most recently modified window files and deletes the rest; pruning
                // runs only after a successful rename.
                directory.listFiles()
                    ?.filter { it.name.startsWith(WINDOW_FILE_PREFIX) && !it.name.endsWith(".tmp") }
                    ?.sortedByDescending(File::lastModified)
                    ?.drop(MAX_WINDOW_FILES)
                    ?.forEach(File::delete)
            }
        } catch (e: Exception) {
            // Best effort: a failed write only leaves the windows uncached.
        } finally {
            // Removes the temp file after a failed write or rename; after a successful rename that
            // path no longer exists, so the call does nothing.
            temp?.delete()
        }
    }

    companion object {
        private const val FORMAT_VERSION = 3
        private const val WINDOW_FILE_PREFIX = "window-"
        private const val MAX_WINDOW_FILES = 128
        private const val MAX_WINDOW_FILE_SIZE_BYTES = 1024
        private const val MIN_WINDOW_FILE_SIZE_BYTES = 12

        fun digestLayout(document: ReadingDocumentUiModel, signature: String): String {
            val text = document.text
            val hash = MessageDigest.getInstance("SHA-256").apply {
                update("layout-2:$signature".encodeToByteArray())
                val contentDigest = document.contentDigest
                if (contentDigest != null) {
                    update(contentDigest.encodeToByteArray())
                    // This return exits digestLayout itself from inside apply, so when a content
                    // digest exists the text and blocks are never hashed.
                    return digest().joinToString("") { "%02x".format(it) }
                }
                var index = 0
                while (index < text.length) {
                    var end = (index + 4096).coerceAtMost(text.length)
                    // Stepping back one char keeps a surrogate pair in one chunk: if text[4095] is
                    // high and text[4096] low, the chunk ends at 4095 and the next starts there.
                    if (end < text.length && text[end - 1].isHighSurrogate() && text[end].isLowSurrogate()) end--
                    update(text.subSequence(index, end).toString().encodeToByteArray())
                    index = end
                }
                document.blocks.forEach { update(it.toString().encodeToByteArray()) }
            }.digest()
            return hash.joinToString("") { "%02x".format(it) }
        }

        /** Cheap structural sanity check — not a full re-layout, just bounds/ordering. */
        private fun isValidWindows(text: CharSequence, windows: List<ReaderPage>): Boolean {
            if (windows.isEmpty()) return false
            windows.forEachIndexed { index, window ->
                val start = window.start
                val end = window.endExclusive
                if (start < 0 || end <= start || end > text.length || end - start > 32 * 1024) return false
                for (boundary in listOf(start, end)) {
                    if (boundary in 1..<text.length && text[boundary].isLowSurrogate() && text[boundary - 1].isHighSurrogate()) return false
                }
                if (index > 0) {
                    val gapStart = windows[index - 1].endExclusive
                    // Windows must be ordered and non-overlapping, with gaps of at most 32 chars:
                    // if one ends at 100 and the next starts at 103, positions 100 to 102 must
                    // each be \n or \r.
                    if (start < gapStart || start - gapStart > 32) return false
                    for (position in gapStart until start) if (text[position] != '\n' && text[position] != '\r') return false
                }
            }
            return true
        }

        private fun computeChecksum(textLength: Int, windows: List<ReaderPage>): Long {
            val checksum = CRC32()
            checksum.updateInt(FORMAT_VERSION)
            checksum.updateInt(textLength)
            checksum.updateInt(windows.size)
            for (window in windows) {
                checksum.updateInt(window.start)
                checksum.updateInt(window.endExclusive)
            }
            return checksum.value
        }

        private fun CRC32.updateInt(value: Int) {
            // Feeds the int as four bytes from high to low, the same big-endian order
            // DataOutputStream.writeInt uses; update(int) takes only the low 8 bits.
            for (shift in listOf(24, 16, 8, 0)) update((value ushr shift) and 0xff)
        }
    }
}
