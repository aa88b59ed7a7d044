/*
 * Answers migration visibility queries by reading one stored entry per word and copying its
 * readiness flags into a status object.
 */
package app.data

import app.migration.legacy.MigrationVisibility
import app.migration.legacy.MigrationVisibilityStatus
import app.reader.document.Clock
import com.aldario.ralvilin.reader.data.database.ReaderDatabase

class WordLookup(
    private val database: ReaderDatabase,
    clock: Clock
) : MigrationVisibility {
    override suspend fun findWord(word: String): MigrationVisibilityStatus? {
        // A word with no stored entry yields null rather than a status with every flag false.
        val entity = database.d().findByKey(word) ?: return null
        // Fields are copied one to one; no readiness is derived here.
        return MigrationVisibilityStatus(
            id = entity.id,
            publicationId = entity.publicationId,
            state = entity.state,
            dbReady = entity.dbReady,
            filesReady = entity.filesReady,
            locatorReady = entity.locatorReady
        )
    }
}
