/*
 * Builds the error text for a call made on the main thread, naming the current thread.
 */
package firebase.threads

import kotlin.jvm.functions.Function0 as a_2

internal object MainThreadMessage : a_2<String> {
    override operator fun invoke(): String {
        val threadName = ThreadNames.currentThreadName()
        return "Must not be called on a main thread, was called on $threadName."
    }
}
