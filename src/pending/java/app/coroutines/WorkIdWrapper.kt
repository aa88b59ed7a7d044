package app.coroutines

import model.WorkId

/**
 * Holds the [WorkId] of a piece of scheduled work.
 */
class WorkIdWrapper(id: WorkId) {
    /**
     * Set once at construction and exposed as a plain field.
     */
    @JvmField
    val workId: WorkId = id
}
