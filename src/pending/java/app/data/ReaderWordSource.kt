/*
 * Declares a MigrationCheckpoints implementation that holds a ReaderDatabase but declares no
 * members itself.
 */
package app.data

import app.migration.legacy.MigrationCheckpoints
import app.reader.document.Clock
import com.aldario.ralvilin.reader.data.database.ReaderDatabase

class ReaderWordSource(
    private val database: ReaderDatabase,
    clock: Clock
) : MigrationCheckpoints {
}
