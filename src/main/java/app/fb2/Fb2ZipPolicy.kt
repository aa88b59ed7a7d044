package app.fb2

import app.reader.document.SafeArchiveEntry
import importing.TooLarge
import importing.UnsafeArchive
import com.aldario.ralvilin.reader.ports.PublicationParseException

/**
 * ZIP-контейнерная политика для FB2.zip. Каждая ветка - отказ по unsafe
 * parser-input без распаковки.
 */
data class Fb2ZipPolicy(
    val maxEntries: Int = 4096,
    val maxPathDepth: Int = 32,
    /** Максимальный uncompressed size FB2-entry. */
    val maxEntryBytes: Long = 16 * 1024 * 1024,
    /** Максимальный совокупный uncompressed size всех entry (zip-bomb бюджет). */
    val maxTotalBytes: Long = 64 * 1024 * 1024,
    /** Максимально допустимый uncompressed/compressed ratio (zip-bomb, при позитивных sizes). */
    val maxCompressionRatio: Long = 200
) {
    init {
        require(maxEntries > 0)
        require(maxPathDepth > 0)
        require(maxEntryBytes > 0)
        require(maxTotalBytes > 0)
        require(maxCompressionRatio > 0)
    }

    /**
     * Валидирует metadata всех не-директорных entry и возвращает `.fb2` entry.
     * Любое нарушение (unsafe path, вложенный архив, метод сжатия, размеры,
     * ratio) отвергает весь архив.
     */
    fun validateEntries(entries: List<SafeArchiveEntry>): List<SafeArchiveEntry> {
        if (entries.size > maxEntries) throwParseError("fb2zip_entry_count")
        var totalBytes = 0L
        val fb2Entries = entries.filter { !it.isDirectory }

        fb2Entries.forEach { entry ->
            val path = entry.name.replace('\\', '/')
            val segments = path.split('/')
            // Backslashes are normalised only so the path can be split; any backslash in the raw
            // name still rejects the whole archive.
            if (entry.name.contains('\\') || path.startsWith('/') || path.length > 1024 || segments.size > maxPathDepth) {
                throwParseError("fb2zip_unsafe_entry_path")
            }
            segments.forEach { segment ->
                if (segment == ".." || segment.isBlank()) throwParseError("fb2zip_unsafe_entry_path")
            }

            // Вложенные архивы отвергаются по расширению.
            val extension = path.substringAfterLast('.', "").lowercase()
            if (extension in NESTED_ARCHIVE_EXTENSIONS) throwParseError("fb2zip_nested_archive")

            // Допустимы только разрешённые методы сжатия.
            val method = entry.compressionMethod
            // An unknown method (null) is allowed; only a known method outside the allowed set is
            // rejected.
            if (method != null && method !in ALLOWED_COMPRESSION_METHODS) throwParseError("fb2zip_compression_method")

            val uncompressed = entry.uncompressedSize
            if (uncompressed != null) {
                if (uncompressed > maxEntryBytes) throw PublicationParseException(TooLarge(limitCode = "fb2zip_entry_bytes"))
                // If the sum wraps negative on overflow, it is clamped to Long.MAX_VALUE, so the
                // total-size check below still fails.
                totalBytes = (totalBytes + uncompressed).let { if (it < totalBytes) Long.MAX_VALUE else it }
                if (totalBytes > maxTotalBytes) throw PublicationParseException(TooLarge(limitCode = "fb2zip_total_bytes"))
                val compressed = entry.compressedSize
                // Ratio is checked only when both sizes are known and the entry is non-empty; a
                // zero compressed size with data is rejected outright. Example: 100 MiB over 100
                // KiB is a ratio of 1024, above 200.
                if (compressed != null && uncompressed > 0 &&
                    (compressed == 0L || uncompressed / compressed.coerceAtLeast(1) > maxCompressionRatio)
                ) {
                    throwParseError("fb2zip_compression_ratio")
                }
            }
        }
        // Only names ending in a ".fb2" extension are kept; a name with no dot compares the whole
        // name against "fb2".
        return fb2Entries.filter { it.name.substringAfterLast('.', it.name).equals("fb2", ignoreCase = true) }
    }

    companion object {
        private val NESTED_ARCHIVE_EXTENSIONS = setOf("zip", "epub", "rar", "7z", "tar", "gz", "bz2", "xz")
        /**
         * 0 and 8 are the ZIP method codes for STORED and DEFLATED.
         */
        private val ALLOWED_COMPRESSION_METHODS = setOf(0, 8) // STORED, DEFLATED

        fun throwParseError(code: String): Nothing =
            throw PublicationParseException(UnsafeArchive(ruleCode = code))
    }
}
