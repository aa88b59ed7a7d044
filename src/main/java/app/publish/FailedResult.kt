/*
 * Reports a failed import as a Callback wrapping the ImportError; equality and hashing depend
 * entirely on that error.
 */
package app.publish

import importing.ImportError

class FailedResult(
    val error: ImportError
) : Callback {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResult) return false
        return error == other.error
    }
    override fun hashCode(): Int = error.hashCode()
    override fun toString(): String = "Failed(error=$error)"
}
