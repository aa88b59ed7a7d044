/*
 * Checks a list of archive entries against limits on count, path, size, compression ratio and
 * method, and returns the file entries to import. The first check that fails throws an
 * ArchiveException wrapping TooLarge or UnsafeArchive with a reason key. Directories are dropped
 * first. Each remaining entry has its path checked, adds its known size to a running total and has
 * its ratio and method tested. It is then kept only if it is not a dot file, a listed system file,
 * a link file or directly inside __MACOSX.
 */
package archive

import app.reader.document.SafeArchiveEntry
import importing.TooLarge
import importing.UnsafeArchive

data class ArchiveSelectionPolicy(
    val maxEntries: Int = 4096,
    val maxPathDepth: Int = 32,
    val maxEntryBytes: Int = 48 * 1024 * 1024,
    val maxTotalBytes: Long = 64L * 1024L * 1024L,
    val maxCompressionRatio: Long = 200,
) {
    init {
        require(maxEntries > 0)
        require(maxPathDepth > 0)
        require(maxEntryBytes > 0)
        require(maxTotalBytes > 0)
        require(maxCompressionRatio > 0)
    }

    fun filterEntries(entries: List<SafeArchiveEntry>): List<SafeArchiveEntry> {
        // The count covers every entry, directories included, before any filtering.
        if (entries.size > maxEntries) {
            throw ArchiveException(TooLarge("archive_entry_count"))
        }
        val files = entries.filterNot(SafeArchiveEntry::isDirectory)
        val selected = mutableListOf<SafeArchiveEntry>()
        var knownTotal = 0L
        files.forEach { entry ->
            val normalized = entry.name.replace('\\', '/')
            val segments = normalized.split('/')
            // Any backslash rejects the entry, so past this point normalized equals entry.name;
            // empty segments from "a//b" or a trailing slash fail isNotBlank.
            val safePath = !entry.name.contains('\\') &&
                !normalized.startsWith('/') &&
                normalized.length <= 1_024 &&
                segments.size <= maxPathDepth &&
                segments.all { it != ".." && it.isNotBlank() }
            if (!safePath) {
                throw ArchiveException(UnsafeArchive("archive_unsafe_entry_path"))
            }
            val size = entry.uncompressedSize
            // Entries with no uncompressed size skip the size, total and ratio checks.
            if (size != null) {
                if (size > maxEntryBytes) {
                    throw ArchiveException(TooLarge("archive_entry_bytes"))
                }
                // Saturating add: the total clamps at Long.MAX_VALUE instead of wrapping negative.
                knownTotal = if (knownTotal > Long.MAX_VALUE - size) Long.MAX_VALUE else knownTotal + size
                if (knownTotal > maxTotalBytes) {
                    throw ArchiveException(TooLarge("archive_total_bytes"))
                }
                val compressedProvided = entry.compressedSize
                if (compressedProvided != null && size > 0) {
                    // Ratio uses integer division: 1000 bytes from 5 compressed gives 200 and
                    // passes the default limit, from 4 gives 250 and fails.
                    val compressed = compressedProvided.coerceAtLeast(1L)
                    // A zero compressed size for non-empty content counts as an unbounded ratio
                    if (compressedProvided == 0L || size / compressed > maxCompressionRatio) {
                        throw ArchiveException(UnsafeArchive("archive_compression_ratio"))
                    }
                }
            }
            // A null method passes; otherwise only 0 and 8 are allowed.
            if (entry.compressionMethod?.let { it !in setOf(0, 8) } == true) {
                throw ArchiveException(UnsafeArchive("archive_compression_method"))
            }
            // For "a/b/c.txt" parent is "a/b" and name "c.txt"; with no slash both fall back to
            // the whole path.
            val parent = normalized.substringBeforeLast('/', normalized)
            val name = normalized.substringAfterLast('/', normalized)
            // The extension is lowercased, so "Link.URL" is skipped; a name without a dot yields
            // "" and is kept.
            if (parent != "__MACOSX" && !name.startsWith('.') &&
                name !in setOf("Thumbs.db", "desktop.ini") &&
                name.substringAfterLast('.', "").lowercase() !in setOf("url", "webloc", "lnk", "desktop")
            ) {
                selected += entry
            }
        }
        return selected
    }
}
