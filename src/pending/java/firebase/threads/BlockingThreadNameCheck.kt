/*
 * Returns true when the current thread name starts with the blocking-thread prefix, judging by
 * name only.
 */
package firebase.threads

import kotlin.jvm.functions.Function0 as a_2

internal class BlockingThreadNameCheck : a_2<Boolean> {
    override operator fun invoke(): Boolean {
        val threadName = ThreadNames.currentThreadName()
        return threadName.startsWith("Firebase Blocking Thread #")
    }
}
