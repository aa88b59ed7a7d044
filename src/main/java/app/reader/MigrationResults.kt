package app.reader

/** The legacy migration finished before; it is never repeated. */
object MigrationAlreadyCompleted : MigrationResult

/** No legacy library (no snapshot, no database, or no books in it): nothing to migrate. */
object NoLegacyData : MigrationResult
