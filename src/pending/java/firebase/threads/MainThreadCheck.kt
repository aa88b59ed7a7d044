/*
 * Returns true only when the current thread is not the main looper's thread.
 */
package firebase.threads

import android.os.Looper
import kotlin.jvm.functions.Function0 as a_2

internal class MainThreadCheck : a_2<Boolean> {
    override operator fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread
    }
}
