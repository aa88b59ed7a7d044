package app.datastore

import android.util.Log

/** Reports a named limit or failure code the importer ran into. */
object ErrorReporter {
    fun report(code: String) {
        Log.w("ErrorReporter", code)
    }
}
