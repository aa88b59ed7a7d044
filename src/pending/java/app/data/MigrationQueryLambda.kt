/*
 * Wraps one of four suspending lookups for label as a no-argument function: 0 and 1 load through
 * PublicationLoader, 2 migrates the document, and any other code migrates progress.
 */
package app.data

import com.aldario.ralvilin.reader.data.database.ImportJobDao

internal class MigrationQueryLambda(
    private val database: ImportJobDao,
    private val label: String,
    private val operation: Int,
) : suspend () -> Any? {
    // operation picks which lookup runs for label
    override suspend fun invoke(): Any? = when(operation) {
            0 -> PublicationLoader.loadPublication(database, label)

            1 -> PublicationLoader.loadDocument(database, label)

            2 -> MigrationSteps.migrateDocument(database, label)

            else -> MigrationSteps.migrateProgress(database, label)
        }
}
