package app.data

import app.reader.document.Clock
import com.aldario.ralvilin.reader.data.database.ReaderDatabase

class FlaggedWordChecker(
    private val database: ReaderDatabase,
    clock: Clock
) {
    // Tries to mark the entry ready in a transaction; when no single row was updated,
    // falls back to the stored files-ready flag.
    suspend fun isWordFlagged(word: String): Boolean {
        val dao = database.d()
        val updatedRows = dao.markReady(word, System.currentTimeMillis())
        // Exactly one updated row means this call claimed the entry; zero rows, or an unexpected
        // count, falls through to the stored flag.
        if (updatedRows == 1) {
            return true
        }
        // A missing entry yields false, since the comparison treats null as not ready.
        return database.d().findByKey(word)?.filesReady == true
    }
}
