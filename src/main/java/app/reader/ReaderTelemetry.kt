/*
 * Creates UUID-based import job ids, derives staging keys from them, and logs operation timings
 * with current memory use.
 */
package app.reader

import android.os.Debug
import android.util.Log
import app.reader.document.Clock
import app.reader.document.Metrics
import app.reader.document.TimingSink
import importing.ImportJobId
import importing.ImportStagingKey
import java.util.UUID

/**
 * Import job ids, staging keys and reader-specific timing logging.
 */
class ReaderTelemetry : Clock, Metrics, TimingSink {
    fun newJobId(): ImportJobId {
        val id = UUID.randomUUID().toString()
        return ImportJobId(id)
    }

    /**
     * The key is the id prefixed with "staging/", so a given job id always yields the same key.
     */
    fun stagingKey(jobId: ImportJobId): ImportStagingKey =
        ImportStagingKey("staging/" + jobId.value)

    override fun logTiming(elapsedMs: Long, operation: String) {
        // Unless the tag is loggable at DEBUG, the call returns before querying memory.
        if (!Log.isLoggable("ReaderPerformance", Log.DEBUG)) return
        val runtime = Runtime.getRuntime()
        // Java heap in use is total minus free memory, and integer division by 1024 truncates it
        // to KiB.
        val heapMs = (runtime.totalMemory() - runtime.freeMemory()) / 1024L
        val nativeMs = Debug.getNativeHeapAllocatedSize() / 1024L
        Log.d(
            "ReaderPerformance",
            "$operation elapsedMs=$elapsedMs heapKiB=$heapMs nativeKiB=$nativeMs"
        )
    }

    /**
     * The class has no fields, so these four instances behave identically.
     */
    companion object {
        @JvmField
        val CLOCK = ReaderTelemetry()

        @JvmField
        val TRACE = ReaderTelemetry()

        @JvmField
        val SINK = ReaderTelemetry()

        @JvmField
        val LOGGER = ReaderTelemetry()
    }
}
