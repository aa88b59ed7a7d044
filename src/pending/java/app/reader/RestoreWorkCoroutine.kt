/*
 * Gives suspend entry points for import, migration commit, backup restore and training-result
 * insertion. Three of them only delegate. restoreBackup takes a staged backup out of the
 * restorer's cache and applies it in a database transaction. It then records the restore, rolls
 * back on any failure, and removes the pending file.
 */
package app.reader

import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import app.backup2.BackupRestorer
import app.backup2.ExerciseSyncRepository
import com.aldario.ralvilin.reader.data.database.PublicationDao
import common.runInTransaction
import reader.domain.model.CoverPlaceholderStyle
import app.reader.document.ExternalDocumentHandle
import importing.DuplicateDecision
import exercise.ExerciseResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.data.MigrationJobEntity
import app.data.PublicationGraph
import app.data.PublicationStore
import session.SessionInfo
import stats.ResultStatistics
import app.imaging.TaggedBuilder

class RestoreWorkCoroutine {
    suspend fun runImport(importer: BookImporter, document: ExternalDocumentHandle, duplicate: DuplicateDecision, builder: TaggedBuilder, style: CoverPlaceholderStyle) =
        importer.importPipeline.importDocument(document, duplicate, builder, style)

    suspend fun commitMigration(dao: PublicationDao, job: MigrationJobEntity, graph: PublicationGraph, contributors: List<Any?>, links: List<String>) {
        PublicationStore.commitMigrationJob(dao, job, graph, contributors, links)
    }

    suspend fun restoreBackup(restorer: BackupRestorer, label: String) {
        // A label already recorded as the last restore returns early, so repeating a confirmed
        // restore does nothing.
        if (restorer.courseManager.readLastRestoreId() == label) return
        // The check and clear run under the restorer's lock, so only one caller can take a given
        // staged backup. A mismatched id leaves the cache untouched and throws.
        val staged = synchronized(restorer) {
            val backup = restorer.cachedBackup?.takeIf { it.id == label } ?: return@synchronized null
            restorer.cachedBackup = null; backup
        } ?: throw IllegalArgumentException("Confirmed backup is no longer staged")
        val backup = staged.payload ?: throw IllegalArgumentException("Required value was null.")
        restorer.writeFileContent(label)
        try {
            restorer.database.runInTransaction { restorer.applyStagedBackup(staged) }
            restorer.courseManager.saveRestore(label, backup)
        } catch (exception: Throwable) {
            // NonCancellable lets the rollback finish even when failure came from cancellation.
            // The original exception is still rethrown.
            withContext(NonCancellable) { restorer.rollbackRestore() }; throw exception
        }
        // The restore is already committed here. Syncing the directory persists the file removal,
        // and errno failures are only logged.
        try {
            Os.remove(restorer.pendingStore.pendingFile.path)
            val directory = Os.open(restorer.pendingStore.directory.path, OsConstants.O_RDONLY, 0)
            try { Os.fsync(directory) } finally { Os.close(directory) }
        } catch (exception: ErrnoException) {
            Log.w("BackupManager", "Deferred cleanup of committed training restore", exception)
        }
    }

    suspend fun runWorkflow(repository: ExerciseSyncRepository, name: String, result: ExerciseResult, session: SessionInfo, statistics: ResultStatistics) {
        repository.repository.insertTrainingResult(name, result, session, statistics)
    }
}
