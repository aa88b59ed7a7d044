/*
 * Loads the named library through the shared ReaderRepository ahead of the reader, and logs
 * instead of failing when loading throws.
 */
package app.reader

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException

class LibraryPreloadCoroutine(
    private val context: Context,
    private val libraryName: String
) {
    suspend fun preload(): Any {
        return try {
            val repository = ReaderRepository.getInstance(context)
            repository.ensureBookLoaded(libraryName)
            Unit
        } catch (cancellation: CancellationException) {
            // Rethrown before the generic catch, so cancelling the calling coroutine still stops
            // it instead of being logged as a deferred preload.
            throw cancellation
        } catch (exception: Exception) {
            Log.d("ReaderPerformance", "Library preload deferred to the reader")
        }
    }
}
