/*
 * Wraps a one-argument callback as a LiveData Observer that passes each changed value to it.
 * Equality and hash come from the wrapped callback alone, so wrappers around the same function
 * match whatever their kind.
 */
package app.course2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            else -> callback(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean = when (kind) {
        else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = callback.hashCode()
}
