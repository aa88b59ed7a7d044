/*
 * Runs one parameterized UPDATE of a publication's title, description, cover resource and document
 * version, matched by id, on the given SQLite connection.
 */
package app.data

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

internal class PublicationUpdate(
    private val variant: Int,
    private val title: String,
    private val description: String?,
    private val coverResourceId: String?,
    private val documentVersion: String,
    private val id: String,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any =
        connection.prepare(
            "UPDATE publication SET title = ?, description = ?, cover_resource_id = ?, document_version = ? WHERE id = ?",
        ).run {
            try {
                bindText(1, title)
                // Null optional fields are bound as SQL NULL, so they clear the stored value
                // rather than leave it unchanged.
                if (description == null) bindNull(2) else bindText(2, description)
                if (coverResourceId == null) bindNull(3) else bindText(3, coverResourceId)
                bindText(4, documentVersion)
                bindText(5, id)
                step()
                // Variant 0 reports the number of changed rows; any other variant returns Unit.
                if (variant == 0) getTotalChangedRows(connection) else Unit
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                close()
            }
        }
}
