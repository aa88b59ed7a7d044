/*
 * Groups small importer and library helpers: report logs a code as a warning, filterBooks narrows
 * a book list by progress, and mapLibrarySearchThrowable turns an exception into a LibraryFailure.
 */
package app.datastore

import android.database.sqlite.SQLiteException
import android.util.Log
import java.io.IOException
import kv.UiEvent
import library.LibraryFilter
import reader.library.state.LibraryFailure

/** Reports a named limit or failure code the importer ran into. */
object ErrorReporter {
    fun report(code: String) {
        Log.w("ErrorReporter", code)
    }

    /** The library's filters (BookListController): READING is begun, not finished (1–99 %); COMPLETED is 100 %. */
    fun filterBooks(books: List<UiEvent>, selectedFilter: LibraryFilter): List<UiEvent> = when (selectedFilter) {
        LibraryFilter.ALL -> books
        // A book at 0 % falls in neither READING nor COMPLETED, and a percent outside 0 to 100
        // shows only under ALL.
        LibraryFilter.READING -> books.filter { it.progressPercent in 1..99 }
        LibraryFilter.COMPLETED -> books.filter { it.progressPercent == 100 }
    }

    /** What a failure to read the library was (BookListController). */
    fun mapLibrarySearchThrowable(e: Throwable): LibraryFailure = when (e) {
        is SQLiteException -> LibraryFailure.DatastoreUnavailable
        is IOException -> LibraryFailure.Io(e.message)
        else -> LibraryFailure.Unknown
    }
}
