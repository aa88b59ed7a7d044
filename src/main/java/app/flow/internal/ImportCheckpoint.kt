/*
 * Lists the checkpoints an import run reports to a hook as it passes them.
 */
package app.flow.internal

/** The points of an import run a checkpoint hook is told about. */
enum class ImportCheckpoint {
    JOB_CREATED, SOURCE_OPENED, CHUNK_COPIED, COPY_COMPLETED, JOB_STAGED,
    STAGE_ACQUIRED, FORMAT_DETECTED, PARSED, DUPLICATES_CHECKED, PREPARED,
    FILES_FINAL, COMMITTED,
}

/** Told each time an import run passes an [ImportCheckpoint]. */
fun interface ImportCheckpointHook {
    suspend fun onCheckpoint(checkpoint: ImportCheckpoint)
}

/**
 * A hook that ignores every checkpoint, for runs that nobody watches.
 */
val NoOpImportCheckpointHook = ImportCheckpointHook {}
