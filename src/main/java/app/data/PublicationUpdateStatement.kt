/*
 * Runs one of five fixed UPDATE statements, or a single-row reading_progress lookup, on a SQLite
 * connection, choosing the SQL by the operation code. Each branch prepares its statement, binds
 * the two string arguments, steps it and closes it in a finally block, so no branch leaves a
 * statement open even when it throws. The result type depends on the branch: a changed-row count
 * for operation 0, Unit for 1 to 4, and a ReadingProgressEntity or null for any other code.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * In every UPDATE branch firstArg is the new value and secondArg the key it matches; in the lookup
 * branch they are publication_id and session_scope.
 */
internal class PublicationUpdateStatement(
    private val firstArg: String,
    private val secondArg: String,
    private val operation: Int,
) : (SQLiteConnection) -> Any? {
    // operation picks the statement; firstArg and secondArg are bound in that order
    override fun invoke(connection: SQLiteConnection): Any? = when(operation) {
            0 -> {
                val statement = connection.prepare("UPDATE publication_document SET header_json = ? WHERE publication_id = ?")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    statement.step()
                    // Only this branch reports how many rows the UPDATE changed, read from the
                    // connection right after the step, so 0 tells the caller that no
                    // publication_document row had that id.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val statement = connection.prepare("UPDATE legacy_reading_session SET publication_id = ? WHERE publication_id = ?")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    // The step result is dropped and the branch yields Unit, so the caller gets no
                    // count of changed rows here.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            2 -> {
                // Every mapping row of the given migration job whose vnext_table is publication
                // gets the same vnext_id, so one call can change several rows.
                val statement = connection.prepare("UPDATE legacy_id_mapping SET vnext_id = ? WHERE migration_job_id = ? AND vnext_table = 'publication'")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            3 -> {
                // Here secondArg is matched against the publication's id column, not a
                // publication_id column.
                val statement = connection.prepare("UPDATE publication SET document_version = ? WHERE id = ?")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            4 -> {
                // Only the language row at ordinal 0 changes; the publication's other language
                // rows stay as they are.
                val statement = connection.prepare("UPDATE publication_language SET language_tag = ? WHERE publication_id = ? AND ordinal = 0")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                // Any operation outside 0 to 4 lands here, and it reads rather than writes.
                val statement = connection.prepare("SELECT * FROM reading_progress WHERE publication_id = ? AND session_scope = ?")
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    // Column positions are looked up by name once, before stepping; a column
                    // absent from the result throws instead of reading the wrong position.
                    val publicationIdIndex = getColumnIndexOrThrow(statement, "publication_id")
                    val sessionScopeIndex = getColumnIndexOrThrow(statement, "session_scope")
                    val resourceIdIndex = getColumnIndexOrThrow(statement, "resource_id")
                    val blockIdIndex = getColumnIndexOrThrow(statement, "block_id")
                    val textOffsetIndex = getColumnIndexOrThrow(statement, "text_offset")
                    val progressionInResourceIndex = getColumnIndexOrThrow(statement, "progression_in_resource")
                    val totalProgressionIndex = getColumnIndexOrThrow(statement, "total_progression")
                    val textBeforeIndex = getColumnIndexOrThrow(statement, "text_before")
                    val textAfterIndex = getColumnIndexOrThrow(statement, "text_after")
                    val updatedAtMsIndex = getColumnIndexOrThrow(statement, "updated_at_ms")
                    // Only the first matching row is read; any further rows are ignored.
                    if (statement.step()) {
                        val publicationId = statement.getText(publicationIdIndex)
                        val sessionScope = statement.getText(sessionScopeIndex)
                        val resourceId = statement.getText(resourceIdIndex)
                        // The nullable columns are checked with isNull first, so a NULL becomes
                        // Kotlin null instead of a default value.
                        val blockId = if (statement.isNull(blockIdIndex)) null else statement.getText(blockIdIndex)
                        // toInt keeps only the low 32 bits, so a stored offset above Int.MAX_VALUE
                        // comes back as a different number.
                        val textOffset = if (statement.isNull(textOffsetIndex)) null else statement.getLong(textOffsetIndex).toInt()
                        val progressionInResource = if (statement.isNull(progressionInResourceIndex)) null else statement.getDouble(progressionInResourceIndex)
                        val totalProgression = if (statement.isNull(totalProgressionIndex)) null else statement.getDouble(totalProgressionIndex)
                        val textBefore = if (statement.isNull(textBeforeIndex)) null else statement.getText(textBeforeIndex)
                        val textAfter = if (statement.isNull(textAfterIndex)) null else statement.getText(textAfterIndex)
                        val updatedAtMs = statement.getLong(updatedAtMsIndex)
                        ReadingProgressEntity(
                            publicationId,
                            sessionScope,
                            resourceId,
                            blockId,
                            textOffset,
                            progressionInResource,
                            totalProgression,
                            textBefore,
                            textAfter,
                            updatedAtMs,
                        )
                    } else {
                        // No matching row gives null, not an exception.
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
}
