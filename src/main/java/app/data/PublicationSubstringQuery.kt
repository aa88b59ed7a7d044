/*
 * Reads a slice of one publication's stored text from publication_document, taken from either the
 * plain_text or the payload_json column, and returns it as a String. It returns null when no row
 * has that publication_id or the chosen column is NULL.
 */
package app.data

import androidx.sqlite.SQLiteConnection

internal class PublicationSubstringQuery(
    private val offset: Int,
    private val length: Int,
    private val operation: Int,
    private val publicationId: String,
) : (SQLiteConnection) -> String? {
    // operation 0 reads from plain_text, any other value from payload_json
    override fun invoke(connection: SQLiteConnection): String? = if (operation == 0) {
            // SQLite substr counts from 1, so offset 1 with length 10 gives the first ten
            // characters; a start past the end gives an empty string, not null.
            val statement = connection.prepare("SELECT substr(plain_text, ?, ?) FROM publication_document WHERE publication_id = ?")
            try {
                statement.bindLong(1, offset.toLong())
                statement.bindLong(2, length.toLong())
                statement.bindText(3, publicationId)
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            } finally {
                // Closing in finally releases the statement even when a bind or step throws.
                statement.close()
            }
        } else {
            val statement = connection.prepare("SELECT substr(payload_json, ?, ?) FROM publication_document WHERE publication_id = ?")
            try {
                statement.bindLong(1, offset.toLong())
                statement.bindLong(2, length.toLong())
                statement.bindText(3, publicationId)
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            } finally {
                statement.close()
            }
        }
}
