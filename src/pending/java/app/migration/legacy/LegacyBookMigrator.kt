/*
 * Migrates each pending legacy book through LegacyMigrationWork, counting items that were already
 * completed or skipped, and reports progress before and after each book. The totals are persisted
 * with saveProgress only if every item ended completed or skipped.
 */
package app.migration.legacy

import com.aldario.ralvilin.reader.application.migration.UnusableLegacyBook

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class LegacyBookMigrator(val work: LegacyMigrationWork) {
    suspend fun migrate(onProgress: (MigrationProgress, String) -> Unit): MigrationProgress {
        val items = work.loadItems()
        var completed = items.count { it.outcome == MigrationOutcome.COMPLETED }
        var skipped = items.count { it.outcome == MigrationOutcome.SKIPPED }
        items.forEach { item ->
            coroutineContext.ensureActive()
            if (item.outcome == MigrationOutcome.PENDING) {
                onProgress(MigrationProgress(completed, skipped, items.size), item.title)
                try {
                    work.migrateBook(item.id)
                } catch (unusable: UnusableLegacyBook) {
                    work.recordFailure(item.id, unusable.code)
                }
                val outcome = work.awaitOutcome(item.id)
                check(outcome != MigrationOutcome.PENDING) { "Migration did not persist a final book outcome" }
                // Any final outcome other than COMPLETED counts as skipped; with 10 items, 3
                // completed and 2 skipped, the first callback reports 3, 2, 10.
                if (outcome == MigrationOutcome.COMPLETED) completed += 1 else skipped += 1
                onProgress(MigrationProgress(completed, skipped, items.size), item.title)
            }
        }
        val progress = MigrationProgress(completed, skipped, items.size)
        // Throws if any loaded item had an outcome outside pending, completed and skipped.
        check(progress.completed + progress.skipped == progress.total)
        work.saveProgress(progress)
        return progress
    }
}
