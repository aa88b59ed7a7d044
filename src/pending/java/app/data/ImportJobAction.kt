package app.data

import androidx.sqlite.SQLiteConnection
import com.aldario.ralvilin.reader.data.database.ImportJobDao_Impl

// Runs one of the DAO's write operations for [job] on a connection; [kind] selects which.
class ImportJobAction(
    val database: ImportJobDao_Impl,
    val job: ImportJobEntity,
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Kind 0 inserts and returns the adapter's result; every other kind deletes and returns Unit.
     */
    override fun invoke(connection: SQLiteConnection): Any? =
        when (kind) {
            0 -> {
                database.insertAdapter.c(connection, job)
            }

            else -> {
                database.deleteAdapter.d(connection, job)
                Unit
            }
        }
}
