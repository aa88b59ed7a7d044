/*
 * Publishes the action in state while its task runs, clearing it afterwards even when the task
 * throws.
 */
package flow

suspend fun OdtMetadata.ScopedSuspendAction(action: OdtMetadata.Action) {
    try {
        state.value = action
        action.task.run()
    } finally {
        state.value = null
    }
}
