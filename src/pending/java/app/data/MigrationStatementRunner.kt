/*
 * Packs the arguments of one migration step into a function object, chosen by kind. Kinds 0 to 2
 * run one prepared SQL update on the SQLite connection given as input. Any other kind takes a
 * ReaderPage as input and builds styled text for that page's range of the text. The secondary
 * constructors set the kind and which arguments fill each slot.
 */
package app.data

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.reader.ReaderPage
import app.reader.StyledTextBuilder
import app.reader.chapters.ReadingDocumentUiModel

class MigrationStatementRunner private constructor(
    private val data: Any?,
    private val text: CharSequence,
    private val updatedAtMs: Long,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Page-styling variant; kind 3 makes invoke cast data to ReadingDocumentUiModel and input to
     * ReaderPage.
     */
    constructor(data: ReadingDocumentUiModel, text: CharSequence, updatedAtMs: Long) : this(
        data = data,
        text = text,
        updatedAtMs = updatedAtMs,
        kind = 3,
    )

    /**
     * Statement variant. For kind 1, the updatedAtMs slot is bound as size_bytes.
     */
    constructor(data: String?, updatedAtMs: Long, text: String, kind: Int) : this(
        data,
        text,
        updatedAtMs,
        kind,
    )

    // Kinds 0-2 run a statement on a connection; any other kind builds the styled text of a page range.
    override fun invoke(input: Any?): Any = when (kind) {
        0 -> {
            // Marks the job skipped with this code unless it is already visible, completed or
            // skipped. It returns the changed-row count, so 0 means the job was already in one of
            // those states or has no row.
            val failureCode = data as String
            val jobId = text as String
            val db = input as SQLiteConnection
            db.prepare(
                "UPDATE migration_job SET state = 'skipped', error_code = ?, " +
                    "updated_at_ms = ? WHERE id = ? AND state NOT IN " +
                    "('visible', 'completed', 'skipped')",
            ).use {
                it.bindText(1, failureCode)
                it.bindLong(2, updatedAtMs)
                it.bindText(3, jobId)
                it.step()
                getTotalChangedRows(db)
            }
        }

        1 -> {
            val sha256 = data as String
            val publicationId = text as String
            val db = input as SQLiteConnection
            db.prepare(
                "UPDATE publication_source SET content_sha256 = ?, size_bytes = ? " +
                    "WHERE publication_id = ? AND kind = 'legacy_original'",
            ).use {
                it.bindText(1, sha256)
                it.bindLong(2, updatedAtMs)
                it.bindText(3, publicationId)
                it.step()
            }
            // Returns Unit rather than a row count, so a missing legacy_original row goes
            // unreported.
            Unit
        }

        2 -> {
            val failureCode = data as String?
            val jobId = text as String
            val db = input as SQLiteConnection
            db.prepare(
                "UPDATE migration_job SET state = 'ready_to_publish', locator_ready = 1, " +
                    "error_code = ?, updated_at_ms = ? WHERE id = ? AND state IN " +
                    "('reconciling_locator', 'recoverable_failure') AND db_ready = 1 AND " +
                    "files_ready = 1 AND locator_ready = 0",
            ).use {
                // A null code clears error_code on success.
                if (failureCode == null) {
                    it.bindNull(1)
                } else {
                    it.bindText(1, failureCode)
                }
                it.bindLong(2, updatedAtMs)
                it.bindText(3, jobId)
                it.step()
                // Returns 1 only when this call moved a reconciling or recoverably failed job,
                // with db and files ready, to ready_to_publish. Otherwise it returns 0.
                getTotalChangedRows(db)
            }
        }

        else -> {
            val styles = data as ReadingDocumentUiModel
            val page = input as ReaderPage
            // Only the characters from startOffset up to endExclusive are styled. For a page
            // spanning 100 to 250, that is 150 characters, with 100 passed as the base offset.
            StyledTextBuilder.buildStyledText(
                styles,
                text.subSequence(page.startOffset, page.endExclusive).toString(),
                updatedAtMs,
                page.startOffset,
            )
        }
    }
}
