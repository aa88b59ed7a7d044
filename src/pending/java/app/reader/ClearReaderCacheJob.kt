/*
 * Empties the file store, every database table and the reader_vnext directory, then reimports the
 * bundled book and publishes ReaderDataCleared. The work runs while the scheduler is locked. The
 * coordinator is invalidated before the work and again in a finally block, and the unlock sits in
 * an outer finally, so both run even if clearing throws.
 */
package app.reader

import java.io.File

internal suspend fun ReaderRepository.clearReaderCache() {
    scheduler.lock()
    try {
        coordinator.invalidate()
        try {
            bookImporter.fileStore.clear()
            database.clearAllTables()
            val readerVNextRoot = File(appContext.filesDir, "reader_vnext")
            readerVNextRoot.deleteRecursively()
            preferencesStore.setSourceFlag("cleared_by_user", false)

            // This import runs only after every store has been emptied, so the bundled book is
            // written into cleared tables and a fresh directory.
            BundledBookImporter(
                appContext = appContext,
                database = database,
                readerVNextRoot = File(appContext.filesDir, "reader_vnext"),
            ).importBundledBook(null)

            initialized = true
            stateFlow.value = ReaderDataCleared
        } finally {
            coordinator.invalidate()
        }
    } finally {
        scheduler.unlock(null)
    }
}
