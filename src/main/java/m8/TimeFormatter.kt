package m8

import android.os.SystemClock
import android.util.Log
import app.ui.TracedBlock

/** Runs traced work and logs how long it took under the ReaderPerformance tag. */
object TimeFormatter {
    suspend fun runTraced(traced: TracedBlock): Any {
        val start = SystemClock.elapsedRealtime()
        try {
            return traced.block()
        } finally {
            Log.d("ReaderPerformance", "${traced.name}: ${SystemClock.elapsedRealtime() - start} ms")
        }
    }
}
