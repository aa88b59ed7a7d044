/*
 * A single-method suspend callback, so a lambda can serve as the sink.
 */
package app.events

import importing.ImportProgress

/** Receives the progress of an import run, stage by stage. */
fun interface ImportProgressSink {
    suspend fun emit(progress: ImportProgress)
}
