/*
 * Opens an archive from a byte source and reads each entry the selection policy keeps, up to the
 * policy's size bound. Format detection then runs on each entry's name and bytes. Detected entries
 * become candidates: exactly one gives a prepared publication backed by its in-memory bytes, while
 * none or several give a safety-check failure. ArchiveException errors become failures, and both
 * the archive and the source are closed on every path.
 */
package archive

import app.reader.document.Archive
import app.reader.document.ArchiveOpener
import app.reader.document.ByteReader
import app.reader.document.DocumentResolver
import app.reader.document.Failed
import app.reader.document.ParseResult
import app.reader.document.Prepared
import importing.AmbiguousArchive
import importing.Detected
import importing.FormatDetector
import importing.FormatProbe
import importing.ImportStage
import importing.UnsupportedFormat

/**
 * Resolves archive sources into one supported publication opportunity.
 */
class ArchiveResolver(
    private val archiveOpener: ArchiveOpener,
    private val detector: FormatDetector,
    private val policy: ArchiveSelectionPolicy = ArchiveSelectionPolicy()
) : DocumentResolver {
    override suspend fun resolve(
        source: ByteReader,
        displayHint: String?
    ): ParseResult {
        // Declared outside the try so finally can close it; it stays null if opening throws.
        var archive: Archive? = null
        return try {
            archive = archiveOpener.open(source)
            var detectedCount = 0
            val matchingSources = policy
                .filterEntries(archive.entries())
                .mapNotNull { entry ->
                    // Two detected entries already decide the result as ambiguous.
                    if (detectedCount > 1) return@mapNotNull null
                    val reader = archive.openEntry(entry)
                    // The entry reader is closed on both the success and the failure path.
                    val bytes = try {
                        reader.readAllBounded(policy.maxEntryBytes, "archive_entry_bytes")
                    } catch (exception: Throwable) {
                        reader.close()
                        throw exception
                    }
                    reader.close()
                    // Detection sees the archive entry name together with the bytes.
                    val resolution = detector.detect(
                        FormatProbe(
                            bytes = bytes,
                            displayName = entry.name,
                        )
                    )
                    if (resolution is Detected) {
                        // Only Detected results are counted, and once the count reaches two, later
                        // entries are neither opened nor read.
                        detectedCount++
                        ArchiveCandidate(entry, resolution.format, bytes)
                    } else {
                        null
                    }
                }

            // Example: the policy keeps entries A, B and C, and A and B are detected, so C is
            // skipped; the size is 2, which gives AmbiguousArchive.
            when (matchingSources.size) {
                0 -> Failed(UnsupportedFormat(ImportStage.SAFETY_CHECK, "archive_without_publication"))
                1 -> Prepared(
                    matchingSources.first().format,
                    ByteArraySource(matchingSources.first().bytes)
                )
                else -> Failed(AmbiguousArchive(ImportStage.SAFETY_CHECK))
            }
        } catch (exception: ArchiveException) {
            // Any other exception propagates to the caller after finally has run.
            Failed(exception.error)
        } finally {
            archive?.close()
            // The source is closed even when opening the archive failed and archive is still null.
            source.close()
        }
    }

}
