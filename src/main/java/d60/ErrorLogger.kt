package d60

import android.util.Log

/** The app's error log: writes a handled error with a formatted message to the Android log. */
class ErrorLogger {
    fun logError(throwable: Throwable, format: String, vararg args: Any?) {
        Log.e("ralvilin", String.format(format, *args), throwable)
    }

    companion object {
        var instance: ErrorLogger? = ErrorLogger()
    }
}
