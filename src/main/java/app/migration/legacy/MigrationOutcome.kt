package app.migration.legacy

/** What a legacy book's migration check found (AlreadyPublished, Published, MissingJob, WaitingForCheckpoints, TargetCorruptLegacyPreserved). */
sealed interface MigrationOutcome
