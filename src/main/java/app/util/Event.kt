/*
 * Wraps a value so that only the first getContentIfNotHandled call returns it; later calls return
 * null.
 */
package app.util

/** A value handed to observers once: a second read of the same event gives null. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
