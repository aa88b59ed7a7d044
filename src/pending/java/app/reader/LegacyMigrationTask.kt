/*
 * Runs the legacy library migration and the bundled-book import once per language, and reports
 * progress and outcome through the repository's migration state. `migrationMutex` serializes
 * calls, and the `initialized` and `lastLanguage` fields decide whether a call does any work.
 * Progress callbacks from the migrator set the state to `Migrating`, the progress view is held for
 * a minimum time, and then the state becomes `Ready`, `MigrationCompletedWithWarnings` or
 * `FailedResult`. Failure and cancellation clear `initialized`, so the next call tries again.
 */
package app.reader

import android.os.SystemClock
import com.aldario.ralvilin.reader.data.migration.UnsupportedLegacySchema
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import migration.LegacyMigrationStatus

internal suspend fun ReaderRepository.runLegacyMigration(force: Boolean, language: String) {
        migrationMutex.withLock {
            // A non-forced call returns early once migration has run and the language has not
            // changed; a non-forced call with a new language runs again, and a forced call goes on
            // to the check below.
            if (initialized && !force && lastLanguage == language) return@withLock
            
            val context = applicationContext
            val root = context.filesDir.resolve("reader_vnext")
            val bookImporter = BundledBookImporter(context, database, root)

            if (force) {
                // Only run again when an earlier migration finished and bundled books still need importing
                val importRequired = try {
                    val status = preferences.loadMigrationRecord().status
                    if (status == LegacyMigrationStatus.COMPLETED ||
                        status == LegacyMigrationStatus.COMPLETED_WITH_WARNINGS
                    ) {
                        bookImporter.isImportRequired(language)
                    } else {
                        false
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any error while reading the record or checking the import counts as nothing
                    // to import, so the forced call returns and leaves the state unchanged.
                    false
                }
                if (!importRequired) return@withLock
            }
            
            // This is set before the work starts, so a later non-forced call with the same
            // language returns early; the failure and cancellation paths set it back to false.
            initialized = true
            lastLanguage = language
            _migrationState.value = ReaderInitializationState.MigrationChecking

            // Set once the migrator reports its first progress
            var migrationStartedAt: Long? = null
            val result = try {
                storage.awaitReady()
                val outcome = LegacyMigrator(
                    context, database, preferences,
                    fileStore, bookDataSource, root, libraryStore
                ).migrateLegacyLibrary { current, total ->
                    if (migrationStartedAt == null) migrationStartedAt = SystemClock.elapsedRealtime()
                    _migrationState.value = ReaderInitializationState.Migrating(current, total)
                }
                // The import shares this try block, so an import error turns the whole result into
                // a failure even when migration succeeded.
                bookImporter.importIfMissing(language)
                Result.success(outcome)
            } catch (e: CancellationException) {
                // Cancellation is rethrown instead of being wrapped in a Result, so the caller's
                // coroutine still cancels, and a later call can retry.
                initialized = false
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }

            // If the migrator never reports progress, there is no minimum delay and the final
            // state is set at once.
            val startTime = migrationStartedAt
            if (startTime != null) {
                // Keep the migration progress visible for at least 3.5 seconds
                val elapsed = SystemClock.elapsedRealtime() - startTime
                // For example, progress first seen 1,200 ms ago waits 2,300 ms, and progress first
                // seen 4,000 ms ago waits 0 ms.
                delay((3_500L - elapsed).coerceAtLeast(0L))

                if (result.isSuccess) {
                    // Emit final progress
                    _migrationState.update { current ->
                        if (current is ReaderInitializationState.Migrating) current.copy(progress = 1f) else current
                    }
                    // The short pause lets the full bar show before the final state replaces it;
                    // this only happens when the state is still `Migrating`.
                    delay(150L)
                }
            }

            result.onSuccess { outcome ->
                _migrationState.value = when (outcome) {
                    is MigrationResult.Completed ->
                        if (outcome.failedBooks != 0) {
                            // Any failed book gives a warnings state that carries both counts, and
                            // zero failures give `Ready`.
                            ReaderInitializationState.MigrationCompletedWithWarnings(outcome.migratedBooks, outcome.failedBooks)
                        } else {
                            ReaderInitializationState.Ready
                        }
                    MigrationResult.NothingToMigrate, MigrationResult.AlreadyMigrated -> ReaderInitializationState.Ready
                }
            }.onFailure { error ->
                val message = error.message.orEmpty().ifBlank { "legacy_migration_failed" }
                // Unsupported legacy stores are not recoverable.
                val recoverable = error !is UnsupportedLegacySchema
                _migrationState.value = ReaderInitializationState.FailedResult(message, recoverable)
                initialized = false
            }
        }
}
