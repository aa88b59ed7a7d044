/*
 * Implements a function over an SQLite connection that runs one of six statements against
 * migration_job or import_job, picked by the integer kind. Kind 0 looks up one job row by
 * fingerprint and legacy book id and maps it to a MigrationJobEntity, or null when nothing
 * matches. Kinds 1, 3, 4 and every other value are guarded state transitions that return the
 * changed-row count, so the caller learns whether the preconditions held. Kind 2 marks a job
 * completed without any guard and returns Unit. Each branch prepares, binds, steps once and closes
 * its statement in a finally block.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Runs one migration or import job statement on a connection; [kind] selects the statement.
 * [key] is bound as the fingerprint or job id, [number] as the legacy book id or update time.
 */
internal class MigrationJobStatement(
    private val kind: Int,
    private val number: Long,
    private val key: String,
) : (SQLiteConnection) -> Any? {
    /**
     * Fixes kind to 0, the lookup, so key binds as the fingerprint and number as the legacy book
     * id.
     */
    constructor(key: String, number: Long) : this(0, number, key)

    /**
     * The result type varies by branch: MigrationJobEntity? for kind 0, an Int row count for the
     * guarded updates, and Unit for kind 2.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind) {
            0 -> {
                val statement = connection.prepare("SELECT * FROM migration_job WHERE legacy_source_fingerprint = ? AND legacy_book_id = ?")
                try {
                    statement.bindText(1, key)
                    statement.bindLong(2, number)
                    // Indices are resolved by name before stepping, and getColumnIndexOrThrow
                    // throws if a column is absent from SELECT *.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val fingerprintIndex = getColumnIndexOrThrow(statement, "legacy_source_fingerprint")
                    val legacyBookIdIndex = getColumnIndexOrThrow(statement, "legacy_book_id")
                    val publicationIdIndex = getColumnIndexOrThrow(statement, "publication_id")
                    val stateIndex = getColumnIndexOrThrow(statement, "state")
                    val dbReadyIndex = getColumnIndexOrThrow(statement, "db_ready")
                    val filesReadyIndex = getColumnIndexOrThrow(statement, "files_ready")
                    val locatorReadyIndex = getColumnIndexOrThrow(statement, "locator_ready")
                    val legacyOffsetIndex = getColumnIndexOrThrow(statement, "legacy_offset")
                    val legacyProgressIndex = getColumnIndexOrThrow(statement, "legacy_progress_percentage")
                    val errorCodeIndex = getColumnIndexOrThrow(statement, "error_code")
                    val createdAtIndex = getColumnIndexOrThrow(statement, "created_at_ms")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at_ms")
                    var result: MigrationJobEntity? = null
                    // Only the first matching row is read; any further rows are ignored, and no
                    // match leaves result null.
                    if (statement.step()) {
                        val id = statement.getText(idIndex)
                        val fingerprint = statement.getText(fingerprintIndex)
                        val legacyBookId = statement.getLong(legacyBookIdIndex)
                        val publicationId = statement.getText(publicationIdIndex)
                        val state = statement.getText(stateIndex)
                        // Flags are stored as integers, so any nonzero value reads as true; for
                        // example, 2 gives true.
                        val dbReady = statement.getLong(dbReadyIndex).toInt() != 0
                        val filesReady = statement.getLong(filesReadyIndex).toInt() != 0
                        val locatorReady = statement.getLong(locatorReadyIndex).toInt() != 0
                        val legacyOffset = statement.getLong(legacyOffsetIndex)
                        val legacyProgress = statement.getLong(legacyProgressIndex).toInt()
                        // error_code is the only column checked with isNull; the other columns are
                        // read directly.
                        val errorCode = if (statement.isNull(errorCodeIndex)) null else statement.getText(errorCodeIndex)
                        val createdAtMs = statement.getLong(createdAtIndex)
                        val updatedAtMs = statement.getLong(updatedAtIndex)
                        result = MigrationJobEntity(
                            id,
                            fingerprint,
                            legacyBookId,
                            publicationId,
                            state,
                            dbReady,
                            filesReady,
                            locatorReady,
                            legacyOffset,
                            legacyProgress,
                            errorCode,
                            createdAtMs,
                            updatedAtMs,
                        )
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            1 -> {
                // Repeating the call after it succeeds changes 0 rows, because files_ready is then
                // 1 and the guard fails.
                val statement = connection.prepare("UPDATE migration_job SET state = 'reconciling_locator', files_ready = 1, updated_at_ms = ? WHERE id = ? AND state IN ('copying_files', 'recoverable_failure') AND db_ready = 1 AND files_ready = 0")
                try {
                    statement.bindLong(1, number)
                    statement.bindText(2, key)
                    statement.step()
                    // 1 means the transition applied; 0 means the id is unknown or the state or
                    // flags did not match.
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // There is no state guard, so a job with this id completes from any state, and the
                // caller cannot tell whether the id existed.
                val statement = connection.prepare("UPDATE migration_job SET state = 'completed', files_ready = 1, locator_ready = 1, updated_at_ms = ? WHERE id = ?")
                try {
                    statement.bindLong(1, number)
                    statement.bindText(2, key)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            3 -> {
                // Resets copying and locator progress while keeping db_ready, but only while the
                // job's publication is still hidden and its state is not visible, completed or
                // skipped.
                val statement = connection.prepare("UPDATE migration_job SET state = 'copying_files', files_ready = 0, locator_ready = 0, error_code = NULL, updated_at_ms = ? WHERE id = ? AND state NOT IN ('visible', 'completed', 'skipped') AND publication_id IN (SELECT id FROM publication WHERE visibility = 'hidden')")
                try {
                    statement.bindLong(1, number)
                    statement.bindText(2, key)
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // All three readiness flags must be 1, and the state must be ready_to_publish or
                // recoverable_failure.
                val statement = connection.prepare("UPDATE migration_job SET state = 'visible', updated_at_ms = ? WHERE id = ? AND state IN ('ready_to_publish', 'recoverable_failure') AND db_ready = 1 AND files_ready = 1 AND locator_ready = 1")
                try {
                    statement.bindLong(1, number)
                    statement.bindText(2, key)
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here. It commits an import job that is
                // prepared, active and whose prepared file state is final, and it clears its error
                // code.
                val statement = connection.prepare("UPDATE import_job SET phase = 'committed', status = 'active', error_code = NULL, updated_at_ms = ? WHERE id = ? AND phase = 'prepared' AND status = 'active' AND prepared_file_state = 'final'")
                try {
                    statement.bindLong(1, number)
                    statement.bindText(2, key)
                    statement.step()
                    return getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
        }
    }
}
